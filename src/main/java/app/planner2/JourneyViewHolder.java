/*
 * Binds a required planner journey to a list row and keeps a click listener beside it. The two
 * helper methods support display: one converts dp sizes to pixels, and one writes a coloured
 * departure time into a text view using the context from b.
 */
package app.planner2;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.p1_2;

import androidx.core.content.ContextCompat;
import compat.Lock;
import proto.PreconditionsUtil;
import app.ui.DateUtils;

import java.util.Calendar;
import java.util.Date;

import pl.bralenor.mka.imka.response.planner.Journey;

public final class JourneyViewHolder extends p1_2 {
    public final JourneyClickListener listener;
    public final Journey journey;

    public JourneyViewHolder(View view, JourneyClickListener journeyClickListener, Journey journey) {
        super(view);
        PreconditionsUtil.checkNotNullParam(journey, "plannerJourney");
        this.listener = journeyClickListener;
        this.journey = journey;
    }

    public static int dpToPx(int dp, Context context) {
        // Unit 1 is COMPLEX_UNIT_DIP, so at a density of 2.0, 8 dp gives 16 px. The cast drops any
        // fraction, so 7 dp at 1.5 gives 10.
        return (int) TypedValue.applyDimension(1, dp, context.getResources().getDisplayMetrics());
    }

    public final void setDepartureText(TextView textView, int offsetSeconds, Calendar calendar, int colorRes) {
        Context context = this.b.getContext();
        Object lock = Lock.LOCK;
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
        // The offset is subtracted in place, so the caller's calendar is changed: an offset of 90
        // moves 10:00:00 back to 09:58:30. Zero leaves the calendar untouched.
        if (offsetSeconds != 0) {
            calendar.setTimeInMillis(calendar.getTimeInMillis() - (offsetSeconds * 1000));
        }
        Date time = calendar.getTime();
        PreconditionsUtil.checkNotNullWithSuffix(time, "departureTime.time");
        // The date first passes through DateUtils.formatIsoUtc, then through
        // DateUtils.formatTimeOfDay with the millisecond ISO pattern, and only then reaches the
        // text view.
        textView.setText(DateUtils.formatTimeOfDay(DateUtils.formatIsoUtc(time), "yyyy-MM-dd'T'HH:mm:ss.SSS"));
    }
}
