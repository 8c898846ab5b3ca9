/*
 * Shows setting menu titles with one selected row, starting at 0. The bind puts the title into the
 * row root only if that root is a TextView, and sets the selected flag from selectedPosition.
 */
package com.lorvirix.leplay.control.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.lorvirix.leplay.control.R
import app.settings.model.SettingMenuBean

class SettingMenuAdapter(settingMenuBean: List<SettingMenuBean>) :
  BaseQuickAdapter<SettingMenuBean, QuickViewHolder>(settingMenuBean) {
  // 记录当选中的位置
  private var selectedPosition = 0
  private var previousPosition = -1
  override fun onCreateViewHolder(
    context: Context,
    parent: ViewGroup,
    viewType: Int,
  ): QuickViewHolder = QuickViewHolder(R.layout.item_setting_menu_list, parent)

  override fun onBindViewHolder(
    holder: QuickViewHolder,
    position: Int,
    item: SettingMenuBean?,
  ) {
    (holder.itemView as? TextView)?.text = item?.title

    // 设置选中状态
    holder.itemView.isSelected = holder.layoutPosition == selectedPosition
  }

  /**
   * The tapped row is not rebound, so its view is marked here; only the old row gets a full
   * rebind, which clears its flag.
   */
  fun selectItem(itemView: View, position: Int) {
    // 新的位置设为选中状态
    itemView.isSelected = true
    // 记录之前选中的位置
    previousPosition = selectedPosition
    // 更新选中位置
    selectedPosition = position
    // 刷新之前的选中项
    notifyItemChanged(previousPosition)
  }
}
