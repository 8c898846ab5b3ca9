/*
 * Runs a cloud game stream inside a fragment. When the view model emits a channel id, the
 * WhaleCloud SDK is initialised through SdkManager and renders into videoRender, and a
 * JyGameStatusListener turns SDK callbacks into cursor updates, keyboard pops, network stats and
 * exits. Local input from a GamepadManager overlay, an on-screen DLKeyboardView, touch gestures
 * and device JSON messages becomes key codes from the KAOPUYUN key map, or fills one shared
 * MouseEvent or tController that is sent to WhaleCloud. EventBus handlers, live between initView
 * and onDestroyView, change transparency, sensitivity, mouse mode, stream quality and hang-up.
 * Balance data polled on each scheduled tick drives a countdown banner or a lock screen, and the
 * timers of both end the game.
 */
package com.lorvirix.leplay.control.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import coil.load
import com.blankj.utilcode.util.SpanUtils
import com.obnodex.keyboard.api.Gamepad
import com.obnodex.keyboard.api.Keyboard
import com.obnodex.keyboard.api.Mouse
import com.obnodex.keyboard.tcrgamepad.GamepadManager
import com.obnodex.tcrgui.textkeyboard.DLKeyboardView
import com.obnodex.tcrgui.textkeyboard.DLKeyboardViewListener
import com.lorvirix.leplay.control.KaoPuYunActivity
import com.lorvirix.leplay.control.SdkManager
import com.lorvirix.leplay.control.databinding.FragmentKaopuyunBinding
import com.lorvirix.leplay.control.viewmodel.KaoPuYunActivityViewModel
import com.lorvirix.leplay.control.viewmodel.KaoPuYunFragmentViewModel
import com.lorvirix.leplay.core.base.ui.activity.BaseControlActivity
import com.lorvirix.leplay.core.base.ui.fragment.MouseMoveEvent
import com.lorvirix.leplay.core.base.utils.Callback2
import com.lorvirix.leplay.core.model.config.UseDetailData
import com.lorvirix.leplay.core.res.R
import com.briteto.jyengine.JyFeedBackEvent
import com.briteto.jyengine.JyGameStatusListener
import com.briteto.jyengine.WhaleCloud
import com.briteto.jyengine.eventbus.MouseEvent
import com.briteto.jyengine.input.tController
import dagger.hilt.android.AndroidEntryPoint
import app.event.display.GamePadEventType
import app.event.display.KeyTransparencyEvent
import app.event.display.MouseSensitivityEvent
import app.event.display.MouseTypeEvent
import app.event.display.MouseTypeEvent.MouseType
import app.event.display.ScreenSettingEvent
import app.event.display.ScreenSettingEvent.ScreenSettingType
import app.event.session.EventWithMessage
import java.text.DecimalFormat
import java.text.NumberFormat
import app.keymap.KeyCodeTable
import keymap.KeyMapName
import keymap.KeyMapperFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.AppLogger
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.internal.CustomAdapt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import app.core.model.TransparencyStore
import toast.ToastUtils2

/**
 * Implements CustomAdapt so that AutoSize scales this screen against a 667 dp height.
 */
