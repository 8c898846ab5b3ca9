/*
 * Binds ToolItem entries to item_system_setting rows. Each bind loads the item's icon into the
 * image view with Coil and shows its itemName as text. Each recycle disposes the image request and
 * clears the text, so a reused row does not show the previous item.
 */
package com.lorvirix.leplay.main.ui.setting.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.item.ToolItem
import coil.dispose
import coil.load
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.lorvirix.leplay.main.R

class SettingItemAdapter(settingItemEntitys: List<ToolItem>): BaseQuickAdapter<ToolItem,QuickViewHolder>(settingItemEntitys){
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_system_setting,parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: ToolItem?) {
        // A null item passes null to both views, so the row shows no icon and blank text.
        holder.getView<ImageView>(R.id.image_view).load(item?.icon)
        holder.getView<TextView>(R.id.text_view).text = item?.itemName
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is QuickViewHolder){
            holder.getView<ImageView>(R.id.image_view).dispose()
            holder.getView<TextView>(R.id.text_view).text = null
        }
    }
}
