// Stand-in for the analytics event uploader (renamed in this app): sends stored events and
// records what was sent and scheduled in memory.
package f3;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import g3.d_2;
import h3.a_2;
import y2.r_2;

/** Holds the context, event store, scheduler and guard used by an upload step. */
public final class f_2 {
    /** Records requests scheduled for a later attempt. */
    public static final class Scheduler {
        /** One scheduled request and its attempt number. */
        public static final class Job {
            public final r_2 request;
            public final int attempt;

            Job(r_2 request, int attempt) {
                this.request = request;
                this.attempt = attempt;
            }
        }

        public final List<Job> scheduled = new ArrayList<>();

        /** Schedules the request for another try with the given attempt number. */
        public void a(r_2 request, int attempt) {
            scheduled.add(new Job(request, attempt));
        }
    }

    public final Context a;
    public final d_2 c;
    public final Scheduler d;
    public final a_2 f;
    /** Events sent so far, in order. */
    public final List<d_2.Event> sent = new ArrayList<>();

    public f_2(Context a, d_2 c, Scheduler d, a_2 f) {
        this.a = a;
        this.c = c;
        this.d = d;
        this.f = f;
    }

    /** Sends the request's stored events: takes them from the store and records them as sent. */
    public void a(r_2 request, int attempt) {
        sent.addAll(c.take(request));
    }
}
