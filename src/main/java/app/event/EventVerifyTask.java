/*
 * A named task for the TokenManager base class that passes eventName to a check on the engine and
 * counts failures in a row. Once the count passes three, it calls the engine with false and the
 * event name.
 */
package app.event;

import com.bytedance.bdtracker.OooO0O0_2;

public class EventVerifyTask extends TokenManager {
    public int failCount = 0;
    public final String eventName;

    public EventVerifyTask(OooO0O0_2 appLogEngine, String str) {
        super(appLogEngine);
        this.eventName = str;
    }

    @Override
    public boolean verify() {
        // A passing check resets the count to 0. For example, four failures in a row give 4, which
        // triggers the call below, and each later failure triggers it again. verify returns true
        // in every case.
        this.failCount = this.appLogEngine.OooOO0O.OooOO0o(null, this.eventName) ? 0 : this.failCount + 1;
        int i = this.failCount;
        if (i > 3) {
            this.appLogEngine.Oooo0oO(false, this.eventName);
        }
        return true;
    }

    @Override
    public String getName() {
        return "RangersEventVerify";
    }

    @Override
    public long getTimeoutMs() {
        return 1000L;
    }

    @Override
    public long[] getRetryIntervals() {
        return new long[]{1000L};
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
