// Stand-in for the analytics event uploader (renamed in this app): sends stored events and
// records what was sent and scheduled in memory.
package f3;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import g3.EventStore;
import h3.SynchronizationGuard;
import y2.UploadRequest;

/** Holds the context, event store, work scheduler and guard used by an upload step. */
public final class Uploader {
    /** Records requests scheduled for a later attempt. */
    public static final class WorkScheduler {
        /** One scheduled request and its attempt number. */
        public static final class Job {
            public final UploadRequest request;
            public final int attempt;

            Job(UploadRequest request, int attempt) {
                this.request = request;
                this.attempt = attempt;
            }
        }

        public final List<Job> scheduled = new ArrayList<>();

        /** Schedules the request for another try with the given attempt number. */
        public void schedule(UploadRequest request, int attempt) {
            scheduled.add(new Job(request, attempt));
        }
    }

    public final Context context;
    public final EventStore eventStore;
    public final WorkScheduler workScheduler;
    public final SynchronizationGuard guard;
    /** Events sent so far, in order. */
    public final List<EventStore.Event> sent = new ArrayList<>();

    public Uploader(Context context, EventStore eventStore, WorkScheduler workScheduler, SynchronizationGuard guard) {
        this.context = context;
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
        this.guard = guard;
    }

    /** Sends the request's stored events: takes them from the store and records them as sent. */
    public void upload(UploadRequest request, int attempt) {
        sent.addAll(eventStore.take(request));
    }
}
