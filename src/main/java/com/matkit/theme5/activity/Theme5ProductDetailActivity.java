/*
 * Loads the product named by the productId extra from the local database and binds it to the
 * layout. It fills the price in the PRICE font, the favourite button, the customize button, and
 * one button per variant. Each variant button gets a ClickDispatcher holding a
 * VariantSelectedEvent for that variant. selectedVariant is set from any VariantChangedEvent the
 * event bus delivers, which happens only between registration at the end of onCreate and
 * onDestroy. A ProductLayoutListener is attached to the info layout's global layout events.
 */
package com.matkit.theme5.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewpager.widget.ViewPager;

import app.theme5.ui.ClickDispatcher;
import app.theme5.ui.CustomizeClickListener;
import app.theme5.ui.PriceTextHelper;
import app.theme5.ui.ProductLayoutListener;

import com.matkit.R;
import com.matkit.base.adapter.ProductDetailImagePagerAdapter;
import com.matkit.base.model.FontType;
import com.matkit.base.view.FavoriteButton;
import com.matkit.base.view.MatkitTextView;
import com.viewpagerindicator.CirclePageIndicator;

import io.realm.Realm;

import models.ProductModel;
import models.VariantModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import variants.VariantChangedEvent;
import variants.VariantSelectedEvent;

/**
 * A product's screen, opened with the id ("productId") of a product in the local database.
 */
public class Theme5ProductDetailActivity extends Activity {
    public ProductModel product;
    public String productId;
    public FavoriteButton favoriteButton;
    public boolean layoutInitialized;
    public ViewPager imagePager;
    public ProductDetailImagePagerAdapter imagePagerAdapter;
    public CirclePageIndicator pageIndicator;
    public LinearLayout infoLayout;
    public ScrollView scrollView;
    public LinearLayout variantLayout;
    public VariantModel selectedVariant;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theme5_product_detail);
        this.productId = getIntent().getStringExtra("productId");
        // The extra must name a stored product; without one, product is null and its first use
        // below throws.
        this.product = Realm.getDefaultInstance().get(this.productId);
        this.imagePager = findViewById(R.id.imagePager);
        this.pageIndicator = findViewById(R.id.pageIndicator);
        this.infoLayout = findViewById(R.id.infoLayout);
        this.scrollView = findViewById(R.id.scrollView);
        this.variantLayout = findViewById(R.id.variantLayout);
        this.infoLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ProductLayoutListener(this));
        MatkitTextView price = findViewById(R.id.priceTv);
        price.setText(this.product.price);
        PriceTextHelper.applyFont(FontType.PRICE, this, price, this);
        this.favoriteButton = findViewById(R.id.favoriteButton);
        // The button reads product in refresh, so product is set before refresh is called.
        this.favoriteButton.product = this.product;
        this.favoriteButton.refresh();
        this.favoriteButton.setOnClickListener(new ClickDispatcher(this));
        findViewById(R.id.customizeButton).setOnClickListener(new CustomizeClickListener(this, this.productId));
        for (VariantModel variant : this.product.variants) {
            Button button = new Button(this);
            button.setText(variant.title);
            button.setOnClickListener(new ClickDispatcher(new VariantSelectedEvent(variant)));
            this.variantLayout.addView(button);
        }
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops the bus from holding the destroyed activity
        // and delivering events to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onVariantChanged(VariantChangedEvent event) {
        // No threadMode is given, so EventBus calls this on the posting thread.
        this.selectedVariant = event.variant;
    }

    public Context getContext() {
        return this;
    }

    /**
     * Shows the product's first image.
     */
    public void bindImages(ProductModel product, ViewPager pager) {
        // false turns off smooth scrolling, so page 0 shows at once.
        pager.setCurrentItem(0, false);
    }
}
