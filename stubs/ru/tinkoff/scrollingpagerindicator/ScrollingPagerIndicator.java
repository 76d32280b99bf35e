// Stands in for ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator (not served by the registry): a row of dots, the pager's page drawn filled.
package ru.tinkoff.scrollingpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class ScrollingPagerIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dotCount;
    private int visibleDotCount = 5;
    private int selected;
    /** currentAttacher, under its R8 name (the pager the dots follow) */
    public lo.f_2 v0;
    /** attachRunnable, under its R8 name (attaches again when the pager's adapter changes) */
    public Runnable u0;
    /** dotCountInitialized, under its R8 name */
    public boolean w0;

    public ScrollingPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDotCount(int count) {
        dotCount = count;
        requestLayout();
        invalidate();
    }

    /** Only an odd count is taken, so the selected dot can stand in the middle. */
    public void setVisibleDotCount(int count) {
        if (count % 2 == 0) {
            throw new IllegalArgumentException("visibleDotCount must be odd");
        }
        visibleDotCount = count;
        requestLayout();
        invalidate();
    }

    public int getDotCount() {
        return dotCount;
    }

    public int getSelected() {
        return selected;
    }

    public ViewPager2.OnPageChangeCallback attachToPager(ViewPager2 pager) {
        if (pager.getAdapter() != null) {
            setDotCount(pager.getAdapter().getItemCount());
        }
        selected = pager.getCurrentItem();
        ViewPager2.OnPageChangeCallback callback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                selected = position;
                invalidate();
            }
        };
        pager.registerOnPageChangeCallback(callback);
        return callback;
    }

    private float spacing() {
        return getResources().getDisplayMetrics().density * 12;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int shown = Math.min(dotCount, visibleDotCount);
        int width = (int) (shown * spacing());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) spacing(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int shown = Math.min(dotCount, visibleDotCount);
        // The window of shown dots follows the selected page, keeping it in the middle where it can.
        int first = Math.max(0, Math.min(selected - shown / 2, dotCount - shown));
        float step = spacing();
        for (int i = 0; i < shown; i++) {
            paint.setColor((first + i) == selected ? 0xFF1565C0 : 0xFFB0BEC5);
            canvas.drawCircle(step * i + step / 2, getHeight() / 2f, step / 4, paint);
        }
    }
}
