/*
 * Renders the entries of a work order's detail thread in two layouts, each with a nested
 * four-column grid of attached images. Each type's onBind fills text and avatar and then calls
 * setupImages, which creates or refreshes the nested WorkOrderDetailItemImageAdapter and adds one
 * spacing decoration. Tapping a grid image goes through onImageClick to a full-screen viewer.
 * Nested grids are recycled along with their entry holder, so each bind must either refresh or
 * clear the grid state left by a previous entry.
 */
package com.lorvirix.leplay.main.ui.work.adapter

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.BaseQuickAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.lorvirix.leplay.core.model.config.WorkOrderDetail
import com.lorvirix.leplay.main.R
import com.lorvirix.leplay.main.databinding.ItemWorkOrderDeatilAdminBinding
import com.lorvirix.leplay.main.databinding.ItemWorkOrderDeatilUserBinding
import me.jessyan.autosize.utils.AutoSizeUtils
import app.core.model.UserInfoStore
import coil.transform.RoundedCornersTransformation

/**
 * The type lambda maps an empty userId to type 0, which is the admin layout whose avatar is always
 * the launcher icon, and maps any other userId to type 1, the user layout.
 */
class WorkOrderDetailAdapter : BaseMultiItemAdapter<WorkOrderDetail>() {
    init {
        addItemType(0, object : OnMultiItemAdapterListener<WorkOrderDetail, ItemWorkOrderAdminVH> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): ItemWorkOrderAdminVH {
                return ItemWorkOrderAdminVH(
                    ItemWorkOrderDeatilAdminBinding.inflate(
                        LayoutInflater.from(
                            context
                        ), parent, false
                    )
                )
            }

            override fun onBind(
                holder: ItemWorkOrderAdminVH,
                position: Int,
                item: WorkOrderDetail?
            ) {
                holder.viewBinding.ivAvatar.load(R.mipmap.ic_launcher) {
                    transformations(RoundedCornersTransformation())
                }
                //工单详情
                holder.viewBinding.tvContent.text = item?.content
                holder.viewBinding.tvTime.text = item?.createTime

                // 处理图片列表
                val imageList = item?.imageUrl ?: listOf()
                // A recycled holder may still hold a previous entry's grid, so an empty list must
                // clear it here or the old images would stay visible under this entry.
                if (imageList.isNotEmpty()) {
                    setupImages(imageList, holder.viewBinding.recyclerView)
                } else {
                    // 如果没有图片，清空 RecyclerView
                    holder.viewBinding.recyclerView.adapter = null
                    // 移除间距装饰
                    if (holder.viewBinding.recyclerView.itemDecorationCount > 0) {
                        // Index 0 is the only decoration, because setupImages adds one only while
                        // the count is zero. Dropping the adapter above makes the next setupImages
                        // call build a fresh one.
                        holder.viewBinding.recyclerView.removeItemDecorationAt(0)
                    }
                }
            }

        }).addItemType(1, object : OnMultiItemAdapterListener<WorkOrderDetail, ItemWorkOrderUserVH> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): ItemWorkOrderUserVH {
                return ItemWorkOrderUserVH(
                    ItemWorkOrderDeatilUserBinding.inflate(
                        LayoutInflater.from(context), parent, false
                    )
                )
            }

            override fun onBind(holder: ItemWorkOrderUserVH, position: Int, item: WorkOrderDetail?) {
                // Avatar and name come from the locally stored user info, not from the entry, so
                // every type-1 entry shows the same current user. A null user info passes null to
                // both.
                val userInfo = UserInfoStore.getUserInfo()
                holder.viewBinding.ivAvatar.load(userInfo?.headImg) {
                    transformations(RoundedCornersTransformation())
                }
                holder.viewBinding.tvContent.text = item?.content
                holder.viewBinding.tvTime.text = item?.createTime
                holder.viewBinding.tvName.text = userInfo?.nickName
                // 处理图片列表
                val imageList = item?.imageUrl ?: listOf()
                if (imageList.isNotEmpty()) {
                    setupImages(imageList, holder.viewBinding.recyclerView)
                } else {
                    // 如果没有图片，清空 RecyclerView
                    holder.viewBinding.recyclerView.adapter = null
                    // 移除间距装饰
                    if (holder.viewBinding.recyclerView.itemDecorationCount > 0) {
                        holder.viewBinding.recyclerView.removeItemDecorationAt(0)
                    }
                }
            }
        }).onItemViewType { position, list ->
            if (list[position].userId.isEmpty()) 0 else 1
        }
    }

    /**
     * The first call on a grid creates the layout manager and an adapter with the click hook.
     * Later calls on the same recycled grid only swap in the new URL list through submitList.
     */
    private fun setupImages(imageUrl: List<String>, imageRecyclerView: RecyclerView) {
        if (imageUrl.isNotEmpty()) {
            // 优化 RecyclerView 配置
            imageRecyclerView.apply {
                // 禁用嵌套滚动
                isNestedScrollingEnabled = false
                // 设置缓存数量与固定大小
                setItemViewCacheSize(4)
                // A fixed size tells RecyclerView that adapter changes do not alter the grid's own
                // size, so it can skip a full re-layout when data changes.
                setHasFixedSize(true)
            }

            // 只在首次设置时创建 Adapter 和 LayoutManager
            if (imageRecyclerView.adapter == null) {
                // 使用 GridLayoutManager 实现一行4列
                imageRecyclerView.layoutManager = GridLayoutManager(imageRecyclerView.context, 4)

                // 创建图片适配器
                val imageAdapter = WorkOrderDetailItemImageAdapter(imageUrl).apply {
                    // Only clicks on the child with id image_view reach onImageClick, which
                    // receives the image adapter and the tapped position.
                    addOnItemChildClickListener(R.id.image_view) { adapter, view, position ->
                        onImageClick(adapter, view, position)
                    }
                }
                imageRecyclerView.adapter = imageAdapter
            } else {
                // 复用时刷新图片数据
                (imageRecyclerView.adapter as? WorkOrderDetailItemImageAdapter)?.submitList(imageUrl)
            }

            // 添加间距装饰
            if (imageRecyclerView.itemDecorationCount == 0) {
                // The count guard keeps a rebound grid from stacking a second set of offsets.
                addItemDecoration(imageRecyclerView)
            }
        }
    }

    /**
     * Reads the URL from the image adapter's own items at the tapped position and shows it in an
     * XPopup viewer anchored to the tapped view, using this adapter's context. The viewer is
     * destroyed on dismiss and has no save button. Views that are not an ImageView are ignored.
     */
    private fun onImageClick(adapter: BaseQuickAdapter<String, *>, view: View, position: Int) {
        if (view is ImageView) {
            // 获取当前点击的图片URL
            val currentImageUrl = adapter.items[position]

            // 查看大图
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asImageViewer(view, currentImageUrl, SmartGlideImageLoader())  // 传入当前点击的图片
                .isShowSaveButton(false)
                .show()
        }
    }

    /**
     * Gives each cell 12dp above it and 5.5dp on its inner sides only, so the outer edges of the
     * grid stay flush.
     */
    private fun addItemDecoration(recyclerView: RecyclerView) {
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                val spanCount = 4 // 与 GridLayoutManager 的列数保持一致
                // For example, position 6 gives column 2, which gets 5.5dp on both sides. A view
                // with no adapter position yields -1, which matches no branch and gets only the
                // top offset.
                val column = position % spanCount

                // 添加上边距
                outRect.top = AutoSizeUtils.dp2px(parent.context, 12f) // 12dp 上边距

                // 添加水平间距
                when (column) {
                    0 -> {
                        // 第一列不设置左间距，设置右间距
                        outRect.right = AutoSizeUtils.dp2px(parent.context, 5.5f)
                    }

                    1 -> {
                        // 第二列设置左右间距
                        outRect.left = AutoSizeUtils.dp2px(parent.context, 5.5f)
                        outRect.right = AutoSizeUtils.dp2px(parent.context, 5.5f)
                    }

                    2 -> {
                        // 第三列设置左右间距
                        outRect.left = AutoSizeUtils.dp2px(parent.context, 5.5f)
                        outRect.right = AutoSizeUtils.dp2px(parent.context, 5.5f)
                    }

                    3 -> {
                        // 第四列设置左间距，不设置右间距
                        outRect.left = AutoSizeUtils.dp2px(parent.context, 5.5f)
                    }
                }
            }
        })
    }

    companion object

    /**
     * Holder for type 0, exposing the admin-layout binding.
     */
    class ItemWorkOrderAdminVH(val viewBinding: ItemWorkOrderDeatilAdminBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Holder for type 1, exposing the user-layout binding.
     */
    class ItemWorkOrderUserVH(val viewBinding: ItemWorkOrderDeatilUserBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
