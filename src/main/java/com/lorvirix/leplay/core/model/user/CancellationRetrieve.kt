/*
 * Holds a single required Boolean that Moshi reads from the is_exists key.
 */
package com.lorvirix.leplay.core.model.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CancellationRetrieve(
    @field:Json(name = "is_exists") val isExists: Boolean
)
