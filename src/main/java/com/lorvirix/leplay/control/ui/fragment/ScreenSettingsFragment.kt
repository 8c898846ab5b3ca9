/*
 * Builds a screen with three selectable lists (frame rate, resolution and picture size). Each list
 * is filled from the view model's options and preselected from the value currently held in
 * ScreenSettings. Tapping an item posts a ScreenSettingEvent on the default EventBus, writes the
 * same value into ScreenSettings, and then moves the adapter's selection. The definition area is
 * hidden before any list is set up, and CustomAdapt scales the layout by height against a 667 dp
 * design.
 */
package com.lorvirix.leplay.control.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.lorvirix.leplay.control.adapter.ResolutionSettingAdapter
import com.lorvirix.leplay.control.adapter.ScreenSettingAdapter
import com.lorvirix.leplay.control.adapter.ScreenSettingForVipAdapter
import com.lorvirix.leplay.control.databinding.FragmentScreenSettingsBinding
import com.lorvirix.leplay.control.viewmodel.ScreenSettingsFragmentViewModel
import com.lorvirix.leplay.core.base.ui.fragment.BaseBindingFragment
import app.event.display.ScreenSettingEvent
import app.core.model.ScreenSettings
import org.greenrobot.eventbus.EventBus
import me.jessyan.autosize.internal.CustomAdapt

/**
 * @描述：屏幕设置Fragment，包含分辨率、画质选择等功能
 */
class ScreenSettingsFragment : BaseBindingFragment<FragmentScreenSettingsBinding>(), CustomAdapt {

    // 获取ViewModel
    private val viewModel: ScreenSettingsFragmentViewModel by viewModels()

    /**
     * @return true表示适配宽度，false表示适配高度
     */
    override fun isBaseOnWidth(): Boolean {
        return false
    }

    /**
     * 667 is the design size in dp along the height, because isBaseOnWidth returns false. Changing
     * either method changes how this screen's layout scales.
     */
    override fun getSizeInDp(): Float {
        return 667f
    }

    companion object {
        /**
         * Takes no arguments, so all starting state comes from ScreenSettings and the view model
         * when initView runs.
         */
        fun createInstance(): ScreenSettingsFragment {
            return ScreenSettingsFragment()
        }
    }

    /**
     * 初始化View
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        // 隐藏标题
        hideDefinitionViews()
        // 设置帧率list
        setupFpsModeList()
        // 设置分辨率列表
        setupResolutionList()
        // 设置画质列表
        setupPictureSizeList()
    }

    /**
     * 隐藏标题
     */
    private fun hideDefinitionViews() {
        // Both the definition title area and its list are set to GONE, so they take no space in
        // the layout.
        binding.definitionTitleArea.visibility = View.GONE
        binding.definitionModeList.visibility = View.GONE
    }

    /**
     * 设置分辨率列表
     */
    private fun setupResolutionList() {
        val resolutionList = viewModel.getResolutionOptions()
        val adapter = ResolutionSettingAdapter()
        adapter.setOnItemClickListener { _, view, position ->
            handleResolutionSelected(adapter, view, position)
        }

        // 设置选中的分辨率
        val selectedResolution = ScreenSettings.resolution
        // indexOfFirst returns -1 when the stored resolution matches no option's type, and that -1
        // is passed to the adapter unchanged. For example, if 1280720 is stored and it is the
        // second option's type, the result is 1.
        val selectedPosition = resolutionList.indexOfFirst { it.type == selectedResolution }
        // Unlike the other two lists, this one uses setSelectedPosition, and it is called before
        // the adapter is attached and before the list is submitted.
        adapter.setSelectedPosition(selectedPosition)

        binding.resolutionList.setAdapter(adapter)
        adapter.submitList(resolutionList)
    }

    /**
     * 处理分辨率选择
     */
    private fun handleResolutionSelected(
        adapter: ResolutionSettingAdapter,
        view: View,
        position: Int,
    ) {
        // Only positions 0 and 1 map to a value, so their order must match the order of the list
        // from viewModel.getResolutionOptions(). Any other position posts nothing and leaves
        // ScreenSettings unchanged, yet the adapter selection still moves.
        when (position) {
            0 -> {
                val resolutionEvent = ScreenSettingEvent(
                    ScreenSettingEvent.ScreenSettingType.RESOLUTION, 19201080
                )
                EventBus.getDefault().post(resolutionEvent)
                // With EventBus's default POSTING mode, subscribers run synchronously inside
                // post(). Any of them that reads ScreenSettings.resolution there still sees the
                // previous value.
                ScreenSettings.resolution = 19201080
            }

            1 -> {
                val resolutionEvent = ScreenSettingEvent(
                    ScreenSettingEvent.ScreenSettingType.RESOLUTION, 1280720
                )
                EventBus.getDefault().post(resolutionEvent)
                ScreenSettings.resolution = 1280720
            }
        }
        // The selection moves even for positions past 1, which change no setting.
        adapter.selectPosition(position)
    }

