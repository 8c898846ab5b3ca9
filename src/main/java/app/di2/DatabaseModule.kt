/*
 * Builds the Room database file LePlay.db and hands out its two DAOs, so each DAO provider needs
 * an already built database.
 */
package app.di2

import android.app.Application
import androidx.room.Room
import app.connect.dao.ConnectConfigDao
import app.connect.dao.GameAccountDao
import com.lorvirix.leplay.core.database.LePlayDatabase

public  object DatabaseModule {

    /**
     * Queries are allowed on the main thread. A schema version change without a matching migration
     * drops and recreates the tables, which erases stored configs and accounts.
     */
    public  fun provideDatabase(application: Application): LePlayDatabase =
        Room.databaseBuilder(
            application, LePlayDatabase::class.java, "LePlay.db"
        ).allowMainThreadQueries().fallbackToDestructiveMigration().build()

    public  fun provideConnectConfigDao(appDatabase: LePlayDatabase): ConnectConfigDao =
        appDatabase.connectConfigDao()

    fun provideGameAccountDao(appDatabase: LePlayDatabase): GameAccountDao = appDatabase.gameAccountDao()

}
