/*
 * Binds a list of system messages to RecyclerView rows, choosing one of six row layouts from each
 * message's msgType. The init block registers a create/bind listener pair for view types 1 through
 * 6, then maps every position to its type through onItemViewType. Five listeners call a companion
 * dispatch function that forwards to a private bind method, and type 1 calls bindMessageNotify
 * directly. Several bind methods share one timestamp rule: a push time parsed from the
 * yyyy-MM-dd'T'HH:mm:ss pattern is shown without the year only if it falls after midnight on the
 * first of the current month. The type 5 and type 6 rows share bindDateTimeAndAvatar for the date,
 * avatar and unread dot.
 */
package com.lorvirix.leplay.main.ui.activity.message

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.lorvirix.leplay.core.model.user.SystemMessage
import com.lorvirix.leplay.core.res.R
import com.lorvirix.leplay.main.databinding.ItemAccountOrderNotificationBinding
import com.lorvirix.leplay.main.databinding.ItemGameDetailMessageLikeBinding
import com.lorvirix.leplay.main.databinding.ItemGameDetailMessageReplyBinding
import com.lorvirix.leplay.main.databinding.ItemMessageNotifyBinding
import com.lorvirix.leplay.main.databinding.ItemProblemFeedbackNotificationBinding
import com.lorvirix.leplay.main.databinding.ItemReceiveProblemFeedbackBinding
import java.util.Calendar
import app.navigation.openFeedback
import toast.ToastUtils2
import coil.transform.RoundedCornersTransformation

/**
 * The given list becomes the base adapter's item list. getItemType reads rows from that list by
 * position.
 */
class SystemMessageAdapter(data: MutableList<SystemMessage>) : BaseMultiItemAdapter<SystemMessage>(data) {

    companion object {
        /**
         * Returns the item's raw msgType as its view type, so msgType values must match the
         * numbers passed to addItemType below. A position outside the list makes the indexing
         * throw.
         */
        private fun getItemType(position: Int, list: List<SystemMessage>): Int {
            return list[position].msgType
        }

        /**
         * Each dispatch function only forwards to the matching private bind method. Because it
         * sits in the companion object, it can still reach the adapter's private members, which is
         * why the adapter instance is passed in.
         */
        fun dispatchAccountOrder(
            adapter: SystemMessageAdapter,
            vh: ItemAccountOrderNotifyVH,
            message: SystemMessage?
        ) {
            adapter.bindAccountOrder(vh, message)
        }

        /**
         * This one also forwards position, but bindReceiveProblemFeedback builds the same fixed
         * text for every row.
         */
        fun dispatchReceiveProblemFeedback(
            adapter: SystemMessageAdapter,
            vh: ItemReceiveProblemFeedbackVH,
            position: Int,
            message: SystemMessage?
        ) {
            adapter.bindReceiveProblemFeedback(vh, position, message)
        }

        fun dispatchProblemFeedbackNotify(
            adapter: SystemMessageAdapter,
            vh: ItemProblemFeedbackNotificationVH,
            message: SystemMessage?
        ) {
            adapter.bindProblemFeedbackNotify(vh, message)
        }

        fun dispatchGameReply(
            adapter: SystemMessageAdapter,
            vh: ItemGameDetailMessageReplyVH,
            message: SystemMessage?
        ) {
            adapter.bindGameReply(vh, message)
        }

        fun dispatchGameLike(
            adapter: SystemMessageAdapter,
            vh: ItemGameDetailMessageLikeVH,
            message: SystemMessage?
        ) {
            adapter.bindGameLike(vh, message)
        }

        /**
         * Copies the message's content, or null for a null message, then shows a fixed toast
         * without checking the copy's outcome.
         */
        private fun copyMessageToClipboard(message: SystemMessage?, view: View) {
            ClipboardUtils.copyText(message?.content)
            ToastUtils2.show("复制成功")
        }
    }

