package com.lorvirix.leplay.core.base.utils

import android.text.InputFilter
import android.text.Spanned

class SpaceInputFilter : InputFilter {
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {

        // 检查输入字符是否为空格
        if (source == " ") {
            // 如果是空格，返回空字符串，不允许输入空格
            return ""
        }

        // 返回空值以允许其他字符输入
        return null
    }
}
