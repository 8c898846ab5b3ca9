/*
 * Turns touch gestures on a view into mouse actions for a remote desktop, in either relative (256)
 * or absolute (257) mode. A GestureListener receives callbacks from TouchGestureDetector, moves
 * the phone-side cursor held in cursorX/cursorY, and passes button, wheel and movement events to
 * the abstract send methods and open hooks that subclasses implement. Positions are reported as
 * fractions of gameRect, so the real bounds must arrive through updateGameRect before the
 * percentages mean anything. onViewReady must run before any gesture, since it creates gameRect
 * and the reused mouseMoveEvent and starts a one-minute onScheduledTick timer that onDestroyView
 * shuts down.
 */
package com.lorvirix.leplay.core.base.ui.fragment

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.event.session.PositionHolder
import com.lorvirix.leplay.core.base.utils.GestureCallback
import com.lorvirix.leplay.core.base.utils.KeyController
import com.lorvirix.leplay.core.base.utils.TouchGestureDetector
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Subclasses supply the actual delivery of clicks, wheel steps and timer ticks, and may override
 * the open hooks to see cursor movement.
 */
abstract class BaseControlFragment<DB : ViewBinding> : BaseBindingFragment<DB>() {

    /**
     * One listener instance serves every detector made by attachGestureDetector, so all attached
     * views share the same cursor state.
     */
    private val gestureListener = GestureListener()

    /**
     * 当前的鼠标模式: 256 相对模式, 257 绝对模式
     */
    var mouseMode = 256

    /** 当前手机端鼠标的像素移动位置 */
    var cursorX: Float = 0f
    /**
     * Both values use the same pixel coordinates as gameRect. moveCursor clamps them into that
     * rect, while absolute-mode taps, drags and long presses set them straight from the touch
     * point.
     */
    var cursorY: Float = 0f

    /** 触摸手势投递到PC的移动距离百分比 */
    var moveScale = 1f

    /** 手机屏幕的显示区域 */
    lateinit var gameRect: GameRect

    /**
     * Created together with the fragment. startPeriodicTask makes a new one only after
     * stopScheduler has set this to null.
     */
    private var scheduler: ScheduledExecutorService? = Executors.newScheduledThreadPool(1)

    /** 接口 */
    abstract fun sendLeftMouseAt(isDown: Boolean, xPercent: Float, yPercent: Float)
    abstract fun sendRightMouseAt(isDown: Boolean, xPercent: Float, yPercent: Float)
    abstract fun sendMouseWheel(orientation: Int, isDown: Boolean)
    abstract fun sendMiddleMouseAt(isDown: Boolean, xPercent: Float, yPercent: Float)
    /**
     * Runs on the scheduler's own thread, not on the main thread: once at start and then every
     * minute.
     */
    abstract fun onScheduledTick()

    /// 重用对象
    lateinit var mouseMoveEvent: MouseMoveEvent

    /**
     * gameRect starts as an empty rect at the origin until updateGameRect is called.
     * mouseMoveEvent is created once here and refilled by every main-thread moveCursor call.
     */
    override fun onViewReady() {
        gameRect = GameRect(0, 0, 0, 0)
        startPeriodicTask()
        mouseMoveEvent = MouseMoveEvent(0f, 0f, 0f, 0f, 0f, 0f)
    }

    /**
     * 光标移动或点击处理之后，这个函数会被调用
     */
    open fun onMouseMoveFinished() {

    }

    /**
     * Only a real change recenters the cursor, so repeating the same bounds keeps the current
     * cursor position.
     */
    open fun updateGameRect(left: Int, top: Int, right: Int, bottom: Int) {
        // 判断是否更新, 如果值发生了变化，再更新
        if (gameRect.left != left || gameRect.top != top || gameRect.right != right || gameRect.bottom != bottom) {
            gameRect.setRect(left, top, right, bottom)
            centerCursor()
        }
    }

    open fun changeMouseMode(mouseMode: Int) {
        // Takes effect on the next gesture; the cursor is neither moved nor recentered.
        this.mouseMode = mouseMode
    }

    /**
     * 由手势监听器回调. 子类可以重写此方法来执行特定操作.
     */
    open fun onGestureEnd() {

    }

