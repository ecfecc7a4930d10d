/*
 * Exposes one app view resource id as a constant of this class.
 */
package themeres;

import com.matkit.R;

public final class Ids {
    public static final int currencyTv = R.id.currencyTv;
}
