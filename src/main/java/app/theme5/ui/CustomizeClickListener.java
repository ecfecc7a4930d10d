/*
 * Opens the product customization screen for the detail activity's selected variant. When no
 * product id or variant is set, it scrolls to and highlights the variant section instead.
 */
package app.theme5.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.matkit.base.activity.CustomizeProductDetailActivity;
import com.matkit.base.util.CommonUtil;
import com.matkit.theme5.activity.Theme5ProductDetailActivity;

import ids.EntityId;

public class CustomizeClickListener implements View.OnClickListener {
    public final Theme5ProductDetailActivity activity;
    public final String productId;

    public CustomizeClickListener(Theme5ProductDetailActivity activity, String productId) {
        this.activity = activity;
        this.productId = productId;
    }

    @Override
    public void onClick(View v) {
        // Without a product id or a selected variant, point the user to the variant section
        if (TextUtils.isEmpty(this.productId) || this.activity.selectedVariant == null) {
            // The scroll target is the variant section's top minus 100dp in pixels. For example, a
            // top of 1500px at density 2 scrolls to 1300px, which leaves room above the section.
            this.activity.scrollView.smoothScrollTo(0, this.activity.variantLayout.getTop() - CommonUtil.dpToPx(this.activity.getContext(), 100));
            CommonUtil.highlightView(this.activity.variantLayout);
            return;
        }
        Intent intent = new Intent(this.activity, CustomizeProductDetailActivity.class);
        intent.putExtra("productId", this.productId);
        // The variant id is wrapped in EntityId and decoded by CommonUtil.decodeId, then sent as a
        // string extra next to productId.
        intent.putExtra("chooseVariant", String.valueOf(CommonUtil.decodeId(new EntityId(this.activity.selectedVariant.getId()))));
        this.activity.startActivity(intent);
    }
}
