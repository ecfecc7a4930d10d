/*
 * Runs UploadOrFallbackTask once against an in-memory Uploader whose store holds one 8-day-old
 * event and one fresh event. It covers three paths: connected, offline, and guard busy.
 * Connectivity is faked through Robolectric's ConnectivityManager shadow. Each test checks what
 * was sent, what stayed in the store, what the WorkScheduler recorded, and that completion ran
 * exactly once.
 */
package f3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import g3.EventStore;
import h3.SynchronizationGuard;
import y2.UploadRequest;

/** Kind 0 of {@link UploadOrFallbackTask}: one step of an analytics event upload. */
@RunWith(RobolectricTestRunner.class)
public class EventUploadTest {
    private Context context;
    private EventStore store;
    private Uploader uploader;
    /**
     * With a single request, all events share one store entry, keyed by its backend name.
     */
    private final UploadRequest request = new UploadRequest("cct");
    private final AtomicInteger completions = new AtomicInteger();
    private final Runnable completion = completions::incrementAndGet;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        store = new EventStore();
        uploader = new Uploader(context, store, new Uploader.WorkScheduler(), new SynchronizationGuard());
        long now = System.currentTimeMillis();
        // 8 days is more than EventStore's 7-day MAX_AGE_MS, so cleanUp drops this event and keeps
        // the one stored now.
        store.put(request, "expired", now - TimeUnit.DAYS.toMillis(8));
        store.put(request, "fresh", now);
    }

    private void setConnected(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Builds a Wi-Fi NetworkInfo marked connected or disconnected and makes it the active
        // network.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? DetailedState.CONNECTED : DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    @Test
    public void connected_cleansStoreAndSendsFreshEvents() {
        setConnected(true);

        // Attempt 2 is passed, so the scheduled attempt shows whether a path kept it (2) or
        // advanced it (3).
        new UploadOrFallbackTask(uploader, request, 2, completion).run();

        assertEquals(1, uploader.sent.size());
        assertEquals("fresh", uploader.sent.get(0).payload);
        // The fresh event was sent and the expired one was removed, so nothing is left.
        assertTrue(store.take(request).isEmpty());
        assertTrue(uploader.workScheduler.scheduled.isEmpty());
        assertEquals(1, completions.get());
    }

    @Test
    public void notConnected_cleansStoreAndSchedulesSameAttempt() {
        setConnected(false);

        new UploadOrFallbackTask(uploader, request, 2, completion).run();

        // take removes the events, so this call both reads the store and empties it.
        List<EventStore.Event> left = store.take(request);
        assertEquals(1, left.size());
        assertEquals("fresh", left.get(0).payload);
        assertEquals(1, uploader.workScheduler.scheduled.size());
        assertEquals(request, uploader.workScheduler.scheduled.get(0).request);
        assertEquals(2, uploader.workScheduler.scheduled.get(0).attempt);
        assertTrue(uploader.sent.isEmpty());
        assertEquals(1, completions.get());
    }

    @Test
    public void guardBusy_schedulesNextAttempt() {
        setConnected(true);
        // Takes the guard's only permit, so any runCriticalSection call during the task fails at
        // once.
        assertTrue(uploader.guard.permit.tryAcquire());

        new UploadOrFallbackTask(uploader, request, 2, completion).run();

        assertEquals(1, uploader.workScheduler.scheduled.size());
        assertEquals(request, uploader.workScheduler.scheduled.get(0).request);
        assertEquals(3, uploader.workScheduler.scheduled.get(0).attempt);
        assertTrue(uploader.sent.isEmpty());
        // Both events remain, the expired one included, so no clean-up ran while the permit was
        // held.
        assertEquals(2, store.take(request).size());
        assertEquals(1, completions.get());
    }
}
