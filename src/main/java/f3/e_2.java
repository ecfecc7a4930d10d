package f3;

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
 * Two jobs chosen by constructor. Kind 0 takes an UploadRequest, an attempt number and a completion
 * Runnable. Kind 1 takes a ConfigLoader failure whose int is an HTTP status code.
 */
public final class e_2 implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final Object extra;
    public final int attempt;

    @Override
    public final void run() {
        boolean connected = false;
        Uploader eventSender;
        switch (this.kind) {
            case 0:
                eventSender = (Uploader) this.owner;
                UploadRequest eventRequest = (UploadRequest) this.payload;
                int attemptNumber = this.attempt;
                Runnable runnable = (Runnable) this.extra;
                Objects.requireNonNull(eventSender);
                try {
                    final h3.SynchronizationGuard taskScheduler = eventSender.guard;
                    final g3.EventStore eventTracker = eventSender.eventStore;
                    Objects.requireNonNull(eventTracker);
                    // This task is scheduled before connectivity is checked, so it is queued even
                    // when offline.
                    taskScheduler.runCriticalSection(new e2.CleanUpSection(eventTracker));
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) eventSender.context.getSystemService("connectivity")).getActiveNetworkInfo();
                    // Counts as online only when an active network exists and reports connected.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        connected = true;
                    }
                    if (!connected) {
                        // Offline, the request and attempt go to a scheduled e2.RescheduleSection
                        // instead of being sent now.
                        taskScheduler.runCriticalSection(new e2.RescheduleSection(eventSender, eventRequest, attemptNumber));
                    } else {
                        eventSender.upload(eventRequest, attemptNumber);
                    }
                } catch (SynchronizationException unused) {
                    // If scheduling fails, the request is handed to the work scheduler with the
                    // attempt raised by one, e.g. 2 becomes 3.
                    eventSender.workScheduler.schedule(eventRequest, attemptNumber + 1);
                } finally {
                    // The completion Runnable runs exactly once on every path, including
                    // exceptions.
                    runnable.run();
                }
                return;
            default:
                ConfigLoader configLoader = (ConfigLoader) this.owner;
                ApiException apiException = (ApiException) this.payload;
                String str = (String) this.extra;
                int statusCode = this.attempt;
                Objects.requireNonNull(configLoader);
                // Every failure is logged before a fallback is chosen.
                ErrorLogger.log("", apiException, "Vendora", "/api/config/initial-data", str);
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

    public e_2(ConfigLoader configLoader, ApiException api_exception, String string, int i) {
        this.kind = 1;
        this.owner = configLoader;
        this.payload = api_exception;
        this.extra = string;
        this.attempt = i;
    }

    public e_2(Uploader eventSender, UploadRequest eventRequest, int i, Runnable runnable) {
        this.kind = 0;
        this.owner = eventSender;
        this.payload = eventRequest;
        this.attempt = i;
        this.extra = runnable;
    }
}
