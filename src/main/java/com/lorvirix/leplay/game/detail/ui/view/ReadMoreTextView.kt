/*
 * A TextView that, when its text runs past maxLines lines, builds a cut-down copy ending in a
 * colored read-more suffix and toggles between that copy and the full text on each click. setText
 * posts a TruncateRunnable once layout is valid, because line counts and line ends are only known
 * after layout. truncateText keeps the full text in expandedText and the cut copy in
 * collapsedText. The state setter swaps between them, and that swap goes back through setText,
 * where shouldSkipTruncation stops a second pass.
 */
package com.lorvirix.leplay.game.detail.ui.view

import android.content.Context
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.lorvirix.leplay.game.detail.R

class ReadMoreTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(
        context, attrs, defStyleAttr
    ) {
    /**
     * Defaults to 4 and is replaced by the readMoreMaxLine attribute when it is set.
     */
    private var maxLines = 4
    private var readMoreText: String = context.getString(R.string.read_more)

    @ColorInt
    private var readMoreColor: Int = ContextCompat.getColor(context, R.color.read_more)
    private var expandedText: CharSequence = ""
    private var collapsedText: CharSequence = ""
    /**
     * Assigning state also replaces the visible text, so only the toggle methods change it.
     */
    var state: State = State.COLLAPSED
        private set(value) {
            field = value
            text = when (field) {
                State.EXPANDED -> expandedText
                State.COLLAPSED -> collapsedText
            }
        }
    var changeListener: ChangeListener?
        get() = null
        set(value) {}

    init {
        readStyledAttributes(context, attrs, defStyleAttr)
        initClickListener()
    }

    private fun initClickListener() {
        // super is called because this class's own setOnClickListener throws.
        super.setOnClickListener(this::handleClick)
    }

    private fun handleClick(view: View) {
        toggle()
    }

    fun collapse() {
        // Does nothing when the text fit within maxLines, because no collapsed copy was ever
        // built.
        if (isCollapsed || collapsedText.isEmpty()) return
        state = State.COLLAPSED
    }

    fun expand() {
        if (isExpanded || expandedText.isEmpty()) return
        state = State.EXPANDED
    }

    fun toggle() {
        when (state) {
            State.EXPANDED -> collapse()
            State.COLLAPSED -> expand()
        }
    }

    val isExpanded
        get() = state == State.EXPANDED

    val isCollapsed
        get() = state == State.COLLAPSED

    override fun setOnClickListener(onClickListener: OnClickListener?) {
        throw UnsupportedOperationException("You can not use OnClickListener in ReadMoreTextView")
    }

    private fun truncateText() {
        // New text that fits within maxLines clears both stored copies, so clicks then do nothing.
        if (text != expandedText && text != collapsedText && lineCount <= maxLines) {
            expandedText = ""
            collapsedText = ""
        }
        if (shouldSkipTruncation()) return
        expandedText = text
        // With maxLines 4, endPos is the visible end of line index 3. If endPos is 120 and
        // endIndex is 5, characters 0 to 113 are kept before the suffix.
        val endIndex = computeTrimLength(maxLines, readMoreText)
        val endPos = layout.getLineVisibleEnd(maxLines - 1)
        val trimmedText = expandedText.subSequence(0, endPos - 1 - endIndex).toString()
        val sb = SpannableStringBuilder()
        sb.append(trimmedText)
        val colorSpanReadMore = ForegroundColorSpan(readMoreColor)
        val readMoreStart = sb.length
        sb.append(readMoreText)
        sb.setSpan(colorSpanReadMore, readMoreStart, sb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        collapsedText = SpannedString(sb)
        // While expanded, the collapsed copy is only stored until the next collapse.
        if (isCollapsed) text = collapsedText
    }

    private fun shouldSkipTruncation(): Boolean {
        // Skips when there are too few lines, when the shown text is already one of the stored
        // copies, or when the view is invisible.
        return visibility == View.INVISIBLE || lineCount <= maxLines || (isExpanded && text == expandedText) || text == null || text == collapsedText
    }

    /**
     * Returns how many characters must be dropped from the end of the last visible line
     * so that it still fits together with the read-more text.
     */
    private fun computeTrimLength(maxLine: Int, readMoreText: String): Int {
        // Reads line maxLine - 2; with a single line the trimmed part starts at 0.
        val indexOfFirst = if (maxLine < 2) -1 else layout.getLineVisibleEnd(maxLine - 2)
        val indexOfSecond = layout.getLineVisibleEnd(maxLine - 1)
        // With maxLine 4 this runs from just after the end of line index 2 to the end of line
        // index 3, which is the last visible line.
        val trimmedString = text.subSequence(indexOfFirst + 1, indexOfSecond).toString()
        val rect = Rect()
        paint.getTextBounds(trimmedString, 0, trimmedString.length, rect)
        // The suffix must fit within the width left after the horizontal padding.
        val availableSpace = width - paddingLeft - paddingRight
        var trim = -1
        // trim starts at 0, so the full line plus the suffix is measured first, and each pass
        // drops one more character until it fits.
        do {
            trim += 1
            val candidate = trimmedString.substring(0, trimmedString.length - trim) + readMoreText
            paint.getTextBounds(candidate, 0, candidate.length, rect)
        } while (rect.width() > availableSpace)
        return trim
    }

    private fun readStyledAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray =
            context.obtainStyledAttributes(
                attrs, R.styleable.ReadMoreTextView, defStyleAttr, 0
            )
        maxLines = typedArray.getInt(R.styleable.ReadMoreTextView_readMoreMaxLine, maxLines)
        readMoreText =
            typedArray.getString(R.styleable.ReadMoreTextView_readMoreText) ?: readMoreText
        readMoreColor = typedArray.getColor(R.styleable.ReadMoreTextView_readMoreColor, readMoreColor)
        // The TypedArray is recycled after all three values are read.
        typedArray.recycle()
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        // When the view is already laid out with no layout pending, its measurements are current
        // and truncation can be posted right away.
        if (isLaidOut && !isLayoutRequested) {
            post(TruncateRunnable(this))
            return
        }
        this.addOnLayoutChangeListener(object : OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself, so each setText truncates after only the next
                // layout.
                view.removeOnLayoutChangeListener(this)
                this@ReadMoreTextView.post(TruncateRunnable(this@ReadMoreTextView))
            }
        })
    }

    enum class State {
        EXPANDED, COLLAPSED
    }

    interface ChangeListener

    companion object {
        /**
         * This bridge lets TruncateRunnable reach the private truncateText.
         */
        internal fun truncateOnLayout(view: ReadMoreTextView) = view.truncateText()
    }
}
