/*
 * One Runnable type for two unrelated jobs, with the same fields filled differently by kind. For
 * kind 0, owner, payload, attempt and extra hold the Uploader, the UploadRequest, the attempt
 * number and the completion Runnable. For kind 1 they hold the ConfigLoader, the ApiException, the
 * status code and the response body. run switches on kind and casts the fields back, so the
 * constructors and the switch cases must agree.
 */
package f3;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.matkit.base.util.CommonUtil;

import io.swagger.client.ApiException;

import java.util.Objects;

import app.query.ConfigLoader;
import app.query.ErrorLogger;
import app.query.InitialDataHandler;
import app.query.InitialLoadTask;

import y2.UploadRequest;

/**
 * Two jobs chosen by constructor. Kind 0, one upload step, takes an Uploader, an UploadRequest, an
 * attempt number and a completion Runnable. Kind 1, the fallback after the back end's initial-data
 * request fails, takes a ConfigLoader failure whose statusCode is an HTTP status code (kept in the
 * attempt field).
 */
public final class UploadOrFallbackTask implements Runnable {
    /**
     * 0 takes the upload branch; any other value, which the constructors set to 1, takes the
     * fallback branch.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final Object extra;
    /**
     * For kind 1 this may be 0, when ConfigLoader failed before any response arrived.
     */
    public final int attempt;

    @Override
    public final void run() {
        boolean connected = false;
        Uploader uploader;
        switch (this.kind) {
            case 0:
                uploader = (Uploader) this.owner;
                UploadRequest request = (UploadRequest) this.payload;
                int attemptNumber = this.attempt;
                Runnable runnable = (Runnable) this.extra;
                Objects.requireNonNull(uploader);
                try {
                    final h3.SynchronizationGuard guard = uploader.guard;
                    final g3.EventStore eventStore = uploader.eventStore;
                    // A missing event store throws NullPointerException here. It is not caught, so
                    // after the finally block it leaves run.
                    Objects.requireNonNull(eventStore);
                    // The clean-up section runs through the guard before connectivity is checked,
                    // so it runs even when offline.
                    guard.runCriticalSection(new e2.CleanUpSection(eventStore));
                    // Asks the uploader's context for the ConnectivityManager;
                    // getActiveNetworkInfo returns null when no network is active.
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) uploader.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                    // Counts as online only when an active network exists and reports connected.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        connected = true;
                    }
                    if (!connected) {
                        // Offline, the request and attempt go through the guard to an
                        // e2.RescheduleSection, which hands them to the work scheduler instead of
                        // sending them now.
                        guard.runCriticalSection(new e2.RescheduleSection(uploader, request, attemptNumber));
                    } else {
                        // Online, the request is sent at once with its current attempt number,
                        // outside the guard.
                        uploader.upload(request, attemptNumber);
                    }
                } catch (SynchronizationException unused) {
                    // If the guard is busy, the request is handed to the work scheduler with the
                    // attempt raised by one, e.g. 2 becomes 3.
                    uploader.workScheduler.schedule(request, attemptNumber + 1);
                } finally {
                    // The completion Runnable runs exactly once on every path, including
                    // exceptions.
                    runnable.run();
                }
                // Without this return the switch would fall through into the fallback branch and
                // cast the Uploader to ConfigLoader.
                return;
            default:
                ConfigLoader configLoader = (ConfigLoader) this.owner;
                ApiException apiException = (ApiException) this.payload;
                String body = (String) this.extra;
                int statusCode = this.attempt;
                Objects.requireNonNull(configLoader);
                // Every failure is logged before a fallback is chosen.
                ErrorLogger.log("", apiException, "Vendora", "/api/config/initial-data", body);
                // Unauthorized responses are reported directly instead of falling back
                if (statusCode == 401 || CommonUtil.shouldSkipRetry()) {
                    InitialDataHandler.handleError(configLoader.initialDataHandler, apiException, statusCode);
                    return;
                } else if (configLoader.initialDataHandler.hasCachedData("initialData")) {
                    InitialDataHandler.loadCached(configLoader.initialDataHandler, statusCode);
                    return;
                } else {
                    InitialDataHandler initialDataHandler = configLoader.initialDataHandler;
                    Objects.requireNonNull(initialDataHandler);
                    // With no cache, InitialLoadTask kind 0 is posted to the main thread.
                    new Handler(Looper.getMainLooper()).post(new InitialLoadTask(initialDataHandler, apiException, statusCode, 0));
                    return;
                }
        }
    }

    /**
     * Kind 1 constructor, used by ConfigLoader.run after a failed request.
     */
    public UploadOrFallbackTask(ConfigLoader configLoader, ApiException apiException, String body, int statusCode) {
        this.kind = 1;
        this.owner = configLoader;
        this.payload = apiException;
        this.extra = body;
        this.attempt = statusCode;
    }

    /**
     * Kind 0 constructor: attempt holds the attempt number, and extra holds the completion
     * Runnable.
     */
    public UploadOrFallbackTask(Uploader uploader, UploadRequest request, int attempt, Runnable runnable) {
        this.kind = 0;
        this.owner = uploader;
        this.payload = request;
        this.attempt = attempt;
        this.extra = runnable;
    }
}
