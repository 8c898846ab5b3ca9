/*
 * Screen for filing a work order: the user types a game name, uploads problem screenshots, picks
 * one problem type from a three-column grid and describes how to trigger the problem. initView
 * wires everything, calls initAdapter, registers the photo picker and starts collecting problem
 * types into the grid. Uploaded image paths are stored in the shared view model, which the submit
 * check reads. A click on an image item opens the picker, and each upload both records the path
 * and inserts a grid item. A successful submit sets result code 101 and closes the screen.
 */
package com.lorvirix.leplay.main.ui.work

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.workorder.ImagePathItem
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter4.BaseQuickAdapter
import com.lorvirix.leplay.core.base.utils.DpConverter
import com.lorvirix.leplay.core.base.utils.SystemBarUtils
import com.lorvirix.leplay.core.model.config.WorkOrderType
import com.lorvirix.leplay.main.databinding.ActivityWorkOrderCreateBinding
import com.lorvirix.leplay.main.ui.work.adapter.ProblemImageAdapter
import com.lorvirix.leplay.main.ui.work.adapter.ProblemStatementAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import toast.ToastUtils2

//提交工单
@Route(path = "/main/activity/work_order/create")
class WorkOrderCreateActivity :
    Hilt_WorkOrderCreateActivity<ActivityWorkOrderCreateBinding>() {
    /**
     * Activity-scoped view model; its selectedImagePaths is what the submit button checks, not the
     * adapter's items.
     */
    private val viewModel: WorkOrderViewModel by viewModels()
    private lateinit var problemStatementAdapter: ProblemStatementAdapter
    private lateinit var problemImageAdapter: ProblemImageAdapter
    /**
     * Assigned in initView; onDestroy assumes it is already set, because a lateinit read before
     * assignment throws.
     */
    private lateinit var selectPhotoLauncher: ActivityResultLauncher<String>

    //初始化适配器
    private fun initAdapter() {
        // The image grid starts with one default item that always stays last, because uploads are
        // inserted before it or replace it.
        problemImageAdapter = ProblemImageAdapter(arrayListOf(ImagePathItem())).apply {
            setOnItemClickListener(::onProblemImageClicked)
        }
        binding.recyclerViewProblemImage.layoutManager = GridLayoutManager(this, 4)
        binding.recyclerViewProblemImage.adapter = problemImageAdapter

        problemStatementAdapter = ProblemStatementAdapter().apply {
            setOnItemClickListener(::onProblemStatementClicked)
        }
        binding.recyclerViewProblemStatement.layoutManager =
            object : GridLayoutManager(this, 3) {
                // Scrolling is turned off in both directions, so this grid never scrolls by
                // itself.
                override fun canScrollHorizontally(): Boolean = false

                override fun canScrollVertically(): Boolean = false
            }
        //按列单独设置问题说明列表项的间距
        binding.recyclerViewProblemStatement.addItemDecoration(object :
            RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // getChildAdapterPosition returns -1 for a view without an adapter position, and
                // in Kotlin -1 % 3 is -1, so that case falls to the else branch.
                val position = parent.getChildAdapterPosition(view)
                val modulo = position % 3
                val spanDP = 5.5f
                val headerSpace: Int
                val footerSpace: Int
                when (modulo) {
                    0 -> {
                        //第一列，头部距离是0，尾部距离5.5dp
                        headerSpace = 0
                        footerSpace = DpConverter.dpToPx(view.context, spanDP)
                    }

                    1 -> {
                        //第二列，头部距离是5.5dp，尾部距离5.5dp
                        headerSpace = DpConverter.dpToPx(view.context, spanDP)
                        footerSpace = DpConverter.dpToPx(view.context, spanDP)
                    }

                    2 -> {
                        //第三列，头部距离是5.5dp，尾部距离0
                        headerSpace = DpConverter.dpToPx(view.context, spanDP)
                        footerSpace = 0
                    }

                    else -> {
                        //位置无效时不留间距
                        headerSpace = 0
                        footerSpace = 0
                    }
                }
                // Position 4 gives column 1, so the item gets 5.5dp on the left and right; every
                // item also gets 5dp below it.
                outRect.set(headerSpace, 0, footerSpace, DpConverter.dpToPx(view.context, 5))
            }
        })
        binding.recyclerViewProblemStatement.adapter = problemStatementAdapter
    }

    //处理问题截图点击
    private fun onProblemImageClicked(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val imagePathItem = problemImageAdapter.items[position] as ImagePathItem
        // Only items with itemType 0 open the picker, so clicks on other items do nothing.
        if (imagePathItem.itemType == 0) {
            selectPhotoLauncher.launch("image/*")
        }
    }

    //处理问题说明的选择
    private fun onProblemStatementClicked(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The notice is updated only when selectPosition reports true.
        if (problemStatementAdapter.selectPosition(position)) {
            val clickItem = problemStatementAdapter.items[position] as WorkOrderType
            binding.tvNotice.text = clickItem.notice
            // An empty notice hides the view instead of leaving an empty gap.
            binding.tvNotice.visibility = if (clickItem.notice.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Relies on initView having assigned the launcher first.
        selectPhotoLauncher.unregister()
    }

    override fun initView(savedInstanceState: Bundle?) {
        SystemBarUtils.applyTopOffset(this, binding.toolbar)
        SystemBarUtils.setLightStatusBar(this, true)
        binding.toolbarBack.setOnClickListener {
            finish()
        }
        initAdapter()
        binding.btnSubmit.setOnClickListener {
            val gameName = binding.editGameName.text.toString()
            // The checks run in order, and the first failure shows its toast and stops the submit.
            if (gameName.isEmpty()) {
                ToastUtils2.show("请输入游戏名称")
                return@setOnClickListener
            }
            if (viewModel.selectedImagePaths.isEmpty()) {
                ToastUtils2.show("请上传问题截图")
                return@setOnClickListener
            }
            val selectedTypeId = problemStatementAdapter.getSelectedTypeId()
            // -1 from getSelectedTypeId means that no problem type is selected.
            if (selectedTypeId == -1) {
                ToastUtils2.show("请选择问题说明")
                return@setOnClickListener
            }
            val problemInfo = binding.edProblemInfo.text.toString()
            if (problemInfo.isEmpty()) {
                ToastUtils2.show("请详细描述怎么触发问题，以便我们快速处理")
                return@setOnClickListener
            }
            lifecycleScope.launch {
                // The lambda shows error text, while the collected result decides between success
                // and a server message.
                viewModel.submitWorkOrder(gameName, selectedTypeId, problemInfo) {
                    ToastUtils2.show(it)
                }.collectLatest {
                    // Only code 0 counts as success, and setResult(101) lets the caller tell it
                    // apart.
                    if (it.code == 0) {
                        ToastUtils2.show("提交成功")
                        setResult(101)
                        finish()
                    } else {
                        ToastUtils2.show(it.message)
                    }
                }
            }
        }

        selectPhotoLauncher =
            registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
                if (uri != null) {
                    // The stream from openInputStream is handed to uploadImage as it is, and may
                    // be null.
                    val openInputStream = contentResolver.openInputStream(uri)
                    lifecycleScope.launch {
                        viewModel.uploadImage(openInputStream) {
                            ToastUtils2.show(it)
                        }.collectLatest {
                            // The path is stored in the view model for the submit check before the
                            // grid is updated.
                            viewModel.addImagePath(it)
                            val imageItem = ImagePathItem(it)
                            problemImageAdapter.run {
                                val fixCount = items.size
                                // With only the default item, the image goes in front of it,
                                // giving [image, default].
                                if (fixCount == 1) {
                                    add(0, imageItem)
                                } else {
                                    // With 4 items, for example [a, b, c, default], set(3, image)
                                    // replaces the last slot, leaving four images and no default
                                    // item.
                                    if (fixCount >= 4) {
                                        set(fixCount - 1, imageItem)
                                    } else {
                                        // With 2 or 3 items, the image is inserted just before the
                                        // last slot, so the default item stays at the end.
                                        add(fixCount - 1, imageItem)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    ToastUtils2.show("获取图片信息失败")
                }
            }
        lifecycleScope.launch {
            viewModel.loadWorkOrderTypes().collectLatest {
                // Each emitted list replaces the grid's contents.
                problemStatementAdapter.submitList(it)
            }
        }
    }
}
