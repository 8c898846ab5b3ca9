/*
 * Builds a text view with font padding turned off and an optional size taken from its own
 * styleable.
 */
package com.lorvirix.leplay.core.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.lorvirix.play.core.base.R

/**
 * A TextView without the font's extra top and bottom padding, so digits line up with the views
 * next to them; app:textSize sets the size.
 */
class NoPaddingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        includeFontPadding = false
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NoPaddingTextView)
        // Without the attribute the inherited size stays. getDimension already returns pixels, so
        // the size is set in PX and dp or sp is not converted twice.
        if (typedArray.hasValue(R.styleable.NoPaddingTextView_textSize)) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(R.styleable.NoPaddingTextView_textSize, textSize))
        }
        typedArray.recycle()
    }
}
