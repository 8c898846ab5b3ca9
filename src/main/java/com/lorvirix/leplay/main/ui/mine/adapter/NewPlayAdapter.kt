/*
 * Binds recently played games to rows inflated from item_mine_new_play, showing only each game's
 * cover image. The adapter starts with no items. Each bind queues a Coil request for the game's
 * image URL, which rounds the corners by 8dp converted to pixels.
 */
package com.lorvirix.leplay.main.ui.mine.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.lorvirix.leplay.core.base.utils.DpConverter
import com.lorvirix.leplay.core.model.user.UserRecentlyGame
import com.lorvirix.leplay.main.R
import coil.transform.RoundedCornersTransformation

/**
 * ================================================
 * 最近游玩适配器
 *
 * ================================================
 */
class NewPlayAdapter : BaseQuickAdapter<UserRecentlyGame, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_mine_new_play, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: UserRecentlyGame?) {
        val imageView = holder.getView<ImageView>(R.id.image_view)
        val request = with(imageView.context) {
            // The request is built from the ImageView's own context, and the image goes straight
            // into that view when loading finishes.
            ImageRequest.Builder(this)
                .data(item?.game?.imageUrl)
                .target(imageView)
                .transformations(RoundedCornersTransformation(DpConverter.dpToPxFloat(context, 8f)))
                .build()
        }
        // Enqueue returns at once and the image is set later, so binding never waits on the
        // network.
        imageView.context.imageLoader.enqueue(request)
    }
}
