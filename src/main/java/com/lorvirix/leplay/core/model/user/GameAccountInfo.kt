/*
 * Holds a game's id, name, icon and login pair in a plain class that spells out equality by hand.
 * equals and hashCode both cover all five fields, so equal instances match as set members and map
 * keys. toString goes through Moshi with the credentials masked.
 */
package com.lorvirix.leplay.core.model.user

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

@JsonClass(generateAdapter = true)
class GameAccountInfo(
    val gameId: Int,
    val gameName: String,
    val gameIcon: String,
    val account: String,
    val password: String
) {
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is GameAccountInfo -> false
        gameId != other.gameId -> false
        gameName != other.gameName -> false
        gameIcon != other.gameIcon -> false
        account != other.account -> false
        password != other.password -> false
        else -> true
    }

    /**
     * Folds the fields in declaration order with multiplier 31, over the same fields that equals
     * compares, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = gameId.hashCode()
        result = 31 * result + gameName.hashCode()
        result = 31 * result + gameIcon.hashCode()
        result = 31 * result + account.hashCode()
        result = 31 * result + password.hashCode()
        return result
    }

    /**
     * Builds a new Moshi on every call and returns the JSON of all five fields, with account and
     * password masked.
     */
    override fun toString(): String = Moshi.Builder().build().adapter(GameAccountInfo::class.java)
        .toJson(GameAccountInfo(gameId, gameName, gameIcon, "***", "***"))
}
