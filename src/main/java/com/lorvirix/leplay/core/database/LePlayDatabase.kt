/*
 * Declares two tables, the current connect config and game accounts, each read through the DAO
 * that Room generates for its abstract getter. A schema change must raise version 6.
 */
package com.lorvirix.leplay.core.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.connect.dao.ConnectConfigDao
import app.connect.dao.GameAccountDao
import app.core.entity.CurrentConnectConfigEntity
import app.core.entity.GameAccount

/**
 * The app's Room database, file LePlay.db; LePlayDatabase_Impl is its generated implementation.
 */
@Database(entities = [CurrentConnectConfigEntity::class, GameAccount::class], version = 6)
abstract class LePlayDatabase : RoomDatabase() {
    abstract fun connectConfigDao(): ConnectConfigDao

    abstract fun gameAccountDao(): GameAccountDao
}
