/*
 * Robolectric tests of Theme5MainActivity's startup against a local BackendStub whose HTTP status
 * each test sets. setUp starts the back end and subscribes to RefreshEvent so refreshes can be
 * counted, and tearDown undoes both. Tests wait with Host.idleUntil until the handler's
 * pendingTasks clear or a new dialog appears. They then check the shown showcase, the chosen
 * currency, the review sort list and the JSON cached in shared preferences. chooseCurrency drives
 * InitialDataHandler directly on hand-written settings, and the last test checks which listeners
 * report at once and which only after the main looper runs.
 */
package app.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import callback.MainActivityCallback;
import callback.StatusCallback;

import com.google.gson.Gson;
import com.matkit.Host;
import com.matkit.MatkitApplication;
import com.matkit.theme5.activity.Theme5MainActivity;

import config.AppConfigUtil;

import events.RefreshEvent;

import io.realm.Realm;
import io.swagger.client.model.InitialDataConfigDto;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import model.AppSettings;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import result.Result;
import vendora.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    /**
     * Each test gets its own back end; its status field sets the HTTP code it answers with, 200
     * unless a test changes it.
     */
    private BackendStub backend;
    private SharedPreferences preferences;
    /**
     * Counts RefreshEvents posted during one test; each successful launch is expected to post
     * exactly one.
     */
    private int refreshes;

    @Before
    public void setUp() throws Exception {
        this.backend = Host.startBackend();
        this.preferences = MatkitApplication.instance.preferences;
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering keeps this instance from counting events posted in later tests.
        EventBus.getDefault().unregister(this);
        this.backend.stop();
    }

    @Subscribe
    public void onRefresh(RefreshEvent event) {
        this.refreshes++;
    }

    private static String shown(Theme5MainActivity activity) {
        // Reads the text of the first view in the content frame, where the main activity shows the
        // showcase names joined by newlines.
        return ((TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    private void cacheSettings() throws Exception {
        // Seeds the cache with the settings from stubs/initial-data.json, plus a showcase and
        // review sort that differ from the back end's answer. This lets a test tell cached values
        // from fresh ones.
        this.preferences.edit().putString("initialDataJson", new String(Files.readAllBytes(Paths.get("stubs", "initial-data.json"))))
                .putString("showcaseJson", "[\"Cached\"]").putString("reviewSortJson", "[\"oldest\"]").commit();
    }

    /** The dialog that startup runs behind. */
    private static Dialog loading(Theme5MainActivity activity) {
        // Reaches the loading dialog through the startup listener; the casts require startup to
        // use a MainThreadCallbackListener wrapping the activity callback.
        return ((Theme5MainActivity.MainActivityCallback) ((MainThreadCallbackListener) activity.initialDataHandler.startupListener).callback).dialog;
    }

    @Test
    @Config(qualifiers = "en-rCA")
    public void settingsFromBackEndPickTheCountrysCurrencyAndContinueOnce() throws Exception {
        Theme5MainActivity activity = Robolectric.buildActivity(Theme5MainActivity.class).setup().get();
        Dialog loading = loading(activity);
        // pendingTasks becomes null once every startup task has reported.
        Host.idleUntil(() -> activity.initialDataHandler.pendingTasks == null);
        // The loading dialog outlives the tasks themselves.
        assertTrue(loading.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The dialog closes only after the main looper advances 500 ms.
        assertFalse(loading.isShowing());
        assertEquals("New arrivals\nBest sellers\nSale", shown(activity));
        // Exactly one refresh is posted although several tasks completed.
        assertEquals(1, this.refreshes);
        // The en-rCA locale gives the country CA, for which the back-end settings lead to CAD.
        assertEquals("CAD", MatkitApplication.instance.getSelectedCurrency().code);
        assertEquals(Arrays.asList("newest", "highest_rating", "lowest_rating"), MatkitApplication.instance.reviewSortList);
        // The fresh settings, showcase and review sort are all written back to preferences as
        // JSON, which later launches can fall back on.
        assertEquals(20, (int) new Gson().fromJson(this.preferences.getString("initialDataJson", null), InitialDataConfigDto.class).pageSize);
        assertEquals("[\"New arrivals\",\"Best sellers\",\"Sale\"]", this.preferences.getString("showcaseJson", null));
        assertEquals("[\"newest\",\"highest_rating\",\"lowest_rating\"]", this.preferences.getString("reviewSortJson", null));
    }

    @Test
    @Config(qualifiers = "en-rCA")
    public void savedManualChoiceKeepsTheStoredCurrency() throws Exception {
        // shopneyMCChanged set to true marks EUR as the user's own choice, which startup keeps
        // despite the CA locale.
        this.preferences.edit().putBoolean("shopneyMCChanged", true).putString("shopneyMCSelectedCurrencyCode", "EUR").commit();
        Theme5MainActivity activity = Robolectric.buildActivity(Theme5MainActivity.class).setup().get();
        Host.idleUntil(() -> activity.initialDataHandler.pendingTasks == null);
        assertEquals("EUR", AppSettings.getCurrencyCode());
    }

    @Test
    public void failedCallFallsBackToTheCache() throws Exception {
        cacheSettings();
        // Status 500 fails the settings call, so startup has to use the cached values.
        this.backend.status = 500;
        Theme5MainActivity activity = Robolectric.buildActivity(Theme5MainActivity.class).setup().get();
        Dialog loading = loading(activity);
        // On the cache path the wait ends when the loading dialog closes, not when pendingTasks
        // clears.
        Host.idleUntil(() -> !loading.isShowing());
        assertEquals("Cached", shown(activity));
        assertEquals(Arrays.asList("oldest"), MatkitApplication.instance.reviewSortList);
        // The cache fallback also posts exactly one refresh.
        assertEquals(1, this.refreshes);
    }

    @Test
    public void unreadableCachedPartIsReportedWithARetry() throws Exception {
        this.backend.status = 500;
        // Each cached part is broken in turn while the other stays readable. An unparsable part
        // turns the fallback into an error alert that still reports the (500) status.
        for (String part : Arrays.asList("showcaseJson", "reviewSortJson")) {
            cacheSettings();
            this.preferences.edit().putString(part, "{").commit();
            Theme5MainActivity activity = Robolectric.buildActivity(Theme5MainActivity.class).setup().get();
            Dialog loading = loading(activity);
            // A latest dialog other than the loading one is the error alert.
            Host.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != loading);
            assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("(500)"));
        }
    }

    @Test
    public void failureWithoutCacheOffersARetryThatLoadsAgain() throws Exception {
        this.backend.status = 500;
        Theme5MainActivity activity = Robolectric.buildActivity(Theme5MainActivity.class).setup().get();
        Dialog loading = loading(activity);
        Host.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != loading);
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(error).getMessage().toString().contains("(500)"));
        // Switching the back end to 200 before pressing retry lets the retry succeed, which shows
        // that the retry runs the full load again.
        this.backend.status = 200;
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idleUntil(() -> !loading.isShowing());
        assertEquals("New arrivals\nBest sellers\nSale", shown(activity));
    }

    @Test
    public void unauthorizedIsReportedEvenWithACache() throws Exception {
        cacheSettings();
        // Unlike 500, a 401 is not covered by the cache, even though a readable one exists.
        this.backend.status = 401;
        Theme5MainActivity activity = Robolectric.buildActivity(Theme5MainActivity.class).setup().get();
        Dialog loading = loading(activity);
        Host.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != loading);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("(401)"));
        // Nothing is shown, because the cache was not used.
        assertEquals("", shown(activity));
    }

    /** Runs the currency choice on settings of the test's own and returns the currency it leaves. */
    private String chooseCurrency(String settings) throws Exception {
        // Saves the given settings, then runs only the currency step by giving the handler an
        // empty pendingTasks list and calling checkPendingTasks.
        AppConfigUtil.setConfig(Realm.getDefaultInstance(), new Gson().fromJson(settings, InitialDataConfigDto.class));
        AtomicInteger continued = new AtomicInteger();
        // The error listener ignores failures; the other listener counts completions, so the wait
        // below ends after one.
        InitialDataHandler handler = new InitialDataHandler((h, e, code, retry) -> { }, (success, values) -> continued.incrementAndGet());
        handler.pendingTasks = new ArrayList<>();
        handler.checkPendingTasks();
        Host.idleUntil(() -> continued.get() == 1);
        // Returns the raw saved code, so null means no code remains saved.
        return this.preferences.getString("shopneyMCSelectedCurrencyCode", null);
    }

    @Test
    @Config(qualifiers = "de-rCH")
    public void startingCurrencyRules() throws Exception {
        // Country defaults arrive as a JSON string inside modules.shopneymc, keyed by lower-case
        // country code.
        String defaults = "modules:{shopneymc:{country_specific_defaults:'[{\"country\":\"ch\",\"currency\":\"EUR\"}]'}}";
        // Under de-rCH, the country default for ch gives EUR even though a region lists CH under
        // CHF.
        assertEquals("EUR", chooseCurrency("{currencyCode:'USD',multiCurrencyEnabled:true,currencyRegions:[{currency:'CHF',countries:[{code:'CH'}]}]," + defaults + "}"));
        // Without defaults, two regions list the country, written CH under EUR and ch under CHF;
        // the expected choice is CHF.
        assertEquals("CHF", chooseCurrency("{currencyCode:'USD',multiCurrencyEnabled:true,currencyRegions:[{currency:'EUR',countries:[{code:'CH'}]},{currency:'CHF',countries:[{code:'FR'},{code:'ch'}]},{currency:'GBP',countries:[{code:'GB'}]}]}"));
        // No region lists the country, and the CHF saved by the previous call is gone afterwards,
        // so the read returns null.
        assertEquals(null, chooseCurrency("{currencyCode:'USD',multiCurrencyEnabled:true,currencyRegions:[{currency:'EUR',countries:[{code:'FR'}]}]}"));
        // A saved GBP is left untouched when multi-currency is off or currency switching is
        // disabled, even though a region matches CH.
        this.preferences.edit().putString("shopneyMCSelectedCurrencyCode", "GBP").commit();
        assertEquals("GBP", chooseCurrency("{currencyCode:'USD',multiCurrencyEnabled:false,currencyRegions:[{currency:'CHF',countries:[{code:'CH'}]}]}"));
        assertEquals("GBP", chooseCurrency("{currencyCode:'USD',multiCurrencyEnabled:true,currencySwitchDisabled:true,currencyRegions:[{currency:'CHF',countries:[{code:'CH'}]}]}"));
    }

    @Test
    public void listenersDeliverTheirFlagOnTheirThread() {
        List<Boolean> flags = new ArrayList<>();
        StatusCallback record = flags::add;
        MainActivityCallback recordMain = flags::add;
        // The third argument sets the flag: 1 delivers true and 0 delivers false.
        new ResultDispatch(new DirectFlagListener(record), new Result.Data("x"), 1).run();
        new ResultDispatch(new DirectFlagListenerAlt(record), new Result.Data("x"), 0).run();
        new ResultDispatch(new MainThreadHandlerListener(record), new Result.Data("x"), 0).run();
        new ResultDispatch(new MainThreadCallbackListener(recordMain), new Result.Data("x"), 1).run();
        AtomicInteger counter = new AtomicInteger();
        // The counting listener reports once, on its second result and with that result's flag, so
        // the first result's true is never delivered.
        CountingMainThreadListener counting = new CountingMainThreadListener(counter, 2, record);
        new ResultDispatch(counting, new Result.Data("x"), 1).run();
        new ResultDispatch(counting, new Result.Data("x"), 0).run();
        // Before the looper idles, only the two direct listeners have reported.
        assertEquals(Arrays.asList(true, false), flags);
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the main-thread listeners add their flags in the order their results were
        // dispatched.
        assertEquals(Arrays.asList(true, false, false, true, false), flags);

        List<Runnable> retries = new ArrayList<>();
        // A failed InitialDataListener result reaches the error listener once the looper idles,
        // with a CacheRefreshTask as the retry.
        InitialDataHandler handler = new InitialDataHandler((h, e, code, retry) -> retries.add(retry), null);
        new ResultDispatch(new InitialDataListener(handler, null), new Result.Data(null), 0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(retries.get(0) instanceof CacheRefreshTask);
    }
}
