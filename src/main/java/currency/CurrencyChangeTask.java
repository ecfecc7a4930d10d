/*
 * Logs the change from previousCode to the selected currency's code, then posts continueStartup to
 * the main looper, which reports startup success. It can run on any thread; only the final step
 * moves to the main thread.
 */
package currency;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.query.InitialDataHandler;

import com.matkit.MatkitApplication;

/**
 * Applies the currency startup chose, which AppSettings now holds, then continues startup on the
 * main looper.
 */
public final class CurrencyChangeTask implements Runnable {
    public final InitialDataHandler handler;
    public final String previousCode;

    public CurrencyChangeTask(InitialDataHandler handler, String previousCode) {
        this.handler = handler;
        this.previousCode = previousCode;
    }

    @Override
    public void run() {
        String code = MatkitApplication.instance.getSelectedCurrency().code;
        Log.i("CurrencyChangeTask", "Currency " + this.previousCode + " -> " + code);
        new Handler(Looper.getMainLooper()).post(this.handler::continueStartup);
    }
}
