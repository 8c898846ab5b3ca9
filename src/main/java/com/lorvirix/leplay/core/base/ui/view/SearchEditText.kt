/*
 * Forwards the text from afterTextChanged to the single function set by setOnTextChangedListener.
 */
package com.lorvirix.leplay.core.base.ui.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** A search box that hands its whole text to one listener after every change. */
class SearchEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {
    /**
     * Only one listener is kept: a second call replaces it, and changes made before any call reach
     * no one.
     */
    private var onTextChanged: ((String) -> Unit)? = null

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Fires for typed and programmatic changes alike, and a null Editable is passed on
                // as an empty string.
                onTextChanged?.invoke(s?.toString() ?: "")
            }
        })
    }

    fun setOnTextChangedListener(listener: (String) -> Unit) {
        onTextChanged = listener
    }
}
