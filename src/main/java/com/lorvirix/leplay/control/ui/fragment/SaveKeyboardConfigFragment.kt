/*
 * Lets the user save the keyboard layout passed in its arguments as a file under the app's
 * customKeyboard folder, and optionally upload it to a chosen category through the view model.
 * newInstance stores the default name and the layout text in the arguments. initView then sets up
 * the confirm, upload, close and category controls, lists the saved files and collects view-model
 * flows that decide whether the upload group shows. The category list and selectedCategoryIndex
 * are shared by the category flow, the picker popup and the upload click. The host registers a
 * SaveListener through setDialogListener and gets onSaved after a successful save or upload, or
 * when the close icon is tapped.
 */
package com.lorvirix.leplay.control.ui.fragment

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.PathUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.lorvirix.leplay.control.R
import com.lorvirix.leplay.control.databinding.DialogSaveKeyboardDialogBinding
import com.lorvirix.leplay.control.ui.dialog.SaveKeyboardConfigDialog
import com.lorvirix.leplay.control.viewmodel.SaveKeyboardConfigViewModel
import com.lorvirix.leplay.core.model.game.KeyboardCategory
import com.lorvirix.leplay.core.res.R.string
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.AutoSizeUtils
import org.json.JSONObject
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import toast.ToastUtils2

@AndroidEntryPoint
class SaveKeyboardConfigFragment : Hilt_SaveKeyboardConfigFragment<DialogSaveKeyboardDialogBinding>() {

    private val viewModel: SaveKeyboardConfigViewModel by viewModels()

    /**
     * Filled only when the fetched category list is non-empty; the upload click reads the id at
     * selectedCategoryIndex from here, so it must stay index-aligned with categoryNames.
     */
    private val categories = mutableListOf<KeyboardCategory>()

    /**
     * Names shown by the picker popup, in the same order as categories.
     */
    private var categoryNames = arrayOf<String>()

    /**
     * Set by the picker and reset to 0 each time categories arrive.
     */
    private var selectedCategoryIndex = 0

    /**
     * Only the value 2 changes behaviour: it makes both save paths append the (手柄) suffix to the
     * name.
     */
    private var keyboardType = 1369890

    private var dialogListener: SaveKeyboardConfigDialog.SaveListener? = null

