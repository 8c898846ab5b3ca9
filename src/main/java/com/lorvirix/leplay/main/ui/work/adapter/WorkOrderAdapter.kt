/*
 * Binds each WorkOrder to a list row that shows a numbered index, name, type, creation date and a
 * status label. formatDate reformats the date, and the status code becomes one of three fixed
 * texts.
 */
package com.lorvirix.leplay.main.ui.work.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.lorvirix.leplay.core.model.config.WorkOrder
import com.lorvirix.leplay.main.R.id
import com.lorvirix.leplay.main.R.layout
import java.text.DecimalFormat
import java.text.SimpleDateFormat

class WorkOrderAdapter : BaseQuickAdapter<WorkOrder, QuickViewHolder>() {
    @SuppressLint("SimpleDateFormat")
    private fun formatDate(dateTimeString: String): String {
        // A createTime in the yyyy-MM-dd HH:mm:ss form is parsed and printed again as yyyy.MM.dd,
        // dropping the time. parse throws ParseException when the start of the string does not
        // match the input pattern.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val outputFormat = SimpleDateFormat("yyyy.MM.dd")

        val date = inputFormat.parse(dateTimeString)
        return outputFormat.format(date)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: WorkOrder?) {
        // The index is one-based and padded to at least two digits: position 0 shows 01, position
        // 9 shows 10 and position 99 shows 100.
        holder.getView<TextView>(id.tv_index).text =
            DecimalFormat("00").format(position + 1)

        holder.getView<TextView>(id.tv_name).text = item?.name.toString()
        holder.getView<TextView>(id.tv_type).text = item?.typeName
        // A null createTime skips formatDate and sets the text to null.
        holder.getView<TextView>(id.tv_time).text = item?.createTime?.let { formatDate(it) }
        val stateView = holder.getView<TextView>(id.tv_state)
        // Status codes 1, 2 and 3 map to labels meaning not handled, in progress and closed.
        when (item?.status) {
            1 -> stateView.text = "未处理"
            2 -> stateView.text = "处理中"
            3 -> stateView.text = "已结单"
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(layout.item_work_order, parent)
    }
}
