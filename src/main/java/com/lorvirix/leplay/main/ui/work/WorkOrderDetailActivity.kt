/*
 * Shows one work order's reply thread and lets the user post a text reply with attached images.
 * ARouter fills the id and status fields in initView, which then sets up the thread list, the
 * image grid, the send button and the photo picker. Thread data, uploads and replies all come from
 * WorkOrderViewModel flows. Uploaded image paths are kept in the view model's selectedImagePaths
 * and shown in the grid. A successful reply reloads the thread and resets the text box, the grid
 * and those paths.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lorvirix.leplay.core.base.utils.SystemBarUtils
import com.lorvirix.leplay.main.databinding.ActivityWorkOrderDetailBinding
import com.lorvirix.leplay.main.ui.work.adapter.ProblemImageAdapter
import com.lorvirix.leplay.main.ui.work.adapter.WorkOrderDetailAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.workorder.ImagePathItem
import toast.ToastUtils2
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.AutoSizeUtils
import java.text.SimpleDateFormat
import java.util.Locale

@AndroidEntryPoint
@Route(path = "/main/activity/work_order_detail")
class WorkOrderDetailActivity : Hilt_WorkOrderDetailActivity<ActivityWorkOrderDetailBinding>() {

    /**
     * Filled by ARouter.inject from the "id" route extra; it stays -1 if the caller passes none.
     */
    @JvmField
    @Autowired(name = "id")
    var workOrderId = -1

    /**
     * Filled from the "status" extra; initView compares it with 3 to decide whether the reply bar
     * is shown.
     */
    @JvmField
    @Autowired(name = "status")
    var workOrderStatus = -1

    private val viewModel by viewModels<WorkOrderViewModel>()

    private lateinit var detailAdapter: WorkOrderDetailAdapter

    /**
     * Each call starts a new collection of the detail flow, so calling it again after a reply
     * refreshes the list.
     */
    private fun getWorkOrderChatList() {
        lifecycleScope.launch {
            viewModel.loadWorkOrderDetail(workOrderId).collect { value ->
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val newList = value.sortedWith { o1, o2 ->
                    val compareTime = o1.createTime
                    val beforeTime = o2.createTime
                    // Compares o2 against o1, so the list is sorted newest first, because a later
                    // createTime sorts ahead of an earlier one.
                    simpleDateFormat.parse(beforeTime)?.compareTo(simpleDateFormat.parse(compareTime)!!)!!
                }
                detailAdapter.submitList(newList)
                // With reverseLayout, position 0 is drawn at the bottom, so this shows the newest
                // message where the input bar sits.
                binding.recyclerView.scrollToPosition(0)
            }
        }
    }

    private lateinit var problemImageAdapter: ProblemImageAdapter

    private fun initProblemImages() {
        // The grid starts with one no-argument item; uploaded images are inserted in front of it.
        problemImageAdapter = ProblemImageAdapter(arrayListOf<ImagePathItem>().apply {
            add(ImagePathItem())
        })
        problemImageAdapter.apply {
            setOnItemClickListener { _, _, position ->
                val item = problemImageAdapter.items[position]
                if (item.itemType == 0) {
                    // selectPhotoLauncher is assigned later in initView; this lambda only reads it
                    // when an item is tapped.
                    selectPhotoLauncher.launch("image/*")
                }
            }
        }
        binding.recyclerViewProblemImage.layoutManager = GridLayoutManager(this, 4)
        binding.recyclerViewProblemImage.adapter = problemImageAdapter
    }

    private fun initOnClickListeners() {
        binding.btnSendProblem.setOnClickListener {
            val message = binding.editProblem.text.toString()
            if (message.isEmpty()) {
                ToastUtils2.show("请输入问题")
                return@setOnClickListener
            }

            // Read before the coroutine starts; on success the same view model list is cleared
            // below.
            val paths = viewModel.selectedImagePaths
            lifecycleScope.launch {
                viewModel.submitReply(
                    workOrderId = workOrderId,
                    content = message,
                    imageUrls = paths
                ).collect { value ->
                    if (value.code == 0) {
                        ToastUtils2.show("提交完成")
                        getWorkOrderChatList()
                        binding.editProblem.setText("")
                        viewModel.selectedImagePaths.clear()
                        // Puts the grid back to its single starting item, matching the cleared
                        // path list.
                        problemImageAdapter.submitList(arrayListOf(ImagePathItem()))
                    } else {
                        ToastUtils2.show(value.message)
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        SystemBarUtils.applyTopOffset(this, binding.toolbar)
        SystemBarUtils.setLightStatusBar(this, true)
        // Must run before the route fields are read: the status check at the end of initView and
        // the detail load both use them.
        ARouter.getInstance().inject(this)
        binding.toolbarBack.setOnClickListener {
            finish()
        }
        detailAdapter = WorkOrderDetailAdapter()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@WorkOrderDetailActivity).apply {
                // Together with stackFromEnd, this anchors item 0 at the bottom, so the
                // newest-first list reads oldest-to-newest upward.
                reverseLayout = true
                stackFromEnd = true
            }
            adapter = detailAdapter
        }

        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Adds 20dp below each message and 16dp on both sides.
                outRect.bottom = AutoSizeUtils.dp2px(parent.context, 20f)
                outRect.left = AutoSizeUtils.dp2px(parent.context, 16f)
                outRect.right = AutoSizeUtils.dp2px(parent.context, 16f)
            }
        })

        getWorkOrderChatList()

        initProblemImages()

        initOnClickListeners()

        selectPhotoLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                val inputStream = contentResolver.openInputStream(uri)
                lifecycleScope.launch {
                    viewModel.uploadImage(inputStream) { errorInfo ->
                        ToastUtils2.show(errorInfo)
                    }.collectLatest {
                        // The path is stored in the view model whether or not the grid below adds
                        // a new cell.
                        viewModel.addImagePath(it)
                        val newItem = ImagePathItem(it)
                        val oldItem = problemImageAdapter.items.size

                        // 第一张图片的情况
                        if (oldItem == 1) {
                            problemImageAdapter.add(0, newItem)
                        }

                        // 后面的图片
                        else {
                            // atItem is the last index. For size 2 the new item goes in at 1 (size
                            // 3), and for size 3 it goes in at 2 (size 4). At size 4 it overwrites
                            // index 3, so the grid never grows past four cells.
                            val atItem = oldItem - 1
                            if (oldItem >= 4) {
                                problemImageAdapter.set(atItem, newItem)
                            } else {
                                problemImageAdapter.add(atItem, newItem)
                            }
                        }
                    }
                }
            } else {
                ToastUtils2.show("获取图片信息失败")
            }

        }

        // 状态为 3 时隐藏底部输入栏
        if (workOrderStatus == 3) {
            binding.layoutBottom.visibility = View.GONE
        }
    }

    private lateinit var selectPhotoLauncher: ActivityResultLauncher<String>

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the launcher created in initView when the activity is destroyed.
        selectPhotoLauncher.unregister()
    }


}
