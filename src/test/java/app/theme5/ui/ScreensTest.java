/*
 * Robolectric tests of the tab bar and product detail screens, driven by settings saved through
 * AppConfigUtil and products stored in the default Realm by id. Each test counts RefreshEvents
 * between setUp and tearDown. The tab bar tests check the currency label, its change dialog and
 * the loading dialog, whose state settles only after the main looper advances 500 ms. The product
 * tests check image pager sizing, the page indicator, the favourite toggle and a customize flow
 * that needs a chosen variant.
 */
package app.theme5.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.matkit.MatkitApplication;
import com.matkit.R;
import com.matkit.base.activity.CustomizeProductDetailActivity;
import com.matkit.base.util.CommonUtil;
import com.matkit.base.util.ProductListHelper;
import com.matkit.theme5.activity.Theme5MainActivity;
import com.matkit.theme5.activity.Theme5MainTabbarActivity;
import com.matkit.theme5.activity.Theme5ProductDetailActivity;
import com.matkit.theme5.fragment.Theme5CategoryFragment;

import config.AppConfigUtil;

import events.RefreshEvent;

import io.realm.Realm;
import io.swagger.client.model.InitialDataConfigDto;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import models.CurrencyItem;
import models.ProductModel;
import models.VariantModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private int refreshes;

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onRefresh(RefreshEvent event) {
        this.refreshes++;
    }

    private static void settings(String json) {
        AppConfigUtil.setConfig(Realm.getDefaultInstance(), new Gson().fromJson(json, InitialDataConfigDto.class));
    }

    private static void idle500() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static Theme5MainTabbarActivity openTabBar(String... currencies) {
        // The settings and the currency list are in place before the activity is built, so its
        // setup sees them.
        settings("{currencyCode:'USD',multiCurrencyEnabled:true}");
        MatkitApplication.instance.currencies = new ArrayList<>();
        for (String code : currencies) {
            MatkitApplication.instance.currencies.add(new CurrencyItem(code));
        }
        return Robolectric.buildActivity(Theme5MainTabbarActivity.class).setup().get();
    }

    @Test
    public void tabBarShowsTheCurrencyAndLetsTheUserChangeIt() {
        Theme5MainTabbarActivity activity = openTabBar("USD", "EUR");
        Dialog loading = ShadowDialog.getLatestDialog();
        TextView label = activity.findViewById(R.id.currencyTv);
        // The label stays empty until the delayed update runs.
        assertEquals("", label.getText().toString());
        idle500();
        // After 500 ms the label shows the country, the code and a change prompt, the loading
        // dialog has closed, and one refresh was posted.
        assertEquals("United States, USD | Change", label.getText().toString());
        assertFalse(loading.isShowing());
        assertEquals(1, this.refreshes);

        label.performClick();
        // Picking item 1, the second currency given to openTabBar, yields EUR.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle500();
        assertEquals("United States, EUR | Change", label.getText().toString());
        // A manual change sets the shopneyMCChanged flag, which StartupTest shows startup
        // honouring.
        assertTrue(MatkitApplication.instance.preferences.getBoolean("shopneyMCChanged", false));

        activity.findViewById(R.id.toolbar).performClick();
        // Tapping the toolbar starts Theme5MainActivity.
        assertEquals(Theme5MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tabBarHidesTheCurrencyWithOneCurrency() {
        Theme5MainTabbarActivity activity = openTabBar("USD");
        idle500();
        // With a single currency the label is hidden, and the loading dialog still closes.
        assertEquals(View.GONE, activity.findViewById(R.id.currencyTv).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static Theme5ProductDetailActivity openProduct(String... images) {
        // Only imageRatio is set, so the pager height here follows from SQUARE and the number of
        // images.
        settings("{imageRatio:'SQUARE'}");
        ProductModel product = new ProductModel("gid://shopify/Product/7", "Mug", "$12.00", new ArrayList<>(Arrays.asList(images)),
                Arrays.asList(new VariantModel("gid://shopify/ProductVariant/456", "Blue", "#000000"),
                        new VariantModel("gid://shopify/ProductVariant/457", "Red", "#000000")));
        // The product is stored under its id so that the screen can load it from the productId
        // extra.
        Realm.getDefaultInstance().put(product.getId(), product);
        Intent intent = new Intent(MatkitApplication.instance, Theme5ProductDetailActivity.class).putExtra("productId", product.getId());
        Theme5ProductDetailActivity activity = Robolectric.buildActivity(Theme5ProductDetailActivity.class, intent).setup().get();
        // Idling runs the work posted during setup, including sizing after the first layout,
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void productImagesAreSizedAfterTheFirstLayout() {
        Theme5ProductDetailActivity activity = openProduct("a.png", "", "b.png");
        int width = CommonUtil.getScreenWidth(activity);
        // With two images the pager is 80% of the screen width tall; for a 600 px wide screen that
        // is 480 px.
        assertEquals((int) (width * 0.8), activity.imagePager.getLayoutParams().height);
        // The blank address is dropped, leaving two pages.
        assertEquals(2, activity.imagePager.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.pageIndicator.getVisibility());
        Typeface price = ((TextView) activity.findViewById(R.id.priceTv)).getTypeface();
        // The price must use the medium sans-serif typeface rather than the default.
        assertEquals(Typeface.create("sans-serif-medium", Typeface.NORMAL), price);
        assertNotEquals(Typeface.DEFAULT, price);

        activity = openProduct("a.png");
        // With one image the pager is as tall as the screen is wide, and the indicator is hidden.
        assertEquals(width, activity.imagePager.getLayoutParams().height);
        assertEquals(View.GONE, activity.pageIndicator.getVisibility());
    }

    @Test
    public void favouriteButtonTogglesAndStoresTheFlag() {
        Theme5ProductDetailActivity activity = openProduct("a.png", "b.png");
        activity.favoriteButton.performClick();
        assertTrue(activity.favoriteButton.isSelected());
        // The flag is stored on the product held in Realm. The same object is also held by
        // ProductListHelper, and the category fragment remembers its id.
        assertTrue(((ProductModel) Realm.getDefaultInstance().get(activity.productId)).isFavorite());
        assertSame(activity.product, ProductListHelper.getInstance().products.get(activity.productId));
        assertEquals(activity.productId, Theme5CategoryFragment.selectedProductId);
        activity.favoriteButton.performClick();
        // A second press clears the flag.
        assertFalse(activity.product.isFavorite());
    }

    @Test
    public void customizeOpensWithTheChosenVariantOnly() {
        Theme5ProductDetailActivity activity = openProduct("a.png", "b.png");
        activity.findViewById(R.id.customizeButton).performClick();
        // With no variant chosen, customize starts nothing and instead highlights the variant row
        // in base_highlight.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getColor(R.color.base_highlight), ((ColorDrawable) activity.variantLayout.getBackground()).getColor());

        activity.variantLayout.getChildAt(0).performClick();
        // Pressing the first variant row selects Blue.
        assertEquals("gid://shopify/ProductVariant/456", activity.selectedVariant.getId());
        activity.findViewById(R.id.customizeButton).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Only the numeric tail of the variant id is passed as chooseVariant.
        assertEquals("456", started.getStringExtra("chooseVariant"));
        Activity customize = Robolectric.buildActivity(CustomizeProductDetailActivity.class, started).setup().get();
        // The customize screen shows the product title and the chosen variant's title on separate
        // lines.
        assertEquals("Mug\nBlue", ((TextView) ((ViewGroup) customize.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
    }
}
