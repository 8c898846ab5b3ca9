/*
 * Turns an activity into an input surface for a remote game session. Keyboard, captured mouse and
 * gamepad input become JSON strings or gamepad event objects, which are passed to the open
 * sendInputEvent and onGamePadEvent hooks that subclasses implement. initInput keeps the screen
 * on, prepares pointer capture on the content view, creates the gamepad delegate and only then
 * registers the input-device listener that forwards to it; onDestroy undoes the last two steps.
 * Touches, sent mouse and button messages, and gamepad changes restart an optional five-minute
 * idle timer that pauses with the activity. The floating pay window and the back action are
 * switched off.
 */
package com.lorvirix.leplay.core.base.ui.activity

import android.hardware.input.InputManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.annotation.RequiresApi
import androidx.viewbinding.ViewBinding
import com.lorvirix.leplay.core.base.utils.Callback2
import com.lorvirix.leplay.core.base.utils.SystemBarUtils
import com.lorvirix.leplay.core.res.R
import app.input.GameInputSource
import app.input.GamepadInputHandler
import app.input.KeyCodeMapper
import app.keymap.ScanCodeTable
import org.json.JSONException
import org.json.JSONObject

@Suppress("PrivatePropertyName")
abstract class BaseControlActivity<VB : ViewBinding> : BaseActivity<VB>(), Callback2 {
    /**
     * Assigned only in setupGameControllerDelegate, so the dispatch paths check isInitialized
     * before using it.
     */
    private lateinit var gameControllerDelegate: GameInputSource

    /**
     * Off by default; resetIdleTimer does nothing until a subclass enables it.
     */
    private var idleTimerEnabled = false
    /**
     * 5 × 60 × 1000 = 300000 ms.
     */
    private val idleTimeoutMillis = 5 * 60 * 1000L // 5分钟

    /**
     * Bound to the main looper, so onIdleTimeout and the delayed pointer-capture request run on
     * the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val idleTimeoutRunnable = Runnable {
        onIdleTimeout()
    }

    /**
     * Hides the status and navigation bars; onWindowFocusChanged reruns this each time the window
     * regains focus.
     */
    private fun applyInputFocusSettings() {
        SystemBarUtils.setStatusBarVisible(this, false)
        SystemBarUtils.setNavigationBarVisible(this, false)
    }

    /**
     * Control screens never show the floating pay-entrance window from BaseActivity.
     */
    override fun canShowSuspension(): Boolean = false

    override fun dispatchGenericMotionEvent(ev: MotionEvent): Boolean {
        // The delegate gets the event first; super handles it when the delegate is not yet created
        // or returns false.
        return (if (::gameControllerDelegate.isInitialized) {
            gameControllerDelegate.dispatchGenericMotionEvent(ev)
        } else false) || super.dispatchGenericMotionEvent(ev)
    }

    override fun onResume() {
        super.onResume()
        // Restarts the countdown on return to the foreground, since onPause removed the pending
        // one.
        resetIdleTimer()
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(idleTimeoutRunnable)
    }

    /**
     * Runs on the main thread once idleTimeoutMillis pass without a reset while the timer is
     * enabled and the activity is resumed.
     */
    open fun onIdleTimeout() {}

    override fun onBackPressed() {
        // 禁用返回键
    }

    /**
     * Only stores the flag; the countdown starts at the next resetIdleTimer call, such as from
     * onResume or an input.
     */
    fun setIdleTimerEnabled(enabled: Boolean) {
        idleTimerEnabled = enabled
    }

    fun resetIdleTimer() {
        if (!idleTimerEnabled) return
        // Removing first keeps at most one timeout pending, so each input pushes the deadline to a
        // full five minutes from now.
        handler.removeCallbacks(idleTimeoutRunnable)
        handler.postDelayed(idleTimeoutRunnable, idleTimeoutMillis)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return (if (::gameControllerDelegate.isInitialized) {
            gameControllerDelegate.dispatchKeyEvent(event)
        } else false) || super.dispatchKeyEvent(event)
    }

    /**
     * Every touch counts as activity, even one that no view consumes.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        resetIdleTimer()
        return super.dispatchTouchEvent(ev)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Pointer capture is released when the window loses focus, so on API 26 and later it is
        // requested again half a second after each focus gain.
        if (hasFocus) {
            applyInputFocusSettings()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                handler.postDelayed({
                    requestPointerCapture()
                }, 500)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::gameControllerDelegate.isInitialized) {
            gameControllerDelegate.onDestroy()
        }
        // This is the same listener instance that registerInputDeviceListener2 registered.
        val inputManager = getSystemService(INPUT_SERVICE) as InputManager
        inputManager.unregisterInputDeviceListener(inputDeviceListener)
    }

    /**
     * The default does nothing; subclasses receive the event type, devices_button or
     * devices_mouse, together with a JSON string.
     */
    @Throws(JSONException::class)
    open fun sendInputEvent(inputEvent: String, inputValue: String) {}

