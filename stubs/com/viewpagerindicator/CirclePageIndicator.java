// Stand-in for the product screen's page indicator library (not served): a circle per page of a
// ViewPager, the current page filled.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CirclePageIndicator extends View {
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint page = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A pager without an adapter is accepted here and draws nothing, whereas the library throws
     * IllegalStateException.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        invalidate();
    }

    public void setFillColor(int color) {
        this.fill.setColor(color);
    }

    public void setPageColor(int color) {
        this.page.setColor(color);
    }

    /**
     * The library sets this width on a separate stroke paint. Here it goes to a fill-style paint,
     * so it never shows.
     */
    public void setStrokeWidth(float width) {
        this.page.setStrokeWidth(width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = this.pager == null || this.pager.getAdapter() == null ? 0 : this.pager.getAdapter().getCount();
        float radius = getHeight() / 4f;
        float start = (getWidth() - (count * 3 - 1) * radius * 2) / 2 + radius;
        for (int i = 0; i < count; i++) {
            Paint paint = i == this.pager.getCurrentItem() ? this.fill : this.page;
            canvas.drawCircle(start + i * radius * 6, getHeight() / 2f, radius, paint);
        }
    }
}
