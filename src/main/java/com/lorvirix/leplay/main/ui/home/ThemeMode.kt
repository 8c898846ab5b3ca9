/*
 * Two theme choices, light and dark, with no other data.
 */
package com.lorvirix.leplay.main.ui.home

/**
 * 主题模式，包括浅色（LIGHT）和深色（DARK）两种模式。
 */
enum class ThemeMode {
        LIGHT,
        DARK
    }
