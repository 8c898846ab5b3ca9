/*
 * Shows each image URL string in its own grid cell. It loads every URL into the cell's image_view
 * with Coil and rounds the corners by 4dp, converted to pixels for the current context.
 */
package com.lorvirix.leplay.main.ui.work.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import coil.load
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.lorvirix.leplay.core.base.utils.DpConverter
import com.lorvirix.leplay.main.R
import coil.transform.RoundedCornersTransformation

class WorkOrderDetailItemImageAdapter(imageUrls: List<String>) :
    BaseQuickAdapter<String, QuickViewHolder>(imageUrls) {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        // Every view type inflates this same cell layout.
        return QuickViewHolder(R.layout.item_work_order_deatil_item_image, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: String?) {
        val imageView = holder.getView<ImageView>(R.id.image_view)
        imageView.load(item) {
            transformations(RoundedCornersTransformation(DpConverter.dpToPxFloat(context, 4f))) // 设置 4dp 圆角
        }
    }
}
