/*
 * Binds screen setting titles as a list with one selected row, starting at 0. A full bind sets the
 * title, the title color and the row's selected flag; selectPosition moves the selection and
 * rebinds the old and new rows.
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
import app.settings.model.ScreenSettingBean

class ScreenSettingAdapter : BaseQuickAdapter<ScreenSettingBean, QuickViewHolder>() {
  // 记录当选中的位置
  private var selectedPosition = 0
  private var previousPosition = -1
  /**
   * Each row inflates item_screen_setting_list, and its title lives in the setting_title view.
   */
  override fun onCreateViewHolder(
    context: Context,
    parent: ViewGroup,
    viewType: Int,
  ): QuickViewHolder = QuickViewHolder(R.layout.item_screen_setting_list, parent)

  override fun onBindViewHolder(
    holder: QuickViewHolder,
    position: Int,
    item: ScreenSettingBean?,
  ) {
    // Every bind sets one of the two colors, so a recycled row never keeps white text from an
    // earlier selected row.
    val titleTv = holder.getView<TextView>(R.id.setting_title)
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
    // Example: with the selection at 0, selectPosition(4) leaves previousPosition 0 and
    // selectedPosition 4, and asks rows 0 and 4 to rebind with payload 1.
    notifyItemChanged(selectedPosition, 1)
  }
}
