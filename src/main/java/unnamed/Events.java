/*
 * Maps each listener to the event names it wants and delivers each posted event to every matching
 * listener synchronously. Registration and lookup share one lock on the class; post copies the
 * matching listeners under it and calls them after release.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Process-wide events, delivered on the posting thread.
 */
public final class Events {

    public interface Listener {
        void onEvent(String event, Object... data);
    }

    /**
     * Insertion order makes post call listeners in the order they first subscribed; a repeated
     * subscribe only adds to the set.
     */
    private static final LinkedHashMap<Listener, HashSet<String>> listeners =
            new LinkedHashMap<Listener, HashSet<String>>();

    private Events() {
    }

    public static synchronized void subscribe(Listener listener, String event) {
        HashSet<String> events = listeners.get(listener);
        if (events == null) {
            events = new HashSet<String>();
            listeners.put(listener, events);
        }
        events.add(event);
    }

    /**
     * Drops all of the listener's events at once; there is no per-event removal.
     */
    public static synchronized void unsubscribe(Listener listener) {
        listeners.remove(listener);
    }

    public static synchronized boolean hasListeners(String event) {
        for (HashSet<String> events : listeners.values()) {
            if (events.contains(event)) {
                return true;
            }
        }
        return false;
    }

    public static void post(String event, Object... data) {
        ArrayList<Listener> targets = new ArrayList<Listener>();
        synchronized (Events.class) {
            for (Map.Entry<Listener, HashSet<String>> e : listeners.entrySet()) {
                if (e.getValue().contains(event)) {
                    targets.add(e.getKey());
                }
            }
        }
        // Calling outside the lock lets onEvent subscribe, unsubscribe or post without blocking
        // others or changing the map mid-iteration.
        for (Listener l : targets) {
            l.onEvent(event, data);
        }
    }
}
