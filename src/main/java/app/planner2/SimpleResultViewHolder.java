/*
 * Row holder for a planner result. It forwards journey clicks to the planner callback and turns
 * ISO date-time strings into display text that is shorter for today.
 */
package app.planner2;

import android.view.View;

import androidx.recyclerview.widget.p1_2;

import calendar.CalendarUtils;
import formats.DateFormatFactory;
import proto.PreconditionsUtil;
import strings.StringUtils;
import org.joda.time.DateTime;
import app.ui.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import pl.bralenor.mka.imka.response.planner.Journey;
import pl.bralenor.mka.imka.ui.planner.PlannerResultSimpleActivity;

public final class SimpleResultViewHolder extends p1_2 implements JourneyClickListener {
    public final PlannerCallback listener;

    public SimpleResultViewHolder(View view, PlannerCallback plannerCallback) {
        super(view);
        this.listener = plannerCallback;
    }

    // Shows only the time for today, otherwise day and month as well
    public final String formatTime(String isoDateTime) {
        Calendar now = CalendarUtils.getCalendar("getInstance()");
        // Every Z is removed before parsing, so the value is read as a local time. The input must
        // carry milliseconds after the seconds to fit the pattern.
        DateTime instant = DateFormatFactory.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS").withLocale(Locale.getDefault()).parseDateTime(StringUtils.replace(isoDateTime, "Z", ""));
        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date(instant.getMillis()));
        // Fields 1, 2 and 6 are Calendar.YEAR, MONTH and DAY_OF_YEAR, and all three must equal the
        // current date for the short form. A time of 14:05 today prints 14:05, while 14:05 on
        // another day prints its day and month before 14:05.
        if (now.get(1) == instance.get(1) && now.get(2) == instance.get(2) && now.get(6) == instance.get(6)) {
            Date time = instance.getTime();
            PreconditionsUtil.checkNotNullWithSuffix(time, "cal.time");
            return DateUtils.formatDate(time, "HH:mm");
        }
        Date otherDayTime = instance.getTime();
        PreconditionsUtil.checkNotNullWithSuffix(otherDayTime, "cal.time");
        return DateUtils.formatDate(otherDayTime, "dd.MM HH:mm");
    }

    @Override
    public final void onJourneyClick(Journey journey, int position) {
        PreconditionsUtil.checkNotNullParam(journey, "plannerJourney");
        PlannerCallback plannerCallback = this.listener;
        // As in ResultViewHolder, the callback has to be a PlannerResultSimpleActivity for the
        // cast to succeed, and a null callback drops the click.
        if (plannerCallback != null) {
            ((PlannerResultSimpleActivity) plannerCallback).onJourneySelected(journey, position);
        }
    }
}
