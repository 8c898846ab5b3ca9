/*
 * Stores and reads GameAccount rows in game_accounts behind the GameAccountDao interface. Writes
 * go through the insertion and deletion adapters built once in the constructor, each run inside
 * its own transaction. Reads acquire a pooled RoomSQLiteQuery, run it with a cancellation signal
 * and map the cursor through readRows. Both reads close the cursor and release the statement in a
 * finally block, so the pooled query goes back to the pool even when mapping throws.
 */
package app.connect.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.core.entity.GameAccount;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the game_accounts table. Every method suspends and runs its statement through
 * CoroutinesRoom on Room's executors.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GameAccountDaoImpl implements GameAccountDao {
  // The database every statement and transaction runs on; both adapters are bound to it as well.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GameAccount> __insertionAdapterOfGameAccount;

  private final EntityDeletionOrUpdateAdapter<GameAccount> __deletionAdapterOfGameAccount;

  public GameAccountDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE: an entity whose id already exists overwrites that row instead of failing
    // on the key constraint.
    this.__insertionAdapterOfGameAccount = new EntityInsertionAdapter<GameAccount>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `game_accounts` (`id`,`game_name`,`game_icon`,`account`,`password`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final GameAccount entity) {
        // id is autoGenerate: nullif turns 0 into NULL, so SQLite assigns the key.
        statement.bindLong(1, entity.getId());
        // bindString rejects null, so every text field of the entity must be non-null when it is
        // inserted.
        statement.bindString(2, entity.getGameName());
        statement.bindString(3, entity.getGameIcon());
        statement.bindString(4, entity.getAccount());
        statement.bindString(5, entity.getPassword());
      }
    };
    // Deletion matches on id alone; the other fields of the passed entity play no part, so an
    // entity with only its id set is enough.
    this.__deletionAdapterOfGameAccount = new EntityDeletionOrUpdateAdapter<GameAccount>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `game_accounts` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final GameAccount entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @Override
  public Object insert(final GameAccount gameAccount, final Continuation<? super Long> $completion) {
    // true marks the work as transactional, so CoroutinesRoom runs it on Room's transaction
    // executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The rowid comes back: an entity with id 0 is stored under a newly assigned key and
          // that key is returned; one with id 5 replaces row 5 and 5 is returned.
          final Long _result = __insertionAdapterOfGameAccount.insertAndReturnId(gameAccount);
          // Without this mark, endTransaction in the finally block rolls back, so an adapter that
          // throws leaves the table untouched.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final GameAccount gameAccount, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // handle returns the number of rows removed: 0 when no row has that id, 1 when one did.
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __deletionAdapterOfGameAccount.handle(gameAccount);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getByGameId(final int id, final Continuation<? super GameAccount> $completion) {
    // Matches the row key id, not any game column; an id with no row ends as null.
    final String _sql = "SELECT * FROM game_accounts WHERE id = ?";
    // A pooled query sized for one argument; it must be released exactly once, which the finally
    // block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs a plain read outside a transaction; the cancellation signal lets a cancelled
    // coroutine stop the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<GameAccount>() {
      @Override
      public GameAccount call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<GameAccount> _rows = readRows(_cursor);
          // Only the first mapped row is kept, and an empty cursor becomes null.
          return _rows.isEmpty() ? null : _rows.get(0);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<GameAccount>> $completion) {
    final String _sql = "SELECT * FROM game_accounts";
    // No bind arguments and no ORDER BY, so rows come in SQLite's own order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GameAccount>>() {
      @Override
      @NonNull
      public List<GameAccount> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Yields an empty list, not null, when the table has no rows.
          return readRows(_cursor);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Column indexes are looked up by name once, before the loop; getColumnIndexOrThrow throws
  // IllegalArgumentException if a column is absent from the cursor.
  private static List<GameAccount> readRows(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfGameName = CursorUtil.getColumnIndexOrThrow(_cursor, "game_name");
    final int _cursorIndexOfGameIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "game_icon");
    final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
    final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
    // getCount presizes the list; moveToNext from the start position, before the first row, visits
    // each row exactly once.
    final List<GameAccount> _result = new ArrayList<GameAccount>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      _result.add(new GameAccount(_cursor.getInt(_cursorIndexOfId),
          _cursor.getString(_cursorIndexOfGameName), _cursor.getString(_cursorIndexOfGameIcon),
          _cursor.getString(_cursorIndexOfAccount), _cursor.getString(_cursorIndexOfPassword)));
    }
    return _result;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No TypeConverters are needed: every column maps to a plain int or string.
    return Collections.emptyList();
  }
}
