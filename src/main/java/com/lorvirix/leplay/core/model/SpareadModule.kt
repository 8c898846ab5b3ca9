/*
 * Describes a parcelable module with a required id, name and mark URL plus optional flags, mapped
 * from JSON by Moshi; its identity rests on the id alone.
 */
package com.lorvirix.leplay.core.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SpareadModule (
    @Json(name = "ID") val id :Int,
    @Json(name = "name")var name: String,
    @Json(name = "is_top")var isTop: Int? = null,
    @Json(name = "mark_url")var markUrl: String,
    @Json(name = "module_type")var moduleType: Int? = null,
    @Json(name = "index")var index: Int? = null,
    @Json(name = "name_switch")var nameSwitch: Int? = null
):Parcelable {
    /**
     * Uses only id so modules that are equal under equals share a hash code, keeping them
     * consistent in sets and maps.
     */
    override fun hashCode(): Int {
        return id
    }

    // Modules are equal when their ids match, whatever the other fields hold.
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        // The exact class comparison also returns false for null.
        if (SpareadModule::class.java != other?.javaClass)
            return false
        val that = other as SpareadModule
        return this.id == that.id
    }
}