    /**
     * Each listener inflates its binding with attachToParent set to false because RecyclerView
     * adds the row view itself. Attaching it here would add the row to the parent twice.
     */
    init {
        // Type 1 is the general notification card. Its binding goes straight to bindMessageNotify
        // rather than through a companion dispatcher.
        addItemType(
            1,
            object : BaseMultiItemAdapter.OnMultiItemAdapterListener<SystemMessage, ItemMessageNotifyVH> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemMessageNotifyVH {
                    val binding = ItemMessageNotifyBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )

                    return ItemMessageNotifyVH(binding)
                }

                override fun onBind(
                    holder: ItemMessageNotifyVH,
                    position: Int,
                    item: SystemMessage?
                ) {
                    bindMessageNotify(holder, position, item)
                }

            }
        )

        // Type 2 is a row of fixed text with a clickable span; none of the item's fields are
        // shown.
        addItemType(
            2,
            object : BaseMultiItemAdapter.OnMultiItemAdapterListener<SystemMessage, ItemReceiveProblemFeedbackVH> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemReceiveProblemFeedbackVH {
                    val binding = ItemReceiveProblemFeedbackBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                    return ItemReceiveProblemFeedbackVH(binding)
                }

                override fun onBind(
                    holder: ItemReceiveProblemFeedbackVH,
                    position: Int,
                    item: SystemMessage?
                ) {
                    dispatchReceiveProblemFeedback(this@SystemMessageAdapter, holder, position, item)
                }
            }
        )

        // Type 3 is a row showing only the formatted date and the content.
        addItemType(
            3,
            object : BaseMultiItemAdapter.OnMultiItemAdapterListener<SystemMessage, ItemProblemFeedbackNotificationVH> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemProblemFeedbackNotificationVH {
                    val binding = ItemProblemFeedbackNotificationBinding
                        .inflate(LayoutInflater.from(context), parent, false)
                    return ItemProblemFeedbackNotificationVH(binding)
                }

                override fun onBind(
                    holder: ItemProblemFeedbackNotificationVH,
                    position: Int,
                    item: SystemMessage?
                ) {
                    dispatchProblemFeedbackNotify(this@SystemMessageAdapter, holder, item)
                }
            }
        )

        // Type 4 is a row with the date, title, content and a copy button for the content.
        addItemType(
            4,
            object : BaseMultiItemAdapter.OnMultiItemAdapterListener<SystemMessage, ItemAccountOrderNotifyVH> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemAccountOrderNotifyVH {
                    val binding = ItemAccountOrderNotificationBinding
                        .inflate(LayoutInflater.from(context), parent, false)
                    return ItemAccountOrderNotifyVH(binding)
                }

                override fun onBind(
                    holder: ItemAccountOrderNotifyVH,
                    position: Int,
                    item: SystemMessage?
                ) {
                    dispatchAccountOrder(this@SystemMessageAdapter, holder, item)
                }
            }
        )

        // Type 5 is a row with content, replyContent, a title line, the date, an avatar and an
        // unread dot.
        addItemType(
            5,
            object : BaseMultiItemAdapter.OnMultiItemAdapterListener<SystemMessage, ItemGameDetailMessageReplyVH> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemGameDetailMessageReplyVH {
                    val binding = ItemGameDetailMessageReplyBinding
                        .inflate(LayoutInflater.from(context), parent, false)
                    return ItemGameDetailMessageReplyVH(binding)
                }

                override fun onBind(
                    holder: ItemGameDetailMessageReplyVH,
                    position: Int,
                    item: SystemMessage?
                ) {
                    dispatchGameReply(this@SystemMessageAdapter, holder, item)
                }
            }
        )

        // Type 6 is a row with the date, an avatar, an unread dot and a title line carrying a
        // count derived from praiseNum.
        addItemType(
            6,
            object : BaseMultiItemAdapter.OnMultiItemAdapterListener<SystemMessage, ItemGameDetailMessageLikeVH> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemGameDetailMessageLikeVH {
                    val binding =
                        ItemGameDetailMessageLikeBinding.inflate(LayoutInflater.from(context), parent, false)
                    return ItemGameDetailMessageLikeVH(binding)
                }

                override fun onBind(
                    holder: ItemGameDetailMessageLikeVH,
                    position: Int,
                    item: SystemMessage?
                ) {
                    dispatchGameLike(this@SystemMessageAdapter, holder, item)
                }
            }
        )

        // Each row's view type is its message's msgType, so only messages whose msgType is 1 to 6
        // reach the listeners registered above.
        onItemViewType { position, list -> getItemType(position, list) }
    }


    /**
     * Sets the date, title and content, and wires the copy button. The click listener captures
     * this item, so a recycled row's button copies whichever item was bound to it last.
     */
    private fun bindAccountOrder(
        holder: ItemAccountOrderNotifyVH,
        item: SystemMessage?
    ) {
        // The pattern carries no zone, so the text is read as local time and the result is
        // compared with local midnight below.
        val time = TimeUtils.string2Millis(
            item?.pushTime,
            "yyyy-MM-dd'T'HH:mm:ss"
        )

        // These steps build midnight at the start of the first day of the current month, in local
        // time.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, 0)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val firstDayOfCurrentMonth = calendar.timeInMillis

        // Only a time strictly after that instant drops the year. A push at 14:05 on the 3rd of
        // this month prints as month-day 14:05. One from any earlier month, or exactly at midnight
        // on the 1st, keeps the year.
        if (time > firstDayOfCurrentMonth) {
            holder.viewBinding.dateTime.text =
                TimeUtils.millis2String(time, "MM-dd HH:mm")
        } else {
            holder.viewBinding.dateTime.text =
                TimeUtils.millis2String(time, "yyyy-MM-dd HH:mm")
        }
        holder.viewBinding.title.text = item?.title
        holder.viewBinding.resultDes.text = item?.content
        // The listener is replaced on each bind, so only the latest item's content is copied.
        holder.viewBinding.btnCopy.setOnClickListener {
            copyMessageToClipboard(
                item,
                it
            )
        }
    }

    /**
     * The item and position do not affect the output: every type 2 row shows the same sentence
     * with one linked, colored range.
     */
    private fun bindReceiveProblemFeedback(
        holder: ItemReceiveProblemFeedbackVH,
        position: Int,
        item: SystemMessage?
    ) {
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append("你反馈的问题已经提交给技术人员处理，预计3-5个工作日给出处理结果，若问题较为紧急，可点击此处联系客服>")
        // Offsets 47 to 52 index into the literal above, with the end excluded, so the link covers
        // five characters. Editing the sentence moves what those offsets cover, and an end beyond
        // the text length makes setSpan throw.
        spannableStringBuilder.setSpan(
            ServiceLinkSpan(),
            47,
            52,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE  // 扩展前后均不包含
        )
        // Gives the same five characters as the clickable span a fixed text color.
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(Color.parseColor("#0091FF")),
            47,
            52,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE  // 扩展前后均不包含
        )
        // Taps on the text reach ServiceLinkSpan.onClick only through LinkMovementMethod. Without
        // it the span is drawn but does not respond.
        holder.viewBinding.receiveProblemFeedback.movementMethod =
            LinkMovementMethod.getInstance() // 一定要记得加上
        holder.viewBinding.receiveProblemFeedback.text = spannableStringBuilder
    }

    /**
     * A tap on the span calls openFeedback. updateDrawState keeps the base span styling and only
     * turns off the underline.
     */
    inner class ServiceLinkSpan : ClickableSpan() {

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // 取消下划线
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            openFeedback()
        }
    }

    /**
     * Shared by the type 5 and type 6 rows, and the item must be non-null, which both callers
     * check first. It applies the same date rule as bindAccountOrder, loads userIcon into the
     * avatar with a rounded-corners transform, and shows the red dot only when isRead is 0; any
     * other value hides it.
     */
    private fun bindDateTimeAndAvatar(
        dateTimeTextView: TextView,
        viewRedPoint: View,
        ivAvatar: ImageView,
        item: SystemMessage
    ) {
        // 统一处理时间显示
        val time = TimeUtils.string2Millis(
            item.pushTime,
            "yyyy-MM-dd'T'HH:mm:ss"
        )

        // This builds the same start-of-month boundary as in bindAccountOrder.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, 0)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val firstDayOfCurrentMonth = calendar.timeInMillis

        if (time > firstDayOfCurrentMonth) {
            dateTimeTextView.text = TimeUtils.millis2String(time, "MM-dd HH:mm")
        } else {
            dateTimeTextView.text = TimeUtils.millis2String(time, "yyyy-MM-dd HH:mm")
        }

        // 统一处理头像显示
        val data = item.userIcon
        // The request targets ivAvatar, so Coil loads the image asynchronously and sets it on the
        // view when the load finishes.
        val imageLoader = ivAvatar.context.imageLoader
        val request = ImageRequest.Builder(ivAvatar.context)
            .data(data)
            .target(ivAvatar)
            .apply {
                transformations(RoundedCornersTransformation())
            }
            .build()
        imageLoader.enqueue(request)

        // 统一处理红点显示
        viewRedPoint.visibility = if (item.isRead != 0) View.GONE else View.VISIBLE
    }

    /**
     * Applies the same date rule as the other rows, then sets the content. Unlike
     * bindAccountOrder, it sets no title and no click listener.
     */
    private fun bindProblemFeedbackNotify(
        holder: ItemProblemFeedbackNotificationVH,
        item: SystemMessage?
    ) {
        val time = TimeUtils.string2Millis(
            item?.pushTime,
            "yyyy-MM-dd'T'HH:mm:ss"
        )

        // This is again midnight on the first of the current month in local time, the boundary for
        // dropping the year.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, 0)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val firstDayOfCurrentMonth = calendar.timeInMillis

        if (time > firstDayOfCurrentMonth) {
            holder.viewBinding.dateTime.text =
                TimeUtils.millis2String(time, "MM-dd HH:mm")
        } else {
            holder.viewBinding.dateTime.text =
                TimeUtils.millis2String(time, "yyyy-MM-dd HH:mm")
        }
        holder.viewBinding.resultDes.text = item?.content
    }

    /**
     * Sets text, color and size on the three text views at every bind, then passes the date,
     * avatar and dot to bindDateTimeAndAvatar only when item is non-null. With a null item those
     * three views are left as they were.
     */
    private fun bindGameReply(
        holder: ItemGameDetailMessageReplyVH,
        item: SystemMessage?
    ) {
        val tvOtherUserReply = holder.viewBinding.tvOtherUserReply
        tvOtherUserReply.text = item?.content
        // Colors and sizes are set in code on each bind, so they override whatever the row layout
        // declares.
        tvOtherUserReply.setTextColor(
            ContextCompat.getColor(
                tvOtherUserReply.context,
                R.color.color_1c
            )
        )
        // The textSize property uses scaled pixels, so 13 follows the user's font scale.
        tvOtherUserReply.textSize = 13f


        val tvMyMessage = holder.viewBinding.tvMyMessage
        // replyContent goes in the second text view in a lighter color resource and a smaller size
        // than content.
        tvMyMessage.text = item?.replyContent
        tvMyMessage.setTextColor(
            ContextCompat.getColor(
                tvMyMessage.context,
                R.color.color_87
            )
        )
        tvMyMessage.textSize = 12f

        val tvUserNameInfo = holder.viewBinding.tvUserNameInfo
        // If item or title is null, the string template writes the text null in front of the fixed
        // suffix.
        tvUserNameInfo.text = "${item?.title}回复了我"
        tvUserNameInfo.setTextColor(
            ContextCompat.getColor(
                tvUserNameInfo.context,
                R.color.color_0d
            )
        )
        tvUserNameInfo.textSize = 13f

        item?.let {
            bindDateTimeAndAvatar(holder.viewBinding.dateTime, holder.viewBinding.viewRedPoint, holder.viewBinding.ivUserAvatar, it)
        }
    }

    /**
     * A null item leaves the row untouched. Otherwise the method binds the shared date, avatar and
     * dot fields, then the title line.
     */
    private fun bindGameLike(
        holder: ItemGameDetailMessageLikeVH,
        item: SystemMessage?
    ) {
        // The count shown is praiseNum plus one, capped at 99: praiseNum 0 gives 1, 5 gives 6, 98
        // gives 99, and 99 or more stays at 99. Only a negative praiseNum makes likeCount below 1
        // and selects the text without a count.
        item?.let {
            // 复用通用方法处理时间和头像
            bindDateTimeAndAvatar(holder.viewBinding.dateTime, holder.viewBinding.viewRedPoint, holder.viewBinding.ivUserAvatar, it)
            
            // 处理点赞人数显示
            val likeCount = if (it.praiseNum >= 99) 99 else it.praiseNum + 1
            // The title line gets its color and 13 scaled-pixel size in code, matching the type 5
            // title line.
            val tvUserNameInfo = holder.viewBinding.tvUserNameInfo
            
            // 设置文本内容
            tvUserNameInfo.text = if (likeCount < 1) {
                "${it.title}赞了我"
            } else {
                "${it.title}等${likeCount}+人赞了我"
            }
            
            // 设置样式
            tvUserNameInfo.setTextColor(
                ContextCompat.getColor(tvUserNameInfo.context, R.color.color_0d)
            )
            tvUserNameInfo.textSize = 13f
        }
    }

    /**
     * Public, unlike the other bind methods, and called directly by the type 1 listener. pushTime
     * is shown as its raw string with none of the date formatting used elsewhere. A msgType of 0
     * shows the typed card; any other value, or a null item, shows the general card.
     */
    fun bindMessageNotify(
        holder: ItemMessageNotifyVH,
        position: Int,
        item: SystemMessage?
    ) {
        holder.viewBinding.tvStartTime.text = item?.pushTime
        // Each branch sets both cards' visibility, so a recycled row never shows both cards at
        // once.
        if (item != null && item.msgType == 0) {
            holder.viewBinding.cardViewMessage.visibility = View.GONE
            holder.viewBinding.cardViewTypeMessage.visibility = View.VISIBLE
            holder.viewBinding.tvMessageTypeDescription.text = item.content
            holder.viewBinding.tvMessageTypeTitle.text = item.title
        } else {
            holder.viewBinding.cardViewMessage.visibility = View.VISIBLE
            holder.viewBinding.cardViewTypeMessage.visibility = View.GONE


            // A null or empty imageUrl hides the icon. Otherwise the icon is shown and the URL is
            // loaded into it with no transform.
            if (item?.imageUrl.isNullOrEmpty()) {
                holder.viewBinding.ivMessageIcon.visibility = View.GONE
            } else {
                holder.viewBinding.ivMessageIcon.visibility = View.VISIBLE
                holder.viewBinding.ivMessageIcon.apply {
                    visibility = View.VISIBLE
                    val data = item?.imageUrl
                    val imageLoader = context.imageLoader
                    val request = ImageRequest.Builder(context)
                        .data(data)
                        .target(this)
                        .build()
                    imageLoader.enqueue(request)
                }
            }
            // The title and content are set whether or not an icon is loaded.
            holder.viewBinding.tvMessageTitle.text = item?.title
            holder.viewBinding.tvMessageDescription.text =
                item?.content
        }
    }


    /**
     * This holder and the ones below each keep their binding so the bind methods can reach the
     * row's views directly; the binding's root becomes the holder's item view.
     */
    class ItemMessageNotifyVH(val viewBinding: ItemMessageNotifyBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemReceiveProblemFeedbackVH(val viewBinding: ItemReceiveProblemFeedbackBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemProblemFeedbackNotificationVH(
        val viewBinding:
        ItemProblemFeedbackNotificationBinding
    ) : RecyclerView.ViewHolder(viewBinding.root)

    class ItemAccountOrderNotifyVH(val viewBinding: ItemAccountOrderNotificationBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemGameDetailMessageReplyVH(val viewBinding: ItemGameDetailMessageReplyBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemGameDetailMessageLikeVH(val viewBinding: ItemGameDetailMessageLikeBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
