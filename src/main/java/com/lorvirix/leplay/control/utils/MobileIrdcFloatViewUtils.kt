/*
 * Builds a draggable floating control panel from a layout, adds it to the given root ViewGroup,
 * and keeps its state in step with touch input and streaming stats. attachFloatView must run
 * first: it binds every lateinit child view, sets the default entry visibility, adds the panel to
 * the root, registers a layout listener that parks it at the right edge, and installs a TouchUtils
 * handler on each touchable child. A short press (200 ms or less) goes to onFloatViewClick, which
 * either toggles the expanded right area or forwards to the Listener and collapses. A longer press
 * snaps the panel to the nearest edge. Callers push latency and frame data through updateDelay and
 * updateFpsInfo, and detach the layout listener with removeLayoutListener.
 */
package com.lorvirix.leplay.control.utils

import android.annotation.SuppressLint
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.TouchUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lorvirix.leplay.control.R
import com.lorvirix.leplay.core.res.R.color
import com.lorvirix.leplay.core.res.R.mipmap

@SuppressLint("NewApi")
class MobileIrdcFloatViewUtils(
    private val context: Context,
    private val rootView: ViewGroup,
    mobileirdcFloatViewUtilsListener: Listener?
) {

    /**
     * Every callback goes through a safe call, so with a null listener, taps only toggle or
     * collapse the panel.
     */
    private var listener: Listener? = mobileirdcFloatViewUtilsListener

    /**
     * Inflated on first access with no parent, which is why attachFloatView supplies its own
     * WRAP_CONTENT layout params when adding it.
     */
    private val floatView by lazy {
        LayoutInflater.from(context).inflate(R.layout.layout_float_view_mobileirdc, null)
    }

    //    悬浮view所有元素
    private lateinit var controlButton: ViewGroup
    private lateinit var rightArea: ViewGroup
    private lateinit var rttShowArea: ViewGroup
    private lateinit var layoutDelay: View
    private lateinit var signalStrength: ImageView
    private lateinit var tvFps: TextView
    private lateinit var tvFloatTimeout: TextView
    private lateinit var tvFloatTimeoutUtil: TextView
    private lateinit var imageViewFloatView: ImageView
    private lateinit var layoutSetting: View
    private lateinit var layoutKeyboard: View
    private lateinit var layoutArchive: View
    private lateinit var textViewFps: TextView
    private lateinit var layoutRepair: View
    private lateinit var layoutHangUp: View
    private lateinit var viewLine1: View
    private lateinit var viewLine2: View
    private lateinit var viewLine3: View
    private lateinit var viewLine4: View
    private lateinit var viewLine5: View
    private lateinit var viewLine6: View

    // 状态bool
    private var isOpened = true
    /**
     * Starts at 0, outside the 1..4 range updateDelay computes, so the first updateDelay call
     * always applies colours and the signal icon.
     */
    private var delayLevel = 0
    private var layoutReady = false

    /**
     * Runs on every layout pass and uses floatView.tag as the last width it saw. On the first pass
     * the tag is null, so the panel goes to the right edge at 15% of screen height: on a 1920x1080
     * screen with width 200, x = 1720 and y = 162. Later, a change in width (for example when the
     * right area appears or hides) re-snaps the panel using the new width.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {

        layoutReady = true
        val recordedWidth = floatView.tag
        val curWidth = floatView.width
        if (recordedWidth == null) {
            // 悬浮球贴边
            floatView.x = screenWidth - curWidth
            floatView.y = screenHeight * 0.15f
            floatView.tag = curWidth
        } else if (recordedWidth !is Int || curWidth != recordedWidth) {
            floatView.tag = curWidth
            animateToEdge(floatView, curWidth, screenWidth.toInt())
        }
    }

    /**
     * Uses binary steps, so 1536 gives "1.5 KB" and 3145728 gives "3.0 MB". A negative size
     * returns a message instead of a number. String.format uses the default locale, so the decimal
     * separator can be a comma.
     */
    private fun formatBytes(byteSize: Long): String {
        return when {
            byteSize < 0 -> "shouldn't be less than zero!"
            byteSize < 1024 -> String.format("%.1f B", byteSize.toDouble())
            byteSize < 1 shl 20 -> String.format("%.1f KB", byteSize.toDouble() / (1 shl 10))
            byteSize < 1 shl 30 -> String.format("%.1f MB", byteSize.toDouble() / (1 shl 20))
            else -> String.format("%.1f GB", byteSize.toDouble() / (1 shl 30))
        }
    }

    /**
     * Returns true only for the Wi-Fi type; every other result, including no connection, selects
     * the mobile signal icons in updateDelay.
     */
    @SuppressLint("MissingPermission")
    private fun isWifiNetwork(): Boolean {
        return NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_WIFI
    }

    // 屏幕真实尺寸，首次读取后缓存
    private var screenWidth: Float = -1f
        get() {
            // -1 marks "not read yet". getRealMetrics includes the system bars, and the value is
            // read once and kept for this object's lifetime, so later rotations are not picked up.
            if (field == -1f) {
                val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val defaultDisplay = windowManager.defaultDisplay
                val metrics = DisplayMetrics()
                defaultDisplay.getRealMetrics(metrics)
                field = metrics.widthPixels.toFloat()
            }
            return field
        }
    private var screenHeight: Float = -1f
        get() {
            if (field == -1f) {
                val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val defaultDisplay = windowManager.defaultDisplay
                val metrics = DisplayMetrics()
                defaultDisplay.getRealMetrics(metrics)
                field = metrics.heightPixels.toFloat()
            }
            return field
        }

    // 悬浮球可拖动的最小坐标
    private var minX: Float = -1f
        get() {
            // The -1 sentinel always resolves to 0, so the drag bounds and the left snap target
            // are the screen's left and top edges.
            if (field == -1f) {
                field = 0f
            }
            return field
        }
    private var minY: Float = -1f
        get() {
            if (field == -1f) {
                field = 0f
            }
            return field
        }

    /**
     * Forces the collapsed state whatever the current state is, so calling it when already
     * collapsed changes nothing.
     */
    private fun collapseFloatView() {

        isOpened = true
        imageViewFloatView.setImageResource(mipmap.icon_suspension_open_bg)
        rightArea.visibility = View.GONE
    }

    /**
     * The hang-up entry and its divider, viewLine6, are shown or hidden together.
     */
    fun setLayoutHangUpVisible(isVisible: Boolean) {

        if (isVisible) {
            layoutHangUp.visibility = View.VISIBLE
            viewLine6.visibility = View.VISIBLE
        } else {
            layoutHangUp.visibility = View.GONE
            viewLine6.visibility = View.GONE
        }
    }

    interface Listener {
        fun onSettingClick()
        fun onKeyboardClick()
        fun onArchiveClick()
        fun onRepairClick(context: Context)
        fun onHangUpClick()
        fun onBackClick()
    }

    /**
     * Receives the child view the gesture started on, and its id picks the action. The control
     * button and the stats area toggle the panel, and back notifies the listener without
     * collapsing. Setting, keyboard and archive notify first and then collapse, while repair and
     * hang-up collapse before notifying. Ids not listed here, such as the right area's own id, do
     * nothing.
     */
    private fun onFloatViewClick(view: View) {
        when (view.id) {
            R.id.control_button -> {
                toggleFloatView()
            }
            R.id.rtt_show_area -> {
                toggleFloatView()
            }
            R.id.layout_back -> {
                listener?.onBackClick()
            }
            R.id.layout_setting -> {
                listener?.onSettingClick()
                collapseFloatView()
            }
            R.id.layout_float_view_keyboard -> {
                listener?.onKeyboardClick()
                collapseFloatView()
            }
            R.id.layout_archive -> {
                listener?.onArchiveClick()
                collapseFloatView()
            }
            R.id.layout_repair -> {
                collapseFloatView()
                listener?.onRepairClick(context)
            }
            R.id.layout_hang_up -> {
                collapseFloatView()
                listener?.onHangUpClick()
            }
        }
    }

    /**
     * Each view gets its own listener object with its own downTime and size fields, and every
     * handler moves the whole floatView rather than the child that was touched.
     */
    private fun setupDrag(view: View) {
        TouchUtils.setOnTouchListener(view, object : TouchUtils.OnTouchUtilsListener() {
            private var viewWidth: Int = 0
            private var viewHeight: Int = 0

            private var downTime: Long = 0

            override fun onDown(
                view: View,
                x: Int,
                y: Int,
                event: MotionEvent?
            ): Boolean {
                // The size is captured when the finger goes down, so clamping during the gesture
                // uses the width at its start even if the layout changes mid-drag.
                this.viewWidth = floatView.width
                this.viewHeight = floatView.height
                downTime = System.currentTimeMillis()
                return true
            }

            override fun onMove(
                view: View,
                direction: Int,
                x: Int,
                y: Int,
                dx: Int,
                dy: Int,
                totalX: Int,
                totalY: Int,
                event: MotionEvent?
            ): Boolean {
                if (dx != 0 || dy != 0) {
                    // Keeps the panel on screen: with a screen width of 1920 and a view width of
                    // 200, x = 1700 plus dx = 50 gives 1750, which is clamped to 1720.
                    floatView.x = minX.coerceAtLeast(floatView.x + dx).coerceAtMost(screenWidth - viewWidth)
                    floatView.y =
                        minY.coerceAtLeast(floatView.y + dy).coerceAtMost(screenHeight - viewHeight)
                }
                return true
            }

            override fun onStop(
                view: View,
                direction: Int,
                x: Int,
                y: Int,
                totalX: Int,
                totalY: Int,
                vx: Int,
                vy: Int,
                event: MotionEvent?
            ): Boolean {
                // A tap is decided by time alone: a release within 200 ms counts as a click even
                // if the finger moved, and a longer press that never moved still snaps to the
                // edge.
                if (System.currentTimeMillis() - downTime <= 200) {
                    // 抬起时判断是否为点击且有效点击
                    onFloatViewClick(view)
                } else {
                    // 贴边
                    animateToEdge(floatView, viewWidth, screenWidth.toInt())
                }
                return true
            }
        })
    }

    /**
     * True means the panel sits at the left edge, where the right area has room to open.
     */
    private fun setRightAreaVisible(currentPositionIsLeft: Boolean) {

        if (currentPositionIsLeft) {
            rightArea.visibility = View.VISIBLE
        } else {
            rightArea.visibility = View.GONE
        }
    }

    private fun toggleFloatView() {

        if (isOpened) {
            // toClose
            setRightAreaVisible(floatView.x <= 10f)
            rightArea.visibility = View.VISIBLE
            imageViewFloatView.setImageResource(mipmap.icon_suspension_stop_bg)
            isOpened = false
        } else {
            // toOpen
            imageViewFloatView.setImageResource(mipmap.icon_suspension_open_bg)
            isOpened = true
            rightArea.visibility = View.GONE
        }
    }

    /**
     * Picks the edge from the panel's centre against the root's centre. With a root width of 1920,
     * a view width of 200 and x = 900, the centre is 900 + 100 = 1000, which is above 960, so the
     * target is 1720; otherwise the target is minX. viewWidth / 2 is integer division.
     */
    private fun animateToEdge(view: View, viewWidth: Int, rootViewWidth: Int) {
        // Edge snapping and its end action run only in landscape. Otherwise the view stays where
        // it was dropped.
        if (ScreenUtils.isLandscape()) {
            val tox: Number = if (view.x + viewWidth / 2 > rootViewWidth / 2.0f) {
                rootViewWidth - viewWidth
            } else {
                minX
            }
            // Animates translationX for 100 ms with deceleration. The end action touches the right
            // area only while the panel is collapsed.
            view.animate().setInterpolator(DecelerateInterpolator())
                .translationX(tox.toFloat())
                .setDuration(100).withEndAction {
                    if (isOpened) {
                        setRightAreaVisible(tox == 0);
                    }
                }.start()
        }
    }

    /**
     * Must be called once before any other public method. The order matters: views are bound
     * before the visibility setters use them, and the panel is added before drag handlers are
     * installed. A second call would add an already parented view, which ViewGroup.addView rejects
     * with IllegalStateException.
     */
    fun attachFloatView() {
        val layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        controlButton = floatView.findViewById(R.id.control_button)
        rightArea = floatView.findViewById(R.id.right_area)
        rttShowArea = floatView.findViewById(R.id.rtt_show_area)
        layoutDelay = floatView.findViewById(R.id.layout_delay)
        signalStrength = floatView.findViewById(R.id.signal_strength)
        tvFps = floatView.findViewById(R.id.tv_fps)
        tvFloatTimeout = floatView.findViewById(R.id.tv_float_timeout)
        tvFloatTimeoutUtil = floatView.findViewById(R.id.tv_float_timeout_util)
        imageViewFloatView = floatView.findViewById(R.id.control_button_icon)
        layoutSetting = floatView.findViewById(R.id.layout_setting)
        layoutKeyboard = floatView.findViewById(R.id.layout_float_view_keyboard)
        layoutArchive = floatView.findViewById(R.id.layout_archive)
        textViewFps = floatView.findViewById(R.id.text_view_fps)
        layoutRepair = floatView.findViewById(R.id.layout_repair)
        layoutHangUp = floatView.findViewById(R.id.layout_hang_up)

        viewLine1 = floatView.findViewById(R.id.view_line_1)
        viewLine2 = floatView.findViewById(R.id.view_line_2)
        viewLine3 = floatView.findViewById(R.id.view_line_3)
        viewLine4 = floatView.findViewById(R.id.view_line_4)
        viewLine5 = floatView.findViewById(R.id.view_line_5)
        viewLine6 = floatView.findViewById(R.id.view_line_6)

        //各入口的默认显示状态
        setLayoutSettingVisible(true);
        setLayoutKeyboardVisible(false);
        setLayoutArchiveVisible(false);
        setLayoutRepairVisible(false);
        setLayoutHangUpVisible(false);

        rootView.addView(floatView, layoutParams)
        floatView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

        // 隐藏归档入口
        layoutArchive.visibility = View.GONE

        // onDown returns true, so these handlers consume touches, and clicks reach
        // onFloatViewClick through onStop rather than through click listeners.
        setupDrag(controlButton)
        setupDrag(rttShowArea)
        setupDrag(rightArea)
        setupDrag(floatView.findViewById(R.id.layout_back))
        setupDrag(layoutSetting)
        setupDrag(layoutKeyboard)
        setupDrag(layoutArchive)
        setupDrag(layoutRepair)
        setupDrag(layoutHangUp)

        // Shows "0FPS" over "0.0 B" and puts the delay display at level 1, green, so the stats
        // area is never blank before real data arrives.
        updateFpsInfo(0, 0);
        updateDelay(0);
    }

    /**
     * The text always updates, but colours and the icon change only when the band changes. The
     * bands are 0..30 → 1, 31..50 → 2, 51..100 → 3, and anything else, including negatives, → 4.
     * For example, 45 ms gives level 2.
     */
    fun updateDelay(googCurrentDelayMs: Int) {

        tvFloatTimeout.text = googCurrentDelayMs.toString()
        val level: Int = if (googCurrentDelayMs in 0..30) {
            1
        } else if (31 <= googCurrentDelayMs && googCurrentDelayMs < 51) {
            2
        } else if (51 <= googCurrentDelayMs && googCurrentDelayMs < 101) {
            3
        } else {
            4
        }
        // Skipping an unchanged level also skips the network-type query, so a switch between Wi-Fi
        // and mobile shows only on the next change of band.
        if (delayLevel != level) {
            delayLevel = level
            when (level) {
                1 -> { // green
                    tvFloatTimeout.setTextColor(
                        ContextCompat.getColor(
                            context,
                            color.color_00D38E
                        )
                    )
                    tvFloatTimeoutUtil.setTextColor(
                        ContextCompat.getColor(
                            context,
                            color.color_00D38E
                        )
                    )

                    if (isWifiNetwork()) {
                        signalStrength.setBackgroundResource(mipmap.wifi_signal_strength_third)
                    } else {
                        signalStrength.setBackgroundResource(mipmap.mobile_signal_strength_third)
                    }
                }
                2 -> { // yellow
                    tvFloatTimeout.setTextColor(
                        ContextCompat.getColor(
                            context,
                            color.color_F7DC00
                        )
                    )
                    tvFloatTimeoutUtil.setTextColor(
                        ContextCompat.getColor(
                            context,
                            color.color_F7DC00
                        )
                    )

                    if (isWifiNetwork()) {
                        signalStrength.setBackgroundResource(mipmap.wifi_signal_strength_second)
                    } else {
                        signalStrength.setBackgroundResource(mipmap.mobile_signal_strength_second)
                    }
                }
                // Levels 2 and 3 produce the same colour and icon.
                3 -> { // yellow
                    tvFloatTimeout.setTextColor(
                        ContextCompat.getColor(
                            context,
                            color.color_F7DC00
                        )
                    )
                    tvFloatTimeoutUtil.setTextColor(
                        ContextCompat.getColor(
                            context,
                            color.color_F7DC00
                        )
                    )

                    if (isWifiNetwork()) {
                        signalStrength.setBackgroundResource(mipmap.wifi_signal_strength_second)
                    } else {
                        signalStrength.setBackgroundResource(mipmap.mobile_signal_strength_second)
                    }
                }
                4 -> { // red
                    tvFloatTimeout.setTextColor(
                        ContextCompat.getColor(
                            context,
                            color.color_FF2D2D
                        )
                    )
                    tvFloatTimeoutUtil.setTextColor(
                        ContextCompat.getColor(
                            context,
                            color.color_FF2D2D
                        )
                    )

                    if (isWifiNetwork()) {
                        signalStrength.setBackgroundResource(mipmap.wifi_signal_strength_first)
                    } else {
                        signalStrength.setBackgroundResource(mipmap.mobile_signal_strength_first)
                    }
                }
            }
        }
    }

    /**
     * Only detaches the edge-parking listener; the panel stays in rootView.
     */
    fun removeLayoutListener() {
        floatView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * The archive entry is paired with divider viewLine4. attachFloatView sets the archive entry
     * to GONE again after the defaults, which leaves its divider as the default left it.
     */
    fun setLayoutArchiveVisible(isVisible: Boolean) {

        layoutArchive.visibility = if (isVisible) View.VISIBLE else View.GONE
        // 对应增加分割线
        viewLine4.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * For example, fps 60 and 2621440 bytes display as "60FPS" over "2.5 MB".
     */
    fun updateFpsInfo(fps: Int, bytesReceivedOnLine: Long) {
        val byteSizeStr = formatBytes(bytesReceivedOnLine)
        textViewFps.text = "${fps}FPS\n${byteSizeStr}"
    }

    /**
     * The repair entry is paired with divider viewLine1.
     */
    fun setLayoutRepairVisible(isVisible: Boolean) {

        layoutRepair.visibility = if (isVisible) View.VISIBLE else View.GONE
        viewLine1.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * The keyboard entry is paired with divider viewLine3.
     */
    fun setLayoutKeyboardVisible(isVisible: Boolean) {

        layoutKeyboard.visibility = if (isVisible) View.VISIBLE else View.GONE
        viewLine3.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * The setting entry is paired with divider viewLine2, and it is the only entry that
     * attachFloatView shows by default.
     */
    fun setLayoutSettingVisible(isVisible: Boolean) {

        layoutSetting.visibility = if (isVisible) View.VISIBLE else View.GONE
        viewLine2.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
