/*
 * Binds game operation modes with an optional icon, a title and optional setting views, and tracks
 * one selected row given at construction. The full bind draws everything and takes the title color
 * and the selected flag from selectedPosition. selectPosition notifies the old and new rows with
 * payload 1, and the payload bind then repaints only the selected flag and the title color.
 */
package com.lorvirix.leplay.control.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.lorvirix.leplay.control.R
import com.lorvirix.leplay.core.res.R as CoreR
import app.settings.model.GameOperationModeBean

class GameOperationModeForCloudGameAdapter(
  selPosition: Int,
) : BaseQuickAdapter<GameOperationModeBean, QuickViewHolder>() {

  // 记录当前选中的位置（外部传入直接赋值）
  private var selectedPosition = selPosition
  private var previousPosition = -1

  override fun onCreateViewHolder(
    context: Context,
    parent: ViewGroup,
    viewType: Int,
  ): QuickViewHolder = QuickViewHolder(R.layout.item_game_operation_mode_for_cloud_game_list, parent)

  // 局部刷新（仅处理选中状态变化）
  override fun onBindViewHolder(
    holder: QuickViewHolder,
    position: Int,
    item: GameOperationModeBean?,
    payloads: List<Any>,
  ) {
    // selectPosition sends payload 1; with an empty list this override changes nothing.
    if (payloads.isNotEmpty()) {
      if (position == selectedPosition) {
        // 选中状态：TextView + Root
        holder.itemView.isSelected = true
        holder.setTextColor(
          R.id.title,
          ContextCompat.getColor(context, CoreR.color.white),
        )
      } else {
        // 非选中状态：TextView + Root
        holder.setTextColor(
          R.id.title,
          ContextCompat.getColor(context, CoreR.color.color_223146),
        )
        holder.itemView.isSelected = false
      }
    }
  }

  // 完整绑定数据
  override fun onBindViewHolder(
    holder: QuickViewHolder,
    position: Int,
    item: GameOperationModeBean?,
  ) {
    // 1. 标题图片处理
    val titleImg = holder.getView<ImageView>(R.id.title_img)
    // A null item yields 0, which applyIcon treats as no icon.
    val imgId = item?.imageId ?: 0
    applyIcon(titleImg, imgId)

    // 2. 标题文本
    val titleTv = holder.getView<TextView>(R.id.title)
    titleTv.text = item?.title

    // 统一处理选中状态（所有状态由 selectedPosition 驱动）
    if (position == selectedPosition) {
      titleTv.setTextColor(
        ContextCompat.getColor(titleTv.context, CoreR.color.white),
      )
    } else {
      titleTv.setTextColor(
        ContextCompat.getColor(titleTv.context, CoreR.color.color_223146),
      )
    }

    // 3. 控制设置项显示
    val isShowSetting = item?.isShowSetting ?: false
    // view1, view2 and the setting entry share one flag, so a null item or false hides all three.
    holder.getView<View>(R.id.view1).isVisible = isShowSetting
    holder.getView<View>(R.id.view2).isVisible = isShowSetting
    holder.getView<View>(R.id.equipment_operation_mode_setting).isVisible =
      isShowSetting

    // 同步选中状态
    holder.itemView.isSelected = position == selectedPosition
  }

  // 图标显示处理：资源 id 为 0 时隐藏
  private fun applyIcon(titleImg: ImageView, imageId: Int) {
    // Both branches set visibility, so a recycled view that hid its icon for one row shows it
    // again for the next row that has an image.
    when (imageId) {
      0 -> {
        titleImg.isVisible = false
      }

      else -> {
        titleImg.isVisible = true
        titleImg.setBackgroundResource(imageId)
      }
    }
  }

  // 选中指定位置，触发局部刷新
  fun selectPosition(position: Int) {
    // Example: with the selection at 0, selectPosition(2) gives previousPosition 0 and
    // selectedPosition 2, and rows 0 and 2 rebind through the payload path.
    previousPosition = selectedPosition
    selectedPosition = position
    // 刷新旧选中项和新选中项
    notifyItemChanged(previousPosition, 1)
    notifyItemChanged(selectedPosition, 1)
  }
}
