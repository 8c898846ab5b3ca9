/*
 * View that draws a Keyboard's keys and turns single-finger touches into listener calls. Each
 * touch first passes the gesture detector; when the detector reports a swipe, the gesture's key is
 * dropped and the highlight cleared. Otherwise a down highlights and presses the key under the
 * finger, moves shift the highlight, and an up sends whichever key is under the finger at that
 * moment, followed by its release. Pressed state lives in each Key's pressed flag, which
 * setPressedKey writes and onDraw reads.
 */
package com.obnodex.tcrgui.internal.keyboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lorvirix.leplay.keyboard.R;

/**
 * Draws a Keyboard and turns touches into OnKeyboardActionListener calls: onPress on down, onKey
 * (or onText) and onRelease on up, and swipes through KeyboardGestureDetector.
 */
public class KeyboardViewInternal extends View {

    public interface OnKeyboardActionListener {
        void onPress(int primaryCode);

        void onRelease(Keyboard.Key key, int primaryCode);

        void onKey(Keyboard.Key key, int primaryCode, int[] keyCodes);

        void onText(CharSequence text);

        void swipeLeft();

        void swipeRight();

        void swipeDown();

        void swipeUp();
    }

    private static final int[] PRESSED_STATE = {android.R.attr.state_pressed};
    private static final int[] NORMAL_STATE = {};

    private Keyboard mKeyboard;
    private OnKeyboardActionListener mKeyboardActionListener;
    private final Drawable mKeyBackground;
    private final Paint mPaint;
    private final GestureDetector mGestureDetector;
    /** Key previews are not drawn by this view; the flag only records the caller's choice. */
    private boolean mShowPreview = true;
    /** Set once the key of the current gesture has been sent, so it is not sent twice. */
    private boolean mKeySent;

    /**
     * An array of the keyboard's own Key objects, so the pressed flags set here sit on the
     * keyboard's keys.
     */
    Keyboard.Key[] mKeys = new Keyboard.Key[0];
    final VelocityTracker mSwipeTracker = VelocityTracker.obtain();
    final int mSwipeThreshold;
    /** A second finger took part in the gesture; it is then no swipe. */
    boolean mPossiblePoly;
    int mDownKey = -1;
    int mStartX;
    int mStartY;
    int mCurrentKey = -1;

    public KeyboardViewInternal(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public KeyboardViewInternal(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KeyboardViewInternal, defStyleAttr, defStyleRes);
        Drawable keyBackground = a.getDrawable(R.styleable.KeyboardViewInternal_tcg_keyBackground);
        // Without a tcg_keyBackground attribute, the tcg_kb_selector drawable is used.
        mKeyBackground = keyBackground != null ? keyBackground : ContextCompat.getDrawable(context, R.drawable.tcg_kb_selector);
        float defaultTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(a.getDimension(R.styleable.KeyboardViewInternal_tcg_keyTextSize, defaultTextSize));
        mPaint.setColor(a.getColor(R.styleable.KeyboardViewInternal_tcg_keyTextColor, Color.WHITE));
        a.recycle();

        // Scales with screen density: 500 at density 1, 1500 at density 3.
        mSwipeThreshold = (int) (500 * getResources().getDisplayMetrics().density);
        mGestureDetector = new GestureDetector(context, new KeyboardGestureDetector(this));
        // Long press is switched off, so holding a key produces no long-press callback.
        mGestureDetector.setIsLongpressEnabled(false);
    }

    public void setOnKeyboardActionListener(OnKeyboardActionListener listener) {
        mKeyboardActionListener = listener;
    }

    public void setKeyboard(Keyboard keyboard) {
        mKeyboard = keyboard;
        // The array is built once here, so keys added to the keyboard later are not seen until
        // setKeyboard runs again; resetting the current key drops any index into the old array.
        mKeys = keyboard.getKeys().toArray(new Keyboard.Key[0]);
        mCurrentKey = -1;
        requestLayout();
        invalidate();
    }

    public Keyboard getKeyboard() {
        return mKeyboard;
    }

