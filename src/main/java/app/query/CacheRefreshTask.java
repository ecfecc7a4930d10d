/*
 * Runs one of two startup steps for an InitialDataHandler, chosen by mode. Mode 0 asks the owner
 * to reload. Any other mode runs only when an error listener is set and the pending task list
 * exists and is empty. It then decides whether a currency should be picked from the device country
 * before startup goes on. When a currency is found, it is stored in AppSettings and a
 * CurrencyChangeTask runs asynchronously instead of continueStartup; otherwise the owner's
 * continueStartup is called.
 */
package app.query;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.matkit.MatkitApplication;
import com.matkit.base.util.CommonUtil;

import currency.CurrencyChangeTask;
import model.AppSettings;
import model.CountryDefault;
import model.CountryDefaultsType;
import model.CurrencyRegion;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class CacheRefreshTask implements Runnable {
    /**
     * 0 reloads the owner; any other value runs the currency check.
     */
    public final int mode;
    public final InitialDataHandler owner;

    public CacheRefreshTask(InitialDataHandler owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch(this.mode) {
            case 0:
                this.owner.reload();
                break;
            default:
                InitialDataHandler handler = this.owner;
                // Without an error listener nothing happens. The same holds when pendingTasks is
                // null or still has entries, since the switch then ends without any call.
                if(handler.errorListener == null) {
                    break;
                }

                ArrayList<String> pending = handler.pendingTasks;
                if(pending != null && pending.size() == 0) {
                    if(!CommonUtil.isCurrencySwitchDisabled() && AppSettings.isMultiCurrencyEnabled()) {
                        // A true shopneyMCChanged preference skips automatic selection, and
                        // startup simply continues.
                        if(!MatkitApplication.instance.preferences.getBoolean("shopneyMCChanged", false)) {
                            // Captured before setCurrencyCode runs, so CurrencyChangeTask receives
                            // the previous code, upper-cased with an English locale.
                            String currencyCode = AppSettings.getCurrencyCode().toUpperCase(new Locale("en"));
                            String countryCode = CommonUtil.getCountryCode(MatkitApplication.instance);
                            String selectedCurrency = "";
                            if(!TextUtils.isEmpty(countryCode)) {
                                // Country-specific defaults first, then the currency regions
                                Locale locale = new Locale("en");
                                Type listType = new CountryDefaultsType().getType();
                                // The module value is parsed as a list of CountryDefault, and the
                                // first entry whose country equals the device country, ignoring
                                // case, wins. Example: device country "de" and an entry with
                                // country "DE" and currency "EUR" selects "EUR".
                                ArrayList defaults = (new Gson()).fromJson(AppSettings.getModuleValue("shopneymc", "country_specific_defaults"), listType);
                                if(defaults != null && defaults.size() > 0) {
                                    Iterator iterator = defaults.iterator();

                                    while(iterator.hasNext()) {
                                        CountryDefault countryDefault = (CountryDefault)iterator.next();
                                        if(countryCode.toLowerCase(locale).equals(countryDefault.getCountry().toLowerCase(locale))) {
                                            selectedCurrency = countryDefault.getCurrency();
                                            break;
                                        }
                                    }
                                }

                                if(TextUtils.isEmpty(selectedCurrency)) {
                                    // Reset here because a matched default may have carried a null
                                    // or empty currency before the region lookup begins.
                                    selectedCurrency = "";
                                    ArrayList<CurrencyRegion> regions = AppSettings.getCurrencyRegions();
                                    Locale regionLocale = new Locale("en");
                                    Iterator<CurrencyRegion> regionIterator = regions.iterator();

                                    while(regionIterator.hasNext()) {
                                        CurrencyRegion region = regionIterator.next();
                                        if(region.getCountries() != null && region.getCountries().size() > 0) {
                                            Iterator countryIterator = region.getCountries().iterator();

                                            // break leaves only this country loop, so the region
                                            // loop keeps going and a later region listing the same
                                            // country replaces an earlier match.
                                            while(countryIterator.hasNext()) {
                                                if(countryCode.toLowerCase(regionLocale).equals(((CurrencyRegion.Country)countryIterator.next()).getCode().toLowerCase(regionLocale))) {
                                                    selectedCurrency = region.getCurrency();
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            if(!TextUtils.isEmpty(selectedCurrency)) {
                                AppSettings.setCurrencyCode(selectedCurrency);
                                InitialDataHandler.runAsync(new CurrencyChangeTask(handler, currencyCode));
                                break;
                            }

                            // Reached when nothing matched or the country code was empty. The
                            // saved selected-currency preference is removed before startup
                            // continues.
                            MatkitApplication.instance.preferences.edit().remove("shopneyMCSelectedCurrencyCode").commit();
                            handler.continueStartup();
                            break;
                        }

                        handler.continueStartup();
                        break;
                    }

                    handler.continueStartup();
                    break;
                }
        }

    }
}
