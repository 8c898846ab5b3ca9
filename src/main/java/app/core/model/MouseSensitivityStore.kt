package app.core.model

import com.tencent.mmkv.MMKV

/**
 * 存储鼠标灵敏度
 */
object MouseSensitivityStore {
    private const val KEY_MOUSE_SENSITIVITY = "mouse_sensitivity"

    /**
     * 灵敏度参数表
     */
    fun getMouseSensitivityList(): List<Float> = listOf(0.7f, 0.8f, 0.9f, 1f, 1.1f, 1.2f, 1.3f)

    /**
     * @param mouseSensitiveGear
     * 存储鼠标灵敏度档位
     */
    fun setMouseSensitivity(mouseSensitiveGear: Int) {
        val mmkv = MMKV.defaultMMKV()
        mmkv.encode(KEY_MOUSE_SENSITIVITY, mouseSensitiveGear)
    }

    /**
     * 获取鼠标灵敏度档位
     *
     * @return 灵敏度档位
     */
    fun getMouseSensitivity(): Int {
        // Default gear 3 is the position of 1f in getMouseSensitivityList(). Stored gears are not
        // range-checked.
        return MMKV.defaultMMKV().decodeInt(KEY_MOUSE_SENSITIVITY, 3)
    }
}
