// Stand-in for the analytics upload's reschedule step (renamed in this app): a critical section
// that hands a request back to the work scheduler.
package e2;

import f3.Uploader;
import h3.SynchronizationGuard.CriticalSection;
import y2.UploadRequest;

/** Schedules the request again, with the same attempt, through the uploader's work scheduler. */
public final class RescheduleSection implements CriticalSection<Void> {
    public final Uploader uploader;
    public final UploadRequest request;
    public final int attempt;

    public RescheduleSection(Uploader uploader, UploadRequest request, int attempt) {
        this.uploader = uploader;
        this.request = request;
        this.attempt = attempt;
    }

    @Override
    public Void execute() {
        uploader.workScheduler.schedule(request, attempt);
        return null;
    }
}
