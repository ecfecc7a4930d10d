// Stand-in for the analytics upload's synchronization failure: thrown when the guard can't be
// taken.
package com.google.android.datatransport.runtime.synchronization;

/** Unchecked failure to enter a guarded section. */
public class SynchronizationException extends RuntimeException {
    public SynchronizationException(String message) {
        super(message);
    }
}
