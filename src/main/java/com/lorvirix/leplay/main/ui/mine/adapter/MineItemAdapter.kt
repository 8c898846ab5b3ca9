/*
 * Shows a list of BadgeItem rows, each with an icon, a name label and an optional red badge dot.
 * Rows are inflated from item_mine. Binding queues an image request through Coil that targets the
 * row's ImageView. Recycling cancels that request and clears the label, so a reused row does not
 * show the previous item's image or text.
 */
package com.lorvirix.leplay.main.ui.mine.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import coil.util.CoilUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.lorvirix.leplay.main.R
import ui.menu.BadgeItem

class MineItemAdapter(
    mineItemEntitys: List<BadgeItem>
) : BaseQuickAdapter<BadgeItem, QuickViewHolder>(mineItemEntitys) {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_mine, parent)
    }

    /**
     * A null item still binds: the image data and label text become null and the badge is hidden.
     */
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: BadgeItem?) {
        val imageView = holder.getView<ImageView>(R.id.image_view)
        val request = with(imageView.context) {
            ImageRequest.Builder(this)
                .data(item?.icon)
                .target(imageView)
                .build()
        }
        imageView.context.imageLoader.enqueue(request)

        holder.getView<TextView>(R.id.text_view).text = item?.itemName

        // The comparison with true turns a null item or a null flag into false, so the dot appears
        // only when showRedBadge is true.
        holder.setVisible(R.id.view_badge, item?.showRedBadge == true)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is QuickViewHolder) {
            // Disposing cancels any load still running for this view, so a late result for the old
            // item cannot land in the reused row.
            CoilUtils.dispose(holder.getView<ImageView>(R.id.image_view))
            holder.getView<TextView>(R.id.text_view).text = null
        }
    }
}
