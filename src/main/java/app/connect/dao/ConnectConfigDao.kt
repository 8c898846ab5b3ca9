/*
 * Room access to the stored connection config, which reads treat as a single row with id 0.
 */
package app.connect.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.core.entity.CurrentConnectConfigEntity

@Dao
interface ConnectConfigDao {
    /**
     * REPLACE overwrites any row with the same id, so saving an entity whose id stays 0 swaps out
     * the current config.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveConfig(pokemonInfo: CurrentConnectConfigEntity)

    @Query("select * from CurrentConnectConfigEntity where id = 0")
    fun getCurrentConfig(): CurrentConnectConfigEntity?
}
