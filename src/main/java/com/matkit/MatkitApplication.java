/*
 * Holds process-wide state set up in onCreate: a static instance, the private preferences file,
 * and the review sort and currencies that startup fills in.
 */
package com.matkit;

import android.app.Application;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import model.AppSettings;
import models.CurrencyItem;

/**
 * The app: its preferences and what startup loaded.
 */
public class MatkitApplication extends Application {
    public static MatkitApplication instance;
    public SharedPreferences preferences;
    public ArrayList<String> reviewSortList;
    public List<CurrencyItem> currencies;

    @Override
    public void onCreate() {
        super.onCreate();
        // Every reader of instance needs this to have run first; before onCreate it is null.
        instance = this;
        this.preferences = getSharedPreferences("matkit", MODE_PRIVATE);
    }

    /**
     * The loaded currency whose code is AppSettings' currency code.
     */
    public CurrencyItem getSelectedCurrency() {
        String code = AppSettings.getCurrencyCode();
        if (this.currencies != null) {
            for (CurrencyItem currency : this.currencies) {
                // Matching ignores case, so "usd" finds "USD". With no match, or no list yet, a
                // new CurrencyItem for the code is returned instead.
                if (currency.code.equalsIgnoreCase(code)) {
                    return currency;
                }
            }
        }
        return new CurrencyItem(code);
    }
}
