/*
 * Builds a key list from a keyboard XML resource in one pass. Keyboard-level defaults are read
 * first, then each key is placed at a running x within its row, and rows stack downwards by their
 * tallest key plus the vertical gap. A size can be a dimension or a fraction of the display width.
 * The keys, total width and total height are kept for a view to measure and hit-test, and nothing
 * is laid out again afterwards.
 */
package com.obnodex.tcrgui.internal.keyboard;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.TypedValue;
import android.util.Xml;

import com.lorvirix.leplay.keyboard.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A keyboard read from an XML file of Keyboard / Row / Key elements with the tcg_* attributes.
 * Widths given as "%p" are fractions of the display width; keys are laid out left to right,
 * rows top to bottom.
 */
public class Keyboard {
    private static final String TAG_KEYBOARD = "Keyboard";
    private static final String TAG_ROW = "Row";
    private static final String TAG_KEY = "Key";

    private final List<Key> mKeys = new ArrayList<>();
    private int mDefaultWidth;
    private int mDefaultHeight;
    private int mDefaultHorizontalGap;
    private int mDefaultVerticalGap;
    /**
     * The base for "%p" fractions, and for the default key width of one tenth of it.
     */
    private final int mDisplayWidth;
    private int mTotalWidth;
    private int mTotalHeight;

    public static class Key {
        public int[] codes;
        public CharSequence label;
        public CharSequence text;
        public int x;
        public int y;
        public int width;
        public int height;
        public int gap;
        public boolean modifier;
        public boolean pressed;

        public boolean isInside(int px, int py) {
            // Bounds are half-open: a point on the right or bottom edge lies outside this key.
            return px >= x && px < x + width && py >= y && py < y + height;
        }
    }

    public Keyboard(Context context, int xmlLayoutResId) {
        mDisplayWidth = context.getResources().getDisplayMetrics().widthPixels;
        loadKeyboard(context.getResources(), context.getResources().getXml(xmlLayoutResId));
    }

    public List<Key> getKeys() {
        return mKeys;
    }

    public int getHeight() {
        return mTotalHeight;
    }

    public int getMinWidth() {
        return mTotalWidth;
    }

    private void loadKeyboard(Resources res, XmlResourceParser parser) {
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        try {
            int event;
            while ((event = parser.next()) != XmlResourceParser.END_DOCUMENT) {
                if (event == XmlResourceParser.START_TAG) {
                    String tag = parser.getName();
                    if (TAG_KEYBOARD.equals(tag)) {
                        TypedArray a = res.obtainAttributes(Xml.asAttributeSet(parser), R.styleable.TcgKeyboard);
                        // These defaults apply only to keys read after this element; until then
                        // they are all 0.
                        mDefaultWidth = getDimensionOrFraction(a, R.styleable.TcgKeyboard_tcg_keyWidth, mDisplayWidth, mDisplayWidth / 10);
                        mDefaultHeight = getDimensionOrFraction(a, R.styleable.TcgKeyboard_tcg_keyHeight, mDisplayWidth, 50);
                        mDefaultHorizontalGap = getDimensionOrFraction(a, R.styleable.TcgKeyboard_tcg_horizontalGap, mDisplayWidth, 0);
                        mDefaultVerticalGap = getDimensionOrFraction(a, R.styleable.TcgKeyboard_tcg_verticalGap, mDisplayWidth, 0);
                        a.recycle();
                    } else if (TAG_ROW.equals(tag)) {
                        x = 0;
                        // Each row restarts at x 0, with at least the default height, and grows to
                        // fit its tallest key.
                        rowHeight = mDefaultHeight;
                    } else if (TAG_KEY.equals(tag)) {
                        Key key = createKey(res, parser, x, y);
                        rowHeight = Math.max(rowHeight, key.height);
                        // With gap 10 and width 100, the first key sits at x 10 and leaves x at
                        // 110, and the second sits at 120 and leaves 220, which becomes the
                        // minimum width.
                        x += key.gap + key.width;
                        mTotalWidth = Math.max(mTotalWidth, x);
                        mKeys.add(key);
                    }
                } else if (event == XmlResourceParser.END_TAG && TAG_ROW.equals(parser.getName())) {
                    // Rows advance only on their end tag; with row height 50 and vertical gap 5,
                    // rows start at y 0 and y 55.
                    y += rowHeight + mDefaultVerticalGap;
                }
            }
        } catch (Exception e) {
            // Any parse failure, including a non-numeric part of tcg_codes, surfaces as
            // IllegalArgumentException; the parser is closed in every case.
            throw new IllegalArgumentException("bad keyboard xml", e);
        } finally {
            parser.close();
        }
        // The gap after the last row is taken off: two rows of 50 with gap 5 end at y 110, which
        // gives a height of 105; with no rows the height is 0.
        mTotalHeight = Math.max(0, y - mDefaultVerticalGap);
    }

