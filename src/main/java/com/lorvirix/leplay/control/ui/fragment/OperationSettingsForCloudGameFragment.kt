/*
 * Builds the operation settings panel shown during a cloud game, with two mode lists, a key
 * transparency slider, a mouse sensitivity slider and a switch that hides the game pad. Each
 * selected mode position is read from and written back to the activity-scoped
 * KaoPuYunActivityViewModel, so the host activity and later instances of this fragment see the
 * same choice. Changes reach the game in two ways: game pad actions go through sendEvent on that
 * view model, and transparency, mouse type and sensitivity are posted on the default EventBus.
 * Transparency and sensitivity values are kept in TransparencyStore and MouseSensitivityStore.
 */
package com.lorvirix.leplay.control.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.core.model.MouseSensitivityStore
import app.core.model.TransparencyStore
import app.event.display.GamePadEventType
import app.event.display.KeyTransparencyEvent
import app.event.display.MouseSensitivityEvent
import app.event.display.MouseTypeEvent
import com.lorvirix.leplay.control.R
import com.lorvirix.leplay.control.adapter.EquipmentOperationModeForCloudGameAdapter
import com.lorvirix.leplay.control.adapter.GameOperationModeForCloudGameAdapter
import com.lorvirix.leplay.control.databinding.FragmentOperationSettingsForCloudGameBinding
import com.lorvirix.leplay.control.utils.GridSpacingItemDecoration
import com.lorvirix.leplay.control.viewmodel.KaoPuYunActivityViewModel
import com.lorvirix.leplay.control.viewmodel.OperationSettingsViewModel
import dagger.hilt.android.AndroidEntryPoint
import me.jessyan.autosize.internal.CustomAdapt
import org.greenrobot.eventbus.EventBus
import toast.ToastUtils2

