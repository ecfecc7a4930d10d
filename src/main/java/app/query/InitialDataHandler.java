/*
 * Drives startup through a list of named pending parts. reload fills pendingTasks with
 * initialData, showcase and reviewSort and starts ConfigLoader on a shared thread pool. Each part
 * removes its name once its data is applied, either from the back end through applyInitialData and
 * continueLoading or from the cache through loadCached. continueStartup then sets the list to null
 * and reports success to startupListener. The settings, showcase and review sort are also stored
 * as JSON in preferences under the name plus "Json", which hasCachedData checks.
 */
package app.query;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import callback.ErrorListener;

import com.google.gson.Gson;
import com.matkit.MatkitApplication;

import config.AppConfigUtil;

import io.realm.Realm;
import io.swagger.client.ApiException;
import io.swagger.client.model.InitialDataConfigDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import model.AppSettings;
import model.CurrencyRegion;
import models.CurrencyItem;
import result.Result;

/**
 * Runs the app's startup: loads the settings with their showcase and review sort, falls back to
 * the cached copy, and tells the screen that started it when every part is done.
 */
public class InitialDataHandler {
    /**
     * A cached pool reuses idle threads and creates new ones when none is free, so each reload
     * gets a worker at once.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    public ErrorListener errorListener;
    /**
     * Null before reload and after continueStartup; continueLoading treats null or empty as
     * nothing left to load.
     */
    public ArrayList<String> pendingTasks;
    public final SharedPreferences preferences = MatkitApplication.instance.preferences;
    public final ResultListener startupListener;
    public List<String> showcase = new ArrayList<>();
    private final Gson gson = new Gson();

    public InitialDataHandler(ErrorListener errorListener, ResultListener startupListener) {
        this.errorListener = errorListener;
        this.startupListener = startupListener;
    }

    public static void runAsync(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    public Gson getGson() {
        return this.gson;
    }

    public void reload() {
        // A new list on each reload, so parts removed during an earlier run are pending again.
        this.pendingTasks = new ArrayList<>(Arrays.asList("initialData", "showcase", "reviewSort"));
        runAsync(new ConfigLoader(this));
    }

    /**
     * Keeps and caches the settings and their currencies, then continues on the main looper.
     */
    public void applyInitialData(InitialDataConfigDto config) {
        // The database copy is written first, because continueLoading later reads the settings
        // back from the database.
        AppConfigUtil.setConfig(Realm.getDefaultInstance(), config);
        this.preferences.edit().putString("initialDataJson", this.gson.toJson(config)).apply();
        // A LinkedHashSet drops duplicate codes and keeps insertion order, so the settings' own
        // currency comes first. For example, USD followed by regions in EUR and USD gives USD,
        // EUR.
        LinkedHashSet<String> codes = new LinkedHashSet<>();
        codes.add(config.currencyCode);
        for (CurrencyRegion region : AppSettings.getCurrencyRegions()) {
            codes.add(region.getCurrency());
        }
        List<CurrencyItem> currencies = new ArrayList<>();
        for (String code : codes) {
            currencies.add(new CurrencyItem(code));
        }
        MatkitApplication.instance.currencies = currencies;
        this.pendingTasks.remove("initialData");
        new ResultDispatch(new InitialDataListener(this, config), new Result.Data(config), 1).run();
    }

    /**
     * Takes the showcase and review sort that came with the settings. Nothing is left to take once
     * they were restored from the cache.
     */
    public static void continueLoading(InitialDataHandler owner) {
        // Returns early when startup is already over (null) or every part is done (empty).
        if (owner.pendingTasks == null || owner.pendingTasks.isEmpty()) {
            return;
        }
        InitialDataConfigDto config = AppConfigUtil.getConfig(Realm.getDefaultInstance());
        owner.applyShowcase(config.showcase, false);
        MatkitApplication.instance.reviewSortList = config.reviewSort;
        owner.preferences.edit().putString("reviewSortJson", owner.gson.toJson(config.reviewSort)).apply();
        owner.pendingTasks.remove("reviewSort");
        owner.checkPendingTasks();
    }

    public void applyShowcase(List<String> showcase, boolean fromCache) {
        this.showcase = showcase;
        if (!fromCache) {
            this.preferences.edit().putString("showcaseJson", this.gson.toJson(showcase)).apply();
        }
        this.pendingTasks.remove("showcase");
    }

    public void checkPendingTasks() {
        new CacheRefreshTask(this, 1).run();
    }

    /**
     * Startup is over: no part is pending any more.
     */
    public void continueStartup() {
        // Null marks startup as over, so a late continueLoading returns at once.
        this.pendingTasks = null;
        this.startupListener.onResult(true);
    }

    public boolean hasCachedData(String name) {
        // True only when a non-empty string is stored under the name plus "Json", e.g.
        // "initialDataJson".
        return !TextUtils.isEmpty(this.preferences.getString(name + "Json", null));
    }

    public static void handleError(InitialDataHandler handler, ApiException error, int code) {
        // Posts to the main looper so the listener can show UI there. The retry it receives is a
        // CacheRefreshTask built with 0, which the listener may run later.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (handler.errorListener != null) {
                handler.errorListener.onError(handler, error, code, new CacheRefreshTask(handler, 0));
            }
        });
    }

    /**
     * Restores the cached settings, showcase and review sort on the main looper.
     */
    public static void loadCached(InitialDataHandler handler, int code) {
        Handler main = new Handler(Looper.getMainLooper());
        // Posts three InitialLoadTasks with modes 0, 1 and 2 and no error. The main looper runs
        // them in the order they were posted.
        for (int mode = 0; mode < 3; mode++) {
            main.post(new InitialLoadTask(handler, null, code, mode));
        }
    }
}