    /**
     * 移动鼠标时，这会调用内部，使用绝对值手势
     *
     * @param absoluteX 绝对位置X
     * @param absoluteY 绝对位置Y
     * @param mouseButton 鼠标的按键
     * @param isDown 是否按下，对于拖动
     */
    open fun onAbsoluteMove(
        absoluteX: Float, absoluteY: Float, mouseButton: Int,
        isDown: Boolean //是否为按下
    ) {

    }

    /**
     * 移动鼠标时处理
     *
     * @param mouseMoveEvent 当前的鼠标移动数据
     * @param mouseButton 鼠标的按键
     * @param isDown 是否按下，对于拖动
     */
    open fun onMouseEvent(
        mouseMoveEvent: MouseMoveEvent,
        mouseButton: Int,
        isDown: Boolean //是否为按下
    ) {

    }

    /**
    当手机端光标移动时, 此方法将相应地更新桌面端光标
     */
    fun moveCursor(
        moveX: Float, moveY: Float, mouseButton: Int = 0,
        isDown: Boolean = false //是否为按下
    ) {
        // Finger deltas are scaled before clamping: with moveScale 1.5, a 10 px swipe moves the
        // cursor 15 px.
        val deltaX = moveScale * moveX //移动距离
        val deltaY = moveScale * moveY //移动距离

        cursorX += deltaX
        cursorY += deltaY

        val left = gameRect.left
        val top = gameRect.top
        val right = gameRect.right
        val bottom = gameRect.bottom

        // Example: with gameRect left 100 and right 1100, a cursorX of 1050 plus a delta of 100
        // gives 1150, which is clamped to 1100. xPercent then becomes (1100 - 100) / 1000 = 1.0.
        cursorX = min(max(left.toFloat(), cursorX), right.toFloat())
        cursorY = min(max(top.toFloat(), cursorY), bottom.toFloat())

        val scrWidth = right - left
        val scrHeight = bottom - top

        // The shared mouseMoveEvent is filled only when this runs on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            /// 更新数据
            mouseMoveEvent.also {
                it.localMousePointX = cursorX
                it.localMousePointY = cursorY
                // absoluteX/absoluteY carry the scaled delta of this move, not a position.
                it.absoluteX = deltaX
                it.absoluteY = deltaY
                if (mouseMode == 256) {
                    it.xPercent = (cursorX - left) / scrWidth
                    it.yPercent = (cursorY - top) / scrHeight
                } else if (mouseMode == 257) {
                    // In absolute mode the percentages and deltas are zeroed, so only the local
                    // point is passed on.
                    it.xPercent = 0f
                    it.yPercent = 0f
                    it.absoluteX = 0f // 绝对模式下，不需要计算相对移动
                    it.absoluteY = 0f
                }
            }
            onMouseEvent(mouseMoveEvent, mouseButton, isDown)
        } else {
            // Off the main thread the event object is not refilled. The posted callback hands over
            // mouseMoveEvent as last filled, and only in relative mode. If activity is null,
            // nothing is posted.
            activity?.runOnUiThread {
                // 仅相对模式下在主线程通知 onMouseEvent()
                if (mouseMode == 256) {
                    onMouseEvent(mouseMoveEvent, mouseButton, isDown)
                }
            }
        }
        // Runs on the calling thread right away, before any posted onMouseEvent.
        onMouseMoveFinished() // observer 观察者模式
    }

    open fun onCursorCentered(xPercent: Float, yPercent: Float) {

    }

    /**
     * Example: a rect 1920 wide and 1080 high from the origin puts the cursor at 960, 540. The
     * hook receives fixed 0.5 fractions rather than values computed from the cursor.
     */
    fun centerCursor() {
        cursorX = (gameRect.left + gameRect.right) / 2f
        cursorY = (gameRect.top + gameRect.bottom) / 2f
        onCursorCentered(0.5f, 0.5f)
    }

    fun attachGestureDetector(viewTouch: View) {
        // The detector is constructed but not stored here; the listener above receives its
        // callbacks.
        TouchGestureDetector(viewTouch, gestureListener)
    }

    private fun startPeriodicTask() {
        val mScheduler = scheduler ?: Executors.newScheduledThreadPool(1).also { scheduler = it }
        // An initial delay of 0 makes the first tick run at once, then once per minute at a fixed
        // rate.
        mScheduler.scheduleAtFixedRate({ onScheduledTick() }, 0, 1, TimeUnit.MINUTES)
    }

    fun sendMouseLeft(isDown: Boolean, motionEvent: MotionEvent? = null) {
        val left = gameRect.left
        val top = gameRect.top
        val right = gameRect.right
        val bottom = gameRect.bottom

        // Without a MotionEvent, the press lands at the current cursor position.
        if (motionEvent == null) {
            val scrWidth = right - left
            val scrHeight = bottom - top
            val xPercent = (cursorX - left) / scrWidth
            val yPercent = (cursorY - top) / scrHeight
            sendLeftMouseAt(isDown, xPercent, yPercent)
        } else if (motionEvent.x >= left && motionEvent.x <= right && motionEvent.y >= top && motionEvent.y <= bottom) {
            val scrWidth = right - left
            val scrHeight = bottom - top
            val xPercent = (motionEvent.x - left) / scrWidth
            val yPercent = (motionEvent.y - top) / scrHeight
            sendLeftMouseAt(isDown, xPercent, yPercent)
        }
    }

    fun sendMouseRight(isDown: Boolean, motionEvent: MotionEvent? = null) {
        val left = gameRect.left
        val top = gameRect.top
        val right = gameRect.right
        val bottom = gameRect.bottom
        if (motionEvent == null) {
            val scrWidth = right - left
            val scrHeight = bottom - top
            val xPercent = (cursorX - left) / scrWidth
            val yPercent = (cursorY - top) / scrHeight
            sendRightMouseAt(isDown, xPercent, yPercent)
        } else if (motionEvent.x >= left && motionEvent.x <= right && motionEvent.y >= top && motionEvent.y <= bottom) {
            val scrWidth = right - left
            val scrHeight = bottom - top
            val xPercent = (motionEvent.x - left) / scrWidth
            val yPercent = (motionEvent.y - top) / scrHeight
            sendRightMouseAt(isDown, xPercent, yPercent)
        }
    }

    /**
     * Always uses the current cursor position, since there is no touch-point variant.
     */
    fun sendMouseMiddle(isDown: Boolean) {
        val left = gameRect.left
        val top = gameRect.top
        val right = gameRect.right
        val bottom = gameRect.bottom

        val scrWidth = right - left
        val scrHeight = bottom - top
        val xPercent = (cursorX - left) / scrWidth
        val yPercent = (cursorY - top) / scrHeight
        sendMiddleMouseAt(isDown, xPercent, yPercent)
    }

    /**
     * Translates detector callbacks according to mouseMode. Any value other than 256 or 257 means
     * taps, moves and drags send no button or movement.
     */
    private inner class GestureListener : GestureCallback() {
        override fun onSingleTap(e: MotionEvent) {
            when (mouseMode) {
                256 -> { // 相对模式
                    // Down and up are sent 10 ms apart inside a coroutine tied to the fragment's
                    // lifecycle.
                    lifecycleScope.launch {
                        sendMouseLeft(true, null)  // Mouse down at cursor position
                        delay(10)
                        sendMouseLeft(false, null) // Mouse up
                    }
                }
                257 -> { // 绝对模式，点哪儿去哪儿
                    lifecycleScope.launch {
                        // The cursor jumps to the touch point, and subclasses learn of it through
                        // onCursorCentered with its fractions before the click is sent there.
                        cursorX = e.x
                        cursorY = e.y
                        onCursorCentered(
                            (cursorX - gameRect.left) / (gameRect.right - gameRect.left),
                            (cursorY - gameRect.top) / (gameRect.bottom - gameRect.top)
                        )
                        delay(10)//10 毫秒
                        sendMouseLeft(true, e)  // Mouse down
                        delay(10)//10 毫秒
                        sendMouseLeft(false, e) // Mouse up
                    }
                }
            }
            // Runs as soon as the coroutine is launched, not after the release.
            onMouseMoveFinished()
        }

        override fun onMove(x: Int, y: Int, dx: Int, dy: Int) {
            // Only relative mode moves the cursor on a plain move; absolute mode reacts only to
            // taps, drags and long presses.
            when (mouseMode) {
                256 -> { // 相对模式
                    moveCursor(dx.toFloat(), dy.toFloat())
                }
            }
        }

        override fun onDrag(x: Int, y: Int, dx: Int, dy: Int, isPress: Boolean) {
            // The shared key state follows isPress in both modes before the move is handled.
            KeyController.getInstance().setMouseLeftKeyPressed(isPress)
            when (mouseMode) {
                256 -> { // 相对模式
                    // Button 1 together with isPress reports a drag with the left button held,
                    // through onMouseEvent.
                    moveCursor(dx.toFloat(), dy.toFloat(), 1, isPress)
                }
                257 -> { // 绝对模式
                    cursorX = x.toFloat()
                    cursorY = y.toFloat()
                    onAbsoluteMove(
                        cursorX, cursorY,
                        1,
                        isPress
                    )
                }
            }
        }

        override fun onTwoFingerTap(motionEventPoint1: PositionHolder, motionEventPoint2: PositionHolder) {
            val x1 = motionEventPoint1.offsetX
            val y1 = motionEventPoint1.offsetY
            val x2 = motionEventPoint2.offsetX
            val y2 = motionEventPoint2.offsetY
            val left = gameRect.left
            val top = gameRect.top
            val right = gameRect.right
            val bottom = gameRect.bottom
            val scrWidth = right - left
            val scrHeight = bottom - top
            // The midpoint of the two fingers becomes the click point for the right button.
            val avgX = (x1 + x2) / 2
            val avgY = (y1 + y2) / 2
            val xPercent = (avgX - left) / scrWidth
            val yPercent = (avgY - top) / scrHeight
            lifecycleScope.launch {
                sendRightMouseAt(true, xPercent, yPercent)
                delay(10)//10 毫秒
                sendRightMouseAt(false, xPercent, yPercent)
            }
        }

        override fun onThreeFingerTap() {
            onGestureEnd()
        }

        override fun onTwoFingerMove(dx: Int, dy: Int) {
            // Only the sign of dy matters. Downward movement sends wheel orientation 2, upward
            // sends 1, and zero sends nothing. Each step is a press and release 10 ms apart.
            if (dy.sign > 0) {
                lifecycleScope.launch {
                    sendMouseWheel(2, true)
                    delay(10)
                    sendMouseWheel(2, false)
                }
            } else if (dy.sign < 0) {
                lifecycleScope.launch {
                    sendMouseWheel(1, true)
                    delay(10)//10 毫秒
                    sendMouseWheel(1, false)
                }
            }
        }

        override fun onDoubleTap(e: MotionEvent) {
            // Two single taps 20 ms apart, each following the current mouseMode.
            lifecycleScope.launch {
                onSingleTap(e)
                delay(20)
                onSingleTap(e)
            }
            // Called once here and once inside each onSingleTap, three times in all.
            onMouseMoveFinished()
        }

        override fun onLongPress(x: Int, y: Int) {
            when (mouseMode) {
                256 -> { // 相对模式
                    // A zero move keeps the cursor in place and reports the left button down with
                    // the current percentages.
                    moveCursor(0f, 0f, 1, true)
                }
                257 -> { // 绝对模式
                    cursorX = x.toFloat()
                    cursorY = y.toFloat()
                    // Reports a release, then a press 10 ms later, at the touch point.
                    lifecycleScope.launch {
                        onAbsoluteMove(
                            cursorX, cursorY,
                            1,
                            false
                        )
                        delay(10)
                        onAbsoluteMove(
                            cursorX, cursorY,
                            1,
                            true
                        )
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stopping here rather than in onDestroy ties the tick timer to the view, matching
        // onViewReady, which starts it.
        stopScheduler()
    }

    /**
     * Nulling the scheduler makes later calls do nothing. If the view is recreated,
     * startPeriodicTask creates a new scheduler.
     */
    private fun stopScheduler() {
        if (scheduler != null) {
            // shutdownNow also tries to stop a tick that is already running, by interrupting it.
            scheduler?.shutdownNow()
            scheduler = null
        }
    }
}