    private Key createKey(Resources res, XmlResourceParser parser, int x, int y) {
        Key key = new Key();
        // Key sizes read the keyboard's attribute set again, so a key's own value overrides the
        // keyboard default.
        TypedArray a = res.obtainAttributes(Xml.asAttributeSet(parser), R.styleable.TcgKeyboard);
        key.width = getDimensionOrFraction(a, R.styleable.TcgKeyboard_tcg_keyWidth, mDisplayWidth, mDefaultWidth);
        key.height = getDimensionOrFraction(a, R.styleable.TcgKeyboard_tcg_keyHeight, mDisplayWidth, mDefaultHeight);
        key.gap = getDimensionOrFraction(a, R.styleable.TcgKeyboard_tcg_horizontalGap, mDisplayWidth, mDefaultHorizontalGap);
        a.recycle();
        // The gap lies to the left of the key, and x is where the previous key ended.
        key.x = x + key.gap;
        key.y = y;

        a = res.obtainAttributes(Xml.asAttributeSet(parser), R.styleable.Tcg_Keyboard_Key);
        TypedValue codesValue = new TypedValue();
        a.getValue(R.styleable.Tcg_Keyboard_Key_tcg_codes, codesValue);
        // A single integer gives one code, a string such as "97, 98" gives each trimmed part, and
        // any other value type gives the single code 0.
        if (codesValue.type == TypedValue.TYPE_INT_DEC || codesValue.type == TypedValue.TYPE_INT_HEX) {
            key.codes = new int[]{codesValue.data};
        } else if (codesValue.type == TypedValue.TYPE_STRING) {
            String[] parts = codesValue.string.toString().split(",");
            key.codes = new int[parts.length];
            for (int i = 0; i < parts.length; i++) {
                key.codes[i] = Integer.parseInt(parts[i].trim());
            }
        } else {
            key.codes = new int[]{0};
        }
        key.label = a.getText(R.styleable.Tcg_Keyboard_Key_tcg_keyLabel);
        key.text = a.getText(R.styleable.Tcg_Keyboard_Key_tcg_keyOutputText);
        key.modifier = a.getBoolean(R.styleable.Tcg_Keyboard_Key_tcg_isModifier, false);
        a.recycle();
        return key;
    }

    private static int getDimensionOrFraction(TypedArray a, int index, int base, int defValue) {
        TypedValue value = a.peekValue(index);
        if (value == null) {
            return defValue;
        }
        if (value.type == TypedValue.TYPE_DIMENSION) {
            return a.getDimensionPixelOffset(index, defValue);
        } else if (value.type == TypedValue.TYPE_FRACTION) {
            // A fraction is resolved against the display width and rounded: "10%p" on a 1080-pixel
            // display gives 108.
            return Math.round(a.getFraction(index, base, base, defValue));
        }
        // Any other value type, such as a plain integer, falls back to the default.
        return defValue;
    }
}
