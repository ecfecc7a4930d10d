/*
 * Sets up the tab bar layout with one home item, sends toolbar clicks through a ClickDispatcher,
 * and fills the currency label right away. showCurrency, which CurrencyClickListener also calls
 * after a pick, shows a non-cancellable loading dialog and hands it to a MultiCurrencyTask built
 * with 0.
 */
package com.matkit.theme5.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import app.theme5.ui.ClickDispatcher;
import app.theme5.ui.MultiCurrencyTask;

import com.matkit.R;

import java.util.ArrayList;
import java.util.List;

import models.VariantModel;

/**
 * The tab bar: a toolbar that leads to the main screen, and the currency label.
 */
public class Theme5MainTabbarActivity extends Activity {
    public final List<Object> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theme5_main_tabbar);
        this.items.add(new VariantModel(null, getString(R.string.tab_home), "#212121"));
        findViewById(R.id.toolbar).setOnClickListener(new ClickDispatcher(this));
        showCurrency();
    }

    /**
     * Returns the activity itself for code that asks for a Context.
     */
    public Context getContext() {
        return this;
    }

    /**
     * Fills the currency label behind a dialog.
     */
    public void showCurrency() {
        AlertDialog dialog = new AlertDialog.Builder(this).setMessage(R.string.loading).setCancelable(false).show();
        new MultiCurrencyTask(this, dialog, 0).run();
    }
}
