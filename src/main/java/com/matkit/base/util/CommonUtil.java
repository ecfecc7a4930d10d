/*
 * Static helpers over the stored settings, preferences, device resources and store ids. The
 * settings-based methods read AppConfigUtil.getConfig from the default database on every call, so
 * they see empty settings until startup stores some.
 */
package com.matkit.base.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.matkit.MatkitApplication;
import com.matkit.R;
import com.matkit.base.model.FontType;
import com.matkit.theme5.activity.Theme5MainActivity;

import config.AppConfigUtil;

import ids.EntityId;

import io.realm.Realm;

import java.util.Locale;

public final class CommonUtil {
    public static boolean isCurrencySwitchDisabled() {
        // Boolean.TRUE.equals treats a null flag as false.
        return Boolean.TRUE.equals(AppConfigUtil.getConfig(Realm.getDefaultInstance()).currencySwitchDisabled);
    }

    /**
     * The device's country, e.g. "CA".
     */
    public static String getCountryCode(Context context) {
        // Takes the first locale in the configuration's list, which is the preferred one.
        return context.getResources().getConfiguration().getLocales().get(0).getCountry();
    }

    public static String getCountryName(String countryCode) {
        // An empty language with the country code gives the country's name in the default locale,
        // e.g. "CA" gives "Canada" in English.
        return new Locale("", countryCode).getDisplayCountry();
    }

    /**
     * The number of products a page asks for, or null to leave it to the store.
     */
    public static Integer getPageSize() {
        return AppConfigUtil.getConfig(Realm.getDefaultInstance()).pageSize;
    }

    /**
     * A store preview ("previewMode") shows the back end's failures instead of the cached copy.
     */
    public static boolean shouldSkipRetry() {
        return MatkitApplication.instance.preferences.getBoolean("previewMode", false);
    }

    public static String getFontName(Context context, String fontType) {
        // valueOf needs the exact constant name, e.g. "PRICE", and throws IllegalArgumentException
        // for any other string.
        return FontType.valueOf(fontType).family;
    }

    public static void handleToolbarClick(Context context) {
        // CLEAR_TOP finishes the screens above an existing main screen in the task instead of
        // stacking another copy.
        context.startActivity(new Intent(context, Theme5MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.625 is 26.25, which gives 26.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static void highlightView(View view) {
        view.setBackgroundResource(R.color.base_highlight);
    }

    /**
     * The number at the end of a store id: 123 for "gid://shopify/ProductVariant/123".
     */
    public static long decodeId(EntityId entityId) {
        // A string with no '/' gives lastIndexOf -1, so the whole string is parsed; a non-numeric
        // tail throws NumberFormatException.
        return Long.parseLong(entityId.id.substring(entityId.id.lastIndexOf('/') + 1));
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getThemeColor() {
        return MatkitApplication.instance.getColor(R.color.base_theme);
    }
}
