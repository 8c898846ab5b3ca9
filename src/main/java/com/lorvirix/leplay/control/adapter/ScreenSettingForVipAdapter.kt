/*
 * Binds screen settings that may carry a membership badge, with one selected row starting at 0.
 * The full bind sets the title, the title color, the row's selected flag and a badge chosen by the
 * item's level. selectPosition notifies the old and new rows with payload 1, and the payload bind
 * then repaints only the selected flag and the title color, leaving the badge alone.
 */
package com.lorvirix.leplay.control.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.lorvirix.leplay.control.R
import com.lorvirix.leplay.core.res.R as CoreR
import app.settings.model.ScreenSettingForVipBean

class ScreenSettingForVipAdapter : BaseQuickAdapter<ScreenSettingForVipBean, QuickViewHolder>() {

  // 记录当前选中的位置
  private var selectedPosition = 0
  private var previousPosition = -1

  /**
   * 设置会员标识
   */
  private fun applyVipBadge(vipState: TextView, level: Int) {
    // Level 2 shows the VIP badge and level 3 the SVIP badge, each with its own text color and
    // background. Any other level, including 0 for a null item, hides the view with GONE. Every
    // branch sets visibility, so a recycled badge never stays visible on a row without a matching
    // level.
    when (level) {
      2 -> {
        vipState.setTextColor(ContextCompat.getColor(context, CoreR.color.color_35))
        vipState.setBackgroundResource(R.drawable.shape_vip_index)
        vipState.text = context.getString(CoreR.string.vip)
        vipState.isVisible = true
      }

      3 -> {
        vipState.setTextColor(ContextCompat.getColor(context, CoreR.color.color_F5D69F))
        vipState.setBackgroundResource(R.drawable.shape_svip_index)
        vipState.text = context.getString(CoreR.string.svip)
        vipState.isVisible = true
      }

      else -> {
        vipState.visibility = View.GONE
      }
    }
  }

  override fun onCreateViewHolder(
    context: Context,
    parent: ViewGroup,
    viewType: Int,
  ): QuickViewHolder = QuickViewHolder(R.layout.item_screen_setting_for_vip_list, parent)

  // 局部刷新（仅处理选中状态变化）
  override fun onBindViewHolder(
    holder: QuickViewHolder,
    position: Int,
    item: ScreenSettingForVipBean?,
    payloads: List<Any>,
  ) {
    // Title text and badge are not touched here; an empty payload list changes nothing in this
    // override.
    if (payloads.isNotEmpty()) {
      if (position == selectedPosition) {
        // 选中状态：TextView + Root
        holder.itemView.isSelected = true
        holder.setTextColor(
          R.id.setting_title,
          ContextCompat.getColor(context, CoreR.color.white),
        )
      } else {
        // 非选中状态：TextView + Root
        holder.itemView.isSelected = false
        holder.setTextColor(
          R.id.setting_title,
          ContextCompat.getColor(context, CoreR.color.color_223146),
        )
      }
    }
  }

  override fun onBindViewHolder(
    holder: QuickViewHolder,
    position: Int,
    item: ScreenSettingForVipBean?,
  ) {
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

    val vipState = holder.getView<TextView>(R.id.setting_vip_state)

    // A null item counts as level 0 and so shows no badge.
    val level = item?.level ?: 0

    applyVipBadge(vipState, level)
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
    // Example: with the selection at 0, selectPosition(1) repaints row 0 as unselected and row 1
    // as selected.
    notifyItemChanged(selectedPosition, 1)
  }
}
