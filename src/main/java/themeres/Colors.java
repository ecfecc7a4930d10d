/*
 * Exposes one app colour resource id as a constant of this class.
 */
package themeres;

import com.matkit.R;

public final class Colors {
    public static final int base_indicator = R.color.base_indicator;
}
