/*
 * Runs a streaming play session: initView attaches the stream fragment, the float ball with its
 * menu and LiveData observers on the view model. Input from the base activity, device events and
 * gamepad JSON, goes straight to the fragment; network stats go to the float ball; idle and
 * time-out callbacks close the screen. Every exit goes through finishWithResult, so the first
 * result set stands and an activity already finishing is left alone. Picture size comes from saved
 * settings at start and from ScreenSettingEvent on the event bus afterwards.
 */
package com.lorvirix.leplay.control

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.model.ScreenSettings
import app.event.display.GamePadEventType
import app.event.display.ScreenSettingEvent
import coil.load
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorvirix.leplay.control.databinding.ActivityKaopuyunBinding
import com.lorvirix.leplay.control.databinding.DialogTooLongNotControlBinding
import com.lorvirix.leplay.control.ui.dialog.ReconnectTipsHorizontalDialog
import com.lorvirix.leplay.control.ui.fragment.KaoPuYunFragment
import com.lorvirix.leplay.control.ui.fragment.OffMachineSettlementFragment
import com.lorvirix.leplay.control.ui.fragment.OperationSettingsFragment
import com.lorvirix.leplay.control.utils.MobileIrdcFloatViewUtils
import com.lorvirix.leplay.control.viewmodel.KaoPuYunActivityViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * The play screen: hosts the stream fragment and the float ball, forwards physical input to the
 * fragment and hands its result code to the screen that opened it (BaseEventActivity): 1000 leave
 * and keep the machine, 998 get off (log out of the server room), 997 time used up, 996 idle.
 */
@AndroidEntryPoint
@Route(path = "/control/kaopuyun")
class KaoPuYunActivity : Hilt_KaoPuYunActivity<ActivityKaopuyunBinding>() {

    /**
     * Scoped to this activity, so the loaded game and layout survive configuration changes.
     */
    private val viewModel by viewModels<KaoPuYunActivityViewModel>()
    /**
     * Holds the current stream fragment so input reaches it; reassigned on reconnect, so later
     * input goes to the newest one.
     */
    private lateinit var fragment: KaoPuYunFragment
    private lateinit var floatView: MobileIrdcFloatViewUtils
    private var idleDialog: Dialog? = null

    override fun initView(savedInstanceState: Bundle?) {
        setIdleTimerEnabled(true)
        // After recreation the fragment manager has already restored the fragment; reusing it
        // avoids replacing it with a fresh instance.
        fragment = supportFragmentManager.findFragmentById(R.id.fragment_container_view) as? KaoPuYunFragment
            ?: KaoPuYunFragment.newInstance().also { showFragment(it) }

        floatView = MobileIrdcFloatViewUtils(binding.content.context, binding.content, floatViewListener)
        floatView.attachFloatView()
        floatView.setLayoutKeyboardVisible(true)
        floatView.setLayoutRepairVisible(true)

        // Applies the saved size before the first layout; later changes arrive through
        // onScreenSettingEvent.
        applyPictureSize(ScreenSettings.pictureSize)
        viewModel.game.observe(this) { game ->
            binding.imageViewGameBg.load(game?.backgroundUrl)
        }
        // Hang-up and the settlement dialog both end here through exitGame, so the result code is
        // chosen in one place.
        viewModel.exitEvent.observe(this) { getOff ->
            finishWithResult(if (getOff) 998 else 1000)
        }
    }

