/*
 * A LinearLayout that inflates the keyboard layout, finds the KeyboardViewImpl inside it, and
 * registers itself as that view's key listener. Its own onKey is empty. resetKeyboard switches
 * back to lowercase English without reloading any layout XML.
 */
package com.obnodex.tcrgui.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.obnodex.tcrgui.internal.keyboard.KeyboardViewImpl;
import com.lorvirix.leplay.keyboard.R;

public class KeyboardView extends LinearLayout implements IKeyboardListener
{
    /**
     * Same value as KeyboardViewImpl.KEYCODE_GAME.
     */
    public static final int KEYCODE_GAME = 9003;  // Game
    private IKeyboardListener mListener;
    private KeyboardViewImpl mKeyboardViewImpl;

    public KeyboardView(Context context) {
        this(context, null);
    }

    public KeyboardView(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public KeyboardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context)
    {
        LayoutInflater.from(context).inflate(R.layout.keyboard, this);
        // The cast requires the view with id keyboard to be a KeyboardViewImpl. If no view has
        // that id, the result is null and the next line throws.
        mKeyboardViewImpl = (KeyboardViewImpl) findViewById(R.id.keyboard);
        mKeyboardViewImpl.setOnKeyboardListener(this);
    }

    @Override
    public void onKey(int keyCode, boolean up, boolean specialKey){

    }

    /**
     * This reuses the existing layouts, unlike KeyboardViewImpl.resetKeyboard, which rebuilds all
     * three from XML.
     */
    public void resetKeyboard(){
        mKeyboardViewImpl.mIsCap = false;
        mKeyboardViewImpl.setKeyboard(mKeyboardViewImpl.mEnglishKeyboard);
    }

}
