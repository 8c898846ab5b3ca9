/*
 * Sorts a fling on the keyboard view into a left, right, up or down swipe, or falls back to
 * sending the key first touched. It reads shared state from KeyboardViewInternal: the poly flag,
 * the swipe threshold, the velocity tracker, and the down key with its start coordinates. A swipe
 * needs three things at once: enough speed, a dominant axis, and travel beyond half the view. It
 * is then accepted only if the finger was still moving at the end. Only an accepted swipe returns
 * true; every other path returns the superclass result.
 */
package com.obnodex.tcrgui.internal.keyboard;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

public class KeyboardGestureDetector extends GestureDetector.SimpleOnGestureListener
{
    private KeyboardViewInternal mKeyboardViewInternal;

    public KeyboardGestureDetector(KeyboardViewInternal keyboardViewInternal)
    {
        mKeyboardViewInternal = keyboardViewInternal;
    }

    @Override
    public boolean onFling(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY)
    {
        // While a possible poly touch is flagged, flings are not classified at all.
        if(mKeyboardViewInternal.mPossiblePoly) return false;
        float absX = Math.abs(velocityX);
        float absY = Math.abs(velocityY);
        float deltaX = e2.getX()-e1.getX();
        float deltaY = e2.getY()-e1.getY();
        // Travel must exceed half the view, so a 1080-pixel-wide view needs deltaX above 540
        // pixels before a horizontal swipe counts.
        int travelX = mKeyboardViewInternal.getWidth()/2; // Half the keyboard width
        int travelY = mKeyboardViewInternal.getHeight()/2; // Half the keyboard height
        // A unit of 1000 gives pixels per second, the same unit as the velocityX and velocityY
        // passed in, so the two can be compared directly.
        mKeyboardViewInternal.mSwipeTracker.computeCurrentVelocity(1000);
        float endingVelocityX = mKeyboardViewInternal.mSwipeTracker.getXVelocity();
        float endingVelocityY = mKeyboardViewInternal.mSwipeTracker.getYVelocity();
        if(velocityX>mKeyboardViewInternal.mSwipeThreshold && absY<absX && deltaX>travelX)
        {
            // The swipe is rejected if the finger slowed to below a quarter of the fling speed.
            // For example, with velocityX 4000 and an ending speed of 800, 800 is below 1000, so
            // the touch is treated as a key press.
            if (!(endingVelocityX<velocityX/4))
            {
                mKeyboardViewInternal.swipeRight();
                return true;
            }
            else
            {
                // The fallback sends the key hit at the original down point, stamped with the down
                // event's time, and then continues to the superclass call.
                mKeyboardViewInternal.detectAndSendKey(mKeyboardViewInternal.mDownKey,
                        mKeyboardViewInternal.mStartX, mKeyboardViewInternal.mStartY, e1.getEventTime());
            }
        }
        else if(velocityX<-mKeyboardViewInternal.mSwipeThreshold && absY<absX && deltaX<-travelX)
        {
            // For leftward and upward flings the velocities are negative, so "slowed down" means
            // the ending velocity is above a quarter of the (negative) fling velocity.
            if (!(endingVelocityX>velocityX/4))
            {
                mKeyboardViewInternal.swipeLeft();
                return true;
            }
            else
            {
                mKeyboardViewInternal.detectAndSendKey(mKeyboardViewInternal.mDownKey,
                        mKeyboardViewInternal.mStartX, mKeyboardViewInternal.mStartY, e1.getEventTime());
            }
        }

        else if (velocityY<-mKeyboardViewInternal.mSwipeThreshold && absX<absY && deltaY<-travelY)
        {
            if (!(endingVelocityY>velocityY/4))
            {
                mKeyboardViewInternal.swipeUp();
                return true;
            }
            else
            {
                mKeyboardViewInternal.detectAndSendKey(mKeyboardViewInternal.mDownKey,
                        mKeyboardViewInternal.mStartX, mKeyboardViewInternal.mStartY, e1.getEventTime());
            }
        }
        else if (velocityY>mKeyboardViewInternal.mSwipeThreshold && absX<absY/2 && deltaY>travelY)
        {
            if (!(endingVelocityY<velocityY/4))
            {
                mKeyboardViewInternal.swipeDown();
                return true;
            }
            else
            {
                mKeyboardViewInternal.detectAndSendKey(mKeyboardViewInternal.mDownKey,
                        mKeyboardViewInternal.mStartX, mKeyboardViewInternal.mStartY, e1.getEventTime());
            }
        }
        // The plain SimpleOnGestureListener returns false here, so unrecognised or fallen-back
        // flings are reported as unhandled.
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