    private fun showFragment(fragment: KaoPuYunFragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container_view, fragment)
            .commit()
    }

    private fun finishWithResult(resultCode: Int) {
        // A second exit path, say an idle timeout after time ran out, cannot overwrite the result
        // the first one set.
        if (isFinishing) return
        setResult(resultCode)
        finish()
    }

    private val floatViewListener = object : MobileIrdcFloatViewUtils.Listener {
        override fun onSettingClick() {
            OperationSettingsFragment.newInstance().show(supportFragmentManager, OperationSettingsFragment::class.java.simpleName)
        }

        override fun onKeyboardClick() {
            viewModel.sendEvent(GamePadEventType.EVENT_SHOW_INPUT_FULL_KEYBOARD)
        }

        override fun onArchiveClick() {}

        override fun onRepairClick(context: Context) {
            ReconnectTipsHorizontalDialog.show2(context, "画面卡顿或黑屏时，可尝试重新连接", false,
                object : ReconnectTipsHorizontalDialog.DialogListener {
                    override fun onReconnect() {
                        // A new fragment loads the channel id and reconnects the stream.
                        fragment = KaoPuYunFragment.newInstance()
                        // The field is updated before the transaction, so sendInputEvent and
                        // onGamePadEvent reach the new fragment; replace removes the old one from
                        // the container.
                        showFragment(fragment)
                    }

                    override fun cancel() {}

                    override fun onRestart() {}
                })
        }

        override fun onHangUpClick() {
            viewModel.exitGame(false)
        }

        override fun onBackClick() {
            // Back asks for confirmation first; only onConfirm reports the get-off operation and
            // exits with true.
            val settlement = OffMachineSettlementFragment.newInstance()
            settlement.setDialogListener(object : OffMachineSettlementFragment.DialogListener {
                override fun onConfirm() {
                    viewModel.sendOperationEvent("stop_game_get_off")
                    viewModel.exitGame(true)
                }
            })
            settlement.show(supportFragmentManager, OffMachineSettlementFragment.TAG)
        }
    }

    override fun updateNetworkStats(fps: String, rtt: String, bytesReceivedOnLine: Long) {
        // runOnUiThread runs at once on the main thread and posts otherwise, so stats may come
        // from any thread.
        runOnUiThread {
            // Returns quietly if the float ball is not built yet, instead of throwing
            // UninitializedPropertyAccessException.
            if (!::floatView.isInitialized) return@runOnUiThread
            // Text that does not parse becomes 0 and decimals are cut off, so "59.7" shows as 59.
            floatView.updateFpsInfo(fps.toFloatOrNull()?.toInt() ?: 0, bytesReceivedOnLine)
            floatView.updateDelay(rtt.toFloatOrNull()?.toInt() ?: 0)
        }
    }

    override fun sendInputEvent(inputEvent: String, inputValue: String) {
        // Events that arrive before the fragment is set are dropped rather than throwing.
        if (::fragment.isInitialized) fragment.handleDeviceEvent(inputEvent, inputValue)
    }

    override fun onGamePadEvent(gamePadControlEvent: JSONObject) {
        if (::fragment.isInitialized) fragment.handleGamepadControlEvent(gamePadControlEvent)
    }

    /** The first frame is on screen: the game's picture behind the stream is no longer needed. */
    override fun onFirstFrameRendered() {
        binding.imageViewGameBg.visibility = View.GONE
    }

    fun onGameRestarted() {
        binding.imageViewGameBg.visibility = View.GONE
        // A restart counts as activity, so the idle countdown starts over.
        resetIdleTimer()
    }

    override fun onIdleTimeout() {
        // One dialog at a time: a repeat timeout while it shows, or one while finishing, does
        // nothing.
        if (idleDialog?.isShowing == true || isFinishing) return
        val dialogBinding = DialogTooLongNotControlBinding.inflate(layoutInflater)
        idleDialog = Dialog(this).apply {
            setContentView(dialogBinding.root)
            // Not cancelable, so the button is the only way out, and it ends the session with 996.
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            show()
        }
        dialogBinding.btnSure.setOnClickListener {
            idleDialog?.dismiss()
            finishWithResult(996)
        }
    }

    override fun onRunOutOfTime() {
        finishWithResult(997)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScreenSettingEvent(event: ScreenSettingEvent) {
        if (event.event == ScreenSettingEvent.ScreenSettingType.PICTURE_SIZE) {
            applyPictureSize(event.eventMessage)
        }
    }

    /** 2049 fits the stream in 16:9, 2050 stretches it over the whole screen. */
    private fun applyPictureSize(pictureSize: Int) {
        val params = binding.fragmentContainerView.layoutParams as ConstraintLayout.LayoutParams
        // A null ratio lets the constraints stretch the container, so every value other than 2049,
        // 2050 included, fills the screen.
        params.dimensionRatio = if (pictureSize == 2049) "16:9" else null
        // Assigning the params back requests a new layout, so the change takes effect.
        binding.fragmentContainerView.layoutParams = params
    }

    override fun onDestroy() {
        // Dismissing here keeps the dialog from outliving the activity's window.
        idleDialog?.dismiss()
        // Guarded because the activity can be destroyed before initView has built the float ball.
        if (::floatView.isInitialized) floatView.removeLayoutListener()
        super.onDestroy()
    }
}