    companion object {
        /**
         * Stores the default name under extra_config_name and the layout text under extra_config;
         * initView reads both keys back.
         */
        fun newInstance(KeyboardName: String, keyboardConfig: String): SaveKeyboardConfigFragment {
            val bundle = Bundle()

            bundle.putString("extra_config_name", KeyboardName)

            bundle.putString("extra_config", keyboardConfig)

            val fragment = SaveKeyboardConfigFragment()

            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * Ends with a slash, so callers build a file path by appending the config name directly.
     */
    private fun getKeyboardDir() = "${PathUtils.getInternalAppFilesPath()}/customKeyboard/"

    override fun initView(view: View, savedInstanceState: Bundle?) {

        // The host gets the same onSaved callback on close as after a successful save.
        binding.ivCloseDialog.setOnClickListener {
            dialogListener?.onSaved()
        }

        binding.layoutEditCategory.setOnClickListener { showCategoryPicker(it) }

        val config = arguments?.getString("extra_config_name", "") ?: ""

        binding.editKeyboardName.setText(config)

        binding.tvDefine.setOnClickListener {
            var configName = binding.editKeyboardName.text.toString()

            if (configName.isNotEmpty()) {
                // The suffix is added at most once: a name that already contains it is left
                // unchanged.
                if (keyboardType == 2 && !configName.contains("(手柄)")) {
                    configName += "(手柄)"
                }
                val currentConfig = arguments?.getString("extra_config", "") ?: "";
                // saveConfig returns false for empty layout text, so a missing extra_config
                // argument ends in save_failed.
                val saveResult = saveConfig(currentConfig, configName)
                if (saveResult) {
                    ToastUtils.showShort(string.save_success)
                    dialogListener?.onSaved()
                } else {
                    ToastUtils.showShort(string.save_failed)
                }
            } else {
                ToastUtils2.show(string.input_config_name)
            }
        }

        binding.tvUpload.setOnClickListener {
            var configName = binding.editKeyboardName.text.toString()

            if (configName.isNotEmpty()) {

                if (keyboardType == 2 && !configName.contains("(手柄)")) {
                    configName += "(手柄)"
                }

                // 先保存到本地
                val currentConfig = arguments?.getString("extra_config", "") ?: "";

                // Upload always writes the local file first; if that write fails, nothing is sent
                // and no toast appears.
                val saveResult = saveConfig(currentConfig.orEmpty(), configName)

                // configName is a var, so the coroutine gets this immutable copy.
                val finalConfigName = configName

                if (saveResult) {
                    // Covers categories that never arrived or came back empty, e.g. index 0 with
                    // an empty list.
                    if (selectedCategoryIndex !in categories.indices) {
                        ToastUtils2.show(string.upload_failed)
                        return@setOnClickListener
                    }
                    val categoryId = categories[selectedCategoryIndex].id

                    // The payload sent is {"keyboard": layout text, "keyboardType": 1}; the 1 is
                    // fixed here regardless of the keyboardType field.
                    val cloudResultJson = JSONObject()

                    cloudResultJson.put("keyboard", currentConfig)

                    cloudResultJson.put("keyboardType", 1)

                    lifecycleScope.launch {
                        viewModel.saveKeyboardConfig(
                            categoryId,
                            cloudResultJson.toString(),
                            finalConfigName
                        ).collect { success ->
                            // 上传结果处理
                            if (success) {
                                dialogListener?.onSaved()
                                ToastUtils2.show(string.upload_success)
                            } else {
                                ToastUtils2.show(string.upload_failed)
                            }
                        }
                    }
                }

            } else {
                ToastUtils2.show(string.input_config_name)
            }
        }

        setupKeyboardRecyclerView()

        // collect suspends until its flow completes, so the category flow below is collected only
        // after the upload-check flow finishes.
        lifecycleScope.launch {
            /**
             * 观察是否显示上传入口
             */
            viewModel.checkKeyboardUploaded().collect { showUpload ->
                if (showUpload) {
                    // A false value leaves the group as it is; it is not hidden here.
                    binding.groupUpload.visibility = View.VISIBLE
                }
            }

            /**
             * 观察获取分类结果
             */
            viewModel.getKeyboardCategories().collect { list ->
                categoryNames = arrayOf()
                // Each emission rebuilds the state from scratch: names are rebuilt and the
                // selection goes back to the first entry.
                selectedCategoryIndex = 0
                list.forEach { category ->
                    categoryNames = categoryNames + category.name
                }
                categories.clear()
                // An empty list hides the upload group even if the upload check showed it.
                if (categoryNames.isNotEmpty()) {
                    categories.addAll(list)

                    binding.groupUpload.visibility = View.VISIBLE
                    //默认选中第一个
                    binding.layoutEditCategoryName.setText(categoryNames.first())
                } else {
                    binding.groupUpload.visibility = View.GONE
                }

            }
        }
    }

    private fun setupKeyboardRecyclerView() {
        val adapter = object :
            BaseQuickAdapter<File, QuickViewHolder>() {
            override fun onCreateViewHolder(
                context: Context, parent: ViewGroup, viewType: Int
            ): QuickViewHolder {
                return QuickViewHolder(R.layout.item_save_local_keyboard_name, parent)
            }

            override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: File?) {
                holder.setText(R.id.tv_keyboard_name, item?.name)
            }
        }
        // A long press deletes the file from disk and then drops it from the list, with no
        // confirmation.
        adapter.setOnItemLongClickListener { _, _, position ->
            val file = adapter.getItem(position)
            FileUtils.delete(file)
            adapter.removeAt(position)
            true
        }
        // Tapping a saved file copies its name into the name field with the cursor at the end, so
        // confirming then writes over that same file.
        adapter.setOnItemClickListener { quickAdapter, _, position ->
            val file = quickAdapter.getItem(position) as File?
            val name = file?.name
            if (name != null && name.isNotEmpty()) {
                binding.editKeyboardName.setText(name)
                binding.editKeyboardName.setSelection(name.length)
            }
        }
        binding.recyclerViewKeyboard.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                // Each item gets 16dp of space left, right and below, converted with the
                // screen-adaptation helper.
                outRect.left = AutoSizeUtils.dp2px(context, 16f)
                outRect.right = AutoSizeUtils.dp2px(context, 16f)
                outRect.bottom = AutoSizeUtils.dp2px(context, 16f)
            }
        })
        binding.recyclerViewKeyboard.adapter = adapter
        // 按修改时间倒序排列
        val files = FileUtils.listFilesInDir(getKeyboardDir()) { a, b ->
            (b?.lastModified() ?: 0L).compareTo(a?.lastModified() ?: 0L)
        }
        // Files are ordered by the comparator above, newest modification first; e.g. files
        // modified at 200 and 100 appear in that order, and a null entry counts as time 0.
        adapter.submitList((files))
    }

    fun setDialogListener(dialogListener: SaveKeyboardConfigDialog.SaveListener) {
        this.dialogListener = dialogListener
    }

    override fun onDestroyView() {
        // The adapter is detached before super while the binding is still usable; the listener is
        // cleared afterwards so the host is not held once the view is gone.
        binding.recyclerViewKeyboard.adapter = null
        super.onDestroyView()
        dialogListener = null
    }

    private fun saveConfig(config: String, configName: String): Boolean {
        // An empty layout or name writes nothing and reports failure.
        if (config.isEmpty() || configName.isEmpty()) {
            return false
        }
        val keyboardDir = getKeyboardDir()
        // The name is used as the file name as it stands; this call creates missing parent folders
        // and the file, and only the write result decides the return value.
        FileUtils.createOrExistsFile(keyboardDir + configName)
        return FileIOUtils.writeFileFromString(keyboardDir + configName, config)
    }

    private fun showCategoryPicker(it: View) {
        // The attached list is read from categoryNames when tapped, so before categories arrive it
        // is empty.
        XPopup.Builder(context).hasShadowBg(false)
            .popupPosition(PopupPosition.Bottom).isDestroyOnDismiss(true).isViewMode(true).popupAnimation(PopupAnimation.NoAnimation)
            .isRequestFocus(true)
            .atView(it)
            .asAttachList(categoryNames, intArrayOf(), { position: Int, text: String? ->

                selectedCategoryIndex = position

                // The popup position is stored as the category index, which lines up with
                // categories because both arrays come from the same fetched list.
                binding.layoutEditCategoryName.setText(text)

            }, 0, R.layout.item_upload_keyboard_category).show()
    }
}
