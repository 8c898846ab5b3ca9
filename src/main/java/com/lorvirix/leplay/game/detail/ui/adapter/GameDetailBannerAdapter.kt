/*
 * Binds banner pages to images. An item that is a LogoDetail2 has its url loaded into the page's
 * image view with Coil, with corners rounded by 11 dp converted to pixels; any other item leaves
 * the page unbound. A recycled page disposes its image request, so a late load cannot land in a
 * reused view.
 */
package com.lorvirix.leplay.game.detail.ui.adapter

import coil.transform.RoundedCornersTransformation

import android.widget.ImageView

import coil.dispose
import coil.load

import com.lorvirix.leplay.core.base.utils.DpConverter
import com.lorvirix.leplay.core.model.LogoDetail2
import com.lorvirix.leplay.game.detail.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class GameDetailBannerAdapter : BaseBannerAdapter<Any>() {
    override fun bindData(holder: BaseViewHolder<Any>?, data: Any?, position: Int, pageSize: Int) {
        if(data !is LogoDetail2) return
        val imageView = holder?.findViewById<ImageView>(R.id.image_view)
        imageView?.load(data.url) {
            transformations(RoundedCornersTransformation(DpConverter.dpToPx(imageView.context, 11).toFloat()))
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_detail_banner
    }

    override fun onViewRecycled(holder: BaseViewHolder<Any>) {
        holder.findViewById<ImageView>(R.id.image_view)?.dispose()
    }
}
