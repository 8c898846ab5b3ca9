/*
 * Input filter that strips every space from newly typed or pasted text, so inserting "a b c" puts
 * "abc" into the field, while text without spaces passes unchanged.
 */
package com.lorvirix.leplay.core.base.utils

import android.text.InputFilter
import android.text.Spanned

class SpaceInputFilter : InputFilter {
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {

        // 检查输入字符是否包含空格
        if (source != null && source.subSequence(start, end).contains(' ')) {
            // 如果包含空格，去掉空格后返回，不允许输入空格
            return source.subSequence(start, end).filterNot { it == ' ' }
        }

        // 返回空值以允许其他字符输入
        return null
    }
}
