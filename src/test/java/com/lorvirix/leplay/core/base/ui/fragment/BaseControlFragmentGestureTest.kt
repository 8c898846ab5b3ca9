/*
 * Sends synthetic touch sequences through a fragment's gesture detector and checks which mouse
 * actions reach it. PlayFragment turns each send call into a text line in a list, attaches the
 * detector to its root view once the view is ready and sets a 400×200 game rectangle at the
 * origin. Each test starts the fragment inside a Robolectric activity and dispatches MotionEvents
 * into the root view. It then advances the main looper so that callbacks the detector posted can
 * run, and only then compares the recorded list.
 */
package com.lorvirix.leplay.core.base.ui.fragment

import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lorvirix.leplay.core.res.databinding.DialogFrameLayoutBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Touches on the play surface go through TouchGestureDetector to BaseControlFragment's mouse actions. */
@RunWith(RobolectricTestRunner::class)
class BaseControlFragmentGestureTest {

    class PlayFragment : BaseControlFragment<DialogFrameLayoutBinding>() {
        /**
         * Mouse calls in arrival order, such as "left down 0.5 0.5"; the tests compare the whole
         * list, so any extra or missing call fails them.
         */
        val sent = mutableListOf<String>()

        override fun initView(view: View, savedInstanceState: Bundle?) {}

        override fun onViewReady() {
            super.onViewReady()
            // Attached after super.onViewReady, so the detector is bound to the inflated root that
            // the tests dispatch touches into.
            attachGestureDetector(binding.root)
            // Sets a 400×200 game area at the origin. In the two-finger test the fingers' midpoint
            // (200,100) divides to exactly 0.5 and 0.5 of it.
            updateGameRect(0, 0, 400, 200)
        }

        override fun sendLeftMouseAt(isDown: Boolean, xPercent: Float, yPercent: Float) {
            sent += "left ${if (isDown) "down" else "up"} $xPercent $yPercent"
        }

        override fun sendRightMouseAt(isDown: Boolean, xPercent: Float, yPercent: Float) {
            sent += "right ${if (isDown) "down" else "up"} $xPercent $yPercent"
        }

        override fun sendMouseWheel(orientation: Int, isDown: Boolean) {}

        override fun sendMiddleMouseAt(isDown: Boolean, xPercent: Float, yPercent: Float) {}

        override fun onScheduledTick() {}
    }

    private fun startFragment(): PlayFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PlayFragment()
        // commitNow runs the transaction synchronously, so the view and its detector exist when
        // this returns and binding.root can be touched at once.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun touch(view: View, action: Int, vararg points: Pair<Float, Float>) {
        val now = SystemClock.uptimeMillis()
        // Pointer ids are the array indices 0, 1, …, so a finger keeps the same id across the down
        // and up events of one test.
        val properties = Array(points.size) { i -> MotionEvent.PointerProperties().apply { id = i } }
        val coords = Array(points.size) { i -> MotionEvent.PointerCoords().apply { x = points[i].first; y = points[i].second } }
        // Down time and event time are the same instant. The arguments after coords are meta
        // state, button state, x and y precision, device id, edge flags, source and flags, all
        // left at 0 or 1.
        val event = MotionEvent.obtain(now, now, action, points.size, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
        view.dispatchTouchEvent(event)
        // The event goes back to MotionEvent's pool once dispatch has returned.
        event.recycle()
    }

    @Test
    fun tapClicksTheLeftButtonAtTheCursor() {
        val fragment = startFragment()
        val surface = fragment.binding.root
        touch(surface, MotionEvent.ACTION_DOWN, 100f to 50f)
        touch(surface, MotionEvent.ACTION_UP, 100f to 50f)
        // Runs anything the detector posted on the main looper within the next 50 ms, so a click
        // posted with a delay is in the list before the assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

        assertEquals(listOf("left down 0.5 0.5", "left up 0.5 0.5"), fragment.sent)
    }

    @Test
    fun twoFingerTapClicksTheRightButtonBetweenTheFingers() {
        val fragment = startFragment()
        val surface = fragment.binding.root
        // The pointer index 1 is shifted into the index bits to mark the second finger. With
        // ACTION_POINTER_DOWN = 5 and a shift of 8 this gives 5 or 256 = 261.
        val secondDown = MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
        val secondUp = MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
        touch(surface, MotionEvent.ACTION_DOWN, 100f to 50f)
        touch(surface, secondDown, 100f to 50f, 300f to 150f)
        touch(surface, secondUp, 100f to 50f, 300f to 150f)
        touch(surface, MotionEvent.ACTION_UP, 100f to 50f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

        // The midpoint of (100,50) and (300,150) is (200,100), half of 400 and of 200, hence 0.5
        // 0.5. No left click may appear alongside the right one.
        assertEquals(listOf("right down 0.5 0.5", "right up 0.5 0.5"), fragment.sent)
    }
}
