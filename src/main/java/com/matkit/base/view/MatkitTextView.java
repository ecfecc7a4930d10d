/*
 * A text view whose setFont switches the typeface to the named family in normal style, e.g. a
 * FontType's family.
 */
package com.matkit.base.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class MatkitTextView extends TextView {
    public MatkitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFont(Context context, String fontName) {
        setTypeface(Typeface.create(fontName, Typeface.NORMAL));
    }
}
