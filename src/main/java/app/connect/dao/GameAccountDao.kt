/*
 * Room access to saved game accounts in the game_accounts table, looked up by id or all at once.
 */
package app.connect.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.core.entity.GameAccount

/**
 * @Description: 用户账号Dao
 */
@Dao
interface GameAccountDao {

    /**
     * REPLACE overwrites an account with the same id, and the returned Long is the row id of the
     * written row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(gameAccount: GameAccount): Long

    @Query("SELECT * FROM game_accounts WHERE id = :id")
    suspend fun getByGameId(id: Int): GameAccount?

    @Query("SELECT * FROM game_accounts")
    suspend fun getAll(): List<GameAccount>

    /**
     * Returns how many rows were deleted, 0 when no row matched.
     */
    @Delete
    suspend fun delete(gameAccount: GameAccount): Int
}
