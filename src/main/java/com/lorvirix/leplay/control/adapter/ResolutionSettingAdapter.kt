/*
 * Binds resolution options as titled rows with one selected row, starting at 0. The bind colors
 * the title white and marks the row selected only when it matches selectedPosition. selectPosition
 * moves the mark and notifies the old and new rows with payload 1, while setSelectedPosition only
 * stores the value.
 */
package com.lorvirix.leplay.control.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.lorvirix.leplay.control.R
import com.lorvirix.leplay.core.res.R as CoreR
import app.settings.model.ResolutionBean

class ResolutionSettingAdapter : BaseQuickAdapter<ResolutionBean, QuickViewHolder>() {
  // 记录当选中的位置
  private var selectedPosition = 0
  private var previousPosition = -1

  override fun onCreateViewHolder(
    context: Context,
    parent: ViewGroup,
    viewType: Int,
  ): QuickViewHolder = QuickViewHolder(R.layout.item_resolution_setting_list, parent)

  override fun onBindViewHolder(
    holder: QuickViewHolder,
    position: Int,
    item: ResolutionBean?,
  ) {
    val titleTv = holder.getView<TextView>(R.id.title)
    titleTv.text = item?.title
    // 设置选中状态下的文字颜色
    if (position == selectedPosition) {
      titleTv.setTextColor(
        ContextCompat.getColor(titleTv.context, CoreR.color.white),
      )
    } else {
      titleTv.setTextColor(
        ContextCompat.getColor(titleTv.context, CoreR.color.color_223146),
      )
    }

    // 设置选中状态
    holder.itemView.isSelected = holder.layoutPosition == selectedPosition
  }

  // 设置选中位置
  fun setSelectedPosition(optionalResolution: Int) {
    // Notifies nothing, so rows already on screen keep their old look until they are bound again;
    // call it before the list is shown, or refresh the rows afterwards.
    selectedPosition = optionalResolution
  }

  /**
   * 选中指定位置的 item
   */
  fun selectPosition(position: Int) {
    // 记录之前选中的位置
    previousPosition = selectedPosition
    // 更新选中位置
    selectedPosition = position
    // 刷新相关位置（取消之前的选中 + 设置新的选中）
    notifyItemChanged(previousPosition, 1)
    notifyItemChanged(selectedPosition, 1)
  }
}
