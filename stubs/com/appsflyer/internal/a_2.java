// Stand-in for the analytics upload's store clean-up step (renamed in this app): a critical
// section that removes expired events.
package com.appsflyer.internal;

import g3.d_2;
import h3.a_2.CriticalSection;

/** Runs the event store's clean-up; returns how many events were removed. */
public final class a_2 implements CriticalSection<Integer> {
    public final d_2 store;

    public a_2(d_2 store) {
        this.store = store;
    }

    @Override
    public Integer execute() {
        return store.cleanUp();
    }
}
