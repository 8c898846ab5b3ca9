/*
 * Persists the screen frame rate, resolution and picture size as integers in the default MMKV
 * store. Each read returns a built-in default until a value has been written.
 */
package app.core.model

import com.tencent.mmkv.MMKV

object ScreenSettings {
    private const val SCREEN_FPS_TAG = "screen_fps"
    private const val SCREEN_RESOLUTION_TAG = "screen_resolution"
    private const val SCREEN_PICTURE_SIZE_TAG = "screen_picture_size"

    var fps: Int
        /**
         * The getter goes through getFps, so the property and the method always return the same
         * stored value.
         */
        @JvmName("fps") get() = getFps()
        set(fps) {
            MMKV.defaultMMKV().encode(SCREEN_FPS_TAG, fps)
        }

    fun getFps(): Int {
        return MMKV.defaultMMKV().decodeInt(SCREEN_FPS_TAG, 30)
    }

    var resolution: Int
        @JvmName("resolution") get() = getResolution()
        set(resolution) {
            MMKV.defaultMMKV().encode(SCREEN_RESOLUTION_TAG, resolution)
        }

    fun getResolution(): Int {
        // Resolution is packed as width * 10000 + height, so the default 1920x1080 is stored as
        // 19201080.
        return MMKV.defaultMMKV().decodeInt(SCREEN_RESOLUTION_TAG, 1920 * 10000 + 1080)
    }

    var pictureSize: Int
        get() = MMKV.defaultMMKV().decodeInt(SCREEN_PICTURE_SIZE_TAG, 2049)
        set(resolution) {
            MMKV.defaultMMKV().encode(SCREEN_PICTURE_SIZE_TAG, resolution)
        }

}
