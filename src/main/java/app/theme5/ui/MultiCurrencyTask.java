/*
 * Kind 0 schedules a kind 1 copy of itself 500 ms later through a Handler on the calling thread's
 * looper. Kind 1 sets up the currency label on the tab bar activity, or hides it when there is
 * nothing to choose. In both cases kind 1 then posts a RefreshEvent and dismisses the dialog. The
 * label reads "<country name>, <currency code> | <change text>", and tapping it goes to a
 * CurrencyClickListener built with the activity.
 */
package app.theme5.ui;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import com.matkit.MatkitApplication;
import com.matkit.base.model.FontType;
import com.matkit.base.util.CommonUtil;
import com.matkit.base.view.MatkitTextView;
import com.matkit.theme5.activity.Theme5MainTabbarActivity;

import config.AppConfigUtil;

import events.RefreshEvent;

import io.realm.Realm;

import java.util.List;
import java.util.Objects;

import models.CurrencyItem;
import models.VariantModel;

import org.greenrobot.eventbus.EventBus;

import themeres.Ids;
import themeres.Strings;

public final class MultiCurrencyTask implements Runnable {
    public final int kind;
    public final Theme5MainTabbarActivity activity;
    public final AlertDialog dialog;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Theme5MainTabbarActivity theme5MainTabbarActivity = this.activity;
                AlertDialog alertDialog = this.dialog;
                Objects.requireNonNull(theme5MainTabbarActivity);
                // The delayed copy gets the same activity and dialog.
                new Handler().postDelayed(new MultiCurrencyTask(theme5MainTabbarActivity, alertDialog, 1), 500);
                return;
            default:
                theme5MainTabbarActivity = this.activity;
                alertDialog = this.dialog;
                MatkitTextView matkitTextView = theme5MainTabbarActivity.findViewById(Ids.currencyTv);
                List<CurrencyItem> list;
                // Show the currency selector only when more than one currency is available
                if (AppConfigUtil.getConfig(Realm.getDefaultInstance()).isMultiCurrencyEnabled() && (list = MatkitApplication.instance.currencies) != null && list.size() > 1) {
                    // The color comes from the first entry of items cast to VariantModel, so items
                    // must be non-empty. Color.parseColor throws IllegalArgumentException on a
                    // string it cannot parse.
                    matkitTextView.setTextColor(Color.parseColor(((VariantModel) theme5MainTabbarActivity.items.get(0)).getTextColor()));
                    matkitTextView.setFont(theme5MainTabbarActivity.getContext(), CommonUtil.getFontName(theme5MainTabbarActivity.getContext(), FontType.DEFAULT.toString()));
                    StringBuilder stringBuilder = new StringBuilder();
                    // The country code comes from CommonUtil for the activity's context and is
                    // turned into a display name, which begins the label text.
                    stringBuilder.append(CommonUtil.getCountryName(CommonUtil.getCountryCode(theme5MainTabbarActivity.getContext())));
                    stringBuilder.append(", ");
                    stringBuilder.append(MatkitApplication.instance.getSelectedCurrency().code);
                    stringBuilder.append(" | ");
                    stringBuilder.append(theme5MainTabbarActivity.getString(Strings.multi_currency_text_change));
                    matkitTextView.setText(stringBuilder.toString());
                    matkitTextView.setOnClickListener(new CurrencyClickListener(theme5MainTabbarActivity));
                } else if (matkitTextView != null) {
                    matkitTextView.setVisibility(View.GONE);
                }
                // Both branches reach this point, so the event is posted and the dialog closed
                // whether the label was shown or hidden.
                EventBus.getDefault().post(new RefreshEvent());
                alertDialog.dismiss();
                return;
        }
    }

    public MultiCurrencyTask(Theme5MainTabbarActivity theme5MainTabbarActivity, AlertDialog alertDialog, int kind) {
        this.kind = kind;
        this.activity = theme5MainTabbarActivity;
        this.dialog = alertDialog;
    }
}
