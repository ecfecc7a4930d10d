/*
 * Test helpers for the app under Robolectric. startBackend starts a BackendStub and saves its
 * address in the app's apiBaseUrl preference, so it has to run before the activity is built.
 * idleUntil advances the main looper in 100 ms steps until a condition holds.
 */
package com.matkit;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import vendora.BackendStub;

/**
 * Plays Android's part for the tests and the start: points the app at the back end stand-in and
 * runs the main looper while the app's background work finishes.
 */
public final class Host {
    public static BackendStub startBackend() throws Exception {
        BackendStub backend = new BackendStub();
        // commit writes the preference at once, so the address is already stored when the next
        // line of the caller builds the activity.
        MatkitApplication.instance.preferences.edit().putString("apiBaseUrl", backend.baseUrl()).commit();
        return backend;
    }

    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // This is a ten-second limit in real time; a condition that never turns true throws after
        // about 10 s.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The short real sleep gives other threads time to run between looper steps.
            Thread.sleep(10);
        }
    }
}
