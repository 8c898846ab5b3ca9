/*
 * Builds its EditTexts once, in init, from the styled attributes and keeps them in boxes in
 * left-to-right order. Each box's key listener and text watcher use the box's index i to move
 * focus to a neighbour. Every text change goes through onCodeChanged, which joins all boxes and
 * informs the single listener.
 */
package com.lorvirix.leplay.core.base.ui.view

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.lorvirix.play.core.base.R

/**
 * A row of one-character boxes for an SMS code (app:vcv_et_*: count, box size, spacing, text,
 * background, cursor, input type). Typing moves to the next box, delete goes back; the listener
 * hears every change and the full code once every box is filled.
 */
class VerificationCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnCodeFinishListener {
        fun onTextChange(view: View, content: String)

        fun onComplete(view: View, content: String)
    }

    private val boxes = mutableListOf<EditText>()
    private var listener: OnCodeFinishListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val a = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeView)
        // The count defaults to 6, and a count of 0 builds no boxes at all.
        val number = a.getInteger(R.styleable.VerificationCodeView_vcv_et_number, 6)
        // 0 or any unlisted value gives plain numbers; 1 gives a numeric password, 2 text and 3 a
        // text password, as mapped in the when below.
        val inputType = a.getInt(R.styleable.VerificationCodeView_vcv_et_inputType, 0)
        // Each box is this wide and as tall as the view. For example, 6 boxes of 44dp with 8dp
        // spacing need 6×44 + 5×8 = 304dp.
        val boxWidth = a.getDimensionPixelSize(R.styleable.VerificationCodeView_vcv_et_width, dp(44f))
        val spacing = a.getDimensionPixelSize(R.styleable.VerificationCodeView_vcv_et_spacing, 0)
        val textColor = a.getColor(R.styleable.VerificationCodeView_vcv_et_text_color, Color.BLACK)
        val textSize = a.getDimension(R.styleable.VerificationCodeView_vcv_et_text_size, dp(18f).toFloat())
        val background = a.getResourceId(R.styleable.VerificationCodeView_vcv_et_bg, R.drawable.et_login_code)
        val cursor = a.getResourceId(R.styleable.VerificationCodeView_vcv_et_cursor, R.drawable.et_cursor)
        val cursorVisible = a.getBoolean(R.styleable.VerificationCodeView_vcv_et_cursor_visible, true)
        a.recycle()

        for (i in 0 until number) {
            val box = EditText(context).apply {
                gravity = Gravity.CENTER
                setTextColor(textColor)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                setBackgroundResource(background)
                isCursorVisible = cursorVisible
                // setTextCursorDrawable(Int) exists only from API 29, so older devices keep the
                // theme's cursor.
                if (android.os.Build.VERSION.SDK_INT >= 29) setTextCursorDrawable(cursor)
                this.inputType = when (inputType) {
                    1 -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                    2 -> InputType.TYPE_CLASS_TEXT
                    3 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    else -> InputType.TYPE_CLASS_NUMBER
                }
                // One character per box: in a full box the filter drops further input instead of
                // replacing the character.
                filters = arrayOf(InputFilter.LengthFilter(1))
                // Delete in an empty box other than the first clears the box before it and moves
                // focus there. Returning true consumes the key.
                setOnKeyListener { _, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN && text.isEmpty() && i > 0) {
                        boxes[i - 1].apply { setText("") ; requestFocus() }
                        true
                    } else false
                }
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable?) {
                        // boxes[i + 1] is looked up only when the text changes, and by then every
                        // box exists. A filled last box keeps the focus.
                        if (!s.isNullOrEmpty() && i < number - 1) boxes[i + 1].requestFocus()
                        onCodeChanged()
                    }
                })
            }
            addView(box, LayoutParams(boxWidth, LayoutParams.MATCH_PARENT).apply {
                // Only boxes after the first get the margin, so the spacing falls between boxes
                // and not at the edges.
                if (i > 0) marginStart = spacing
            })
            boxes.add(box)
        }
    }

    fun setOnCodeFinishListener(listener: OnCodeFinishListener) {
        this.listener = listener
    }

    /** The code typed so far. */
    fun getContent(): String = boxes.joinToString("") { it.text.toString() }

    /** Clears every box and puts the cursor back in the first one. */
    fun setEmpty() {
        // Each setText fires the watcher, so the listener hears the code shrink, for example
        // "123456", "12345" and so on down to "". onComplete is not called, because the code is
        // never full.
        for (i in boxes.indices.reversed()) boxes[i].setText("")
        boxes.firstOrNull()?.requestFocus()
    }

    private fun onCodeChanged() {
        val content = getContent()
        listener?.onTextChange(this, content)
        // Each box holds at most one character, so a length equal to the box count means every box
        // is filled. onComplete fires again each time the code becomes full again.
        if (content.length == boxes.size) listener?.onComplete(this, content)
    }

    /**
     * Truncates rather than rounds: 18dp at density 2.625 is 47.25 and becomes 47 px.
     */
    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}
