/*
 * Binds equipment operation modes, each an icon and a title, and tracks one selected row. A full
 * bind draws the icon, the title, the title color and the row's selected flag from
 * selectedPosition. selectPosition moves the selection and requests payload rebinds of the old and
 * new rows, and the payload bind changes only the selected flag and the title color.
 */
package com.lorvirix.leplay.control.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.lorvirix.leplay.control.R
import com.lorvirix.leplay.core.res.R as CoreR
import app.settings.model.EquipmentOperationModeBean

/**
 * The default -1 matches no row, so nothing starts selected.
 */
class EquipmentOperationModeForCloudGameAdapter(selPosition: Int = -1) :
  BaseQuickAdapter<EquipmentOperationModeBean, QuickViewHolder>() {

  // 记录当选中的位置
  private var selectedPosition = selPosition
  private var previousPosition = -1
  override fun onCreateViewHolder(
    context: Context,
    parent: ViewGroup,
    viewType: Int,
  ): QuickViewHolder = QuickViewHolder(R.layout.item_equipment_operation_mode_for_cloud_game_list, parent)

  override fun onBindViewHolder(
    holder: QuickViewHolder,
    position: Int,
    item: EquipmentOperationModeBean?,
    payloads: List<Any>,
  ) {
    // selectPosition sends payload 1 through notifyItemChanged; this path leaves the icon and the
    // title text as they are.
    if (payloads.isNotEmpty()) {
      // 切换选中状态，同时设置文字颜色
      if (selectedPosition == position) {
        holder.itemView.isSelected = true
        holder.setTextColor(
          R.id.title,
          ContextCompat.getColor(context, CoreR.color.white),
        )
      } else {
        holder.itemView.isSelected = false
        holder.setTextColor(
          R.id.title,
          ContextCompat.getColor(context, CoreR.color.color_223146),
        )
      }
    }
  }
  override fun onBindViewHolder(
    holder: QuickViewHolder,
    position: Int,
    item: EquipmentOperationModeBean?,
  ) {
    val imageView = holder.getView<ImageView>(R.id.image)
    // A null item leaves whatever background the recycled view already had.
    item?.let {
      imageView.setBackgroundResource(it.iconId)
    }
    // 绑定文本数据
    val titleTv = holder.getView<TextView>(R.id.title)
    titleTv.text = item?.titleInfo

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

  /**
   * 选中指定位置的 item
   */
  fun selectPosition(position: Int) {
    // Example: with row 1 selected, selectPosition(3) sets previousPosition to 1 and
    // selectedPosition to 3, so row 1 goes back to color_223146 and row 3 turns white.
    previousPosition = selectedPosition
    selectedPosition = position
    notifyItemChanged(previousPosition, 1)
    notifyItemChanged(selectedPosition, 1)
  }
}
