/*
 * Relays data and event callbacks to every object in a shared listener set: each callback it
 * implements walks the set and forwards the same arguments unchanged, so callers register
 * listeners by adding them to the set directly.
 */
package app.event;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public class EventDispatcher implements EventCallbacks.EventV3Listener, EventCallbacks.DataListener {

    /**
     * Elements are raw objects, but every dispatch method casts each one to that callback's
     * listener interface, so each element must implement both interfaces or the loop throws
     * ClassCastException; the copy-on-write set iterates a snapshot, so adding or removing during
     * dispatch affects only later calls.
     */
    public final CopyOnWriteArraySet<Object> listeners = new CopyOnWriteArraySet<>();

    @Override
    public void onPrepare(final JSONObject data) {
        for (EventCallbacks.DataListener listener : (CopyOnWriteArraySet<EventCallbacks.DataListener>) (CopyOnWriteArraySet) listeners) {
            listener.onPrepare(data);
        }
    }

    @Override
    public void onSent(final JSONObject data) {
        for (EventCallbacks.DataListener listener : (CopyOnWriteArraySet<EventCallbacks.DataListener>) (CopyOnWriteArraySet) listeners) {
            listener.onSent(data);
        }
    }

    @Override
    public void onFailed(final JSONObject data) {
        for (EventCallbacks.DataListener listener : (CopyOnWriteArraySet<EventCallbacks.DataListener>) (CopyOnWriteArraySet) listeners) {
            listener.onFailed(data);
        }
    }

    @Override
    public void onEventV3(@NonNull final String event, @Nullable final JSONObject data) {
        // Arguments, including a null data object, are passed through as given; listeners must
        // accept them.
        for (EventCallbacks.EventV3Listener listener : (CopyOnWriteArraySet<EventCallbacks.EventV3Listener>) (CopyOnWriteArraySet) listeners) {
            listener.onEventV3(event, data);
        }
    }

}