    /**
     * Receives the objects built by GameInputSource.buildGamePadEvent in
     * setupGameControllerDelegate; the default ignores them.
     */
    open fun onGamePadEvent(gamePadControlEvent: JSONObject) {}

    abstract fun updateNetworkStats(fps: String, rtt: String, bytesReceivedOnLine: Long)

    @RequiresApi(Build.VERSION_CODES.O)
    private fun handleCapturedPointerEvent(view: View, event: MotionEvent): Boolean {
        // While the pointer is captured, the mouse x and y are relative movement, so moves are
        // sent as deltas rather than positions. The final return true consumes every captured
        // event, including actions not listed here.
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                // 光标移动
                val x = event.x
                val y = event.y
                sendDevicesMouseEvent(
                    6,
                    false,
                    x,
                    y
                )
            }

            MotionEvent.ACTION_SCROLL -> {
                val scrollY = event.getAxisValue(MotionEvent.AXIS_VSCROLL)
                // A zero vertical scroll, such as a purely horizontal one, sends nothing.
                if (scrollY > 0) {
                    // 滚轮向上
                    sendDevicesMouseEvent(4, false, 0f, 0f)
                } else if (scrollY < 0) {
                    // 滚轮向下
                    sendDevicesMouseEvent(5, false, 0f, 0f)
                }
            }

            MotionEvent.ACTION_BUTTON_PRESS -> { // 11
                when (event.actionButton) {
                    MotionEvent.BUTTON_PRIMARY -> {
                        // 左键
                        sendDevicesMouseEvent(1, true, 0f, 0f)
                    }

                    // The back side button is reported as the right button.
                    MotionEvent.BUTTON_SECONDARY, MotionEvent.BUTTON_BACK -> {
                        // 右键
                        sendDevicesMouseEvent(2, true, 0f, 0f)
                    }

                    // The value 128 is grouped with the tertiary button, so both send the
                    // middle-button code.
                    MotionEvent.BUTTON_TERTIARY, 128 -> {
                        // 中键
                        sendDevicesMouseEvent(3, true, 0f, 0f)
                    }
                }
            }

