/*
 * Stores behavior records in the SQLite table cl_jm_behavior and device records in cl_jm_device,
 * using a handle from the shared BehaviorDbProvider for each database operation and closing it in
 * a finally block afterwards. saveBehavior either inserts a full row or, in persistent mode, adds
 * the new values into the latest row with the same bf key through update and updateBehavior; the
 * needsInsert flag carries the outcome between them. queryBehaviors reads rows oldest id first and
 * remembers the last id it saw. getLastRowId exposes that id so deleteBehaviorsUpTo can remove the
 * batch just read. Failures are printed and turned into null, zero or false rather than thrown.
 */
package app.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.chuanglan.shanyan_sdk.tool.OooOO0O_2;
import com.chuanglan.shanyan_sdk.tool.OooOOO0_2;

import java.util.ArrayList;
import java.util.List;

public class BehaviorStore {

    /**
     * lastRowId starts at 0 and changes only when queryBehaviors reads a row. needsInsert is reset
     * to true at the start of every saveBehavior call, so a decision never carries over from one
     * save to the next.
     */
    private BehaviorDbProvider dbProvider = null;
    // 最后读取的最大ID
    private long lastRowId = 0;
    // 是否需要插入新数据
    private boolean needsInsert = false;

    public BehaviorStore(Context context) {
        this.dbProvider = BehaviorDbProvider.getInstance(context);
    }

    /**
     * 获取操作数据库的类
     */
    private synchronized SQLiteDatabase getDatabase() {
        // Every public method that gets a handle here passes it to closeDatabase in its finally
        // block, so no handle is kept after the call.
        return dbProvider.getWritableDatabase();
    }

