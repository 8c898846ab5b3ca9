/*
 * Shows the images attached to a problem report in a RecyclerView, mixing a cell that acts as a
 * pick button with cells that display an image. Each ImagePathItem chooses its cell through its
 * itemType, which the adapter maps to one of two delegates registered in init. The image delegate
 * loads the item's imagePath with Coil into the cell's ImageView with rounded corners. The button
 * delegate only inflates its layout and binds nothing.
 */
package com.lorvirix.leplay.main.ui.work.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.lorvirix.leplay.core.base.utils.DpConverter
import com.lorvirix.leplay.main.databinding.ItemProblemImageBinding
import com.lorvirix.leplay.main.databinding.ItemProblemImageSelectBinding
import coil.transform.RoundedCornersTransformation
import app.workorder.ImagePathItem

class ProblemImageAdapter(entityList: List<ImagePathItem>) :
    BaseMultiItemAdapter<ImagePathItem>(entityList) {
    companion object {}

    /**
     * Registration and the view-type lookup both happen here, so each list position resolves
     * through its item's itemType: an item with itemType 0 gets the button cell and one with
     * itemType 1 gets the image cell.
     */
    init {
        // 类型 0 为选择按钮, 1 为图片
        addItemType(0, ProblemImageSelectDelegate())
            .addItemType(
                1,
                object : BaseMultiItemAdapter.OnMultiItemAdapterListener<ImagePathItem, ItemProblemImageVH> {
                    override fun onCreate(
                        context: Context,
                        parent: ViewGroup,
                        viewType: Int,
                    ): ItemProblemImageVH {
                        val inflater = LayoutInflater.from(context)
                        val viewBinding =
                            ItemProblemImageBinding.inflate(inflater, parent, false)
                        return ItemProblemImageVH(viewBinding)
                    }

                    override fun onBind(
                        holder: ItemProblemImageVH,
                        position: Int,
                        item: ImagePathItem?,
                    ) {
                        // A null item gives a null imagePath, which is still handed to Coil as the
                        // request data.
                        val imageUrl = item?.imagePath
                        val imageView = holder.viewBinding.imageView
                        val imageLoader = Coil.imageLoader(imageView.context)
                        val request = ImageRequest.Builder(imageView.context)
                            .data(imageUrl)
                            .target(imageView)
                            .apply {
                                // The 8 dp corner radius is converted with the adapter's own
                                // context rather than the ImageView's, then applied through
                                // RoundedCornersTransformation.
                                val radius = DpConverter.dpToPxFloat(this@ProblemImageAdapter.context, 8f)
                                transformations(RoundedCornersTransformation(radius))
                            }
                            .build()
                        // enqueue starts the load asynchronously and Coil writes the result into
                        // imageView when it finishes, so onBind returns before the image appears.
                        imageLoader.enqueue(request)

                    }
                })
            .onItemViewType { position, list ->
                list[position].itemType
            }
    }

    class ProblemImageSelectDelegate :
        BaseMultiItemAdapter.OnMultiItemAdapterListener<ImagePathItem, ItemProblemImageSelectVH> {
        override fun onCreate(
            context: Context,
            parent: ViewGroup,
            viewType: Int,
        ): ItemProblemImageSelectVH {
            val inflater = LayoutInflater.from(context)
            val viewBinding = ItemProblemImageSelectBinding.inflate(inflater, parent, false)
            return ItemProblemImageSelectVH(viewBinding)
        }

        /**
         * Left empty because the button cell has no per-item content to show.
         */
        override fun onBind(
            holder: ItemProblemImageSelectVH,
            position: Int,
            item: ImagePathItem?,
        ) {
        }

    }

    /**
     * viewBinding is public because the image delegate's onBind reads
     * holder.viewBinding.imageView.
     */
    class ItemProblemImageVH(val viewBinding: ItemProblemImageBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemProblemImageSelectVH(private val viewBinding: ItemProblemImageSelectBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
