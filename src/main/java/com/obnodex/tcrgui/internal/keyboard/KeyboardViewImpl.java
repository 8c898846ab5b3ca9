/*
 * A keyboard view with three layouts loaded from XML: lowercase English, capital English and
 * symbols. It registers itself as its own action listener, so key codes can switch between these
 * layouts. mIsCap records which English layout to return to after the symbol layout. When drawing,
 * it lets the superclass paint first. It then draws multi-character labels itself in white and
 * overlays selector drawables on the arrow, game and backspace keys.
 */
package com.obnodex.tcrgui.internal.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.obnodex.tcrgui.keyboard.IKeyboardListener;
import com.lorvirix.leplay.keyboard.R;

public class KeyboardViewImpl extends KeyboardViewInternal implements KeyboardViewInternal.OnKeyboardActionListener {
    public static final int KEYCODE_ENGLISH_CAPITAL = 20;  // 大写/小写切换
    public static final int KEYCODE_GAME = 9003;  // Game
    public static final int KEYCODE_SYMBOL = 9004;  // 符号键盘切换
    public static final int KEYCODE_BACK_INPUT = 9005;   // 返回到英文输入法
    public static final int KEYCODE_INPUT_METHOD = 9006;   // 输入法切换
    public static final String TAG = "KeyboardView";
    /**
     * Kept separately from the current layout so that returning from the symbol layout restores
     * the capital or lowercase layout that was active before.
     */
    public boolean mIsCap = false;
    /**
     * These layout fields are public because KeyboardView reads mEnglishKeyboard and writes mIsCap
     * directly.
     */
    public Keyboard mEnglishKeyboard;
    public Keyboard mEnglishCapKeyboard;
    public Keyboard mSymbolKeyboard;
    private Paint mPaint;
    /**
     * KeyboardView registers itself here through setOnKeyboardListener.
     */
    private IKeyboardListener mKeyboardListener;

    public KeyboardViewImpl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public KeyboardViewImpl(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    public void onPress(int primaryCode) {
        switch (primaryCode) {
            case KEYCODE_BACK_INPUT:
            case KEYCODE_SYMBOL:
                break;
            default:
                if (mKeyboardListener != null) {
                    // An mCurrentKey of -1 means no key is current, and this check keeps mKeys
                    // from being indexed with -1.
                    if (mCurrentKey != -1) {
                        boolean isModifier = mKeys[mCurrentKey].modifier;
                    }
                }
                break;
        }
    }

    /**
     * Only layout switching happens here; every other key code falls to the default branch and
     * does nothing. For example, with mIsCap true, going from symbols back to input reopens the
     * capital layout.
     */
    @Override
    public void onKey(Keyboard.Key key, int primaryCode, int[] keyCodes) {
        switch (primaryCode) {
            case KEYCODE_SYMBOL:
                setKeyboard(mSymbolKeyboard);
                break;
            case KEYCODE_BACK_INPUT:
                setKeyboard(mIsCap ? mEnglishCapKeyboard : mEnglishKeyboard);
                break;
            case KEYCODE_ENGLISH_CAPITAL:
                // The flag is flipped before the layout is chosen, so one press goes from
                // lowercase to capital and the next press goes back.
                mIsCap = !mIsCap;
                setKeyboard(mIsCap ? mEnglishCapKeyboard : mEnglishKeyboard);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRelease(Keyboard.Key key, int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    /**
     * The four swipe callbacks accept the event and do nothing.
     */
    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeUp() {
    }

    @Override
    public void swipeDown() {
    }

    public void setOnKeyboardListener(IKeyboardListener listener) {
        mKeyboardListener = listener;
    }

    /**
     * resetKeyboard must run first, so the layouts exist before setKeyboard(mEnglishKeyboard) uses
     * them.
     */
    private void init() {
        resetKeyboard();
        setOnKeyboardActionListener(this);
        setEnabled(true);
        setPreviewEnabled(false);
        setKeyboard(mEnglishKeyboard);
    }

    /**
     * Each call builds new Keyboard objects. Any reference held to an earlier layout therefore
     * stops matching getKeyboard(), and the comparison with mSymbolKeyboard in drawKeyBackground
     * uses the new ones.
     */
    public void resetKeyboard() {
        mEnglishKeyboard = new Keyboard(getContext(), R.xml.keyboard_en);
        mEnglishCapKeyboard = new Keyboard(getContext(), R.xml.keyboard_en_cap);
        mSymbolKeyboard = new Keyboard(getContext(), R.xml.keyboard_symbol);
        mIsCap = false;
        setKeyboard(mEnglishKeyboard);
    }

    /**
     * Chooses a drawable by the key's first code. Backspace gets a symbol or English variant,
     * depending on whether the symbol layout object is currently shown. Any other code leaves id
     * at -1 and draws nothing.
     */
    private void drawKeyBackground(Keyboard.Key key, Canvas canvas) {
        int id = -1;
        switch (key.codes[0]) {
            case 37: // left arrow
                id = R.drawable.tcg_kb_left_selector;
                break;
            case 39: // right arrow
                id = R.drawable.tcg_kb_right_selector;
                break;
            case KEYCODE_GAME:
                id = R.drawable.tcg_kb_game_selector;
                break;
            case 8: // backspace
                if (mSymbolKeyboard == getKeyboard()) {
                    id = R.drawable.tcg_kb_symbol_backspace_selector;
                } else {
                    id = R.drawable.tcg_kb_en_backspace_selector;
                }
                break;
        }
        if (id != -1) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), id);
            if (drawable != null) {
                // The drawable is stretched to fill the key's full rectangle.
                drawable.setBounds(key.x, key.y, (key.x + key.width), (key.y + key.height));
                drawable.draw(canvas);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The Paint is created on the first draw and reused on later ones. Its size is 16sp,
        // converted to pixels with the current scale.
        if (mPaint == null) {
            mPaint = new Paint();
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(sp2px(getContext(), 16));
            mPaint.setColor(Color.WHITE);
        }
        for (Keyboard.Key key : getKeyboard().getKeys()) {
            // Only labels longer than one character are drawn here. Because drawKeyBackground runs
            // afterwards, an overlay drawable paints on top of such a label.
            if (key.label != null && key.label.length() > 1) {
                // The text is centred horizontally, with its baseline two-thirds down the key. For
                // a key at y=100 with height 60, the baseline is 140.
                canvas.drawText(key.label.toString(), (float) (key.x + key.width / 2.0), (float) (key.y + key.height * 2 / 3.0), mPaint);
            }
            drawKeyBackground(key, canvas);
        }
    }

    private static int sp2px(Context context, float sp) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds to the nearest pixel. At a scale of 1.3, 16sp
        // gives 20.8 + 0.5 = 21.3, which becomes 21 rather than the 20 a plain truncation would
        // give.
        return (int) (sp * scale + 0.5f);
    }
}
