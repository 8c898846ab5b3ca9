/*
 * Turns key-code strings into integer codes. The constructor fills three string lists once.
 * getKeyCode returns the parsed input when it is in any list, sends a few other codes through a
 * switch, and returns -1 for the rest. getKeyCodeForLocation ignores the lists and picks a left or
 * right code from its own switch. Each lookup scans the lists with List.contains, so matching is
 * by exact string equality.
 */
package keymap;

import java.util.ArrayList;
import java.util.List;

public class KeyCodeMapper implements KeyMapper {
    /**
     * Holds the codes 48 to 57 as decimal strings, so getKeyCode can match its string input
     * without parsing first.
     */
    List<String> digitKeys = new ArrayList<>();
    /**
     * Holds 48 strings from three ranges: 65-90, 112-123 and 96-105. Only membership matters,
     * since any match returns the parsed input unchanged.
     */
    List<String> alphaKeys = new ArrayList<>();
    List<String> controlKeys = new ArrayList<>();

    public static String mapName = "kaopu";

    public KeyCodeMapper() {
        for (int i = 48; i <= 57; i++) {
            digitKeys.add(String.valueOf(i));
        }

        for(int i=65;i<=90;i++){
            alphaKeys.add(String.valueOf(i));
        }

        for(int i=112;i<=123;i++){
            alphaKeys.add(String.valueOf(i));
        }

        for(int i=96;i<=105;i++){
            alphaKeys.add(String.valueOf(i));
        }

        // 32 fixed codes that, like the other lists, pass through getKeyCode unchanged.
        controlKeys.add("37");
        controlKeys.add("38");
        controlKeys.add("39");
        controlKeys.add("40");
        controlKeys.add("9");
        controlKeys.add("8");
        controlKeys.add("27");
        controlKeys.add("13");
        controlKeys.add("20");
        controlKeys.add("32");
        controlKeys.add("33");
        controlKeys.add("34");
        controlKeys.add("35");
        controlKeys.add("36");
        controlKeys.add("106");
        controlKeys.add("107");
        controlKeys.add("108");
        controlKeys.add("109");
        controlKeys.add("110");
        controlKeys.add("111");
        controlKeys.add("144");
        controlKeys.add("186");
        controlKeys.add("187");
        controlKeys.add("188");
        controlKeys.add("189");
        controlKeys.add("190");
        controlKeys.add("191");
        controlKeys.add("192");
        controlKeys.add("219");
        controlKeys.add("220");
        controlKeys.add("221");
        controlKeys.add("222");
    }

    @Override
    public int getKeyCode(String key) {
        // Matching needs the exact string: "65" returns 65, while "065" or " 65" misses every
        // list, reaches the switch and gets -1.
        if(digitKeys.contains(key)||alphaKeys.contains(key)){
            int keyCode = Integer.parseInt(key);
            return keyCode;
        }else if(controlKeys.contains(key)){
            return Integer.parseInt(key);
        }
        else{
            // modifier keys are mapped to their own codes, unknown keys give -1
            switch (key){
                case "16":
                    return 160;
                case "17":
                    return 162;
                case "18":
                    return 163;
                // Example: "19" is in no list, so it arrives here and returns 161.
                case "19":
                    return 161;
                case "93":
                    return 164;
                case "94":
                    return 165;
                default:
                    return -1;
            }
        }
    }

    @Override
    public int getKeyCodeForLocation(String key,boolean left) {
        // Only this switch is used, not the lists: any key other than "16", "17" and "93" returns
        // -1 whatever left is, so "65" gives -1 here while getKeyCode gives 65.
        switch (key){
            case "16":
                // Each case maps to two adjacent codes chosen by left: "16" gives 160 when left is
                // true and 161 when it is false.
                if(left){
                    return 160;
                }else{
                    return 161;
                }
            case "17":
                if(left){
                    return 162;
                }else{
                    return 163;
                }
            case "93":
                if(left){
                    return 164;
                }else{
                    return 165;
                }
            default:
                return -1;
        }
    }
}
