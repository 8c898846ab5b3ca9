/*
 * Adds a floating pay-entrance window and screen-density adaptation on top of the event-handling
 * activity base. Each time an activity is created it tries to reshow the entrance from the
 * process-wide PayEntranceCache, so the bean and the enabled flag kept there decide whether it
 * appears. Closing the window clears that flag, so later activities skip it. The window's image is
 * loaded when the window shows and its request is cleared when it is cancelled, through a listener
 * that holds the bean and the activity. getResources reapplies AutoSize density in portrait
 * whenever screen adaptation is on.
 */
package com.lorvirix.leplay.core.base.ui.activity

import adaptation.ScreenAdaptation
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.hjq.window.EasyWindow
import com.hjq.window.draggable.SpringBackDraggable
import com.lorvirix.leplay.core.base.utils.PayEntranceCache
import com.lorvirix.leplay.core.model.pay.PayEntranceAppBean
import com.lorvirix.leplay.core.res.R
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.utils.AutoSizeUtils
import app.navigation.openPayEntrance

abstract class BaseActivity<VB : ViewBinding> : BaseEventActivity<VB>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // canShowSuspension is open, so a subclass override already takes effect during this call
        // from super.onCreate.
        showSuspensionWindow(PayEntranceCache.bean)
    }

    /**
     * dp 转换为 px
     *
     * @return the px
     */
    @JvmName("dp")
    fun Float.dp(): Int {
        // Converts with this activity's display metrics, so at density 3.0 the 100f used for the
        // window offset becomes 300 px.
        return AutoSizeUtils.dp2px(this@BaseActivity, this)
    }

    /**
     * 判断是否可显示悬浮窗
     */
    open fun canShowSuspension(): Boolean = true

    /**
     * 点击悬浮窗的图片
     */
    private fun onFloatImageClicked(
        bean: PayEntranceAppBean,
        window1: EasyWindow<*>,
        view: View
    ) {
        // Only payKind 1 opens the pay entrance; a tap on any other kind does nothing.
        when (bean.payKind) {
            1 -> {
                openPayEntrance(bean)
            }

            else -> Unit
        }
    }

    /**
     * 关闭弹窗
     */
    private fun dismissSuspensionWindow(
        easyWindow: EasyWindow<*>,
        view: View
    ) {
        // Cancels every window carrying the tag set in showSuspensionWindow, then disables the
        // entrance so later onCreate calls skip showing it.
        EasyWindow.cancelByTag("suspension_window")
        PayEntranceCache.entranceEnabled = false
    }

    /**
     * One instance is made per shown window and tied to that window's bean and activity; it loads
     * the image on show and releases the Glide request on cancel.
     */
    private class WindowLifecycleListener(
        private val bean: PayEntranceAppBean,
        val activity: BaseActivity<*>
    ) : EasyWindow.OnWindowLifecycle {

        override fun onWindowCancel(window: EasyWindow<*>) {
            super.onWindowCancel(window)
            activity.apply {
                // Glide does not accept requests bound to a destroyed activity, so the clear is
                // skipped once the activity is destroyed.
                if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    val ivAd = window.findViewById<ImageView>(R.id.image_view)
                    Glide.with(ivAd).clear(ivAd)
                }
            }
        }

        override fun onWindowShow(window: EasyWindow<*>) {
            val ivAd = window.findViewById<ImageView>(R.id.image_view)
            Glide.with(ivAd).load(bean.url).into(ivAd)
        }
    }

    /**
     * 显示悬浮窗
     */
    fun showSuspensionWindow(payEntranceAppBean: PayEntranceAppBean?) {
        // Shows nothing for a null bean, in activities that opt out, or after the user closed the
        // window; otherwise the bean is cached so later activities can reuse it.
        if (payEntranceAppBean == null) return
        if (!canShowSuspension()) return
        if (!PayEntranceCache.entranceEnabled) return
        PayEntranceCache.bean = payEntranceAppBean
        val draggable = SpringBackDraggable(0)
        EasyWindow.with(this).apply {
            // The tag lets dismissSuspensionWindow cancel the window by name without holding a
            // reference to it.
            setTag("suspension_window")
            setContentView(R.layout.view_floating_toast)
            // Anchored bottom-right and lifted 100 dp above the bottom edge.
            setGravity(Gravity.END or Gravity.BOTTOM)
            setYOffset(100f.dp())
            setDraggable(draggable)
            setOnClickListener(R.id.float_close, EasyWindow.OnClickListener<View> { easyWindow, view ->
                dismissSuspensionWindow(easyWindow, view)
            })
            setOnClickListener(R.id.image_view, EasyWindow.OnClickListener<View> { easyWindow, view ->
                onFloatImageClicked(payEntranceAppBean, easyWindow, view)
            })
            setOnWindowLifecycle(WindowLifecycleListener(payEntranceAppBean, this@BaseActivity))
        }.show()
    }

    /**
     * In portrait with adaptation enabled, the AutoSize density is reapplied on every call before
     * the same resources are returned; in landscape nothing is converted.
     */
    override fun getResources(): Resources {
        if (ScreenAdaptation.isEnabled()) {
            if (super.getResources().configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
            }
        }
        return super.getResources()
    }
}
