/*
 * Saves a transparency value as an integer in the default MMKV store. setProgress writes it, while
 * getKeyTransparency and the transparency property read it back, with 100 as the default.
 */
package app.core.model

import com.tencent.mmkv.MMKV

/**
 * 存储透明度
 */
object TransparencyStore {
    private const val KEY_TRANSPARENCY = "key_transparency"


    /**
     * @param keyTransparency
     * 存储透明度数据
     */
    fun setProgress(keyTransparency: Int) {
        val mmkv = MMKV.defaultMMKV()
        mmkv.encode(KEY_TRANSPARENCY, keyTransparency)
    }

    /**
     * 获取透明度
     *
     * @return 透明度
     */
    fun getKeyTransparency(): Int {
        val mmkv = MMKV.defaultMMKV()
        return mmkv.decodeInt(KEY_TRANSPARENCY, 100)
    }

    val transparency: Int get() = getKeyTransparency()
}
