/*
 * Fetches the device OAID once per instance on a background thread and publishes it through static
 * fields shared by all instances. start launches a thread that runs initOaid under a lock: the
 * cached record from OaidStorage is published first, then the provider is queried and a fresh
 * record is saved and published. Registered TrackerTasks and the map callback are notified after
 * every run and also at registration if a value is already known, so a task that registers late
 * still gets the value.
 */
package app.event;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.AnyThread;
import androidx.annotation.Nullable;

import com.bytedance.bdtracker.OooO0O0_2$OooO0O0;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

import api.TrackerTask;
import log.Log2;
import oaid.OaidProvider;
import oaid.OaidProviderFactory;
import vendor.VendorOaidProvider;

public final class OaidManager {
    public final Context appContext;
    public final OaidStorage storage;
    /**
     * compareAndSet in start lets only the first call launch the query thread.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Read once in the constructor; false when no provider exists for this device.
     */
    public final boolean limitTracking;
    public static final String logPrefix = OaidManager.class.getSimpleName() + "#";
    public static final String logTag = logPrefix;
    /**
     * Keeps concurrent initOaid runs on this instance from interleaving load, query and save.
     */
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * Static and guarded by synchronizing on itself; notification works on a copied array so
     * callbacks run without holding that monitor.
     */
    public static final List<TrackerTask> tasks = new ArrayList<>();
    /**
     * Null until a cached or freshly queried record has been loaded.
     */
    public static String oaid;
    public static Map<String, String> oaidParams;
    public Long oaidId;
    public static MapCallback mapCallback;
    public final OaidProvider oaidProvider;

    /**
     * Returns null rather than an empty array when no task is registered, which notifyTasks treats
     * as nothing to do.
     */
    public static Object[] snapshotTasks() {
        synchronized(tasks) {
            return tasks.size() > 0 ? tasks.toArray() : null;
        }
    }

    public static <K, V> void putIfNotNull(Map<K, V> m, K k, V v) {
        if (k != null && v != null) {
            m.put(k, v);
        }

    }

    /**
     * Does nothing when either argument is null; otherwise every element is treated as a
     * TrackerTask.
     */
    public static void notifyTasks(@Nullable TrackerTask.Tag tag, Object[] snapshot) {
        if (tag != null && snapshot != null) {
            for (Object task : snapshot) {
                ((TrackerTask)task).onOaidLoaded(tag);
            }
        }

    }

    /**
     * If an OAID is already known, only the new task is notified at once, and the current params
     * are sent to the map callback again.
     */
    @AnyThread
    public static void addTask(@Nullable TrackerTask to) {
        synchronized(tasks) {
            tasks.add(to);
        }

        if (oaid != null) {
            notifyTasks(new TrackerTask.Tag(oaid), new Object[]{to});
        }

        if (oaidParams != null && mapCallback != null) {
            ((OooO0O0_2$OooO0O0) mapCallback).OooO00o(oaidParams);
        }

    }

    /**
     * Skips empty keys and null values, and logs a failed put instead of throwing.
     */
    public static void putJsonSafely(JSONObject jo, String key, Object value) {
        try {
            if (!TextUtils.isEmpty(key) && value != null) {
                jo.put(key, value);
            }
        } catch (Throwable e) {
            Log2.getInstance().error(1, "JSON put failed", e);
        }

    }

    /**
     * Static entry used by the runnable that start creates.
     */
    public static void runInitOaid(OaidManager mgr) {
        mgr.initOaid();
    }

    public static void removeTask(TrackerTask to) {
        synchronized(tasks) {
            tasks.remove(to);
        }
    }

    /**
     * Keeps the application context, and the provider may be null when the factory finds none.
     */
    public OaidManager(Context ctx) {
        this.appContext = ctx.getApplicationContext();
        this.oaidProvider = OaidProviderFactory.create(ctx);
        this.limitTracking = this.oaidProvider != null ? this.oaidProvider.isLimitTracking(ctx) : false;
        this.storage = new OaidStorage(ctx);
    }

    public void start() {
        if (this.started.compareAndSet(false, true)) {
            Runnable run = new Runnable() {
                @Override
                public void run() {
                    OaidManager.runInitOaid(OaidManager.this);
                }
            };
            String thread = logTag + "-query";
            if (TextUtils.isEmpty(thread)) {
                thread = "TrackerDr";
            }

            (new Thread(new NamedRunnableThread(run, thread), thread)).start();
        }

    }

    // Loads the cached OAID, queries the provider for a fresh one and stores it, then notifies listeners.
    public final void initOaid() {
        Log2.getInstance().debug(1, "Oaid#initOaid");

        try {
            this.lock.lock();
            Log2.getInstance().debug(1, "Oaid#initOaid exec");
            // The cached record is published before the provider query, so the static fields hold
            // a value even if the query returns nothing.
            OaidModel fetch = this.storage.load();
            Log2.getInstance().debug(1, "Oaid#initOaid fetch={}", fetch);
            if (fetch != null) {
                oaid = fetch.oaid;
                oaidParams = fetch.toMap();
            }

            OaidModel oaidModel = null;
            long st = SystemClock.elapsedRealtime();

            Boolean limitTracking;
            Pair<String, Boolean> pair;
            String providerOaid;
            OaidProvider.OaidProviderResult result;
            // A result of type OaidInfoWithId also carries an id, kept on the instance and saved
            // with the record.
            if (this.oaidProvider != null && (result = this.oaidProvider.getOaid(this.appContext)) != null) {
                providerOaid = result.oaid;
                limitTracking = result.limitTracking;
                if (result instanceof VendorOaidProvider.OaidInfoWithId) {
                    this.oaidId = ((VendorOaidProvider.OaidInfoWithId)result).oaidId;
                }
            } else {
                providerOaid = null;
                limitTracking = null;
            }

            pair = new Pair<>(providerOaid, limitTracking);
            long usedTime = SystemClock.elapsedRealtime() - st;
            if (pair.first != null) {
                String udid;
                Integer count;
                // The fetch count continues the cached one, e.g. 3 becomes 4; without a cache it
                // starts at -1 and the check below raises it to 1. The request id is reused from
                // the cache or newly generated.
                if (fetch != null) {
                    udid = fetch.requestId;
                    count = fetch.fetchCount.intValue() + 1;
                } else {
                    udid = null;
                    count = -1;
                }

                if (TextUtils.isEmpty(udid)) {
                    udid = UUID.randomUUID().toString();
                }

                if (count <= 0) {
                    count = 1;
                }

                oaidModel = new OaidModel((String)pair.first, udid, (Boolean)pair.second, usedTime, System.currentTimeMillis(), count, this.oaidId);
                this.storage.save(oaidModel);
            }

            // The static fields are replaced only when the provider returned an OAID; otherwise
            // the cached values stay.
            if (oaidModel != null) {
                oaid = oaidModel.oaid;
                oaidParams = oaidModel.toMap();
            }

            Log2.getInstance().debug(1, "Oaid#initOaid oaidModel={}", oaidModel);
        } finally {
            // Unlocking before notifying keeps callbacks outside the lock. Tasks are notified even
            // if loading threw, with the OAID held at that point, which may be null.
            this.lock.unlock();
            notifyTasks(new TrackerTask.Tag(oaid), snapshotTasks());
            if (mapCallback != null) {
                ((OooO0O0_2$OooO0O0) mapCallback).OooO00o(oaidParams);
            }

        }

    }
}
