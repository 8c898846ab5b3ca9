/*
 * Room entity for the game_accounts table holding one stored login per game, with value equality
 * over all five columns.
 */
package app.core.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "game_accounts")
class GameAccount(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    @ColumnInfo(name = "game_name")
    val gameName: String,
    @ColumnInfo(name = "game_icon")
    val gameIcon: String,
    val account: String,
    val password: String
) {
    /**
     * The id is compared too, so an account built with id 0 is not equal to the same row after it
     * is read back with its assigned key.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameAccount) return false

        if (id != other.id) return false
        if (gameName != other.gameName) return false
        if (gameIcon != other.gameIcon) return false
        if (account != other.account) return false
        if (password != other.password) return false

        return true
    }

    /**
     * Built from the same five fields as equals, so equal accounts always hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + gameName.hashCode()
        result = 31 * result + gameIcon.hashCode()
        result = 31 * result + account.hashCode()
        result = 31 * result + password.hashCode()
        return result
    }

    /**
     * Prints account, password and id only; the game name and icon are left out.
     */
    override fun toString(): String {
        return "username: $account password: $password id: $id"
    }
}