@AndroidEntryPoint
class KaoPuYunFragment : Hilt_KaoPuYunFragment<FragmentKaopuyunBinding>(),
    CustomAdapt {

    private val tag = KaoPuYunFragment::class.simpleName
    /**
     * fragmentViewModel is scoped to this fragment. activityViewModel is shared with the hosting
     * activity, so keyboard config, gamepad events, mouse mode and exit requests pass through it.
     */
    private val fragmentViewModel by viewModels<KaoPuYunFragmentViewModel>()
    private val activityViewModel by activityViewModels<KaoPuYunActivityViewModel>()

    /**
     * Created in initGamepadManager during initView. Every gamepad, keyboard and edit path uses
     * it, so none of them may run before initView.
     */
    private lateinit var gamepadManager: GamepadManager
    private var keyboardContainer: RelativeLayout? = null
    private var isKeyboardShowing = false
    /**
     * isGamepadShowing tracks the overlay. wasGamepadShowing records that state when the text
     * keyboard opens, so closing the keyboard can bring the overlay back.
     */
    private var isGamepadShowing = false
    private var wasGamepadShowing = false
    private var isEditing = false
    /**
     * Guards onFirstFrameRendered so it runs at most once per fragment instance.
     */
    private var isFirstFrameRendered = false
    private var remainingControlTimer: CountDownTimer? = null
    /**
     * Cumulative byte count from the previous QoS report, used to turn the SDK's running total
     * into a per-report delta.
     */
    private var lastBytesReceived: Long = 0L
    private var bytesDelta: Long = 0L
    private var getOffTimer: CountDownTimer? = null
    /**
     * Set once the countdown banner has slid in. Nothing resets it, so the banner animates in at
     * most once per fragment instance.
     */
    private var isInsufficientBalanceShown: Boolean = false
    /**
     * The last layout passed to showGamepad. The edit callback falls back to it when an edit ends
     * or returns no layout.
     */
    private var currentGamepadConfig: String = ""

    /**
     * Builds the overlay, stretches it over layoutKeyboard and wires its four listeners. Touches
     * that the overlay hands to its delegate are re-dispatched to viewTouch, so gestures still
     * reach the gesture detector under it.
     */
    private fun initGamepadManager() {
        gamepadManager = GamepadManager(requireContext())
        gamepadManager.setGamePadTouchDelegate { _, ev ->
            binding.viewTouch.dispatchTouchEvent(ev)
            true
        }
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        binding.layoutKeyboard.addView(gamepadManager, layoutParams)

        // 编辑回调
        gamepadManager.setEditListener { isEdit, config ->
            if (isEdit) {
                // An empty or "[]" result is treated as no layout: the previous layout is restored
                // and the keyboard mode is left alone. Any other result is shown and keyboard mode
                // 2 is selected.
                if (config.isNullOrEmpty() || config == "[]") {
                    showGamepad(currentGamepadConfig)
                } else {
                    showGamepad(config)
                    activityViewModel.updateKeyboardMode(2)
                }
                // The config is saved whatever it holds, including an empty or "[]" result.
                fragmentViewModel.saveCustomKeyboardConfig(config)
            } else {
                showGamepad(currentGamepadConfig)
            }
        }

        // 键盘回调
        gamepadManager.setOnKeyboardListener(object : Keyboard() {
            override fun onKeyboard(keyCode: Int, isDown: Boolean) {
                AppLogger.debug("KaopuyunKey.Key: $keyCode")
                // The overlay's key code is looked up as a string in the KAOPUYUN key map before
                // it reaches the view model.
                val mapKeyCode = KeyMapperFactory.create(KeyMapName.KAOPUYUN_KEYMAP_NAME)
                    .getKeyCode(keyCode.toString())
                fragmentViewModel.sendKeyEvent(mapKeyCode, isDown)
            }

            override fun resetKeyboard() {
                AppLogger.debug("resetKeyboard")
            }

            override fun resetKeyboardCapsLock() {
                AppLogger.debug("resetKeyboardCapsLock")
            }

            override fun onKeyboard(keyCode: Int, isDown: Boolean, isLeft: Boolean) {
                AppLogger.debug("KaopuyunKey onKeyboard: $keyCode")
                // Passes isLeft so that the mapper can resolve a location-specific code for the
                // same key.
                val mapKeyCode = KeyMapperFactory.create(KeyMapName.KAOPUYUN_KEYMAP_NAME)
                    .getKeyCodeForLocation(keyCode.toString(), isLeft)
                fragmentViewModel.sendKeyEvent(mapKeyCode, isDown)
            }
        })

        gamepadManager.setOnMouseListener(object : Mouse() {
            override fun onMouseKey(keyType: Mouse.KeyType, isDown: Boolean) {
                when (keyType) {
                    Mouse.KeyType.LEFT -> sendMouseLeft(isDown, null)
                    Mouse.KeyType.RIGHT -> sendMouseRight(isDown, null)
                    Mouse.KeyType.MIDDLE -> sendMouseMiddle(isDown)
                    // Side buttons become one wheel notch each, sent as a press and then a
                    // release. BACKWARD uses direction 2, which sendMouseWheel turns into scroll
                    // -1, and FORWARD uses 1 for scroll +1.
                    Mouse.KeyType.BACKWARD -> {
                        sendMouseWheel(2, true)
                        sendMouseWheel(2, false)
                    }
                    Mouse.KeyType.FORWARD -> {
                        sendMouseWheel(1, true)
                        sendMouseWheel(1, false)
                    }

                    else -> {}
                }
            }

            override fun onMouseScroll(direction: Float) {
                // Only exactly -1 or 1 produces a notch. Any other value, including 0 or a
                // fractional one, is ignored.
                if (direction == -1f) {
                    sendMouseWheel(2, true)
                    sendMouseWheel(2, false)
                } else if (direction == 1f) {
                    sendMouseWheel(1, true)
                    sendMouseWheel(1, false)
                }

            }
        })

        gamepadManager.setOnGamePadListener(object : Gamepad() {
            override fun onGamepadKey(keyNumber: Int, isDown: Boolean) {
                fragmentViewModel.updateButton(keyNumber, isDown)
            }

            override fun onGamepadStick(keyType: Gamepad.KeyType, x: Int, y: Int) {
                fragmentViewModel.updateStick(keyType, x, y)
            }

            override fun onGamepadTrigger(keyType: Gamepad.KeyType, x: Int, isDown: Boolean) {
                fragmentViewModel.updateTrigger(keyType, x)
            }
        })

    }

    /**
     * Unlike toggleKeyboard, this leaves wasGamepadShowing as it is. An explicit show or hide from
     * the activity therefore does not change what closing the text keyboard restores.
     */
    private fun setGamepadVisible(visible: Boolean) {
        if (visible) {
            gamepadManager.visibility = View.VISIBLE
        } else {
            gamepadManager.visibility = View.GONE
        }
        isGamepadShowing = visible
    }

    /**
     * Builds a full-size RelativeLayout that holds a DLKeyboardView pinned to its bottom. The
     * container is added after the gamepad overlay, so it comes later in layoutKeyboard's child
     * order. It starts INVISIBLE, so toggleKeyboard only has to flip visibility. Without a context
     * nothing is built and keyboardContainer stays null, which the ?. calls elsewhere allow.
     */
    private fun initKeyboardView() {
        context?.let { ctx ->
            keyboardContainer = RelativeLayout(ctx)
            binding.layoutKeyboard.addView(
                keyboardContainer, RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
                )
            )

            val keyboardView = DLKeyboardView(ctx)
            keyboardView.setDLKeyboardListener(object : DLKeyboardViewListener {
                override fun onKeyDown(keyCode: Int) {
                    // -11111 is the close key of the on-screen keyboard
                    if (keyCode == -11111) {
                        toggleKeyboard(false)
                    } else {
                        // A press and a release are each mapped on their own, through the same
                        // KAOPUYUN key map used for the overlay.
                        val mapKeyCode = KeyMapperFactory.create(KeyMapName.KAOPUYUN_KEYMAP_NAME)
                            .getKeyCode(keyCode.toString())
                        fragmentViewModel.sendKeyEvent(mapKeyCode, true)
                    }
                }

                override fun onKeyUp(keyCode: Int) {
                    val mapKeyCode = KeyMapperFactory.create(KeyMapName.KAOPUYUN_KEYMAP_NAME)
                        .getKeyCode(keyCode.toString())
                    fragmentViewModel.sendKeyEvent(mapKeyCode, false)
                }
            })

            keyboardView.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }

            // Index 0 makes the keyboard the container's first child.
            keyboardContainer!!.addView(keyboardView, 0)
            keyboardContainer!!.visibility = View.INVISIBLE
        }
    }

    /**
     * Opening hides the overlay and records whether it was up. Closing uses INVISIBLE and restores
     * the overlay only if it was showing when the keyboard opened. Example: overlay up, keyboard
     * opened, so wasGamepadShowing is true, and closing calls setGamepadVisible(true).
     */
    private fun toggleKeyboard(show: Boolean) {
        if (show) {
            gamepadManager.visibility = View.GONE
            wasGamepadShowing = isGamepadShowing
            isGamepadShowing = false

            keyboardContainer?.visibility = View.VISIBLE
        } else {
            keyboardContainer?.visibility = View.INVISIBLE

            if (wasGamepadShowing) {
                setGamepadVisible(true)
            }
        }
        isKeyboardShowing = show
    }

    /**
     * Toggles the gamepad overlay. When it is showing, it is hidden. Otherwise it is made visible,
     * loaded with gamepadLayout and given the stored key transparency. isGamepadShowing is flipped
     * in both cases.
     */
    private fun showKeyboard(gamepadLayout: String?) {
        if (isGamepadShowing) {
            gamepadManager.visibility = View.GONE
        } else {
            gamepadManager.visibility = View.GONE
            gamepadManager.visibility = View.VISIBLE
            gamepadManager.showGamepad(gamepadLayout)

            // Transparency is applied 50 ms later in lifecycleScope, after the showGamepad call
            // has returned, not in the same step. The job is dropped if the fragment's lifecycle
            // is destroyed first.
            lifecycleScope.launch {
                delay(50)
                gamepadManager.setKeyTransparency(TransparencyStore.getKeyTransparency())
            }
            // Showing the overlay also re-shows the cursor and restarts its auto-hide timer.
            onMouseMoveFinished()
        }
        isGamepadShowing = !isGamepadShowing
    }

    /**
     * If the overlay is hidden, this routes through showKeyboard to make it visible and closes the
     * text keyboard. If it is already visible, the layout is reloaded in place. In both cases the
     * layout is remembered as currentGamepadConfig.
     */
    private fun showGamepad(gamepadLayout: String) {
        if (!isGamepadShowing) {
            currentGamepadConfig = gamepadLayout
            showKeyboard(gamepadLayout)
            isKeyboardShowing = false
            isEditing = false
            // Uses GONE here, while toggleKeyboard uses INVISIBLE. Either way,
            // toggleKeyboard(true) later sets the container VISIBLE again.
            keyboardContainer?.visibility = View.GONE
        } else {
            currentGamepadConfig = gamepadLayout

            gamepadManager.showGamepad(gamepadLayout)
            lifecycleScope.launch {
                delay(50)
                gamepadManager.setKeyTransparency(TransparencyStore.getKeyTransparency())
            }
            onMouseMoveFinished()
        }
    }

    /**
     * Moves the cursor image by translation, so the x and y values are applied as offsets from
     * ivMouse's laid-out position.
     */
    private fun setMousePosition(x: Float, y: Float) {
        binding.ivMouse.translationX = x
        binding.ivMouse.translationY = y
    }

    /**
     * The SDK takes width and height, not right and bottom. Example: left 100, top 0, right 1820,
     * bottom 1080 becomes setGameRect(100, 0, 1720, 1080).
     */
    override fun updateGameRect(left: Int, top: Int, right: Int, bottom: Int) {
        super.updateGameRect(left, top, right, bottom)
        WhaleCloud.getInstance().setGameRect(
            left,
            top,
            right - left,
            bottom - top
        )
    }

    /**
     * One MouseEvent is reused for every mouse send in this fragment. Each sender overwrites the
     * position and relative fields, while this code never clears button or scroll state set by
     * earlier calls.
     */
    private val mouseEvent = MouseEvent()
    /**
     * Relative movement comes from the event's absoluteX and absoluteY, and the position from
     * cursorX and cursorY. Actions 1 and 2 also set the left or right button. Any other action
     * sends movement only.
     */
    override fun onMouseEvent(event: MouseMoveEvent, action: Int, isDown: Boolean) {
        mouseEvent.x_rel = event.absoluteX
        mouseEvent.y_rel = event.absoluteY
        mouseEvent.x = cursorX
        mouseEvent.y = cursorY
        when (action) {
            1 -> mouseEvent.set_leftButton(isDown)
            2 -> mouseEvent.set_RightButton(isDown)
        }
        WhaleCloud.getInstance().sendMouseStatus(mouseEvent)
        updateMousePosition()
    }

    private fun updateMousePosition() {
        setMousePosition(cursorX, cursorY)
    }

    /**
     * Ending a gesture toggles the on-screen text keyboard.
     */
    override fun onGestureEnd() {
        toggleKeyboard(!isKeyboardShowing)
    }

    /**
     * Fields are read with getInt and then narrowed, so out-of-range values wrap instead of
     * clamping. A thumb value of 40000 becomes the Short -25536, and a trigger of 255 becomes the
     * Byte -1. A missing "body" or key throws JSONException.
     */
    fun handleGamepadControlEvent(gamePadControlEvent: JSONObject) {
        val gamePadControlBody = gamePadControlEvent.getJSONObject("body")
        gamepadState.LX = gamePadControlBody.getInt("thumb_LX").toShort()
        gamepadState.LY = gamePadControlBody.getInt("thumb_LY").toShort()
        gamepadState.wButtons = gamePadControlBody.getInt("buttons").toShort()
        gamepadState.bLeftTrigger = gamePadControlBody.getInt("left_trigger").toByte()
        gamepadState.bRightTrigger = gamePadControlBody.getInt("right_trigger").toByte()
        gamepadState.RY = gamePadControlBody.getInt("thumb_RY").toShort()
        gamepadState.RX = gamePadControlBody.getInt("thumb_RX").toShort()
        // gamepadState is one tController reused across calls, and every field is overwritten
        // before each send.
        WhaleCloud.getInstance().sendGamepadStatus(gamepadState)
    }

    fun handleDeviceEvent(deviceEvent: String, eventMessage: String) {
        // Only "devices_mouse" and "devices_button" are handled, and other names are dropped. Both
        // parse eventMessage with org.json, so malformed text throws.
        if (deviceEvent == "devices_mouse") {
            val jsonObject = JSONObject(eventMessage)
            val mouseButton = jsonObject.getInt("mouseButton")
            val isDown = jsonObject.getBoolean("isDown")
            // Buttons 1 and 2 press or release left and right, and 4 and 5 scroll one notch up or
            // down. Button 6 moves the cursor to moveX and moveY, and any other value is ignored.
            when (mouseButton) {
                1 -> sendMouseLeft(isDown, null)
                2 -> sendMouseRight(isDown, null)
                4 -> {
                    sendMouseWheel(1, true)
                    sendMouseWheel(1, false)
                }
                5 -> {
                    sendMouseWheel(2, true)
                    sendMouseWheel(2, false)
                }
                6 -> moveCursor(
                    jsonObject.getDouble("moveX").toFloat(),
                    jsonObject.getDouble("moveY").toFloat()
                )
            }
        } else if (deviceEvent == "devices_button") {
            val jsonObject = JSONObject(eventMessage)
            val deviceKeyCode = jsonObject.getInt("keyCode")
            val keyIsDown = jsonObject.getBoolean("keyIsDown")
            // Device key codes are first translated through KeyCodeTable, and a code missing from
            // that table is dropped. A found code is then mapped again through the KAOPUYUN key
            // map.
            KeyCodeTable.getKeyCodeMap()[deviceKeyCode]?.let {
                val mapKeyCode = KeyMapperFactory.create(KeyMapName.KAOPUYUN_KEYMAP_NAME)
                    .getKeyCode(it.toString())
                fragmentViewModel.sendKeyEvent(mapKeyCode, keyIsDown)
            }
        }
    }

    /**
     * Used by onMouseMoveFinished: in mouse mode 1, the cursor image hides 3000 ms after the last
     * finished move.
     */
    private val mouseHideDelayMs = 3000L
    private val mainHandler = Handler(Looper.getMainLooper())
    private val hideMouseRunnable = Runnable {
        binding.ivMouse.visibility = View.GONE
    }

    /**
     * Decoding runs on the calling thread. The bitmap is applied on Main only while the fragment
     * is RESUMED, so icons that arrive while it is paused are dropped. An array that cannot be
     * decoded gives a null bitmap, which clears the image.
     */
    private fun showCursorIcon(icon: ByteArray, xOffset: Byte, yOffset: Byte) {
        val bitmap = BitmapFactory.decodeByteArray(icon, 0, icon.size)
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            lifecycleScope.launch(Dispatchers.Main) {
                binding.ivMouse.setImageBitmap(bitmap)
            }
        }
    }

    /**
     * Any finished move makes the cursor visible and cancels a pending hide. Only mode 1 schedules
     * a new hide, so in other modes the cursor stays visible.
     */
    override fun onMouseMoveFinished() {
        val mode = activityViewModel.mouseMode

        if (binding.ivMouse.visibility == View.GONE) {
            binding.ivMouse.visibility = View.VISIBLE
        }

        mainHandler.removeCallbacks(hideMouseRunnable)

        if (mode == 1) {
            mainHandler.postDelayed(hideMouseRunnable, mouseHideDelayMs)
        }
    }

    /**
     * The layout listener is attached before the video view is handed to the SDK, so later size
     * changes reach setGameRect. An error from observeErrors exits the game. Each channel id
     * collected starts the SDK with that id.
     */
    override fun onViewReady() {
        super.onViewReady()
        binding.videoRender.addOnLayoutChangeListener(layoutChangeListener)
        WhaleCloud.getInstance().initVideoView(binding.videoRender)
        attachGestureDetector(binding.viewTouch)
        lifecycleScope.launch {
            fragmentViewModel.observeErrors {
                activityViewModel.exitGame(true)
            }.collect { channelId ->
                startWhaleCloudSdk(channelId)
            }
        }
    }

    /**
     * The button helpers send at the current cursor with zero relative motion, so a click does not
     * move the pointer. The ratio arguments are not used.
     */
    override fun sendLeftMouseAt(isDown: Boolean, xRatio: Float, yRatio: Float) {
        mouseEvent.x_rel = 0F
        mouseEvent.y_rel = 0F
        mouseEvent.x = cursorX
        mouseEvent.y = cursorY
        mouseEvent.set_leftButton(isDown)
        WhaleCloud.getInstance().sendMouseStatus(mouseEvent)
    }

    override fun sendRightMouseAt(isDown: Boolean, xRatio: Float, yRatio: Float) {
        mouseEvent.x_rel = 0F
        mouseEvent.y_rel = 0F
        mouseEvent.x = cursorX
        mouseEvent.y = cursorY
        mouseEvent.set_RightButton(isDown)
        WhaleCloud.getInstance().sendMouseStatus(mouseEvent)
    }

    /**
     * A press sets scroll to +1 for direction 1 or -1 for direction 2, and a release sets 0. Every
     * caller in this file sends a press and then a release, so each pair is one notch. On a press,
     * any other direction keeps whatever scroll value mouseEvent already held.
     */
    override fun sendMouseWheel(scroll: Int, isDown: Boolean) {
        mouseEvent.x_rel = 0F
        mouseEvent.y_rel = 0F
        mouseEvent.x = cursorX
        mouseEvent.y = cursorY
        if (isDown) {
            if (scroll == 1) {
                mouseEvent.set_scroll(1)
            } else if (scroll == 2) {
                mouseEvent.set_scroll(-1)
            }
        } else {
            mouseEvent.set_scroll(0)
        }
        WhaleCloud.getInstance().sendMouseStatus(mouseEvent)
    }

    override fun sendMiddleMouseAt(isDown: Boolean, xRatio: Float, yRatio: Float) {
        mouseEvent.x_rel = 0F
        mouseEvent.y_rel = 0F
        mouseEvent.x = cursorX
        mouseEvent.y = cursorY
        mouseEvent.set_ScrollButton(isDown)
        WhaleCloud.getInstance().sendMouseStatus(mouseEvent)
    }

    /**
     * Resends the current cursor position with zero relative motion and moves the cursor image to
     * match.
     */
    override fun onCursorCentered(xPercent: Float, yPercent: Float) {
        mouseEvent.x_rel = 0F
        mouseEvent.y_rel = 0F
        mouseEvent.x = cursorX
        mouseEvent.y = cursorY
        WhaleCloud.getInstance().sendMouseStatus(mouseEvent)
        updateMousePosition()
    }

    /**
     * Sends the given absolute position, with button 1 or 2 applied if given. It then redraws the
     * cursor image from cursorX and cursorY, not from the arguments.
     */
    override fun onAbsoluteMove(absoluteX: Float, absoluteY: Float, mouseButton: Int, isDown: Boolean) {
        mouseEvent.x_rel = 0F
        mouseEvent.y_rel = 0F
        mouseEvent.x = absoluteX
        mouseEvent.y = absoluteY
        when (mouseButton) {
            1 -> mouseEvent.set_leftButton(isDown)
            2 -> mouseEvent.set_RightButton(isDown)
        }
        WhaleCloud.getInstance().sendMouseStatus(mouseEvent)
        updateMousePosition()
    }

    /**
     * Each tick refreshes balance data. The result arrives through userControlInfoLiveData and is
     * handled by onUserDetailChange.
     */
    override fun onScheduledTick() {
        fragmentViewModel.loadUserControlInfo()
    }

    /**
     * EventBus registration here is paired with the unregister in onDestroyView. The gamepad
     * manager and keyboard are built before the observers below, which can call showGamepad,
     * setGamepadVisible or toggleKeyboard as soon as they attach. Both balance views start GONE.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        initGamepadManager()
        initKeyboardView()
        binding.viewRemainingGameDurationArea.remainingGameDurationArea.visibility = View.GONE
        binding.mobileirdcInsufficientBalanceLockView.insufficientBalanceLockView.visibility =
            View.GONE
        // Each keyboard config from the activity is shown in the overlay and becomes
        // currentGamepadConfig.
        activityViewModel.keyboardConfig.observe(viewLifecycleOwner) { keyboard ->
            showGamepad(keyboard)
        }

        activityViewModel.gamePadEvent.observe(viewLifecycleOwner) {
            when (it) {
                GamePadEventType.EVENT_HIDE_GAME_PAD -> setGamepadVisible(false)
                GamePadEventType.EVENT_SHOW_GAME_PAD -> setGamepadVisible(true)
                GamePadEventType.EVENT_SHOW_INPUT_FULL_KEYBOARD -> toggleKeyboard(!isKeyboardShowing)
                // Edit mode toggles against isEditing, and editGamepad ignores the request while
                // the overlay is hidden.
                GamePadEventType.EVENT_KEYBOARD_EDIT -> editGamepad(!isEditing)
                else -> {}
            }
        }

        fragmentViewModel.userControlInfoLiveData.observe(viewLifecycleOwner) { useDetailData ->
            onUserDetailChange(useDetailData)
        }
        // Recharge reports "event_pay" before calling openPayment.
        binding.viewRemainingGameDurationArea.remainingGameDurationRecharge.setOnClickListener {
            activityViewModel.sendOperationEvent("event_pay")
            openPayment()
        }
        binding.viewRemainingGameDurationArea.remainingGameDurationClose.setOnClickListener {
            // Slides the banner up by twice its own height over one second and hides it when the
            // animation ends. It also cancels the countdown, so the banner's timer can no longer
            // exit the game.
            val slideOut = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -2f
            )
            slideOut.duration = 1000
            slideOut.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    binding.viewRemainingGameDurationArea.remainingGameDurationArea.visibility =
                        View.GONE
                }
            })
            binding.viewRemainingGameDurationArea.remainingGameDurationArea.startAnimation(slideOut)
            cancelRemainingTimer()
        }
    }

    /**
     * Does nothing unless the overlay is showing. The saved custom layout JSON goes to the
     * overlay's editor, and its result returns through the edit listener set in
     * initGamepadManager.
     */
    private fun editGamepad(isEdit: Boolean) {
        if (!isGamepadShowing) {
            return
        }
        val c = fragmentViewModel.getCustomKeyboardJson()
        gamepadManager.editGamepad(c)
        isEditing = isEdit
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKeyTransparencyEvent(keyTransparencyEvent: KeyTransparencyEvent) {
        gamepadManager.setKeyTransparency(keyTransparencyEvent.transparency)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKpyIrdcEvent(kpyIrdcEvent: EventWithMessage) {
        val event = kpyIrdcEvent.event
        val eventMessage = kpyIrdcEvent.eventMessage
        AppLogger.debug("eventMessage: $eventMessage")
        // change_bitrate passes level_config straight to setServiceLevel. hangup re-wraps
        // hangup_config under the key "hang_up_config" for requestHangup. Other event names are
        // only logged.
        if (event == "change_bitrate") {
            val jsonObject = JSONObject(eventMessage)
            val levelConfig = jsonObject.getString("level_config")
            WhaleCloud.getInstance().setServiceLevel(levelConfig)

        } else if (event == "hangup") {
            val jsonObject = JSONObject(eventMessage)
            val levelHangup = jsonObject.getString("hangup_config")
            val hangupJson = JSONObject()
            hangupJson.put("hang_up_config", levelHangup)
            WhaleCloud.getInstance().requestHangup(hangupJson.toString())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMouseSensitivityEvent(mouseSensitivityEvent: MouseSensitivityEvent) {
        // The slider value replaces moveScale directly, with no range check here.
        moveScale = mouseSensitivityEvent.mouseSensitivity
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMouseTypeEvent(mouseTypeEvent: MouseTypeEvent) {
        // TOUCH_CLICK passes 257 to changeMouseMode and MOUSE_CLICK passes 256. Other types are
        // ignored.
        when (mouseTypeEvent.mouseTypeEvent) {
            MouseType.TOUCH_CLICK -> changeMouseMode(257)
            MouseType.MOUSE_CLICK -> changeMouseMode(256)
            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScreenSettingEvent(screenSettingEvent: ScreenSettingEvent) {
        when (screenSettingEvent.event) {
            ScreenSettingType.FPS -> fragmentViewModel.updateFps(screenSettingEvent.eventMessage)
            ScreenSettingType.RESOLUTION -> fragmentViewModel.updateResolution(screenSettingEvent.eventMessage)
            else -> {}
        }
    }

    /**
     * With isBaseOnWidth false, AutoSize scales this screen so that its height counts as 667 dp.
     * onCreateView applies the same values.
     */
    override fun getSizeInDp(): Float {
        return 667f
    }

    override fun isBaseOnWidth(): Boolean {
        return false
    }

    /**
     * Set up during construction, so it exists before handleGamepadControlEvent can be called.
     */
    private val gamepadState = tController(0)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Density is converted before super inflates the layout, so the views are measured on the
        // 667 dp height basis.
        AutoSize.autoConvertDensity(activity, 667f, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Drops the pending cursor hide and both countdowns so that none fire after the view is gone.
     * It also detaches the layout listener, leaves EventBus and clears the SDK listener held by
     * SdkManager.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mainHandler.removeCallbacksAndMessages(null)
        cancelRemainingTimer()
        cancelGetOffTimer()
        binding.videoRender.removeOnLayoutChangeListener(layoutChangeListener)
        EventBus.getDefault().unregister(this)
        SdkManager.clearSdkListener()
    }

    /**
     * Initialises the SDK with the emitted channel id, the token and the user id, and does nothing
     * without an attached activity. On success, the game is started, or reconnected when
     * getCloudOperationEnable is true, using the channel from getPoliceConnection, not channelID.
     * An init failure reports the event and exits.
     */
    private fun startWhaleCloudSdk(channelID: String) {
        val accessId = fragmentViewModel.getToken()
        val userId = fragmentViewModel.getCurrentUserId()
        val application = activity?.application
        if (application != null) {
            SdkManager.init(
                application,
                channelID,
                accessId,
                userId,
                object : WhaleCloud.OnSdkListener {
                    override fun onSdkSucc() {
                        val isReconnect = fragmentViewModel.getCloudOperationEnable()
                        val channelId = fragmentViewModel.getPoliceConnection()
                        if (isReconnect) {
                            WhaleCloud.getInstance().reconPlayGame(channelId, gameStatusListener)
                        } else {
                            WhaleCloud.getInstance().start(channelId, gameStatusListener)
                        }
                    }

                    override fun onSdkFail(errCode: Int, errMessage: String) {
                        activityViewModel.sendOperationEvent("event_sdk_init_failed")
                        activityViewModel.exitGame(true)
                    }
                })
        }
    }

    /**
     * Receives SDK callbacks. View changes are posted to Main through lifecycleScope or
     * runOnUiThread.
     */
    private val gameStatusListener = object : JyGameStatusListener {
        @SuppressLint("NewApi")
        override fun onGameFeedBack(feedBackEvent: JyFeedBackEvent) {
            // Feedback ids handled: 6 replaces the cursor icon, 7 moves the cursor, 8 opens the
            // text keyboard, 11 opens a URL and 13 checks a window title. 4 is ignored without
            // logging, and every other id is logged.
            when (feedBackEvent.eventID.toInt()) {
                4 -> {}
                6 -> {
                    val cursorImageBytes = feedBackEvent.cursorIcon
                    val xOffset = feedBackEvent.x_offset
                    val yOffset = feedBackEvent.y_offset
                    showCursorIcon(cursorImageBytes, xOffset, yOffset)
                }

                7 -> {
                    val positionX = feedBackEvent.position_x
                    val positionY = feedBackEvent.position_y
                    // cursorX and cursorY change at once, so later mouse sends use the remote
                    // position, while the image moves on Main.
                    this@KaoPuYunFragment.cursorX = positionX
                    this@KaoPuYunFragment.cursorY = positionY
                    lifecycleScope.launch(Dispatchers.Main) {
                        setMousePosition(positionX, positionY)
                    }
                }

                8 -> {
                    lifecycleScope.launch(Dispatchers.Main) {
                        toggleKeyboard(true)
                    }
                }

                11 -> {
                    val url = feedBackEvent.url
                    // A null URL or a detached fragment opens nothing. If no app handles the
                    // ACTION_VIEW intent, startActivity throws ActivityNotFoundException.
                    if (url != null) {
                        val webSite: Uri = Uri.parse(url)
                        val intent = Intent(Intent.ACTION_VIEW, webSite)
                        activity?.startActivity(intent)
                    }
                }

                13 -> {
                    // Only a window title equal to this exact string notifies the activity view
                    // model.
                    if (feedBackEvent.winName == "登录 Steam") {
                        activityViewModel.onSteamLoginShown()
                    }
                }

                else -> {
                    AppLogger.debug("onGameFeedBack, event:" + feedBackEvent.eventID)
                }
            }
        }

        // bytesReceived is cumulative, so the delta is this report minus the last. Example: 5000
        // then 8000 gives 3000. The first report's delta is its whole total, and a missing or
        // unparsable value counts as 0. fps and Rtt default to "0", and the stats go to the
        // activity only if it is a BaseControlActivity.
        override fun onGameQos(map: Map<String, String>) {
            if (map.isEmpty()) return
            val bytesReceived = map["bytesReceived"]?.toLongOrNull() ?: 0L
            bytesDelta = bytesReceived - lastBytesReceived
            lastBytesReceived = bytesReceived
            val fps: String = map["FrameRateOutput"] ?: "0"
            val delay: String = map["Rtt"] ?: "0"
            (activity as? BaseControlActivity<*>)?.updateNetworkStats(fps, delay, bytesDelta)
        }

        override fun onGameStop() {
            // Logs the last operation event, or "unKnow" if there is none, before exiting.
            val stopEvent: String = activityViewModel.operationEvent.value ?: "unKnow"
            AppLogger.debug("$tag onGameStop stopGameEvent: $stopEvent")
            activityViewModel.exitGame(true)
        }

        override fun onError(errCode: Int, errMsg: String) {
            AppLogger.debug("onError: $errCode errorMessage: $errMsg")
            // 44000 and 88888 both report a start failure and exit. Any other code is only logged
            // above.
            when (errCode) {
                44000 -> {
                    activityViewModel.sendOperationEvent("event_game_start_failed")
                    activityViewModel.exitGame(true)
                }

                88888 -> {
                    activityViewModel.sendOperationEvent("event_game_start_failed")
                    activityViewModel.exitGame(true)
                }

                else -> {}
            }
        }

        override fun onEvent(code: Int, msg: String) {
            AppLogger.debug("onEvent: $code msg: $msg")
            this@KaoPuYunFragment.handleGameEvent(code, msg)
        }

        override fun onGameBegin() {
            AppLogger.debug("onGameBegin")
        }

        override fun onGameStarting() {
            AppLogger.debug("onGameStarting")
        }

        override fun onForwardMsgFromGs(msg: String) {
            AppLogger.debug("onForwardMsgFromGs msg: $msg")
        }
    }

    /**
     * Reports the video view's new bounds on every layout change. It is attached in onViewReady
     * and removed in onDestroyView.
     */
    private val layoutChangeListener =
        View.OnLayoutChangeListener { _, left, top, right, bottom, _, _, _, _ ->
            updateGameRect(left, top, right, bottom)
        }

    /**
     * 53100 runs first-frame setup once. 44106 and 54106 show a failure or success toast on the UI
     * thread, and 54106 also tells KaoPuYunActivity that the game restarted. Other codes do
     * nothing.
     */
    private fun handleGameEvent(code: Int, msg: String) {
        when (code) {
            53100 -> {
                if (!this.isFirstFrameRendered) {
                    this@KaoPuYunFragment.isFirstFrameRendered = true
                    this@KaoPuYunFragment.onFirstFrameRendered()
                }
            }

            44106 -> {
                activity?.runOnUiThread {
                    ToastUtils2.show("重启游戏失败")
                }
            }

            54106 -> {
                activity?.runOnUiThread {
                    ToastUtils2.show("重启游戏成功")
                    val activity = activity as? KaoPuYunActivity
                    activity?.onGameRestarted()
                }
            }
        }
    }

    /**
     * Selects mouse mode 256. Then, on Main, it notifies the activity if it implements Callback2,
     * shows the default cursor image and centres the cursor. It also syncs the device level
     * through the view model.
     */
    private fun onFirstFrameRendered() {
        changeMouseMode(256)
        lifecycleScope.launch(Dispatchers.Main) {
            val activity = activity as? Callback2
            activity?.onFirstFrameRendered()

            binding.ivMouse.visibility = View.VISIBLE
            binding.ivMouse.setImageResource(R.drawable.cursor)
            centerCursor()
        }
        changeMouseMode(256)
        fragmentViewModel.syncDeviceLevel()
    }

    /**
     * Balance is checked only when cardStatus is 0 or less, and the divisions treat the sum times
     * 12 as seconds. Example: a sum of 40 gives 480 s, so hour is 0 and minute is 8, which shows
     * the banner with a 9-minute countdown. A sum of 10 gives 120 s, minute 2, and the lock
     * screen. Any hour above 0, or minutes 12 to 59, shows nothing.
     */
    private fun onUserDetailChange(userDetailData: UseDetailData) {
        if (userDetailData.cardStatus > 0) return
        val residueTime = (userDetailData.residueCoin + userDetailData.residueCyCoin) * 12
        val hour = residueTime / 3600
        if (hour > 0) return
        val minute = residueTime % 3600 / 60
        if (minute in 3..<12) {
            showRemainingDurationArea()
            // Adding a minute keeps the countdown from being shorter than the computed remaining
            // time, whose seconds integer division dropped.
            startRemainingTimer((minute + 1))
        } else if (minute in 0..2) {
            showInsufficientBalanceLock()
        }
    }

    /**
     * Slides the banner down from one height above into place over one second.
     * isInsufficientBalanceShown makes this happen only once.
     */
    private fun showRemainingDurationArea() {
        if (isInsufficientBalanceShown) return
        isInsufficientBalanceShown = true

        val slideIn = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, -1f,
            Animation.RELATIVE_TO_SELF, 0f
        )
        slideIn.duration = 1000

        binding.viewRemainingGameDurationArea.remainingGameDurationArea.startAnimation(slideIn)
        binding.viewRemainingGameDurationArea.remainingGameDurationArea.visibility = View.VISIBLE
    }

    /**
     * Wires the pay and get-off buttons and shows the lock view on every call. The two-minute
     * countdown starts only once. If the activity has no game yet, the lock view shows with no
     * background or countdown, and a later call can still start them.
     */
    private fun showInsufficientBalanceLock() {
        binding.mobileirdcInsufficientBalanceLockView.btnPay.setOnClickListener {
            activityViewModel.sendOperationEvent("event_pay")
            openPayment()
        }

        binding.mobileirdcInsufficientBalanceLockView.btnGetOff.setOnClickListener {
            activityViewModel.sendOperationEvent("stop_game_get_off")
            activityViewModel.exitGame(true)
        }

        binding.mobileirdcInsufficientBalanceLockView.insufficientBalanceLockView.visibility =
            View.VISIBLE
        if (getOffTimer == null) {
            val game = activityViewModel.game.value ?: return
            val imageView = binding.mobileirdcInsufficientBalanceLockView.imageViewBackground
            imageView.load(game.backgroundUrl) {
                placeholder(com.lorvirix.leplay.control.R.drawable.webrtc_loading)
            }
            // Counts down 2 minutes in 1-second ticks and shows the rest as mm:ss. Example: 95000
            // ms left is 95 s, shown as "01:35". When it finishes, the game is exited.
            getOffTimer = object : CountDownTimer(2 * 60 * 1000L, 1 * 1000L) {
                override fun onTick(p0: Long) {
                    // Ticks skip the update while the fragment is not RESUMED, but the timer keeps
                    // running and onFinish still exits.
                    if (lifecycle.currentState != Lifecycle.State.RESUMED) return

                    val totalSeconds = p0 / 1000
                    val minutes = totalSeconds / 60
                    val seconds = totalSeconds % 60
                    val decimalFormat: NumberFormat = DecimalFormat("#00")
                    SpanUtils.with(binding.mobileirdcInsufficientBalanceLockView.textViewCenterCountDown)
                        .append("存档保留时间:")
                        .setForegroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.color_80_white
                            )
                        )
                        .appendSpace(dpToPx(3f))
                        .append("${decimalFormat.format(minutes)}:${decimalFormat.format(seconds)}")
                        .setForegroundColor(ContextCompat.getColor(requireContext(), R.color.white))
                        .create()
                }

                override fun onFinish() {
                    cancelGetOffTimer()
                    activityViewModel.sendOperationEvent("stop_game_get_off")
                    activityViewModel.exitGame(true)
                }

            }.start()
        }
    }

    /**
     * Nulling the reference lets showInsufficientBalanceLock start a fresh countdown later.
     */
    private fun cancelGetOffTimer() {
        if (getOffTimer != null) {
            getOffTimer?.cancel()
            getOffTimer = null
        }
    }

    private fun openPayment() {
        fragmentViewModel.setDelay(300)
    }

    /**
     * Starts only when no timer exists, so repeated balance updates neither restart nor shorten
     * it. Example: minutes 9 gives 540000 ms, and with 125000 ms left the banner shows "02:05". On
     * finish, the game exits.
     */
    private fun startRemainingTimer(minutes: Int) {
        if (remainingControlTimer == null) {
            remainingControlTimer =
                object : CountDownTimer(60 * 1000L * minutes, 1 * 1000L) {
                    override fun onFinish() {
                        cancelRemainingTimer()
                        activityViewModel.sendOperationEvent("stop_game_get_off")
                        activityViewModel.exitGame(true)
                    }

                    override fun onTick(p0: Long) {
                        val totalSeconds = p0 / 1000
                        val decimalFormat: NumberFormat = DecimalFormat("#00")
                        val minuteText = decimalFormat.format(totalSeconds / 60)
                        val secondText = decimalFormat.format(totalSeconds % 60)
                        binding.viewRemainingGameDurationArea.remainingGameDuration.text =
                            "$minuteText:$secondText"
                    }
                }.start()
        }
    }

    /**
     * Nulling the reference lets a later balance update start a new countdown.
     */
    private fun cancelRemainingTimer() {
        if (remainingControlTimer != null) {
            remainingControlTimer?.cancel()
            remainingControlTimer = null
        }
    }

    companion object {
        fun newInstance() = KaoPuYunFragment()
    }
}