    /**
     * 设置画质列表
     */
    private fun setupPictureSizeList() {
        val pictureSizeList = viewModel.getPictureSizeOptions()
        val adapter = ScreenSettingAdapter()
        adapter.setOnItemClickListener { _, view, position ->
            handlePictureSizeSelected(adapter, view, position)
        }

        // 设置选中的画质
        val selectedPictureSize = ScreenSettings.pictureSize
        // As with resolution, a stored picture size that matches no option gives -1, which goes
        // straight to selectPosition.
        val selectedPosition = pictureSizeList.indexOfFirst { it.type == selectedPictureSize }
        // The selection is applied before setAdapter and submitList, so the adapter holds the
        // index before it has any items.
        adapter.selectPosition(selectedPosition)

        binding.pictureSizeList.setAdapter(adapter)
        adapter.submitList(pictureSizeList)
    }

    /**
     * 处理画质选择
     */
    private fun handlePictureSizeSelected(
        adapter: ScreenSettingAdapter,
        view: View,
        position: Int,
    ) {
        // 更新设置
        when (position) {
            // Position 0 and 1 must follow the order of viewModel.getPictureSizeOptions(), and other
            // positions update nothing but the selection.
            0 -> {
                val pictureSizeEvent = ScreenSettingEvent(
                    ScreenSettingEvent.ScreenSettingType.PICTURE_SIZE, 2049
                )
                EventBus.getDefault().post(pictureSizeEvent)
                // ScreenSettings is written after post() returns, so synchronous subscribers still
                // see the old picture size.
                ScreenSettings.pictureSize = 2049
            }

            1 -> {
                val pictureSizeEvent = ScreenSettingEvent(
                    ScreenSettingEvent.ScreenSettingType.PICTURE_SIZE, 2050
                )
                EventBus.getDefault().post(pictureSizeEvent)
                ScreenSettings.pictureSize = 2050
            }
        }
        adapter.selectPosition(position)
    }

    /**
     * 设置帧率list
     */
    private fun setupFpsModeList() {
        val fpsModeList = viewModel.getFpsOptions()
        val adapter = ScreenSettingForVipAdapter()

        adapter.setOnItemClickListener { _, view, position ->
            handleFpsModeSelected(adapter, view, position)
        }

        // 设置选中的帧率
        val selectedFpsMode = ScreenSettings.fps
        // The stored fps is matched against each option's type. For example, 60 selects whichever
        // option carries type 60, and no match gives -1.
        val selectedPosition = fpsModeList.indexOfFirst { it.type == selectedFpsMode }
        adapter.selectPosition(selectedPosition)

        binding.fpsModeList.setAdapter(adapter)
        adapter.submitList(fpsModeList)
    }

    /**
     * 处理帧率选择
     */
    private fun handleFpsModeSelected(
        adapter: ScreenSettingForVipAdapter,
        view: View,
        position: Int,
    ) {
        // 更新设置
        when (position) {
            // Position 0 and 1 must follow the order of viewModel.getFpsOptions(), and the event
            // again goes out before ScreenSettings.fps changes.
            0 -> {
                val fpsEvent = ScreenSettingEvent(
                    ScreenSettingEvent.ScreenSettingType.FPS, 30
                )
                EventBus.getDefault().post(fpsEvent)
                // The value stored here must match an option's type in getFpsOptions(), or the
                // next setupFpsModeList finds no selection.
                ScreenSettings.fps = 30
            }

            1 -> {
                val fpsEvent = ScreenSettingEvent(
                    ScreenSettingEvent.ScreenSettingType.FPS, 60
                )
                EventBus.getDefault().post(fpsEvent)
                ScreenSettings.fps = 60
            }
        }
        // The highlight is updated last, after both the event and the stored value, for every
        // position that is tapped.
        adapter.selectPosition(position)
    }
}
