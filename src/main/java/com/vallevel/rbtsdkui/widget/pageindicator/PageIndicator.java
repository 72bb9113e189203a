/*
 * Draws nothing until attachToPager supplies a pager that has an adapter, and it redraws on each
 * page selection. Each pass recomputes the dot count, the lit dot and the geometry from the pager
 * and the view's size, so only this view's own fields are kept between draws.
 */
package com.vallevel.rbtsdkui.widget.pageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Dots under a pager, the current page's dot filled. With looped set the dots follow the page
 * index modulo the dot count; at most visibleDotCount dots are drawn.
 */
public class PageIndicator extends View {

    private ViewPager pager;
    private boolean looped;
    private int visibleDotCount = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PageIndicator(Context context) {
        this(context, null);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLooped(boolean looped) {
        this.looped = looped;
    }

    public void setVisibleDotCount(int count) {
        this.visibleDotCount = count;
        invalidate();
    }

    public void attachToPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pager == null || pager.getAdapter() == null) return;
        // With fewer than two dots (one page, or visibleDotCount at 1 or lower) the row is left
        // empty.
        int count = Math.min(pager.getAdapter().getCount(), visibleDotCount);
        if (count <= 1) return;
        // For example, with 7 pages and 5 dots, item 6 lights dot 1 when looped (6 % 5), and dot
        // 4, the last, otherwise.
        int current = looped ? pager.getCurrentItem() % count : Math.min(pager.getCurrentItem(), count - 1);
        // Dots fill half the height and their centres are two diameters apart, with the row
        // centred: width 200, height 20 and 5 dots give radius 5, step 20 and start 60, so centres
        // fall at 60 to 140.
        float radius = getHeight() / 4f;
        float step = radius * 4;
        float start = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setAlpha(i == current ? 255 : 90);
            canvas.drawCircle(start + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
