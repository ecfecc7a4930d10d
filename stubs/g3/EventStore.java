// Stand-in for the analytics upload's event store (renamed in this app): keeps events in memory.
package g3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import y2.UploadRequest;

/** Keeps events per request (by its backend name), each with the time it was stored. */
public final class EventStore {
    /** Events older than this are removed by {@link #cleanUp()}. */
    public static final long MAX_AGE_MS = TimeUnit.DAYS.toMillis(7);

    /** One stored event. */
    public static final class Event {
        public final String payload;
        public final long timestampMs;

        public Event(String payload, long timestampMs) {
            this.payload = payload;
            this.timestampMs = timestampMs;
        }
    }

    private final Map<String, List<Event>> events = new HashMap<>();

    /** Stores an event for the request. */
    public synchronized void put(UploadRequest request, String payload, long timestampMs) {
        events.computeIfAbsent(request.backendName, k -> new ArrayList<>()).add(new Event(payload, timestampMs));
    }

    /** Removes events older than {@link #MAX_AGE_MS}; returns how many were removed. */
    public synchronized int cleanUp() {
        long oldest = System.currentTimeMillis() - MAX_AGE_MS;
        int removed = 0;
        for (Iterator<List<Event>> lists = events.values().iterator(); lists.hasNext(); ) {
            List<Event> list = lists.next();
            for (Iterator<Event> it = list.iterator(); it.hasNext(); ) {
                if (it.next().timestampMs < oldest) {
                    it.remove();
                    removed++;
                }
            }
            if (list.isEmpty()) {
                lists.remove();
            }
        }
        return removed;
    }

    /** Removes and returns the request's events, oldest first; empty when it has none. */
    public synchronized List<Event> take(UploadRequest request) {
        List<Event> list = events.remove(request.backendName);
        return list == null ? new ArrayList<>() : list;
    }
}
