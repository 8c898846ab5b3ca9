/*
 * Converts between the GameAccount entity and GameAccountInfo by delegating both directions to
 * GameAccountMapper.
 */
package app.core.entity

import com.lorvirix.leplay.core.model.user.GameAccountInfo
import app.mapper.GameAccountMapper

fun GameAccount.toGameAccountInfo(): GameAccountInfo =
    GameAccountMapper.toDomain(this)

fun GameAccountInfo.toGameAccount(): GameAccount =
    GameAccountMapper.toEntity(this)
