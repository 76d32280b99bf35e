package app.vision;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import pl.bralenor.mka.imka.enum_.TransportType;

/**
 * Badge bitmaps for map markers: a short text (a departure time, a stop number) in white on a
 * round coloured background, drawn at its natural size.
 */
public final class PagerUtils {
    private PagerUtils() {
    }

    public static Bitmap createTextBadge(int backgroundRes, Context context, String text) {
        TextView view = new TextView(context);
        view.setBackgroundResource(backgroundRes);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The stop number on the round background of the transport type. */
    public static Bitmap createStopBadge(Context context, String stopNumber, TransportType transportType) {
        return createTextBadge(TransportType.Companion.getTransportRoundBackground(transportType.getValue()), context, stopNumber);
    }

    /**
     * Shows the pager's pages at the given share of the screen's width, centred, so the pages beside
     * the current one show at its edges.
     */
    public static void setup(androidx.viewpager2.widget.ViewPager2 pager, Context context, double pageShare) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int padding = (int) (width * (1 - pageShare) / 2);
        View list = pager.getChildAt(0);
        list.setPadding(padding, 0, padding, 0);
        ((android.view.ViewGroup) list).setClipToPadding(false);
    }
}
