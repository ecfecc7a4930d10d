/*
 * Opens a dialog listing the codes of the currencies that startup stored on the application.
 * Picking one stores it as AppSettings' currency code and commits a flag preference marking that
 * the user changed the currency. It then has the tab bar redraw its currency label.
 */
package app.theme5.ui;

import android.app.AlertDialog;
import android.view.View;

import com.matkit.MatkitApplication;
import com.matkit.R;
import com.matkit.theme5.activity.Theme5MainTabbarActivity;

import java.util.List;

import model.AppSettings;
import models.CurrencyItem;

/**
 * Lets the user choose another of the loaded currencies, keeps the choice over startup's, and
 * shows it.
 */
public class CurrencyClickListener implements View.OnClickListener {
    public final Theme5MainTabbarActivity activity;

    public CurrencyClickListener(Theme5MainTabbarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        List<CurrencyItem> currencies = MatkitApplication.instance.currencies;
        String[] codes = new String[currencies.size()];
        for (int i = 0; i < codes.length; i++) {
            codes[i] = currencies.get(i).code;
        }
        new AlertDialog.Builder(this.activity).setTitle(R.string.choose_currency).setItems(codes, (dialog, which) -> {
            AppSettings.setCurrencyCode(codes[which]);
            // commit writes synchronously, so the flag is on disk before showCurrency runs.
            MatkitApplication.instance.preferences.edit().putBoolean("shopneyMCChanged", true).commit();
            this.activity.showCurrency();
        }).show();
    }
}