@AndroidEntryPoint
class OperationSettingsForCloudGameFragment : Hilt_OperationSettingsForCloudGameFragment<FragmentOperationSettingsForCloudGameBinding>(),
    CustomAdapt {
    
    /**
     * The ownerProducer returning this scopes this view model to the fragment alone, while the
     * next one is shared with the host activity.
     */
    private val settingsViewModel: OperationSettingsViewModel by viewModels(ownerProducer = { this })
    private val kaoPuYunViewModel: KaoPuYunActivityViewModel by activityViewModels()

    companion object {
        fun createFragment(): OperationSettingsForCloudGameFragment {
            return OperationSettingsForCloudGameFragment()
        }
    }

    /**
     * Because isBaseOnWidth returns false, AutoSize scales this screen against a design height of
     * 667dp.
     */
    override fun getSizeInDp(): Float {
        return 667f
    }

    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        setupGameOperationModeList()
        setupEquipmentModeList()
        setupKeyTransparency()
        setupMouseSensitivity()
        // Checking the switch hides the game pad and unchecking shows it. Unchecking it from code,
        // as the game mode click does, also fires this listener and sends EVENT_SHOW_GAME_PAD.
        binding.hideKeyboardSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                kaoPuYunViewModel.sendEvent(GamePadEventType.EVENT_HIDE_GAME_PAD)
            } else {
                kaoPuYunViewModel.sendEvent(GamePadEventType.EVENT_SHOW_GAME_PAD)
            }
        }
    }

    private fun setupGameOperationModeList(){
        val position = kaoPuYunViewModel.getGamePosition()
        val modeList = settingsViewModel.getGameModes()
        
        val adapter = GameOperationModeForCloudGameAdapter(position).apply {
            // The settings button inside an item asks for keyboard editing. It dismisses the panel
            // only when the parent is an OperationSettingsFragment, and its position parameter is
            // unused.
            addOnItemChildClickListener(R.id.equipment_operation_mode_setting) { _, view, position ->
                val mParentFragment = parentFragment
                kaoPuYunViewModel.sendEvent(GamePadEventType.EVENT_KEYBOARD_EDIT)
                if (mParentFragment is OperationSettingsFragment) {
                    mParentFragment.dismiss()
                }
            }

            setOnItemClickListener { _, _, position ->
                // Position 2 is the custom keyboard mode, which needs a configured layout first
                if (position == 2) {
                    // With no configured custom keyboard, a toast is shown and the highlighted
                    // item stays as it was.
                    if (kaoPuYunViewModel.hasCustomKeyboard()) {
                        kaoPuYunViewModel.resetCustomKeyboard()
                        selectPosition(position)
                    } else {
                        ToastUtils2.show("当前游戏还没有配置自定义键盘,请先点击设置按钮为当前游戏去配置")
                    }
                } else {
                    // Any other mode is highlighted and stored. An active hide switch is turned
                    // off, so the game pad comes back.
                    selectPosition(position)
                    kaoPuYunViewModel.setGamePosition(position)
                    if (binding.hideKeyboardSwitch.isChecked) {
                        binding.hideKeyboardSwitch.isChecked = false
                    }
                }
            }
        }
        // The decoration gets the number of modes and an 11dp spacing converted to pixels.
        binding.gameOperationModeList.addItemDecoration(GridSpacingItemDecoration(modeList.size,
            me.jessyan.autosize.utils.AutoSizeUtils.dp2px(context,11f),false))
        binding.gameOperationModeList.setHasFixedSize(true)
        binding.gameOperationModeList.adapter = adapter
        adapter.submitList(modeList)
    }

    private fun setupEquipmentModeList(){
        val modeList = settingsViewModel.getEquipmentModes()
        
        val position = kaoPuYunViewModel.getEquipmentPosition()
        // Any item is highlighted and stored, but only positions 0 and 1 post a mouse type event:
        // touch click and mouse click.
        val adapter = EquipmentOperationModeForCloudGameAdapter(position).apply {
            setOnItemClickListener { adapter, view, position ->
                selectPosition(position)
                when (position) {
                    0 -> {
                        EventBus.getDefault().post(MouseTypeEvent(MouseTypeEvent.MouseType.TOUCH_CLICK))
                    }

                    1 -> {
                        EventBus.getDefault().post(MouseTypeEvent(MouseTypeEvent.MouseType.MOUSE_CLICK))
                    }
                }
                kaoPuYunViewModel.setEquipmentPosition(position)
            }
        }
        binding.equipmentOperationModeList.addItemDecoration(GridSpacingItemDecoration(modeList.size,
            me.jessyan.autosize.utils.AutoSizeUtils.dp2px(context,11f),false))
        binding.equipmentOperationModeList.setHasFixedSize(true)   
        binding.equipmentOperationModeList.adapter = adapter
        adapter.submitList(modeList)
    }

    private fun setupKeyTransparency() {
        // The stored value is used directly as the slider progress and as the label, e.g. 40 shows
        // "40%".
        val transparency = TransparencyStore.transparency
        binding.keyTransparencyAdjust.progress = transparency
        binding.transparencyPercentage.text = "${transparency}%"
        
        binding.keyTransparencyAdjust.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // While dragging, only the label follows the thumb. The event and the stored value
                // are updated once on release, so a drag from 40 to 70 posts a single
                // KeyTransparencyEvent(70).
                binding.transparencyPercentage.text = "${progress}%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let {
                    val progress = it.progress
                    EventBus.getDefault().post(KeyTransparencyEvent(progress))
                    TransparencyStore.setProgress(progress)
                }
            }
        })
    }

    private fun setupMouseSensitivity() {
        // There are seven labels, so the slider max becomes 6 and index 3 is the "0%" middle step.
        val sensitivityPercentages = listOf("-30%", "-20%", "-10%", "0%", "10%", "20%", "30%")
        val savedIndex = MouseSensitivityStore.getMouseSensitivity()
        binding.mouseSensitivityAdjust.max = sensitivityPercentages.size - 1
        // The saved index is used unchecked as an index into the labels, so it has to lie in 0..6.
        binding.mouseSensitivityAdjust.progress = savedIndex
        binding.mouseSensitivityPercentage.text = sensitivityPercentages[savedIndex]
        
        // The listener is registered after the initial progress is set, so setting up the slider
        // posts no event.
        binding.mouseSensitivityAdjust.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Every change, whether dragged or set from code, updates the label, stores the index
            // and posts the matching entry of the store's sensitivity list as a float. For
            // example, progress 5 shows "20%" and posts list[5].
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.mouseSensitivityPercentage.text = sensitivityPercentages[progress]
                // If seekBar is null, the index falls back to 3, the "0%" step.
                val index = seekBar?.progress ?: 3
                MouseSensitivityStore.setMouseSensitivity(index)
                val sensitivity = MouseSensitivityStore.getMouseSensitivityList()[index].toFloat()
                EventBus.getDefault().post(MouseSensitivityEvent(sensitivity))
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            // On release, the final index is stored and posted again, repeating what the last
            // progress change already sent.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val index = seekBar?.progress ?: 3
                MouseSensitivityStore.setMouseSensitivity(index)
                val sensitivity = MouseSensitivityStore.getMouseSensitivityList()[index].toFloat()
                EventBus.getDefault().post(MouseSensitivityEvent(sensitivity))
            }
        })
    }
}
