/*
 * Lists work-order types as tappable tags and keeps at most one selected, tracked by its index in
 * selectedPosition. selectPosition changes that index and calls notifyItemChanged with a payload:
 * 1 asks for the normal style and 2 for the selected style. The payload overload then restyles
 * just the affected rows without rebinding their text. A full bind works out the style from
 * selectedPosition directly. getSelectedTypeId turns the stored index into the chosen
 * WorkOrderType's id.
 */
package com.lorvirix.leplay.main.ui.work.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.lorvirix.leplay.core.base.utils.DpConverter
import com.lorvirix.leplay.core.model.config.WorkOrderType
import com.lorvirix.leplay.core.res.R.color
import com.lorvirix.leplay.main.R.id
import com.lorvirix.leplay.main.R.layout
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLTextView

class ProblemStatementAdapter : BaseQuickAdapter<WorkOrderType, QuickViewHolder>() {

    /**
     * -1 means nothing is selected, and getSelectedTypeId returns -1 in that case too.
     */
    private var selectedPosition = -1 // 当前选中的位置

    /**
     * A full bind draws the selected style and shows the tag only for selectedPosition; every
     * other row gets the normal style with the tag hidden.
     */
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: WorkOrderType?) {
        val textView: TextView = holder.getView(id.text_view)
        textView.text = item?.name

        if (position == selectedPosition) applySelectedStyle(textView) else applyNormalStyle(textView)

        holder.setGone(id.iv_select_tag, position != selectedPosition)

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(layout.item_problem_statement, parent)
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: WorkOrderType?,
        payloads: List<Any>
    ) {
        // Payloads are applied in arrival order, so if several pile up for one row before it
        // rebinds, the last one decides its style. Only the values 1 and 2 do anything, and the
        // text stays as the earlier full bind set it.
        if (payloads.isNotEmpty()) {
            for (payload in payloads) {
                val textView = holder.getView<BLTextView>(id.text_view)
                when (payload) {
                    1 -> {
                        // 设置为普通样式
                        applyNormalStyle(textView)
                        holder.setGone(id.iv_select_tag, true)
                    }

                    2 -> {
                        // 设置为选中样式
                        applySelectedStyle(textView)
                        holder.setGone(id.iv_select_tag, false)
                    }
                }
            }
        }

    }

    // 普通样式
    private fun applyNormalStyle(textView: TextView) {
        // Both styles share the 4 dp corners and the text colour. Only the fill differs, and the
        // selected style adds a 1 dp stroke. Each style builds a complete new background, so
        // switching either way fully replaces the other.
        val cornerRadius = DpConverter.dpToPx(context, 4).toFloat()
        textView.background = DrawableCreator.Builder()
            .setCornersRadius(cornerRadius)
            .setSolidColor(ContextCompat.getColor(context, color.color_eaeaea))
            .build()

        textView.setTextColor(ContextCompat.getColor(context, color.color_3))
    }

    // 选中样式
    private fun applySelectedStyle(textView: TextView) {
        val cornerRadius = DpConverter.dpToPx(context, 4).toFloat()
        val border = DpConverter.dpToPxFloat(context, 1.0f)
        textView.background = DrawableCreator.Builder()
            .setCornersRadius(cornerRadius)
            .setSolidColor(ContextCompat.getColor(context, color.color_d6f2ed))
            .setStrokeColor(ContextCompat.getColor(context, color.color_00daab))
            .setStrokeWidth(border)
            .build()

        textView.setTextColor(ContextCompat.getColor(context, color.color_3))
    }

    /**
     * Example: with row 1 selected, selectPosition(3) sends payload 1 to row 1 and payload 2 to
     * row 3 and returns true. Calling selectPosition(3) again notifies nothing and returns false.
     * The first selection, made from -1, notifies only the new row.
     */
    fun selectPosition(position: Int): Boolean {
        if (selectedPosition != position) {
            val previousSelectedPosition = selectedPosition
            selectedPosition = position
            // 更新之前选中的项和当前选中的项
            if (previousSelectedPosition != -1) {
                notifyItemChanged(previousSelectedPosition, 1) // 更新为普通样式
            }
            notifyItemChanged(position, 2) // 更新为选中样式
            return true
        }
        return false
    }

    fun getSelectedTypeId(): Int {
        if (selectedPosition == -1) return -1
        // Reads items by the stored index, so selectedPosition must still point into the current
        // items list.
        return items[selectedPosition].id
    }

}
