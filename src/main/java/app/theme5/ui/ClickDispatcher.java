/*
 * One click listener whose action is chosen by the kind that its constructor sets, with the
 * matching object kept as target. Kind 0 hands a toolbar click to CommonUtil using the tab bar
 * activity's context. Kind 1 flips the favorite flag of the product shown in the detail activity
 * and then updates the code that depends on it. Any other kind reposts a selected variant on the
 * default EventBus. Both fields are final, so each instance stays bound to one action.
 */
package app.theme5.ui;

import android.view.View;

import com.matkit.base.util.CommonUtil;
import com.matkit.base.util.ProductListHelper;
import com.matkit.theme5.activity.Theme5MainTabbarActivity;
import com.matkit.theme5.activity.Theme5ProductDetailActivity;
import com.matkit.theme5.fragment.Theme5CategoryFragment;

import config.AppConfigUtil;

import io.realm.Realm;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import variants.VariantChangedEvent;
import variants.VariantSelectedEvent;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Only the constructors set kind, to 0, 1 or 2. onClick casts target by kind, so a mismatched
     * pair would throw ClassCastException.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Theme5MainTabbarActivity theme5MainTabbarActivity = (Theme5MainTabbarActivity) this.target;
                CommonUtil.handleToolbarClick(theme5MainTabbarActivity.getContext());
                return;
            case 1:
                Theme5ProductDetailActivity theme5ProductDetailActivity = (Theme5ProductDetailActivity) this.target;
                // A null activity throws NullPointerException here, before its product is read.
                Objects.requireNonNull(theme5ProductDetailActivity);
                // Toggle the product's flag and store it
                AppConfigUtil.setFavorite(Realm.getDefaultInstance(), theme5ProductDetailActivity.product, !theme5ProductDetailActivity.product.isFavorite());
                // The same product object is passed to the shared ProductListHelper instance once
                // the flag has been stored.
                ProductListHelper.getInstance().onProductChanged(theme5ProductDetailActivity.product);
                theme5ProductDetailActivity.favoriteButton.refresh();
                // The static field is shared by every Theme5CategoryFragment, so the id outlives
                // this click and this activity.
                Theme5CategoryFragment.selectedProductId = theme5ProductDetailActivity.productId;
                return;
            // Kind 2 and any other value land here.
            default:
                VariantSelectedEvent variantSelectedEvent = (VariantSelectedEvent) this.target;
                EventBus eventBus = EventBus.getDefault();
                // The selected variant is re-posted as a VariantChangedEvent through the default
                // event bus, not passed on as the same event object.
                VariantChangedEvent variantChangedEvent = new VariantChangedEvent();
                variantChangedEvent.variant = variantSelectedEvent.variant;
                eventBus.post(variantChangedEvent);
                return;
        }
    }

    public ClickDispatcher(Theme5MainTabbarActivity theme5MainTabbarActivity) {
        this.kind = 0;
        this.target = theme5MainTabbarActivity;
    }

    public ClickDispatcher(Theme5ProductDetailActivity theme5ProductDetailActivity) {
        this.kind = 1;
        this.target = theme5ProductDetailActivity;
    }

    public ClickDispatcher(VariantSelectedEvent variantSelectedEvent) {
        this.kind = 2;
        this.target = variantSelectedEvent;
    }
}
