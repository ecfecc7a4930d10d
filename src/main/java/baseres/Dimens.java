/*
 * Exposes two dimension resource ids as constants of their own.
 */
package baseres;

import com.matkit.R;

public final class Dimens {
    public static final int base_add_to_cart_height = R.dimen.base_add_to_cart_height;
    public static final int base_toolbar_height = R.dimen.base_toolbar_height;
}
