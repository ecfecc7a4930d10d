/*
 * On a global layout pass of the product detail activity, sizes the image pager once, then wires
 * its adapter, images and page indicator, and unregisters itself from infoLayout's observer. The
 * activity's layoutInitialized flag stops repeat work if more passes arrive first. Square ratio
 * sizes by screen width; any other ratio uses the screen height left after fixed bars and the info
 * layout. Any exception is swallowed.
 */
package app.theme5.ui;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import baseres.Dimens;

import com.matkit.base.adapter.ProductDetailImagePagerAdapter;
import com.matkit.base.util.CommonUtil;
import com.matkit.theme5.activity.Theme5ProductDetailActivity;

import config.AppConfigUtil;

import themeres.Colors;

public class ProductLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Theme5ProductDetailActivity activity;

    public ProductLayoutListener(Theme5ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        try {
            // Size and set up the image pager only once
            if (!this.activity.layoutInitialized) {
                // The flag is set before any sizing, so an exception later in this block still
                // prevents a second attempt.
                this.activity.layoutInitialized = true;
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.activity.imagePager.getLayoutParams();
                if ("SQUARE".equals(AppConfigUtil.getImageRatio())) {
                    // With no image list or at most one image, the pager is as tall as the screen
                    // is wide. Otherwise it is 80%: for example, a width of 1080 gives 864.
                    if (this.activity.product.getImages() == null || this.activity.product.getImages().size() <= 1) {
                        params.height = CommonUtil.getScreenWidth(this.activity.getContext());
                    } else {
                        params.height = (int) (CommonUtil.getScreenWidth(this.activity.getContext()) * 0.8d);
                    }
                } else {
                    int availableHeight = CommonUtil.getScreenHeight(this.activity);
                    // If the platform dimen is not found, the id is 0 and statusBarHeight stays 0.
                    int resourceId = this.activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
                    int cutoutHeight = 0;
                    int statusBarHeight = 0;
                    if (resourceId > 0) {
                        statusBarHeight = this.activity.getResources().getDimensionPixelSize(resourceId);
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        DisplayCutout displayCutout = this.activity.getWindow().getDecorView().getRootWindowInsets().getDisplayCutout();
                        if (displayCutout != null) {
                            // cutoutHeight is the negative sum of the safe insets, and it is
                            // subtracted below, so the insets add to the height. A top inset of 80
                            // and a bottom of 0 give -80, which makes the pager 80 taller.
                            cutoutHeight = 0 - displayCutout.getSafeInsetTop() - displayCutout.getSafeInsetBottom();
                        }
                    }
                    // Example: screen 2000, add-to-cart 150, 16dp at density 3 = 48, toolbar 168,
                    // info 400, cutout -80, status bar 72. That gives 2000-150-48-168-400+80-72 =
                    // 1242, and the int cast truncates any fraction.
                    params.height = (int) (availableHeight - this.activity.getResources().getDimension(Dimens.base_add_to_cart_height)
                            - CommonUtil.dpToPx(this.activity, 16)
                            - this.activity.getResources().getDimension(Dimens.base_toolbar_height) - this.activity.infoLayout.getHeight() - cutoutHeight
                            - statusBarHeight);
                }
                // The images are refreshed before the adapter and bindImages read the product.
                this.activity.product.refreshImages();
                this.activity.imagePagerAdapter = new ProductDetailImagePagerAdapter(this.activity, this.activity.product, true);
                this.activity.imagePager.setAdapter(this.activity.imagePagerAdapter);
                this.activity.bindImages(this.activity.product, this.activity.imagePager);
                this.activity.pageIndicator.setViewPager(this.activity.imagePager);
                this.activity.pageIndicator.setFillColor(CommonUtil.getThemeColor());
                this.activity.pageIndicator.setPageColor(this.activity.getResources().getColor(Colors.base_indicator));
                this.activity.pageIndicator.setStrokeWidth(0.0f);
                // The indicator is hidden for zero or one image. A null image list leaves it
                // visible.
                if (this.activity.product.getImages() != null && this.activity.product.getImages().size() < 2) {
                    this.activity.pageIndicator.setVisibility(View.GONE);
                }
                // Removal only takes effect if this listener was added to infoLayout's observer.
                this.activity.infoLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        } catch (Exception e) {
        }
    }
}
