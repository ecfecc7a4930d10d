// Stand-in for the analytics upload's synchronization guard (renamed in this app): a single
// permit around critical sections.
package h3;

import java.util.concurrent.Semaphore;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

/** Runs critical sections one at a time, failing fast when the permit is already taken. */
public final class SynchronizationGuard {
    /** Work to run while holding the permit. */
    public interface CriticalSection<T> {
        T execute();
    }

    public final Semaphore permit = new Semaphore(1);

    /**
     * Runs the section holding the permit and returns its result.
     *
     * @throws SynchronizationException when the permit can't be taken right now
     */
    public <T> T runCriticalSection(CriticalSection<T> section) {
        // Fails at once when the permit is busy. The library's SQLite store instead retries for a
        // configured timeout before throwing SynchronizationException.
        if (!permit.tryAcquire()) {
            throw new SynchronizationException("Guard is busy, section not run");
        }
        try {
            return section.execute();
        } finally {
            permit.release();
        }
    }
}