    public void setPreviewEnabled(boolean previewEnabled) {
        mShowPreview = previewEnabled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mKeyboard == null) {
            setMeasuredDimension(0, 0);
            return;
        }
        // The width follows the measure spec around the keyboard's minimum width, while the height
        // is always the keyboard's own, whatever the parent offers.
        setMeasuredDimension(resolveSize(mKeyboard.getMinWidth(), widthMeasureSpec), mKeyboard.getHeight());
    }

    /**
     * Draws each key's background in its pressed state and its single-character label; longer
     * labels and icons are left to the subclass.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Keyboard.Key key : mKeys) {
            if (mKeyBackground != null) {
                mKeyBackground.setState(key.pressed ? PRESSED_STATE : NORMAL_STATE);
                mKeyBackground.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                mKeyBackground.draw(canvas);
            }
            if (key.label != null && key.label.length() == 1) {
                // Centres the text vertically: with height 100, ascent -20 and descent 5, the
                // baseline lies 57.5 below the key top, so the glyphs span 37.5 to 62.5 around the
                // middle at 50.
                float baseline = key.y + (key.height - mPaint.descent() - mPaint.ascent()) / 2f;
                canvas.drawText(key.label.toString(), key.x + key.width / 2f, baseline, mPaint);
            }
        }
    }

    private int getKeyIndex(int x, int y) {
        for (int i = 0; i < mKeys.length; i++) {
            // Keys are tested in list order, so where keys overlap the earliest one wins.
            if (mKeys[i].isInside(x, y)) {
                return i;
            }
        }
        return -1;
    }

    private void setPressedKey(int index) {
        for (int i = 0; i < mKeys.length; i++) {
            // Exactly one key stays pressed, or none when index is -1.
            mKeys[i].pressed = i == index;
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent me) {
        int action = me.getActionMasked();
        int x = (int) me.getX();
        int y = (int) me.getY();
        if (action == MotionEvent.ACTION_DOWN) {
            mSwipeTracker.clear();
            // A new gesture starts with an empty tracker and no second finger.
            mPossiblePoly = false;
        } else if (action == MotionEvent.ACTION_POINTER_DOWN) {
            mPossiblePoly = true;
        }
        mSwipeTracker.addMovement(me);
        if (mGestureDetector.onTouchEvent(me)) {
            // A swipe: no key of this gesture is sent.
            setPressedKey(-1);
            mCurrentKey = -1;
            // Returning here also skips the switch, so neither onKey nor onRelease fires for this
            // event.
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mStartX = x;
                mStartY = y;
                mKeySent = false;
                mDownKey = mCurrentKey = getKeyIndex(x, y);
                setPressedKey(mCurrentKey);
                if (mKeyboardActionListener != null) {
                    // A touch outside every key still reports onPress, with code 0.
                    mKeyboardActionListener.onPress(mCurrentKey != -1 ? mKeys[mCurrentKey].codes[0] : 0);
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                int index = getKeyIndex(x, y);
                // Sliding onto another key moves the highlight, so the key sent on up is the one
                // last under the finger, not the one first pressed.
                if (index != mCurrentKey) {
                    mCurrentKey = index;
                    setPressedKey(index);
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // The key is taken before sending: onKey may switch to another keyboard.
                Keyboard.Key key = mCurrentKey != -1 ? mKeys[mCurrentKey] : null;
                if (!mKeySent) {
                    detectAndSendKey(mCurrentKey, x, y, me.getEventTime());
                }
                setPressedKey(-1);
                mCurrentKey = -1;
                if (key != null && mKeyboardActionListener != null) {
                    // The release comes after the send and after the highlight is cleared, and
                    // only when the finger was over a key.
                    mKeyboardActionListener.onRelease(key, key.codes[0]);
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture sends nothing and reports no release.
                setPressedKey(-1);
                mCurrentKey = -1;
                break;
            default:
                break;
        }
        // Consuming every event keeps the whole gesture coming to this view.
        return true;
    }

    /**
     * Sends the key at index (its output text, or its codes) to the listener.
     */
    void detectAndSendKey(int index, int x, int y, long eventTime) {
        // An index outside the keys, or a missing listener, sends nothing and leaves mKeySent
        // unchanged.
        if (index < 0 || index >= mKeys.length || mKeyboardActionListener == null) {
            return;
        }
        mKeySent = true;
        Keyboard.Key key = mKeys[index];
        // Output text takes precedence; only a key without it reports its codes, with codes[0] as
        // the primary code.
        if (key.text != null) {
            mKeyboardActionListener.onText(key.text);
        } else {
            mKeyboardActionListener.onKey(key, key.codes[0], key.codes);
        }
    }

    /**
     * Each swipe direction is forwarded to the listener and dropped when none is set.
     */
    protected void swipeRight() {
        if (mKeyboardActionListener != null) mKeyboardActionListener.swipeRight();
    }

    protected void swipeLeft() {
        if (mKeyboardActionListener != null) mKeyboardActionListener.swipeLeft();
    }

    protected void swipeUp() {
        if (mKeyboardActionListener != null) mKeyboardActionListener.swipeUp();
    }

    protected void swipeDown() {
        if (mKeyboardActionListener != null) mKeyboardActionListener.swipeDown();
    }
}
