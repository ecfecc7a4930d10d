// Stand-in for the analytics upload's reschedule step (renamed in this app): a critical section
// that hands a request back to the scheduler.
package e2;

import f3.f_2;
import h3.a_2.CriticalSection;
import y2.r_2;

/** Schedules the request again, with the same attempt, through the uploader's scheduler. */
public final class h_2 implements CriticalSection<Void> {
    public final f_2 uploader;
    public final r_2 request;
    public final int attempt;

    public h_2(f_2 uploader, r_2 request, int attempt) {
        this.uploader = uploader;
        this.request = request;
        this.attempt = attempt;
    }

    @Override
    public Void execute() {
        uploader.d.a(request, attempt);
        return null;
    }
}
