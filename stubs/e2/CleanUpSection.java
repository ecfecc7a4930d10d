// Stand-in for the analytics upload's store clean-up step (renamed in this app): a critical
// section that removes expired events.
package e2;

import g3.EventStore;
import h3.SynchronizationGuard.CriticalSection;

/** Runs the event store's clean-up; returns how many events were removed. */
public final class CleanUpSection implements CriticalSection<Integer> {
    public final EventStore store;

    public CleanUpSection(EventStore store) {
        this.store = store;
    }

    @Override
    public Integer execute() {
        return store.cleanUp();
    }
}
