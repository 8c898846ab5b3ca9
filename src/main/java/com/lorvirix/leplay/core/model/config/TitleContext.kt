/*
 * Holds a title paired with a context string, read from JSON.
 */
package com.lorvirix.leplay.core.model.config

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class TitleContext(val title: String, val context: String)
