/*
 * Binds each page of the home banner, using one layout for both kinds of entry. bindData
 * dispatches on the data's class. A SpareadRecords page loads its image and styles the game name
 * and description, while a PayEntranceAppBean page loads only its image and empties both texts.
 * Each page gets a click listener that opens either game detail or, for a matching pay kind, the
 * pay entrance. onViewRecycled clears the texts, cancels the image load and drops the listener.
 */
package com.lorvirix.leplay.main.ui.home.adapter

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import coil.imageLoader
import coil.request.ImageRequest
import coil.util.CoilUtils
import com.lorvirix.leplay.core.common.provider.GameDetailServiceProvider
import com.lorvirix.leplay.core.model.SpareadRecords
import com.lorvirix.leplay.core.model.pay.PayEntranceAppBean
import com.lorvirix.leplay.core.res.R.color
import com.lorvirix.leplay.main.R
import com.lorvirix.leplay.main.databinding.ItemHome8ChildBinding
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import app.navigation.openPayEntrance

class Item8Child : BaseBannerAdapter<Any>() {

    override fun bindData(holder: BaseViewHolder<Any>, data: Any, position: Int, pageSize: Int) {
        // Any other holder class, or data of a type the when below doesn't match, leaves the page
        // unbound.
        if (holder !is VH) return

        when (data) {
            is SpareadRecords -> bindRecord(data, holder)
            is PayEntranceAppBean -> bindPayEntrance(data, holder)
        }
    }

    override fun createViewHolder(
        parent: ViewGroup,
        itemView: View,
        viewType: Int
    ): BaseViewHolder<Any> {
        // The banner library inflates the layout from getLayoutId and passes the view in, so this
        // only binds it.
        return VH(ItemHome8ChildBinding.bind(itemView))
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_home_8_child
    }

    override fun onViewRecycled(holder: BaseViewHolder<Any>) {
        if (holder is VH) {
            holder.nameView.text = null
            holder.descriptionView.text = null
            // Disposing the Coil request stops an earlier load from landing on the image after the
            // holder is reused.
            CoilUtils.dispose(holder.imageView)
            holder.binding.root.setOnClickListener(null)
        }
    }

    private fun bindPayEntrance(payEntranceAppBean: PayEntranceAppBean, holder: VH) {
        val imageUrl = payEntranceAppBean.url
        holder.imageView.let { imageView ->
            imageView.context.imageLoader.enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(imageUrl)
                    .target(imageView)
                    .build()
            )
        }
        // Both texts are emptied so a holder last used for a record shows only the image.
        holder.nameView.text = ""
        holder.descriptionView.text = ""
        holder.binding.root.setOnClickListener {
            onPayEntranceClicked(payEntranceAppBean, it)
        }
    }

    private fun bindRecord(data: SpareadRecords, holder: VH) {
        holder.imageView.let { imageView ->
            imageView.context.imageLoader.enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(data.imageUrl)
                    .target(imageView)
                    .build()
            )
        }
        holder.nameView.let {
            // With no game, both name and description are set to null.
            it.text = data.game?.name
            // Size, color and bold typeface are set on every bind, since onViewRecycled resets
            // only the text.
            it.textSize = 20f
            it.setTextColor(ContextCompat.getColor(it.context, color.white))
            it.setTypeface(null, Typeface.BOLD)
        }
        holder.descriptionView.let {
            it.text = data.game?.description
            it.textSize = 11f
            it.setTextColor(ContextCompat.getColor(it.context, color.color_80_white))
        }
        holder.binding.root.setOnClickListener {
            onRecordClicked(holder, data, it)
        }
    }

    private fun onPayEntranceClicked(payEntranceAppBean: PayEntranceAppBean, view: View) {
        // Only payKind 1 navigates, and any other value makes the tap do nothing.
        if (payEntranceAppBean.payKind == 1) {
            openPayEntrance(payEntranceAppBean)
        }
    }


    private fun onRecordClicked(
        holder: VH,
        data: SpareadRecords,
        view: View
    ) {
        // A record without a game or id is sent with id 0.
        GameDetailServiceProvider.toGameDetail(
            holder.binding.root.context,
            data.game?.id ?: 0
        )
    }

    class VH(val binding: ItemHome8ChildBinding) :
        BaseViewHolder<Any>(binding.root) {
        /**
         * Views are looked up once per holder, so bind and recycle reuse them.
         */
        val nameView: TextView = binding.tvGameName
        val descriptionView: TextView = binding.tvGameDescription
        val imageView: ImageView = binding.imageView
    }
}
