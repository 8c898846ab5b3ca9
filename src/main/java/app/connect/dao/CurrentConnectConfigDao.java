/*
 * Saves and loads one connection-configuration row through Room. The constructor builds an
 * insertion adapter whose bind step spreads the entity, including three nested objects, over 32
 * positional parameters. saveConfig runs that adapter inside a transaction. getCurrentConfig reads
 * the row with id 0 and rebuilds each nested object only when at least one of its columns is
 * non-null. Both directions use a pair of switch helpers for the text form of the platform enum.
 * The column list, bind positions and cursor reads must therefore change together.
 */
package app.connect.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvirix.leplay.core.database.entity.KaoPuCloudExtra;

import java.util.Collections;
import java.util.List;

import app.core.entity.DispatchAddressEntity;
import app.core.entity.QueueStats;
import app.core.entity.CurrentConnectConfigEntity;

import app.cloud.CloudType;

public final class CurrentConnectConfigDao implements ConnectConfigDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every saveConfig call; it supplies the INSERT
   * statement below and fills it through bind.
   */
  private final EntityInsertionAdapter<CurrentConnectConfigEntity> __insertionAdapterOfConnectConfigEntity;

  public CurrentConnectConfigDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConnectConfigEntity = new EntityInsertionAdapter<CurrentConnectConfigEntity>(__db) {
      @Override
      public String createQuery() {
        // The 32 column names line up in order with parameter positions 1 to 32 in bind. With OR
        // REPLACE, SQLite deletes and rewrites a row that collides on a key or unique constraint,
        // so saving again overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `CurrentConnectConfigEntity` (`id`,`platform_type`,`game_id`,`server_config_id`,`server_room_id`,`is_reconnect`,`is_queue`,`start_queue_time`,`finish_queue_time`,`coturn`,`business`,`device_host_name`,`webrtc_address`,`webrtc_address_backup`,`irdc_ws_address`,`irdc_ws_address_backup`,`ping_value`,`cluster_id`,`tencent_game_local_session`,`tencent_game_server_session`,`dispatch_name`,`dispatch_address`,`dispatch_address_bak`,`is_use_fast_queue_prop`,`last_user_wait_second`,`total_num`,`wait_fast_queue_num`,`wait_num`,`wait_second`,`wait_vip_num`,`kao_pu_session`,`kao_pu_token`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrentConnectConfigEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getPlatformType() == null) {
          stmt.bindNull(2);
        } else {
          // Stores the enum as its constant name; for example, UN_KNOW is written as the text
          // UN_KNOW.
          stmt.bindString(2, platformTypeToString(value.getPlatformType()));
        }
        stmt.bindLong(3, value.getGameId());
        stmt.bindLong(4, value.getServerConfigId());
        stmt.bindLong(5, value.getServerRoomId());
        final int _tmp;
        _tmp = value.isReconnect() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isQueue() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        stmt.bindLong(8, value.getStartQueueTime());
        stmt.bindLong(9, value.getFinishQueueTime());
        if (value.getCoturn() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCoturn());
        }
        // Position 11 is the `business` column but carries the queue index. getCurrentConfig reads
        // that same column back into setQueueIndex, so both sides must stay paired.
        stmt.bindLong(11, value.getQueueIndex());
        if (value.getDeviceHostName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDeviceHostName());
        }
        if (value.getWebrtcAddress() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getWebrtcAddress());
        }
        if (value.getWebrtcAddressBackup() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getWebrtcAddressBackup());
        }
        if (value.getIrdcWsAddress() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getIrdcWsAddress());
        }
        if (value.getIrdcWsAddressBackup() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getIrdcWsAddressBackup());
        }
        // The float ping value is widened to double for binding and narrowed back by getFloat on
        // read.
        stmt.bindDouble(17, value.getPingValue());
        stmt.bindLong(18, value.getClusterId());
        if (value.getTencentGameLocalSession() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTencentGameLocalSession());
        }
        if (value.getTencentGameServerSession() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTencentGameServerSession());
        }
        // The three address strings are flattened into columns 21 to 23. A null address writes
        // three NULLs, and so does an address whose three strings are all null; getCurrentConfig
        // reads that back as a null address, not an empty one.
        final DispatchAddressEntity _tmpDispatchAddress = value.getDispatchAddress();
        if (_tmpDispatchAddress != null) {
          if (_tmpDispatchAddress.getDispatchName() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpDispatchAddress.getDispatchName());
          }
          if (_tmpDispatchAddress.getDispatchAddress() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpDispatchAddress.getDispatchAddress());
          }
          if (_tmpDispatchAddress.getDispatchAddressBackup() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpDispatchAddress.getDispatchAddressBackup());
          }
        } else {
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
        // Queue stats fill columns 24 to 30 with primitives, so a non-null object always writes
        // seven non-null values. Only a null object writes NULLs, which keeps its null-or-present
        // state across a save and load.
        final QueueStats _tmpQueueStats = value.getQueueStats();
        if (_tmpQueueStats != null) {
          final int _tmp_2;
          _tmp_2 = _tmpQueueStats.isUseFastQueueProp() ? 1 : 0;
          stmt.bindLong(24, _tmp_2);
          stmt.bindLong(25, _tmpQueueStats.getLastUserWaitSecond());
          stmt.bindLong(26, _tmpQueueStats.getTotalNum());
          stmt.bindLong(27, _tmpQueueStats.getWaitFastQueueNum());
          stmt.bindLong(28, _tmpQueueStats.getWaitNum());
          stmt.bindLong(29, _tmpQueueStats.getWaitSecond());
          stmt.bindLong(30, _tmpQueueStats.getWaitVipNum());
        } else {
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
        }
        // This object maps to columns 31 and 32. As with the address, one whose two strings are
        // both null is saved as two NULLs and loaded back as null.
        final KaoPuCloudExtra _tmpKaoPuExtra = value.getKaoPuExtra();
        if (_tmpKaoPuExtra != null) {
          if (_tmpKaoPuExtra.getKaoPuSession() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpKaoPuExtra.getKaoPuSession());
          }
          if (_tmpKaoPuExtra.getKaoPuToken() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpKaoPuExtra.getKaoPuToken());
          }
        } else {
          stmt.bindNull(31);
          stmt.bindNull(32);
        }
      }
    };
  }

  @Override
  public void saveConfig(final CurrentConnectConfigEntity config) {
    // Room throws here if this blocking write is reached from inside a suspending transaction,
    // since it opens its own transaction next.
    __db.assertNotSuspendingTransaction();
    // The insert is committed only after setTransactionSuccessful runs. If insert throws,
    // endTransaction in finally rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfConnectConfigEntity.insert(config);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public CurrentConnectConfigEntity getCurrentConfig() {
    // Only the row with id 0 is read, so a config saved under any other id is stored but never
    // returned here. The query has no bound arguments, hence the 0 passed to acquire.
    final String _sql = "select * from CurrentConnectConfigEntity where id = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs without copying the cursor and without a cancellation signal. The cursor is closed and
    // the pooled statement released in finally, on both return and exception.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is resolved before the first row is checked. A table missing any listed
      // column therefore throws IllegalArgumentException even when it holds no rows.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlatformType = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_type");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfServerConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_config_id");
      final int _cursorIndexOfServerRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_room_id");
      final int _cursorIndexOfIsReconnect = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reconnect");
      final int _cursorIndexOfIsQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "is_queue");
      final int _cursorIndexOfStartQueueTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_queue_time");
      final int _cursorIndexOfFinishQueueTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_queue_time");
      final int _cursorIndexOfCoturn = CursorUtil.getColumnIndexOrThrow(_cursor, "coturn");
      // The `business` column feeds the queue index, mirroring bind position 11.
      final int _cursorIndexOfQueueIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "business");
      final int _cursorIndexOfDeviceHostName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_host_name");
      final int _cursorIndexOfWebrtcAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "webrtc_address");
      final int _cursorIndexOfWebrtcAddressBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "webrtc_address_backup");
      final int _cursorIndexOfIrdcWsAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "irdc_ws_address");
      final int _cursorIndexOfIrdcWsAddressBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "irdc_ws_address_backup");
      final int _cursorIndexOfPingValue = CursorUtil.getColumnIndexOrThrow(_cursor, "ping_value");
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "cluster_id");
      final int _cursorIndexOfTencentGameLocalSession = CursorUtil.getColumnIndexOrThrow(_cursor, "tencent_game_local_session");
      final int _cursorIndexOfTencentGameServerSession = CursorUtil.getColumnIndexOrThrow(_cursor, "tencent_game_server_session");
      final int _cursorIndexOfDispatchAddressDispatchName = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatch_name");
      final int _cursorIndexOfDispatchAddressDispatchAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatch_address");
      final int _cursorIndexOfDispatchAddressDispatchAddressBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatch_address_bak");
      final int _cursorIndexOfQueueStatsIsUseFastQueueProp = CursorUtil.getColumnIndexOrThrow(_cursor, "is_use_fast_queue_prop");
      final int _cursorIndexOfQueueStatsLastUserWaitSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "last_user_wait_second");
      final int _cursorIndexOfQueueStatsTotalNum = CursorUtil.getColumnIndexOrThrow(_cursor, "total_num");
      final int _cursorIndexOfQueueStatsWaitFastQueueNum = CursorUtil.getColumnIndexOrThrow(_cursor, "wait_fast_queue_num");
      final int _cursorIndexOfQueueStatsWaitNum = CursorUtil.getColumnIndexOrThrow(_cursor, "wait_num");
      final int _cursorIndexOfQueueStatsWaitSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "wait_second");
      final int _cursorIndexOfQueueStatsWaitVipNum = CursorUtil.getColumnIndexOrThrow(_cursor, "wait_vip_num");
      final int _cursorIndexOfKaoPuExtraKaoPuSession = CursorUtil.getColumnIndexOrThrow(_cursor, "kao_pu_session");
      final int _cursorIndexOfKaoPuExtraKaoPuToken = CursorUtil.getColumnIndexOrThrow(_cursor, "kao_pu_token");
      final CurrentConnectConfigEntity _result;
      // With no row of id 0 the method returns null rather than an empty entity, so callers must
      // handle a null result.
      if (_cursor.moveToFirst()) {
        final DispatchAddressEntity _tmpDispatchAddress;
        // The address object is built if at least one of its three columns is non-null. For
        // example, name NULL, address set and backup NULL still gives an object with two null
        // fields.
        if (!(_cursor.isNull(_cursorIndexOfDispatchAddressDispatchName) && _cursor.isNull(_cursorIndexOfDispatchAddressDispatchAddress) && _cursor.isNull(_cursorIndexOfDispatchAddressDispatchAddressBackup))) {
          final String _tmpDispatchName;
          if (_cursor.isNull(_cursorIndexOfDispatchAddressDispatchName)) {
            _tmpDispatchName = null;
          } else {
            _tmpDispatchName = _cursor.getString(_cursorIndexOfDispatchAddressDispatchName);
          }
          final String _tmpDispatchAddress_1;
          if (_cursor.isNull(_cursorIndexOfDispatchAddressDispatchAddress)) {
            _tmpDispatchAddress_1 = null;
          } else {
            _tmpDispatchAddress_1 = _cursor.getString(_cursorIndexOfDispatchAddressDispatchAddress);
          }
          final String _tmpDispatchAddressBackup;
          if (_cursor.isNull(_cursorIndexOfDispatchAddressDispatchAddressBackup)) {
            _tmpDispatchAddressBackup = null;
          } else {
            _tmpDispatchAddressBackup = _cursor.getString(_cursorIndexOfDispatchAddressDispatchAddressBackup);
          }
          _tmpDispatchAddress = new DispatchAddressEntity(_tmpDispatchName,_tmpDispatchAddress_1,_tmpDispatchAddressBackup);
        } else {
          _tmpDispatchAddress = null;
        }
        final QueueStats _tmpQueueStats;
        // Same rule for the seven queue columns. Rows written by saveConfig have either all seven
        // set or all seven NULL.
        if (!(_cursor.isNull(_cursorIndexOfQueueStatsIsUseFastQueueProp) && _cursor.isNull(_cursorIndexOfQueueStatsLastUserWaitSecond) && _cursor.isNull(_cursorIndexOfQueueStatsTotalNum) && _cursor.isNull(_cursorIndexOfQueueStatsWaitFastQueueNum) && _cursor.isNull(_cursorIndexOfQueueStatsWaitNum) && _cursor.isNull(_cursorIndexOfQueueStatsWaitSecond) && _cursor.isNull(_cursorIndexOfQueueStatsWaitVipNum))) {
          final boolean _tmpIsUseFastQueueProp;
          // The flag was stored as 1 or 0; any nonzero integer reads as true.
          _tmpIsUseFastQueueProp = _cursor.getInt(_cursorIndexOfQueueStatsIsUseFastQueueProp) != 0;
          final int _tmpLastUserWaitSecond;
          _tmpLastUserWaitSecond = _cursor.getInt(_cursorIndexOfQueueStatsLastUserWaitSecond);
          final int _tmpTotalNum;
          _tmpTotalNum = _cursor.getInt(_cursorIndexOfQueueStatsTotalNum);
          final int _tmpWaitFastQueueNum;
          _tmpWaitFastQueueNum = _cursor.getInt(_cursorIndexOfQueueStatsWaitFastQueueNum);
          final int _tmpWaitNum;
          _tmpWaitNum = _cursor.getInt(_cursorIndexOfQueueStatsWaitNum);
          final int _tmpWaitSecond;
          _tmpWaitSecond = _cursor.getInt(_cursorIndexOfQueueStatsWaitSecond);
          final int _tmpWaitVipNum;
          _tmpWaitVipNum = _cursor.getInt(_cursorIndexOfQueueStatsWaitVipNum);
          _tmpQueueStats = new QueueStats(_tmpIsUseFastQueueProp,_tmpLastUserWaitSecond,_tmpTotalNum,_tmpWaitFastQueueNum,_tmpWaitNum,_tmpWaitSecond,_tmpWaitVipNum);
        } else {
          _tmpQueueStats = null;
        }
        final KaoPuCloudExtra _tmpKaoPuExtra;
        // Built with the no-argument constructor and setters, unlike the other two nested objects,
        // which get every field through their constructors.
        if (!(_cursor.isNull(_cursorIndexOfKaoPuExtraKaoPuSession) && _cursor.isNull(_cursorIndexOfKaoPuExtraKaoPuToken))) {
          _tmpKaoPuExtra = new KaoPuCloudExtra();
          final String _tmpKaoPuSession;
          if (_cursor.isNull(_cursorIndexOfKaoPuExtraKaoPuSession)) {
            _tmpKaoPuSession = null;
          } else {
            _tmpKaoPuSession = _cursor.getString(_cursorIndexOfKaoPuExtraKaoPuSession);
          }
          _tmpKaoPuExtra.setKaoPuSession(_tmpKaoPuSession);
          final String _tmpKaoPuToken;
          if (_cursor.isNull(_cursorIndexOfKaoPuExtraKaoPuToken)) {
            _tmpKaoPuToken = null;
          } else {
            _tmpKaoPuToken = _cursor.getString(_cursorIndexOfKaoPuExtraKaoPuToken);
          }
          _tmpKaoPuExtra.setKaoPuToken(_tmpKaoPuToken);
        } else {
          _tmpKaoPuExtra = null;
        }
        // Top-level fields are set one by one. The three nested objects prepared above are
        // attached last, at the end of this branch.
        _result = new CurrentConnectConfigEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final CloudType _tmpPlatformType;
        // Unlike the string reads below, this passes the raw value without a null check. The
        // helper maps NULL to a null enum and throws on any text that is not a known constant
        // name.
        _tmpPlatformType = stringToPlatformType(_cursor.getString(_cursorIndexOfPlatformType));
        _result.setPlatformType(_tmpPlatformType);
        final int _tmpGameId;
        _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        _result.setGameId(_tmpGameId);
        final int _tmpServerConfigId;
        _tmpServerConfigId = _cursor.getInt(_cursorIndexOfServerConfigId);
        _result.setServerConfigId(_tmpServerConfigId);
        final int _tmpServerRoomId;
        _tmpServerRoomId = _cursor.getInt(_cursorIndexOfServerRoomId);
        _result.setServerRoomId(_tmpServerRoomId);
        final boolean _tmpIsReconnect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsReconnect);
        _tmpIsReconnect = _tmp != 0;
        _result.setReconnect(_tmpIsReconnect);
        final boolean _tmpIsQueue;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsQueue);
        _tmpIsQueue = _tmp_1 != 0;
        _result.setQueue(_tmpIsQueue);
        final long _tmpStartQueueTime;
        _tmpStartQueueTime = _cursor.getLong(_cursorIndexOfStartQueueTime);
        _result.setStartQueueTime(_tmpStartQueueTime);
        final long _tmpFinishQueueTime;
        _tmpFinishQueueTime = _cursor.getLong(_cursorIndexOfFinishQueueTime);
        _result.setFinishQueueTime(_tmpFinishQueueTime);
        final String _tmpCoturn;
        if (_cursor.isNull(_cursorIndexOfCoturn)) {
          _tmpCoturn = null;
        } else {
          _tmpCoturn = _cursor.getString(_cursorIndexOfCoturn);
        }
        _result.setCoturn(_tmpCoturn);
        final int _tmpQueueIndex;
        _tmpQueueIndex = _cursor.getInt(_cursorIndexOfQueueIndex);
        _result.setQueueIndex(_tmpQueueIndex);
        final String _tmpDeviceHostName;
        if (_cursor.isNull(_cursorIndexOfDeviceHostName)) {
          _tmpDeviceHostName = null;
        } else {
          _tmpDeviceHostName = _cursor.getString(_cursorIndexOfDeviceHostName);
        }
        _result.setDeviceHostName(_tmpDeviceHostName);
        final String _tmpWebrtcAddress;
        if (_cursor.isNull(_cursorIndexOfWebrtcAddress)) {
          _tmpWebrtcAddress = null;
        } else {
          _tmpWebrtcAddress = _cursor.getString(_cursorIndexOfWebrtcAddress);
        }
        _result.setWebrtcAddress(_tmpWebrtcAddress);
        final String _tmpWebrtcAddressBackup;
        if (_cursor.isNull(_cursorIndexOfWebrtcAddressBackup)) {
          _tmpWebrtcAddressBackup = null;
        } else {
          _tmpWebrtcAddressBackup = _cursor.getString(_cursorIndexOfWebrtcAddressBackup);
        }
        _result.setWebrtcAddressBackup(_tmpWebrtcAddressBackup);
        final String _tmpIrdcWsAddress;
        if (_cursor.isNull(_cursorIndexOfIrdcWsAddress)) {
          _tmpIrdcWsAddress = null;
        } else {
          _tmpIrdcWsAddress = _cursor.getString(_cursorIndexOfIrdcWsAddress);
        }
        _result.setIrdcWsAddress(_tmpIrdcWsAddress);
        final String _tmpIrdcWsAddressBackup;
        if (_cursor.isNull(_cursorIndexOfIrdcWsAddressBackup)) {
          _tmpIrdcWsAddressBackup = null;
        } else {
          _tmpIrdcWsAddressBackup = _cursor.getString(_cursorIndexOfIrdcWsAddressBackup);
        }
        _result.setIrdcWsAddressBackup(_tmpIrdcWsAddressBackup);
        final float _tmpPingValue;
        _tmpPingValue = _cursor.getFloat(_cursorIndexOfPingValue);
        _result.setPingValue(_tmpPingValue);
        final int _tmpClusterId;
        _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
        _result.setClusterId(_tmpClusterId);
        final String _tmpTencentGameLocalSession;
        if (_cursor.isNull(_cursorIndexOfTencentGameLocalSession)) {
          _tmpTencentGameLocalSession = null;
        } else {
          _tmpTencentGameLocalSession = _cursor.getString(_cursorIndexOfTencentGameLocalSession);
        }
        _result.setTencentGameLocalSession(_tmpTencentGameLocalSession);
        final String _tmpTencentGameServerSession;
        if (_cursor.isNull(_cursorIndexOfTencentGameServerSession)) {
          _tmpTencentGameServerSession = null;
        } else {
          _tmpTencentGameServerSession = _cursor.getString(_cursorIndexOfTencentGameServerSession);
        }
        _result.setTencentGameServerSession(_tmpTencentGameServerSession);
        _result.setDispatchAddress(_tmpDispatchAddress);
        _result.setQueueStats(_tmpQueueStats);
        _result.setKaoPuExtra(_tmpKaoPuExtra);
      } else {
        _result = null;
      }
      // Returning inside try still runs the finally block, so the cursor and statement are
      // released on this path too.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // This DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Maps each constant to its own name; a null input gives null, though bind already filters null
   * out. The default branch throws, so an enum constant with no case here makes saving that value
   * fail.
   */
  private String platformTypeToString(final CloudType _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case UN_KNOW:
        return "UN_KNOW";
      case BUKA_CLOUD_PC:
        return "BUKA_CLOUD_PC";
      case BUKA_CLOUD_GAME:
        return "BUKA_CLOUD_GAME";
      case TENCENT_CLOUD_GAME:
        return "TENCENT_CLOUD_GAME";
      case TENCENT_PHONE_GAME:
        return "TENCENT_PHONE_GAME";
      case EASY_PLAYER_CLOUD_GAME:
        return "EASY_PLAYER_CLOUD_GAME";
      case KAO_PU_PLAYER_CLOUD_GAME:
        return "KAO_PU_PLAYER_CLOUD_GAME";
      case DIS_PATCH_CENTER:
        return "DIS_PATCH_CENTER";
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Inverse of platformTypeToString, matched on exact, case-sensitive text. A stored string
   * outside these eight, including one left by a renamed constant, makes getCurrentConfig throw
   * IllegalArgumentException for that row.
   */
  private CloudType stringToPlatformType(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "TENCENT_PHONE_GAME":
        return CloudType.TENCENT_PHONE_GAME;
      case "EASY_PLAYER_CLOUD_GAME":
        return CloudType.EASY_PLAYER_CLOUD_GAME;
      case "DIS_PATCH_CENTER":
        return CloudType.DIS_PATCH_CENTER;
      case "TENCENT_CLOUD_GAME":
        return CloudType.TENCENT_CLOUD_GAME;
      case "KAO_PU_PLAYER_CLOUD_GAME":
        return CloudType.KAO_PU_PLAYER_CLOUD_GAME;
      case "UN_KNOW":
        return CloudType.UN_KNOW;
      case "BUKA_CLOUD_PC":
        return CloudType.BUKA_CLOUD_PC;
      case "BUKA_CLOUD_GAME":
        return CloudType.BUKA_CLOUD_GAME;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
