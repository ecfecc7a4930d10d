/*
 * Sets a text view's font to the name CommonUtil gives for the font type, looked up through
 * fontActivity and applied with context.
 */
package app.theme5.ui;

import com.matkit.base.model.FontType;
import com.matkit.base.util.CommonUtil;
import com.matkit.base.view.MatkitTextView;
import com.matkit.theme5.activity.Theme5ProductDetailActivity;

public final class PriceTextHelper {
    public static void applyFont(FontType fontType, Theme5ProductDetailActivity fontActivity, MatkitTextView matkitTextView, Theme5ProductDetailActivity context) {
        matkitTextView.setFont(context, CommonUtil.getFontName(fontActivity, fontType.toString()));
    }
}
