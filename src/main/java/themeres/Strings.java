/*
 * Exposes one app string resource id as a constant of this class.
 */
package themeres;

import com.matkit.R;

public final class Strings {
    public static final int multi_currency_text_change = R.string.multi_currency_text_change;
}
