/*
 * A fragment with a single static field that every instance shares.
 */
package com.matkit.theme5.fragment;

import android.app.Fragment;

/**
 * The category list. selectedProductId is the product last changed on the product screen.
 */
public class Theme5CategoryFragment extends Fragment {
    public static String selectedProductId;
}
