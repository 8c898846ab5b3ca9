/*
 * Text view that acts as one on-screen keyboard key. Its code comes from the dl_keyboard_code
 * attribute, or otherwise from the first byte of a one-character label. Touch down, up and cancel
 * are passed to a DLKeyboardListener as onKeyDown/onKeyUp with that code. Codes in isSpecialKey
 * skip the listener and get the default TextView touch handling. getCode and setCode read and
 * replace the code.
 */
package com.obnodex.tcrgui.textkeyboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.IntegerRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.lorvirix.leplay.keyboard.R;

import java.util.Arrays;

public class Keyboard extends AppCompatTextView {

    private static final String TAG = "DLKeyboardView";

    // DLKeyboard对应的code
    private int keyboardCode ;
    /**
     * May be null; touches then only toggle the pressed state.
     */
    private DLKeyboardListener mDLKeyboardListener;

    public Keyboard(@NonNull Context context) {
        this(context,null);
    }

    public Keyboard(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Keyboard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The default is 0. If the code is 0 and the label is one character, the code becomes the
        // first byte of the label in the platform default charset. A label "a" gives 97, while a
        // non-ASCII character gives only its first encoded byte, which as a signed byte may be
        // negative.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DLKeyboard, defStyleAttr, 0);
        keyboardCode = typedArray.getInt(R.styleable.DLKeyboard_dl_keyboard_code,0);
        // 不同写法的默认0,number0的写法也是0;
        if(keyboardCode == 0 && getText().toString().length() == 1){
            // 获取key的值：取文字的首字节
            keyboardCode =getText().toString().getBytes()[0];
        }
        typedArray.recycle();
    }

    /**
     * 是否为特殊按键，特殊按键的触摸事件交给父类处理
     */
    private boolean isSpecialKey() {
        // Checked on every touch against the current keyboardCode. KeyMapping's checkKey2 also
        // suppresses each of these codes.
        boolean isSpecialKey = Arrays.asList(
                getInteger(R.integer.key_capital),
                getInteger(R.integer.key_win),
                getInteger(R.integer.key_symbol),
                getInteger(R.integer.key_win_back),
                getInteger(R.integer.key_symbol_return),
                getInteger(R.integer.key_upturning),
                getInteger(R.integer.key_page_down),
                getInteger(R.integer.key_page_down)
        ).contains(keyboardCode);
        return isSpecialKey;
    }

    private Integer getInteger(@IntegerRes int id) {
        return DLKeyboardUtil.getDefault().getInteger(id);
    }

    public int getCode() {
        return keyboardCode;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 处理特殊按键
        if (isSpecialKey()) {
            // Special keys never reach the listener.
            return super.onTouchEvent(event);
        }

        // Only DOWN, UP and CANCEL are acted on. Other actions such as MOVE are ignored but still
        // consumed.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN :
                // 按下
                setPressed(true);

                if (mDLKeyboardListener!=null){
                    mDLKeyboardListener.onKeyDown(this,keyboardCode);
                }
                break;
            // A cancelled gesture still sends onKeyUp, so a key reported as down gets released.
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                if (mDLKeyboardListener!=null){
                    mDLKeyboardListener.onKeyUp(keyboardCode);
                }
                break;
            case MotionEvent.ACTION_UP:
                // 抬起
                setPressed(false);
                if (mDLKeyboardListener!=null){
                    mDLKeyboardListener.onKeyUp(keyboardCode);
                }
                break;
        }
        // Returning true claims the gesture, so its later UP or CANCEL events arrive here.
        return true;
    }

    /**
     * Replaces the code set by the constructor. Because isSpecialKey and the listener calls read
     * keyboardCode, the change applies from the next touch event.
     */
    public void setCode(int code) {
        this.keyboardCode = code;
    }

    public void setListener(DLKeyboardListener onTouchListener) {
        this.mDLKeyboardListener = onTouchListener;
    }
}
