/*
 * Forwards each received event, with its long and string arguments unchanged, to every listener
 * currently held in listeners.
 */
package app.event;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public class EventDispatcher2 implements EventCallbacks.EventListener {
    /**
     * A copy-on-write set lets listeners be added or removed during dispatch without breaking
     * iteration, and ignores duplicate registrations.
     */
    public final CopyOnWriteArraySet<EventCallbacks.EventListener> listeners = new CopyOnWriteArraySet<>();

    @Override
    public void onEvent(long j, @NonNull String str) {
        Iterator<EventCallbacks.EventListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onEvent(j, str);
        }
    }
}
