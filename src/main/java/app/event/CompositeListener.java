/*
 * Forwards each tracker callback to all listeners currently in a copy-on-write set, in the set's
 * iteration order. Listeners join and leave through addListener and removeListener, and both
 * ignore null. Each dispatch loop walks a snapshot of the set, so a listener added or removed
 * during a callback does not change the delivery already in progress.
 */
package app.event;

import androidx.annotation.NonNull;

import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;

import api.TrackerListener;

public class CompositeListener implements TrackerListener
{
    /**
     * Being a set, it holds a listener once however often it is added. Copy-on-write lets the
     * dispatch loops run without locking while other threads change membership.
     */
    public final CopyOnWriteArraySet<TrackerListener> listeners = new CopyOnWriteArraySet<TrackerListener>();

    @Override
    public void onLog(@NonNull final String method, @NonNull final String level, @NonNull final String log) {
        for (final TrackerListener listener : this.listeners) {
            listener.onLog(method, level, log);
        }
    }

    @Override
    public void onEvent(@NonNull final String eventType, @NonNull final String eventName) {
        for (final TrackerListener listener : this.listeners) {
            listener.onEvent(eventType, eventName);
        }
    }

    @Override
    public void onEntityResult(final boolean success, @NonNull final JSONObject entity) {
        for (final TrackerListener listener : this.listeners) {
            listener.onEntityResult(success, entity);
        }
    }

    @Override
    public void onRequestFinished(final boolean succeed, final String eventName, @NonNull final String commonUrl, @NonNull final String json, @NonNull final String requestURL, @NonNull final String header, @NonNull final String responseStr) throws JSONException {
        for (final TrackerListener listener : this.listeners) {
            listener.onRequestFinished(succeed, eventName, commonUrl, json, requestURL, header, responseStr);
        }
    }

    @Override
    public void onObjectResult(final boolean success, final JSONObject object) {
        for (final TrackerListener listener : this.listeners) {
            listener.onObjectResult(success, object);
        }
    }

    /**
     * Null is skipped, and re-adding a listener already present leaves the set unchanged.
     */
    public void addListener(final TrackerListener listener) {
        if (listener != null) {
            this.listeners.add(listener);
        }
    }

    /**
     * Null is skipped, and removing an absent listener does nothing.
     */
    public void removeListener(final TrackerListener listener) {
        if (listener != null) {
            this.listeners.remove(listener);
        }
    }
}
