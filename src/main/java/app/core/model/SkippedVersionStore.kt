/*
 * Records version names the user chose to skip by reading the stored string set, adding the name
 * and writing the whole set back.
 */
package app.core.model

import com.tencent.mmkv.MMKV

/**
 * 存储跳过的版本
 */
object SkippedVersionStore {
    private const val KEY_SKIPPED_VERSION = "skipVersion"
    fun addSkippedVersion(skipVersionName: String) {
        val mmkv = MMKV.defaultMMKV()
        val versionSet: MutableSet<String>? =
            mmkv.getStringSet(KEY_SKIPPED_VERSION, LinkedHashSet())
        versionSet?.add(skipVersionName)
        mmkv.putStringSet(KEY_SKIPPED_VERSION, versionSet)
    }
}