    /**
     * 关闭数据库
     */
    private synchronized void closeDatabase(SQLiteDatabase db) {
        if(db != null) {
            try {
                // A failed close is only printed, so cleanup never replaces the caller's result
                // with an exception.
                db.close();
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据key查找最后一条数据并累加更新，找不到时标记需要插入
     * @param key 同一组的数据 key相同
     * @param args 累加到 b5 的值
     * @param argType 累加到 b1 的值
     */
    private void update(String key, long args, long argType, SQLiteDatabase db) {
        // Uses saveBehavior's open handle and does not close it. It sets needsInsert to false
        // after passing the matching row to updateBehavior, or to true when no row has this key.
        // If reading the row throws, needsInsert keeps the true that saveBehavior set, so the
        // caller still inserts.
        Cursor cursor = null;
        try {
            List<OooOO0O_2> behaviors = new ArrayList<OooOO0O_2>();
            // String.valueOf turns a null key into the text "null", so a null key matches only
            // rows whose bf holds that text.
            cursor = db.rawQuery("select * from cl_jm_behavior where bf = ?",
                    new String[] { String.valueOf(key) });
            int pid = 0;
            // moveToLast takes the final row in the order the query returns them; other rows with
            // the same key are left unchanged.
            if (cursor.moveToLast()) {
                OooOO0O_2 behavior = new OooOO0O_2();
                behavior.OooO00o = cursor.getString(cursor.getColumnIndex("i4"));
                behavior.OooO0O0 = cursor.getString(cursor.getColumnIndex("bk"));
                behavior.OooO0OO = cursor.getInt(cursor.getColumnIndex("bp"));
                behavior.OooO0Oo = cursor.getString(cursor.getColumnIndex("bm"));
                behavior.OooO0o0 = cursor.getString(cursor.getColumnIndex("b2"));
                behavior.OooO0o = cursor.getString(cursor.getColumnIndex("bc"));
                behavior.OooO0oO = cursor.getString(cursor.getColumnIndex("bh"));
                behavior.OooO0oo = cursor.getString(cursor.getColumnIndex("ba"));
                behavior.OooO = cursor.getString(cursor.getColumnIndex("b7"));
                behavior.OooOO0 = cursor.getString(cursor.getColumnIndex("bi"));
                behavior.OooOO0O = cursor.getString(cursor.getColumnIndex("b8"));
                behavior.OooOO0o = cursor.getString(cursor.getColumnIndex("bg"));
                behavior.OooOOO0 = cursor.getInt(cursor.getColumnIndex("bj"));
                behavior.OooOOO = cursor.getInt(cursor.getColumnIndex("bb"));
                behavior.OooOOOO = cursor.getLong(cursor.getColumnIndex("bl"));
                behavior.OooOOOo = cursor.getLong(cursor.getColumnIndex("b5"));
                behavior.OooOOo0 = cursor.getLong(cursor.getColumnIndex("b1"));
                behavior.OooOOo = cursor.getInt(cursor.getColumnIndex("b4"));
                behavior.OooOOoo = cursor.getInt(cursor.getColumnIndex("be"));
                behavior.OooOo00 = cursor.getString(cursor.getColumnIndex("b3"));
                behavior.OooOo0 = cursor.getInt(cursor.getColumnIndex("b6"));
                behavior.OooOo0O = cursor.getString(cursor.getColumnIndex("bd"));
                behavior.OooOo0o = cursor.getInt(cursor.getColumnIndex("b9"));
                behavior.OooOo = cursor.getString(cursor.getColumnIndex("bf"));
                behaviors.add(behavior);
                pid = cursor.getInt(cursor.getColumnIndex("id"));
            }

            // The list holds at most one element, so a size above zero just means a matching row
            // was read.
            if(behaviors.size() > 0) {
                updateBehavior(behaviors.get(0), args, argType, pid, db);
                needsInsert = false;
            } else {
                needsInsert = true;
            }
        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            if(cursor != null) {
                try {
                    cursor.close();
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 更新数据
     */
    private void updateBehavior(OooOO0O_2 behavior, long args, long argType, int pid, SQLiteDatabase db) {
        // Adds the incoming values to the stored row's totals and raises its b9 counter by one;
        // all other columns keep their first-saved values. Example: stored b9 = 3, b5 = 100, b1 =
        // 2 with args = 50 and argType = 1 writes b9 = 4, b5 = 150, b1 = 3.
        try {
            ContentValues values = new ContentValues();
            values.put("b9", behavior.OooOo0o + 1);
            values.put("b5", behavior.OooOOOo + args);
            values.put("b1", behavior.OooOOo0 + argType);
            // The row is matched by id alone, so only the row read in update changes. A failure
            // here is printed, and update still sets needsInsert to false afterwards.
            db.update("cl_jm_behavior", values,
                    "id=?",
                    new String[] { "" + pid });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存数据
     * @param behavior 数据
     * @param persistent true 先尝试更新同key的已有数据，找不到时再插入  false 直接插入
     */
    public void saveBehavior(OooOO0O_2 behavior, boolean persistent) {
        SQLiteDatabase db = null;
        // A null behavior opens nothing, and closeDatabase(null) in the else branch does nothing.
        if(behavior != null) {
            try {
                db = getDatabase();
                // Set before update so that the insert happens unless update finds and updates a
                // row.
                needsInsert = true;
                if (persistent) {
                    update(behavior.OooOo, behavior.OooOOOo, behavior.OooOOo0, db);
                }
                // Inserts when persistent is false, or when persistent and no row with this key
                // was read. All 24 columns are written, and b9 is stored as given.
                if (needsInsert || !persistent) { // 如果不是连续调用 插入一条新数据
                    ContentValues values = new ContentValues();
                    values.put("i4", behavior.OooO00o);
                    values.put("bk", behavior.OooO0O0);
                    values.put("bp", behavior.OooO0OO);
                    values.put("bm", behavior.OooO0Oo);
                    values.put("b2", behavior.OooO0o0);
                    values.put("bc", behavior.OooO0o);
                    values.put("bh", behavior.OooO0oO);
                    values.put("ba", behavior.OooO0oo);
                    values.put("b7", behavior.OooO);
                    values.put("bi", behavior.OooOO0);
                    values.put("b8", behavior.OooOO0O);
                    values.put("bg", behavior.OooOO0o);
                    values.put("bj", behavior.OooOOO0);
                    values.put("bb", behavior.OooOOO);
                    values.put("bl", behavior.OooOOOO);
                    values.put("b5", behavior.OooOOOo);
                    values.put("b1", behavior.OooOOo0);
                    values.put("b4", behavior.OooOOo);
                    values.put("be", behavior.OooOOoo);
                    values.put("b3", behavior.OooOo00);
                    values.put("b6", behavior.OooOo0);
                    values.put("bd", behavior.OooOo0O);
                    values.put("b9", behavior.OooOo0o);
                    values.put("bf", behavior.OooOo);
                    db.insert("cl_jm_behavior", null, values);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closes the handle whether the update or the insert succeeded or threw.
                closeDatabase(db);
            }
        } else {
            closeDatabase(db);
        }
    }

    /**
     * 保存设备信息到数据库
     */
    public void saveDevice(OooOOO0_2 device) {
        SQLiteDatabase db = null;
        if(device != null) {
            try {
                db = getDatabase();
                ContentValues values = new ContentValues();
                values.put("i4", device.OooO00o);
                values.put("i8", device.OooO0O0);
                values.put("i1", device.OooO0OO);
                values.put("i7", device.OooO0Oo);
                values.put("i9", device.OooO0o0);
                // A row that clashes with a uniqueness constraint of cl_jm_device is replaced by
                // this one instead of the insert failing; the table's schema decides which columns
                // are unique.
                db.insertWithOnConflict("cl_jm_device", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                closeDatabase(db);
            }
        } else {
            closeDatabase(db);
        }
    }

    /**
     * limit is passed as the LIMIT clause text, so "50" returns at most the 50 lowest ids and null
     * returns all rows. Because rows come in ascending id order, lastRowId ends at the highest id
     * in the batch, and an empty result leaves it unchanged. Returns null instead of a list when
     * reading throws.
     */
    public List<OooOO0O_2> queryBehaviors(String limit) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getDatabase();

            cursor = db.query("cl_jm_behavior", null, null, null, null, null, "id ASC", limit);
            List<OooOO0O_2> behaviors = new ArrayList<OooOO0O_2>();
            while(cursor.moveToNext()) {
                OooOO0O_2 behavior = new OooOO0O_2();
                behavior.OooO00o = cursor.getString(cursor.getColumnIndex("i4"));
                behavior.OooO0O0 = cursor.getString(cursor.getColumnIndex("bk"));
                behavior.OooO0OO = cursor.getInt(cursor.getColumnIndex("bp"));
                behavior.OooO0Oo = cursor.getString(cursor.getColumnIndex("bm"));
                behavior.OooO0o0 = cursor.getString(cursor.getColumnIndex("b2"));
                behavior.OooO0o = cursor.getString(cursor.getColumnIndex("bc"));
                behavior.OooO0oO = cursor.getString(cursor.getColumnIndex("bh"));
                behavior.OooO0oo = cursor.getString(cursor.getColumnIndex("ba"));
                behavior.OooO = cursor.getString(cursor.getColumnIndex("b7"));
                behavior.OooOO0 = cursor.getString(cursor.getColumnIndex("bi"));
                behavior.OooOO0O = cursor.getString(cursor.getColumnIndex("b8"));
                behavior.OooOO0o = cursor.getString(cursor.getColumnIndex("bg"));
                behavior.OooOOO0 = cursor.getInt(cursor.getColumnIndex("bj"));
                behavior.OooOOO = cursor.getInt(cursor.getColumnIndex("bb"));
                behavior.OooOOOO = cursor.getLong(cursor.getColumnIndex("bl"));
                behavior.OooOOOo = cursor.getLong(cursor.getColumnIndex("b5"));
                behavior.OooOOo0 = cursor.getLong(cursor.getColumnIndex("b1"));
                behavior.OooOOo = cursor.getInt(cursor.getColumnIndex("b4"));
                behavior.OooOOoo = cursor.getInt(cursor.getColumnIndex("be"));
                behavior.OooOo00 = cursor.getString(cursor.getColumnIndex("b3"));
                behavior.OooOo0 = cursor.getInt(cursor.getColumnIndex("b6"));
                behavior.OooOo0O = cursor.getString(cursor.getColumnIndex("bd"));
                behavior.OooOo0o = cursor.getInt(cursor.getColumnIndex("b9"));
                behavior.OooOo = cursor.getString(cursor.getColumnIndex("bf"));
                // Overwritten on each row: with ids 4, 7 and 9 read it ends at 9, and
                // deleteBehaviorsUpTo(getLastRowId()) then removes all three.
                lastRowId = cursor.getInt(cursor.getColumnIndex("id"));
                behaviors.add(behavior);
            }

            return behaviors;
        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            if(cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            closeDatabase(db);
        }

        // Reached only after an exception, so callers must treat null differently from an empty
        // list.
        return null;
    }

    public List<OooOOO0_2> queryDevices() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getDatabase();
            // Sorted by i4; like queryBehaviors, returns null when reading fails.
            cursor = db.query("cl_jm_device", null, null, null, null, null, "i4 ASC", null);
            List<OooOOO0_2> devices = new ArrayList<OooOOO0_2>();
            while(cursor.moveToNext()) {
                OooOOO0_2 device = new OooOOO0_2();
                device.OooO00o = cursor.getString(cursor.getColumnIndex("i4"));
                device.OooO0O0 = cursor.getString(cursor.getColumnIndex("i8"));
                device.OooO0OO = cursor.getString(cursor.getColumnIndex("i1"));
                device.OooO0Oo = cursor.getString(cursor.getColumnIndex("i7"));
                device.OooO0o0 = cursor.getString(cursor.getColumnIndex("i9"));
                devices.add(device);
            }
            
            return devices;
        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            if(cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            closeDatabase(db);
        }

        return null;
    }

    /**
     * A failure returns 0, the same value as an empty table.
     */
    public long countBehaviors() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getDatabase();
            cursor = db.rawQuery("select count(*) from cl_jm_behavior", null);
            cursor.moveToFirst();
            long count = cursor.getLong(0);

            return count;
        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            if(cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            closeDatabase(db);
        }

        return 0;
    }

    /**
     * The comparison is strictly greater: with 10 rows, isCountAbove(10) is false and
     * isCountAbove(9) is true. A failure also returns false.
     */
    public boolean isCountAbove(int count) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getDatabase();
            cursor = db.rawQuery("select count(*) from cl_jm_behavior", null);
            cursor.moveToFirst();
            long c = cursor.getLong(0);

            return c > count;
        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            if(cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            closeDatabase(db);
        }

        return false;
    }

    /**
     * Reflects only the most recent queryBehaviors call that read rows, not the table's current
     * maximum id.
     */
    public long getLastRowId() {
        return lastRowId;
    }

    public void deleteBehaviorsUpTo(long maxId) {
        SQLiteDatabase db = null;
        try {
            db = getDatabase();
            // The bound is inclusive, so the row whose id equals maxId is deleted too.
            db.delete("cl_jm_behavior", "id <= ?",
                    new String[]{String.valueOf(maxId)});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase(db);
        }
    }
}
