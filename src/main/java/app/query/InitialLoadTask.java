/*
 * Loads cached JSON from the owner's preferences and applies it, chosen by mode: 0 initial data, 1
 * the showcase list, any other the review sort list. An empty or absent key, or JSON that fails to
 * parse or apply, goes to the owner's error listener. The report carries the stored ApiException,
 * the retry count and a mode 0 CacheRefreshTask, which reloads the owner, as the retry action.
 * Nothing is reported when no error listener is set.
 */
package app.query;

import android.text.TextUtils;

import callback.ErrorListener;
import com.google.gson.Gson;
import com.matkit.MatkitApplication;
import com.matkit.base.util.CacheTracker;

import io.swagger.client.ApiException;
import io.swagger.client.model.InitialDataConfigDto;

import java.lang.reflect.Type;

public final class InitialLoadTask implements Runnable {
    public final ApiException error;
    public final int mode;
    public final InitialDataHandler owner;
    /**
     * Forwarded unchanged to onError; this task never increments it.
     */
    public final int retryCount;

    public InitialLoadTask(InitialDataHandler owner, ApiException error, int retryCount, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.error = error;
        this.retryCount = retryCount;
    }

    @Override
    public final void run() {
        String json;
        switch(this.mode) {
        case 0: {
            InitialDataHandler handler = this.owner;
            ApiException exception = this.error;
            int retries = this.retryCount;
            json = handler.preferences.getString("initialDataJson", null);
            if(!TextUtils.isEmpty(json)) {
                // Marked loaded before parsing, so the key stays marked even if applying the JSON
                // then throws.
                CacheTracker.getInstance().markLoaded("initialData");
                Gson gson = handler.getGson();

                try {
                    // Any exception, including one thrown inside applyInitialData, is caught and
                    // reported the same way as a missing cache.
                    handler.applyInitialData(gson.fromJson(json, InitialDataConfigDto.class));
                } catch (Exception e) {
                    ErrorListener listener = handler.errorListener;
                    if(listener != null) {
                        listener.onError(handler, exception, retries, new CacheRefreshTask(handler, 0));
                    }
                }
            } else {
                ErrorListener listener = handler.errorListener;
                if(listener != null) {
                    listener.onError(handler, exception, retries, new CacheRefreshTask(handler, 0));
                }
            }
            break;
        }
        case 1: {
            InitialDataHandler handler = this.owner;
            ApiException exception = this.error;
            int retries = this.retryCount;
            json = handler.preferences.getString("showcaseJson", null);
            if(!TextUtils.isEmpty(json)) {
                CacheTracker.getInstance().markLoaded("showcase");
                Type listType = (new ShowcaseListType(handler)).getType();

                try {
                    handler.applyShowcase(handler.getGson().fromJson(json, listType), true);
                } catch (Exception e) {
                    ErrorListener listener = handler.errorListener;
                    if(listener != null) {
                        listener.onError(handler, exception, retries, new CacheRefreshTask(handler, 0));
                    }
                }
            } else {
                ErrorListener listener = handler.errorListener;
                if(listener != null) {
                    listener.onError(handler, exception, retries, new CacheRefreshTask(handler, 0));
                }
            }
            break;
        }
        default: {
            InitialDataHandler handler = this.owner;
            ApiException exception = this.error;
            int retries = this.retryCount;
            json = handler.preferences.getString("reviewSortJson", null);
            if(!TextUtils.isEmpty(json)) {
                CacheTracker.getInstance().markLoaded("reviewSort");
                Type listType = (new ReviewSortListType(handler)).getType();

                try {
                    // Stored directly on the application instance, while modes 0 and 1 apply their
                    // data through handler methods.
                    MatkitApplication.instance.reviewSortList = handler.getGson().fromJson(json, listType);
                } catch (Exception e) {
                    ErrorListener listener = handler.errorListener;
                    if(listener != null) {
                        listener.onError(handler, exception, retries, new CacheRefreshTask(handler, 0));
                    }
                    // Leaves the switch, so a failed parse never removes reviewSort from the
                    // pending tasks.
                    break;
                }
                // Of the three modes, only this one clears its own pending entry here;
                // checkPendingTasks is then called once the list has shrunk.
                handler.pendingTasks.remove("reviewSort");
                handler.checkPendingTasks();
            } else {
                ErrorListener listener = handler.errorListener;
                if(listener != null) {
                    listener.onError(handler, exception, retries, new CacheRefreshTask(handler, 0));
                }
            }
        }
        }

    }
}