            MotionEvent.ACTION_BUTTON_RELEASE -> { // 12
                when (event.actionButton) {
                    MotionEvent.BUTTON_PRIMARY -> {
                        // 左键
                        sendDevicesMouseEvent(1, false, 0f, 0f)
                    }

                    MotionEvent.BUTTON_SECONDARY, MotionEvent.BUTTON_BACK -> {
                        // 右键
                        sendDevicesMouseEvent(2, false, 0f, 0f)
                    }

                    MotionEvent.BUTTON_TERTIARY, 128 -> {
                        // 中键
                        sendDevicesMouseEvent(3, false, 0f, 0f)
                    }
                }
            }
        }
        return true
    }

    /**
     * 处理键盘按下事件
     */
    private fun handleKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // 虚拟按键不处理
        if ((event.flags and KeyEvent.FLAG_VIRTUAL_HARD_KEY) != 0) {
            return false
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 鼠标右键被映射为返回键
            if (event.scanCode == 273) {
                sendDevicesMouseEvent(2, true, 0f, 0f)
                return true
            }
        } else {
            // When ScanCodeTable reports that the key code and scan code disagree, the key code is
            // also sent as a devices_button press, and handling still falls through to the
            // scan-code lookup below.
            if (ScanCodeTable.isKeyMismatch(event.keyCode, event.scanCode)) {
                sendDeviceButtonEvent(keyCode, true)
            }
        }
        // The result depends only on whether KeyCodeMapper knows the key: an unmapped key, scan
        // code 0, is left to super.onKeyDown, and a mapped one is consumed here.
        val scanCode = KeyCodeMapper.toScanCode(event.keyCode)
        if (scanCode.toInt() == 0) {
            return false
        }
        val repeatCount = event.repeatCount
        return true
    }

    /**
     * 处理键盘松开事件
     */
    private fun handleKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // 虚拟按键不处理
        if ((event.flags and KeyEvent.FLAG_VIRTUAL_HARD_KEY) != 0) {
            return false
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 鼠标右键被映射为返回键
            if (event.scanCode == 273) {
                sendDevicesMouseEvent(2, false, 0f, 0f)
                return true
            }
        } else {
            // Unlike the press, a mismatched release returns at once without the scan-code lookup.
            if (ScanCodeTable.isKeyMismatch(event.keyCode, event.scanCode)) {
                sendDeviceButtonEvent(keyCode, false)
                return true
            }
        }
        val scanCode = KeyCodeMapper.toScanCode(event.keyCode)
        if (scanCode.toInt() == 0) {
            return false
        }
        val repeatCount = event.repeatCount
        return true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Volume keys always go to the framework, so the system volume still works.
        if (event.keyCode == KeyEvent.KEYCODE_VOLUME_UP || event.keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            return super.onKeyDown(keyCode, event)
        }
        val deviceId = event.deviceId
        // Events from the virtual keyboard device are neither handled nor passed to super, so they
        // return false.
        if (deviceId != KeyCharacterMap.VIRTUAL_KEYBOARD) {
            return handleKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
        }
        return false
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_VOLUME_UP || event.keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // Volume keys skip handleKeyUp and go straight to the framework.
            return super.onKeyDown(keyCode, event)
        }
        return handleKeyUp(keyCode, event) || super.onKeyUp(keyCode, event)
    }

    override fun initInput(savedInstanceState: Bundle?) {
        // Keeps the display awake for the whole session, even without touches.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        registerInputDeviceListener2()
    }

    private fun registerInputDeviceListener2() {
        // 设置鼠标 Pointer Capture
        setupPointerCapture()
        setupGameControllerDelegate()
        // 注册输入设备监听
        val inputManager = getSystemService(INPUT_SERVICE) as InputManager
        // A null handler delivers callbacks on the calling thread's looper, here the main thread.
        inputManager.registerInputDeviceListener(inputDeviceListener, null)
    }

    private fun sendDeviceButtonEvent(keyCode: Int, keyIsDown: Boolean) {
        // For example, pressing key code 29 sends devices_button with
        // {"keyCode":29,"keyIsDown":true}.
        val jsonObject = JSONObject().apply {
            put("keyCode", keyCode)
            put("keyIsDown", keyIsDown)
        }
        sendInputEvent("devices_button", jsonObject.toString())
        resetIdleTimer()
    }

    private fun sendDevicesMouseEvent(
        mouseButton: Int,
        isDown: Boolean,
        moveX: Float,
        moveY: Float
    ) {
        // A left press yields mouseButton 1, isDown true and zero moves; a cursor move yields
        // mouseButton 6, isDown false and the deltas.
        val jsonObject = JSONObject().apply {
            put("mouseButton", mouseButton)
            put("isDown", isDown)
            put("moveX", moveX)
            put("moveY", moveY)
        }
        sendInputEvent("devices_mouse", jsonObject.toString())
        resetIdleTimer()
    }

    private fun setupGameControllerDelegate() {
        gameControllerDelegate = GamepadInputHandler()

        gameControllerDelegate.attach(this)
        gameControllerDelegate.setListener(object : GameInputSource.GameInputListener {
            override fun onStateChanged(
                vendorName: String,
                controller: Int,
                buttonFlags: Int,
                leftTriggerPercent: Float,
                rightTriggerPercent: Float,
                leftStickXPercent: Float,
                leftStickYPercent: Float,
                rightStickXPercent: Float,
                rightStickYPercent: Float
            ) {
                // Trigger values are truncated toward zero, so 42.7 becomes 42; stick values are
                // scaled by 32766, so 0.5 becomes 16383 and -1.0 becomes -32766.
                val event = GameInputSource.buildGamePadEvent(
                    buttonFlags,
                    leftTriggerPercent.toInt(),
                    rightTriggerPercent.toInt(),
                    (leftStickXPercent * 32766).toInt(),
                    (leftStickYPercent * 32766).toInt(),
                    (rightStickXPercent * 32766).toInt(),
                    (rightStickYPercent * 32766).toInt()
                )
                onGamePadEvent(event)
                resetIdleTimer()
            }
        })
    }

    /**
     * Passes device add, change and removal callbacks to the delegate unchanged.
     */
    private val inputDeviceListener = object : InputManager.InputDeviceListener {
        override fun onInputDeviceAdded(deviceId: Int) {
            gameControllerDelegate.onInputDeviceAdded(deviceId)
        }

        override fun onInputDeviceChanged(deviceId: Int) {
            gameControllerDelegate.onInputDeviceChanged(deviceId)
        }

        override fun onInputDeviceRemoved(deviceId: Int) {
            gameControllerDelegate.onInputDeviceRemoved(deviceId)
        }
    }

    private fun setupPointerCapture() {
        // Uses the content id from the core resources; without such a view no capture listener is
        // set, and requestPointerCapture also does nothing.
        val view = findViewById<View>(R.id.content) ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            view.apply {
                // Captured pointer events are delivered to the focused view, so the view must be
                // focusable; the focus highlight is turned off so gaining focus draws nothing.
                isFocusable = true
                setDefaultFocusHighlightEnabled(false)
                setOnCapturedPointerListener { view2, event ->
                    handleCapturedPointerEvent(view2, event)
                }
            }
        }
    }

    private fun requestPointerCapture() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val view = findViewById<View>(R.id.content) ?: return
            view.requestPointerCapture()
        }
    }
}
