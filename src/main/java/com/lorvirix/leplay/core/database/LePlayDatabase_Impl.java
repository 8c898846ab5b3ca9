/*
 * Supplies the Room database for two tables, CurrentConnectConfigEntity and game_accounts.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates, drops and validates those
 * tables for schema version 6, and records the opened database so the invalidation tracker can
 * watch both tables. clearAllTables empties both tables in one transaction, then checkpoints and
 * vacuums the file. Each DAO accessor creates its DAO once on first call, using double-checked
 * locking over a volatile field. getRequiredTypeConverters tells the base class which converters
 * each DAO expects.
 */
package com.lorvirix.leplay.core.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.connect.dao.ConnectConfigDao;
import app.connect.dao.CurrentConnectConfigDao;
import app.connect.dao.GameAccountDao;
import app.connect.dao.GameAccountDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LePlayDatabase_Impl extends LePlayDatabase {
  // Created on the first connectConfigDao call and reused afterwards; volatile so a thread that
  // skips the lock still sees a fully constructed instance.
  private volatile ConnectConfigDao _connectConfigDao;

  // Filled lazily by gameAccountDao under the same locking scheme as _connectConfigDao.
  private volatile GameAccountDao _gameAccountDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 6 is the schema version; RoomOpenHelper combines it with the two hash strings at the end
    // of this call to decide whether to create, migrate or only validate the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the columns from dispatch_name onward lack NOT NULL; onValidateSchema mirrors this
        // with notNull false for exactly those, so any change here must be copied there or
        // validation fails on the next open.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CurrentConnectConfigEntity` (`id` INTEGER NOT NULL, `platform_type` TEXT NOT NULL, `game_id` INTEGER NOT NULL, `server_config_id` INTEGER NOT NULL, `server_room_id` INTEGER NOT NULL, `is_reconnect` INTEGER NOT NULL, `is_queue` INTEGER NOT NULL, `start_queue_time` INTEGER NOT NULL, `finish_queue_time` INTEGER NOT NULL, `coturn` TEXT NOT NULL, `business` INTEGER NOT NULL, `device_host_name` TEXT NOT NULL, `webrtc_address` TEXT NOT NULL, `webrtc_address_backup` TEXT NOT NULL, `irdc_ws_address` TEXT NOT NULL, `irdc_ws_address_backup` TEXT NOT NULL, `ping_value` REAL NOT NULL, `cluster_id` INTEGER NOT NULL, `tencent_game_local_session` TEXT NOT NULL, `tencent_game_server_session` TEXT NOT NULL, `dispatch_name` TEXT, `dispatch_address` TEXT, `dispatch_address_bak` TEXT, `is_use_fast_queue_prop` INTEGER, `last_user_wait_second` INTEGER, `total_num` INTEGER, `wait_fast_queue_num` INTEGER, `wait_num` INTEGER, `wait_second` INTEGER, `wait_vip_num` INTEGER, `kao_pu_session` TEXT, `kao_pu_token` TEXT, PRIMARY KEY(`id`))");
        // AUTOINCREMENT stops SQLite from reusing the id of a deleted row, unlike the plain
        // INTEGER primary key of the table above.
        db.execSQL("CREATE TABLE IF NOT EXISTS `game_accounts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `game_name` TEXT NOT NULL, `game_icon` TEXT NOT NULL, `account` TEXT NOT NULL, `password` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored identity hash must equal the first hash string passed to RoomOpenHelper;
        // INSERT OR REPLACE on fixed id 42 keeps a single row even if creation runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9a8b33cfe6a5bb8d1b80762b33f23bab')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops only the two entity tables; room_master_table stays, and registered callbacks are
        // told after both drops that the data was destroyed.
        db.execSQL("DROP TABLE IF EXISTS `CurrentConnectConfigEntity`");
        db.execSQL("DROP TABLE IF EXISTS `game_accounts`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs after the tables exist on a fresh file, giving each registered callback the new
        // database in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database is stored and the tracker initialised before callbacks run, so a callback
        // that queries or observes tables already gets a working database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes Room's full-text-search sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs restoring after a migration, since no full-text-search tables or views are
      // declared.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Expected columns for CurrentConnectConfigEntity; the 32 entries match the 32 created
        // columns. The fourth argument is the primary key position, 1 for id and 0 for every other
        // column.
        final HashMap<String, TableInfo.Column> _columnsCurrentConnectConfigEntity = new HashMap<String, TableInfo.Column>(32);
        _columnsCurrentConnectConfigEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("platform_type", new TableInfo.Column("platform_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("game_id", new TableInfo.Column("game_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("server_config_id", new TableInfo.Column("server_config_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("server_room_id", new TableInfo.Column("server_room_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("is_reconnect", new TableInfo.Column("is_reconnect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("is_queue", new TableInfo.Column("is_queue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("start_queue_time", new TableInfo.Column("start_queue_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("finish_queue_time", new TableInfo.Column("finish_queue_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("coturn", new TableInfo.Column("coturn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("business", new TableInfo.Column("business", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("device_host_name", new TableInfo.Column("device_host_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("webrtc_address", new TableInfo.Column("webrtc_address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("webrtc_address_backup", new TableInfo.Column("webrtc_address_backup", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("irdc_ws_address", new TableInfo.Column("irdc_ws_address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("irdc_ws_address_backup", new TableInfo.Column("irdc_ws_address_backup", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("ping_value", new TableInfo.Column("ping_value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("cluster_id", new TableInfo.Column("cluster_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("tencent_game_local_session", new TableInfo.Column("tencent_game_local_session", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("tencent_game_server_session", new TableInfo.Column("tencent_game_server_session", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // From here to the end of the map notNull is false, matching the columns created without
        // NOT NULL.
        _columnsCurrentConnectConfigEntity.put("dispatch_name", new TableInfo.Column("dispatch_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("dispatch_address", new TableInfo.Column("dispatch_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("dispatch_address_bak", new TableInfo.Column("dispatch_address_bak", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("is_use_fast_queue_prop", new TableInfo.Column("is_use_fast_queue_prop", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("last_user_wait_second", new TableInfo.Column("last_user_wait_second", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("total_num", new TableInfo.Column("total_num", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("wait_fast_queue_num", new TableInfo.Column("wait_fast_queue_num", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("wait_num", new TableInfo.Column("wait_num", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("wait_second", new TableInfo.Column("wait_second", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("wait_vip_num", new TableInfo.Column("wait_vip_num", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("kao_pu_session", new TableInfo.Column("kao_pu_session", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("kao_pu_token", new TableInfo.Column("kao_pu_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrentConnectConfigEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurrentConnectConfigEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrentConnectConfigEntity = new TableInfo("CurrentConnectConfigEntity", _columnsCurrentConnectConfigEntity, _foreignKeysCurrentConnectConfigEntity, _indicesCurrentConnectConfigEntity);
        // TableInfo.read loads the actual columns, foreign keys and indices from the open file;
        // equals compares them with the expected description, so an extra, missing, renamed or
        // retyped column fails validation.
        final TableInfo _existingCurrentConnectConfigEntity = TableInfo.read(db, "CurrentConnectConfigEntity");
        if (!_infoCurrentConnectConfigEntity.equals(_existingCurrentConnectConfigEntity)) {
          // A false result makes RoomOpenHelper fail the open with this message showing both
          // descriptions, instead of letting DAOs run against a mismatched table.
          return new RoomOpenHelper.ValidationResult(false, "CurrentConnectConfigEntity(com.lorvirix.leplay.core.database.entity.CurrentConnectConfigEntity).\n"
                  + " Expected:\n" + _infoCurrentConnectConfigEntity + "\n"
                  + " Found:\n" + _existingCurrentConnectConfigEntity);
        }
        // Same check for game_accounts; a column description holds name, type, nullability, key
        // position and default, so AUTOINCREMENT itself is not compared.
        final HashMap<String, TableInfo.Column> _columnsGameAccounts = new HashMap<String, TableInfo.Column>(5);
        _columnsGameAccounts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameAccounts.put("game_name", new TableInfo.Column("game_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameAccounts.put("game_icon", new TableInfo.Column("game_icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameAccounts.put("account", new TableInfo.Column("account", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameAccounts.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameAccounts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameAccounts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameAccounts = new TableInfo("game_accounts", _columnsGameAccounts, _foreignKeysGameAccounts, _indicesGameAccounts);
        final TableInfo _existingGameAccounts = TableInfo.read(db, "game_accounts");
        if (!_infoGameAccounts.equals(_existingGameAccounts)) {
          return new RoomOpenHelper.ValidationResult(false, "game_accounts(com.lorvirix.leplay.core.database.entity.GameAccountEntity).\n"
                  + " Expected:\n" + _infoGameAccounts + "\n"
                  + " Found:\n" + _existingGameAccounts);
        }
        // Reached only when both tables match their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9a8b33cfe6a5bb8d1b80762b33f23bab", "069251652a5d5740835f69a78dbb1f52");
    // Hands the callback to whatever open-helper factory the configuration carries, so the factory
    // decides how the file is actually opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no shadow tables or views exist; the trailing names are the
    // tables whose changes notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CurrentConnectConfigEntity","game_accounts");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the deletes, checkpoint and VACUUM below block on disk
    // work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so a failure in either leaves both tables unchanged.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CurrentConnectConfigEntity`");
      _db.execSQL("DELETE FROM `game_accounts`");
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeed. The FULL checkpoint moves write-ahead-log content
      // into the main file first, and VACUUM is skipped while an outer transaction is still open,
      // since SQLite refuses to vacuum inside one.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are defined, so the spec map is unused and an empty list is returned.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: no auto-migration needs a spec supplied by the caller.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keys are the DAO interfaces; each value comes from that DAO implementation's own static
    // list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ConnectConfigDao.class, CurrentConnectConfigDao.getRequiredConverters());
    _typeConvertersMap.put(GameAccountDao.class, GameAccountDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ConnectConfigDao connectConfigDao() {
    // Lock-free fast path once the DAO exists.
    if (_connectConfigDao != null) {
      return _connectConfigDao;
    } else {
      synchronized(this) {
        // Re-checked inside the lock so two threads that both passed the first check still create
        // only one instance.
        if(_connectConfigDao == null) {
          _connectConfigDao = new CurrentConnectConfigDao(this);
        }
        return _connectConfigDao;
      }
    }
  }

  @Override
  public GameAccountDao gameAccountDao() {
    // Same double-checked pattern as connectConfigDao, locking on this same database object.
    if (_gameAccountDao != null) {
      return _gameAccountDao;
    } else {
      synchronized(this) {
        if(_gameAccountDao == null) {
          _gameAccountDao = new GameAccountDaoImpl(this);
        }
        return _gameAccountDao;
      }
    }
  }
}
