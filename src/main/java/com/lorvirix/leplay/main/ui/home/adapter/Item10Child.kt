/*
 * Adapter for the horizontal game list inside an Item10 row. setRecords stores records without
 * notifying, so the caller must notify afterwards. Each bound card loads a rounded icon with Coil,
 * shows the game's name and description, and opens the game detail page on tap. onViewRecycled
 * cancels the image request and clears the texts and the click listener, so a reused card keeps no
 * old data.
 */
package com.lorvirix.leplay.main.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.dispose
import coil.load
import com.lorvirix.leplay.core.base.utils.DpConverter
import com.lorvirix.leplay.core.common.provider.GameDetailServiceProvider
import com.lorvirix.leplay.core.model.SpareadRecords
import com.lorvirix.leplay.main.R
import com.lorvirix.leplay.main.databinding.ItemHome10ChildBinding
import coil.transform.RoundedCornersTransformation

class Item10Child(private val context: Context) :
    RecyclerView.Adapter<Item10Child.ViewHolder>() {

    private var records: List<SpareadRecords> = listOf()
    class ViewHolder(val binding: ItemHome10ChildBinding ) :
        RecyclerView.ViewHolder(binding.root) {

        val gameIcon: ImageView
            get() = binding.ivGameIcon

        val gameName: TextView
            get() = binding.tvGameName

        val gameDesc: TextView
            get() = binding.tvGameDesc
    }
    /**
     * 打开游戏详情页面。
     *
     * @param holder ViewHolder实例，用于访问视图组件。
     * @param spareadRecords 游戏记录信息，包含游戏ID。
     * @param view 触发打开游戏详情的视图组件。
     */
    private fun openGameDetail(holder: ViewHolder, spareadRecords: SpareadRecords, view: View) {
        val context = holder.binding.root.context
        // A record without a game passes id 0.
        GameDetailServiceProvider.toGameDetail(context, spareadRecords.game?.id ?: 0)
    }

    override fun onBindViewHolder(
        holder: ViewHolder, position: Int
    ) {
        val spareadRecords = records[position]
        // The corner radius is 5 dp converted to pixels; a record without a game passes a null URL
        // to Coil.
        holder.gameIcon.load(spareadRecords.game?.iconUrl) {
            transformations(RoundedCornersTransformation(DpConverter.dpToPx(context, 5).toFloat()))
        }
        holder.gameName.text = spareadRecords.game?.name
        holder.gameDesc.text = spareadRecords.game?.desc
        // The listener is set on every bind, so a tap always opens the record now shown in this
        // holder.
        holder.binding.root.setOnClickListener {
            openGameDetail(holder, spareadRecords, it)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewHolder {
        return ViewHolder(
            ItemHome10ChildBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_home_10_child, parent, false)
            )
        )
    }

    /**
     * Only the reference is stored and it is read at bind time, so changing the list later without
     * notifying leaves the shown cards stale.
     */
    fun setRecords(posts: List<SpareadRecords>) {
        records = posts
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.gameIcon.dispose()

        holder.gameName.text = null
        holder.gameDesc.text = null
        holder.binding.root.setOnClickListener(null)
    }

    override fun getItemCount(): Int = records.size
}
