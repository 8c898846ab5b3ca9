/*
 * Keeps one KeyController per process. Its Handler turns JSON strings carried in messages into
 * protocol events through MessageBuilder. Keyboard messages become a ctrl value plus six key
 * bytes. Mouse messages update the remembered button flags and send them together with the
 * absolute point. The flags persist between messages and across setMouseLeftKeyPressed, so each
 * mouse event reports the combined button state.
 */
package com.lorvirix.leplay.core.base.utils

import android.os.Handler
import android.os.Message
import org.json.JSONArray
import org.json.JSONObject
import app.protocol.MessageBuilder

/**
 * 输入控制器
 */
class KeyController private constructor() {
    /**
     * Handler(callback) binds to the calling thread's Looper, so the first getInstance call must
     * run on a thread that has one.
     */
    private val handler = Handler(this::handleMessage)
    private val pendingKeyCodes: MutableList<Byte> = mutableListOf()
    private val pendingSpecialKeys: MutableList<Byte> = mutableListOf()
    private val pendingMouseKeys: MutableList<Byte> = mutableListOf()
    private var leftKeyPressed = false
    private var rightKeyPressed = false
    private var middleKeyPressed = false

    /**
     * msg.obj must be a JSON String. Any other type throws ClassCastException, and malformed JSON
     * or a missing key throws JSONException. Returning false lets the Handler's own handleMessage
     * run as well.
     */
    private fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            // 键盘输入
            998 -> {
                val data = msg.obj as String
                val jsonObject = JSONObject(data)
                // The value is discarded, but getInt still throws if "id" is missing.
                jsonObject.getInt("id")
                // "keyCode" must hold a JSON array, or the cast throws.
                val keyArray = jsonObject.get("keyCode") as JSONArray
                // The key name is read exactly as spelled here; getInt throws if it is absent.
                val specialKey: Int = jsonObject.getInt("specialKyeCode")
                val jsonArgs = JSONObject()
                // The ctrl value goes out as the full Int, unlike the key slots below, which are
                // cut to bytes.
                jsonArgs.put("ctrl_key", specialKey)
                // Always sends six key slots. Missing entries become 0, and toByte keeps only the
                // low 8 bits, so 300 becomes 44.
                for (i in 0 until 6)
                    jsonArgs.put("key_$i", keyArray.optInt(i).toByte())
                MessageBuilder.buildKeyEvent(jsonArgs)
            }
            // 鼠标输入
            999 -> {

                val msgStr: String = msg.obj as String
                val jsonObject = JSONObject(msgStr)
                val mouseLeftKey: Int = jsonObject.getInt("mouseLeftKey")
                val keyIsPress: Int = jsonObject.getInt("keyIsPress")
                val pointX: Int = jsonObject.getInt("pointX")
                val pointY: Int = jsonObject.getInt("pointY")
                // Code 0 is the right button, 1 the left and 2 the middle; any other code changes
                // no button state.
                when (mouseLeftKey) {
                    // A keyIsPress of 1 means pressed; 0 or any other value means released.
                    0 -> rightKeyPressed = keyIsPress == 1
                    1 -> leftKeyPressed = keyIsPress == 1
                    2 -> middleKeyPressed = keyIsPress == 1
                }

                // All three button states go out each time, so releasing one button keeps the
                // others held.
                MessageBuilder.buildMouseAbsEvent(leftKeyPressed, rightKeyPressed, middleKeyPressed, 
                pointX, pointY)
            }

        }
        return false
    }

    /**
     * Only updates state; nothing is sent until the next mouse message.
     */
    fun setMouseLeftKeyPressed(mouseLeftKeyIsPress: Boolean) {
        leftKeyPressed = mouseLeftKeyIsPress
    }

    companion object {
        private var instance: KeyController? = null

        /**
         * The first call creates the instance, and with it the Handler on the caller's thread.
         * Later calls return the same object.
         */
        @Synchronized
        fun getInstance(): KeyController {
            return ensureInstance()
        }

        /**
         * Not synchronized itself; relies on getInstance holding the companion lock.
         */
        private fun ensureInstance(): KeyController {
            return instance ?: KeyController().also {
                instance = it
            }
        }
    }

}
