/*
 * Builds command messages as JSON text: each function fills a fresh root object with a cmd name,
 * sometimes a numeric cmd_id and sometimes a nested body object, then returns root.toString().
 * Calls share no state, so they can run in any order, and sending the string is left to the
 * caller. Where cmd_id is a parameter it defaults to 9999. Two builders emit the same handshake
 * command with different bodies, one describing the device and one carrying a token.
 */
package app.protocol

import org.json.JSONObject

object MessageBuilder {
    /**
     * Example: level 3 yields text with cmd change_bitrate and a body of {"level":3}.
     */
    fun buildChangeBitrate(level: Int): String {
        val root = JSONObject().apply {
            put("cmd", "change_bitrate")
            put("body", JSONObject().apply {
                put("level", level)
            })
        }
        return root.toString()
    }

    /**
     * cmd_id sits at root level beside cmd, while game_id goes inside body; gameId defaults to 0
     * when omitted.
     */
    fun buildCheckDcList(cmdId: Int = 9999, gameId :Int = 0): String {
        val root = JSONObject().apply {
            put("cmd", "check_dc_list")
            put("cmd_id", cmdId)

            val body = JSONObject().apply {
                put("game_id", gameId)
            }
            put("body", body)
        }
        return root.toString()
    }


    /**
     * Carries only the cmd key, with no cmd_id or body; buildLogout, buildOnTrial and
     * buildGetThirdPartyToken have the same shape.
     */
    fun buildCreateSession(): String {
        val root = JSONObject().apply {
            put("cmd", "create_session")
        }

        return root.toString()
    }

    fun buildGoodbye(cmdId: Int = 9999): String {
        val root = JSONObject().apply {
            put("cmd", "goodbye")
            put("cmd_id", cmdId)
        }
        return root.toString()
    }

    /**
     * The flag is copied unchanged into body as is_frozen_queue.
     */
    fun buildFrozenQueueStatus(isForzen :Boolean): String {
        val root = JSONObject().apply {
            put("cmd", "frozen_queue_status")

            val body = JSONObject().apply {
                put("is_frozen_queue", isForzen)
            }
            put("body", body)
        }
        return root.toString()
    }

    /**
     * is_cloud_game is the negation of isClodPc, and game_id is added only when isClodPc is false;
     * for example, isClodPc true gives is_cloud_game false and no game_id key.
     */
    fun buildDeviceHandshake(
        isClodPc: Boolean,
        gameId: Int,
        modelName: String,
        sn: String,
        cpuName: String
    ): String {
        val root = JSONObject().apply {
            put("cmd", "handshake")
            val body = JSONObject().apply {
                put("dev", "android")
                put("type", 1)
                put("is_cloud_game", !isClodPc)
                if (isClodPc.not()) {
                    put("game_id", gameId)
                }

                val devInfo = JSONObject().apply {
                    put("model_name", modelName)
                    put("sn", sn)
                    put("cpu", cpuName)
                }
                // Device info is turned into a string first, so the receiver gets escaped JSON
                // text here rather than a nested object.
                put("dev_info_json", devInfo.toString())
            }
            put("body", body)
        }
        return root.toString()
    }

    /**
     * hangupTime is written as a long under hangup_second, with no unit conversion.
     */
    fun buildHangup(hangupTime :Long): String {
        val root = JSONObject().apply {
            put("cmd", "hangup")
            val body = JSONObject().apply {
                put("hangup_second", hangupTime)
            }
            put("body", body)
        }
        return root.toString()
    }

    /**
     * Same shape as buildGoodbye: cmd plus cmd_id, with no body.
     */
    fun buildHeartbeat(cmdId: Int = 9999): String {
        val root = JSONObject().apply {
            put("cmd", "heartbeat")
            put("cmd_id", cmdId)
        }
        return root.toString()
    }

    /**
     * 构建键盘事件
     */
    fun buildKeyEvent(keyboardEventJsonObject: JSONObject): String {
        // The caller's object becomes body as it stands; because the result is turned into a
        // string here, later edits to that object do not change the returned text.
        val root = JSONObject().apply {
            put("cmd", "key_event")
            put("body", keyboardEventJsonObject)
        }


        return root.toString()
    }

    fun buildLogin(token: String, userId: String): String {
        val root = JSONObject().apply {
            put("cmd", "login")
            put("body", JSONObject().apply {
                put("token", token)
                put("user_id", userId)
            })
        }
        return root.toString()
    }

    fun buildLogout(): String {
        val root = JSONObject().apply {
            put("cmd", "logout")
        }
        return root.toString()
    }

    /**
     * Both relative flags default to false when omitted, and every field is always written, so
     * body always has seven keys.
     */
    fun buildMouseAbsEvent(
        isLeftKeyDown: Boolean,
        isRightKeyDown: Boolean,
        isMiddleKeyDown: Boolean,
        posX: Int,
        posY: Int,
        is_x_relative: Boolean = false,
        is_y_relative: Boolean = false
    ): String {
        val root = JSONObject().apply {
            put("cmd", "mouse_abs_event_2")

            val body = JSONObject().apply {
                put("is_left_keydown", isLeftKeyDown)
                put("is_right_keydown", isRightKeyDown)
                put("is_middle_keydown", isMiddleKeyDown)
                put("pos_x", posX)
                put("pos_y", posY)
                put("is_x_relative", is_x_relative)
                put("is_y_relative", is_y_relative)
            }
            put("body", body)
        }

        return root.toString()
    }

    fun buildOnTrial(): String {
        val root = JSONObject().apply {
            put("cmd", "ontrial")
        }
        return root.toString()
    }

    /**
     * cmdId is the first parameter but has a default, so a caller that passes only token and
     * userId must use named arguments.
     */
    fun buildUseCoin(cmdId: Int = 9999, token: String, userId: String): String {
        val root = JSONObject().apply {
            put("cmd", "user_charge2_use_coin")
            put("cmd_id", cmdId)
            put("body", JSONObject().apply {
                put("token", token)
                put("user_id", userId)
            })
        }
        return root.toString()
    }

    fun buildGetThirdPartyToken(): String {
        val root = JSONObject().apply {
            put("cmd", "get_third_party_token")
        }
        return root.toString()
    }

    /**
     * 使用排队加速道具
     */
    fun buildUseFastQueueProp(
        token: String,
        userId: String
    ): String {
        val root = JSONObject().apply {
            put("cmd", "use_fast_queue_prop")   // 加速道具
            val body = JSONObject().apply {
                put("token", token)
                put("user_id", userId)
            }
            put("body", body)
        }
        return root.toString()
    }

    /**
     * Uses the same handshake cmd as buildDeviceHandshake but adds a root cmd_id and a token-based
     * body; platform defaults to android.
     */
    fun buildTokenHandshake(
        token: String,
        userId: String,
        platform: String = "android",
        business: Int,
        cmdId: Int = 9999,
        modelName: String,
        sn: String,
        cpuName: String
    ): String {
        val root = JSONObject().apply {
            put("cmd", "handshake")
            put("cmd_id", cmdId)

            val body = JSONObject().apply {
                put("token", token)
                put("user_id", userId)
                put("platform", platform)
                put("business", business)
                val devInfo = JSONObject().apply {
                    put("model_name", modelName)
                    put("sn", sn)
                    put("cpu", cpuName)
                }
                // As in buildDeviceHandshake, dev_info_json holds JSON as a string, not as an
                // object.
                put("dev_info_json", devInfo.toString())
            }

            put("body", body)
        }
        return root.toString()
    }
}
