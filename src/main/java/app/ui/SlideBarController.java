/*
 * Drives a SeekBar used as a slide control. The constructor disables clicks and attaches a
 * ParkingSeekBarListener and a SeekBarTouchListener, which share isDragging with this controller.
 * isTouchInThumb decides which touches count as grabbing the thumb. reset returns the bar to
 * progress 89 with the stop thumb and reports this through the listener.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.AbsSeekBar;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import app.parking.ui.ParkingSeekBarListener;

import kotlin.jvm.internal.Intrinsics;

import pl.bralenor.mka.imka.R;

public final class SlideBarController {
    public boolean isDragging = false;
    public final int maxSteps = 3;

    public boolean isActive;
    public SeekBar seekBar;
    public final int thumbPosition = 89;

    public SlideBarListener listener;

    public AppCompatActivity context;

    /**
     * Widens the thumb bounds by one thumb width on each side and one height downward, keeping the
     * top fixed. For example, bounds 100,10 to 140,50 become 60,10 to 180,90. Touch coordinates
     * are truncated to int before the test.
     */
    public static boolean isTouchInThumb(MotionEvent event, SeekBar seekBar) {
        Rect thumbRect = seekBar.getThumb().getBounds();
        Intrinsics.checkNotNullExpressionValue(thumbRect, "seekBar.thumb.bounds");
        Rect extendedThumbRect = new Rect();
        int width = thumbRect.width();
        int height = thumbRect.height();
        extendedThumbRect.top = thumbRect.top;
        extendedThumbRect.left = thumbRect.left - width;
        extendedThumbRect.right = thumbRect.right + width;
        extendedThumbRect.bottom = thumbRect.bottom + height;
        return extendedThumbRect.contains((int) event.getX(), (int) event.getY());
    }

    public SlideBarController(SeekBar progressBar, SlideBarListener listener, AppCompatActivity act) {
        this.listener = listener;
        context = act;
        isActive = true;
        seekBar = progressBar;
        seekBar.setClickable(false);
        AppCompatActivity ctx = context;
        progressBar.setOnSeekBarChangeListener(new ParkingSeekBarListener(this, 2));
        progressBar.setOnTouchListener(new SeekBarTouchListener(this, progressBar, ctx));
    }

    public final void reset() {
        isActive = false;
        seekBar.setProgress(89);
        AbsSeekBar absSeekBar = seekBar;
        Context ctx = context;
        Drawable drawable = ctx.getResources().getDrawable(R.drawable.ic_cico_stop, ctx.getTheme());
        Intrinsics.checkNotNullExpressionValue(drawable, "{\n            context.re\u2026 context.theme)\n        }");
        absSeekBar.setThumb(drawable);
        // The listener receives true only after the progress and thumb have been reset.
        listener.onSlideChanged(true);
    }
}
