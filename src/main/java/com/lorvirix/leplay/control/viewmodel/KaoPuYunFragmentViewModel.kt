/*
 * Relays on-screen controller input to the WhaleCloud instance and reports stream settings and
 * saved layouts through KaoPuYunRepository. The gamepad fields below keep the last sticks,
 * triggers and button mask across calls. Each update method changes only its own part and then
 * resends the whole snapshot, so a later call never resets values set earlier. Fps and resolution
 * are turned into one level before being reported, and the custom layout is kept as a JSON file at
 * the repository's path.
 */
package com.lorvirix.leplay.control.viewmodel

import android.os.SystemClock
import android.view.KeyEvent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.model.ScreenSettings
import app.core.model.UserInfoStore
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.FileIOUtils
import com.obnodex.keyboard.api.Gamepad
import com.lorvirix.leplay.core.data.repository.control.KaoPuYunRepository
import com.lorvirix.leplay.core.data.repository.control.KeyboardRepository
import com.lorvirix.leplay.core.model.config.UseDetailData
import com.briteto.jyengine.WhaleCloud
import com.briteto.jyengine.input.tController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import logging.AppLogger

class KaoPuYunFragmentViewModel(
    private val kaoPuYunRepository: KaoPuYunRepository,
    private val remoteRepository: KeyboardRepository
) : ViewModel() {
    /**
     * One instance is reused for every send and is refilled from the Int fields below before each
     * one.
     */
    private val gamepadState = tController(0)
    private var leftStickX: Int = 0
    private var leftStickY: Int = 0
    private var rightStickX: Int = 0
    private var rightStickY: Int = 0
    private var leftTrigger: Int = 0
    private var rightTrigger: Int = 0
    private var buttons: Int = 0

    /**
     * toShort and toByte keep only the low bits, so values outside the Short or Byte range wrap
     * instead of clamping.
     */
    private fun sendGamepadState() {

        gamepadState.LX = leftStickX.toShort()
        gamepadState.LY = leftStickY.toShort()
        gamepadState.RX = rightStickX.toShort()
        gamepadState.RY = rightStickY.toShort()

        gamepadState.bLeftTrigger = leftTrigger.toByte()
        gamepadState.bRightTrigger = rightTrigger.toByte()

        gamepadState.wButtons = buttons.toShort()

        WhaleCloud.getInstance().sendGamepadStatus(gamepadState)
    }

    /**
     * Example: with buttons = 0x0003, pressing key 0x0004 gives 0x0007, and then releasing 0x0001
     * gives 0x0006; the other held bits are left as they were.
     */
    fun updateButton(key: Int, pressed: Boolean) {
        if (pressed) {
            buttons = buttons or key
        } else {
            buttons = buttons and (key.inv())
        }
        sendGamepadState()
    }

    /**
     * A keyType other than LS or RS changes nothing but still resends the current snapshot, and
     * updateTrigger does the same for keys other than LT and RT.
     */
    fun updateStick(keyType: Gamepad.KeyType, keyX: Int, keyY: Int) {
        if (keyType == Gamepad.KeyType.LS) {
            leftStickX = keyX
            leftStickY = keyY
        } else if (keyType == Gamepad.KeyType.RS) {
            rightStickX = keyX
            rightStickY = keyY
        }
        sendGamepadState()
    }

    fun updateTrigger(keyType: Gamepad.KeyType, keyX: Int) {
        if (keyType == Gamepad.KeyType.LT) {
            leftTrigger = keyX
        } else if (keyType == Gamepad.KeyType.RT) {
            rightTrigger = keyX
        }
        sendGamepadState()
    }

    fun observeErrors(onError: (String) -> Unit): Flow<String> =
        kaoPuYunRepository.getKaoPuYunChannelId(onError)

    /**
     * Pairs the new fps with the resolution already stored in ScreenSettings; updateResolution
     * does the reverse and syncDeviceLevel reads both stored values before reporting the level.
     */
    fun updateFps(fps: Int) {
        val resolution = ScreenSettings.getResolution()
        val level = toQualityLevel(fps, resolution)
        AppLogger.debug("fps: $fps resolution: $resolution level: $level")
        kaoPuYunRepository.reportLogLevel(level)
    }

    fun updateResolution(resolution: Int) {
        val fps = ScreenSettings.getFps()
        val level = toQualityLevel(fps, resolution)
        AppLogger.debug("fps: $fps resolution: $resolution level: $level")
        kaoPuYunRepository.reportLogLevel(level)
    }

    fun syncDeviceLevel() {
        val fps = ScreenSettings.getFps()
        val resolution = ScreenSettings.getResolution()
        val level = toQualityLevel(fps, resolution)
        AppLogger.debug("fps: $fps resolution: $resolution level: $level")
        kaoPuYunRepository.reportLogLevel(level)
    }

    fun setDelay(time: Int) {
        kaoPuYunRepository.reportDuration(time)
    }

    /**
     * Down time and event time are both the current uptime and the repeat count is 0, so each call
     * sends one standalone press or release.
     */
    fun sendKeyEvent(keyId: Int, down: Boolean) {
        val now = SystemClock.uptimeMillis()
        val event = if (down) {
            KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyId, 0)
        } else {
            KeyEvent(now, now, KeyEvent.ACTION_UP, keyId, 0)
        }
        WhaleCloud.getInstance().sendKeyBoardStatus(event)
    }

    fun getCustomKeyboardJson(): String {
        val path = kaoPuYunRepository.getKeyboardConfigPath()
        // Returns an empty string when the FileUtils.isFileExists check on the path is false.
        if (!FileUtils.isFileExists(path)) return ""
        return FileIOUtils.readFile2String(path)
    }

    fun saveCustomKeyboardConfig(json: String) {
        val path = kaoPuYunRepository.getKeyboardConfigPath()
        // 如果已经存在文件，则删除文件
        if (FileUtils.isFileExists(path)) {
            FileUtils.delete(path)
        }
        FileIOUtils.writeFileFromString(path, json)
    }

    /**
     * Any exception thrown by the repository is caught here, and an empty string or false is
     * returned instead.
     */
    fun getPoliceConnection(): String = runCatching { kaoPuYunRepository.getKaoPuSession() }.getOrDefault("")
    fun getToken(): String = runCatching { kaoPuYunRepository.getKaoPuToken() }.getOrDefault("")
    fun getCloudOperationEnable(): Boolean = runCatching { kaoPuYunRepository.isKaoPuCloudOpen() }.getOrDefault(false)

    //用户控制信息
    val userControlInfoLiveData = MutableLiveData<UseDetailData>()
    /**
     * The collector runs on viewModelScope's main dispatcher, so setting value is allowed; each
     * call starts another collector that lasts until the ViewModel is cleared.
     */
    fun loadUserControlInfo() {
        viewModelScope.launch {
            remoteRepository.getUseDetail().collect { data ->
                userControlInfoLiveData.value = data
            }
        }
    }

    /**
     * Returns an empty string when no user info is stored.
     */
    fun getCurrentUserId(): String = UserInfoStore.getUserInfo()?.userId ?: ""

    // 分辨率以宽高拼接的整数表示（如 1280720），按帧率与分辨率映射画质档位
    private fun toQualityLevel(fps: Int, resolution: Int): Int {
        // Example: 60 fps with 19201080 gives 5, and 30 fps with 1280720 gives 1; any other fps or
        // resolution, such as 45 fps or 2560x1440, falls through to 0.
        return when (fps) {
            30 -> when (resolution) {
                1280720 -> 1
                19201080 -> 3
                else -> 0
            }
            60 -> when (resolution) {
                1280720 -> 2
                19201080 -> 5
                else -> 0
            }
            else -> 0
        }
    }
}
