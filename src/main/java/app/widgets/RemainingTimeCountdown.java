/*
 * Counts down in one-second ticks, turning the remaining milliseconds into hours, minutes and
 * seconds on each tick, writing them to a text view and passing a progress value to a
 * CountdownCallback. Flags fixed at construction choose the display: the one_passing string, plain
 * hh:mm:ss, or, with days shown, a whole-day count once 24 hours or more remain, while an optional
 * days view is toggled to match. When the countdown ends, the callback's onFinished runs.
 */
package app.widgets;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Calendar;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.HoursMinutesSec;

import app.ui.DateUtils;

public final class RemainingTimeCountdown extends CountDownTimer {

    public final long durationMillis;
    public final Calendar targetTime;
    public final TextView timeText;
    /**
     * Denominator for the progress value once the target time has passed.
     */
    public long totalMillis;
    public final CountdownCallback callback;
    public final boolean showDays;
    public final Context context;
    /**
     * Optional view that is shown while a day count is displayed and hidden for hh:mm:ss; it may
     * be null.
     */
    public final TextView daysView;
    public final boolean countingDown;
    /**
     * Passed unchanged to every onProgress call.
     */
    public final int progressOffset;
    /**
     * Only Boolean.TRUE switches to the one_passing text; null and FALSE behave the same.
     */
    public final Boolean onePassing;

    @Override
    public final void onTick(long millisUntilFinished) {
        Calendar c = Calendar.getInstance();
        // True when targetTime lies before the current moment.
        boolean isPlusOne = targetTime.getTime().getTime() < c.getTime().getTime();

        if (countingDown) {
            HoursMinutesSec totalHoursMinutesSec = DateUtils.millisToHoursMinutesSec(durationMillis);
            HoursMinutesSec hoursMinutesSecLeft = DateUtils.millisToHoursMinutesSec(millisUntilFinished);

            int totalTime = totalHoursMinutesSec.getHours() * 60 * 60
                    + totalHoursMinutesSec.getMinutes() * 60
                    + totalHoursMinutesSec.getSec();
            int timeLeft = hoursMinutesSecLeft.getHours() * 60 * 60
                    + hoursMinutesSecLeft.getMinutes() * 60
                    + hoursMinutesSecLeft.getSec();

            int progress = timeLeft * 100 / totalTime;

            timeText.setText(String.valueOf(timeLeft));
            callback.onProgress(progress, hoursMinutesSecLeft, progressOffset);
        } else {
            HoursMinutesSec hoursMinutesSecLeft = DateUtils.millisToHoursMinutesSec(millisUntilFinished);

            // With the target already passed, progress is the remaining share of totalMillis:
            // 30000 ms left of 60000 gives 50. Otherwise the fixed value 101 is sent.
            callback.onProgress(isPlusOne ? (int) (millisUntilFinished * 100 / totalMillis) : 101,
                    hoursMinutesSecLeft, progressOffset);
            if (Boolean.TRUE.equals(onePassing)) {
                TextView textView = timeText;
                Context context = this.context;
                // Without a context no string can be loaded, so the text is cleared.
                textView.setText(context != null ? context.getString(R.string.one_passing) : null);
            } else {
                // Without days, the hours keep counting past 24, so 50 hours shows as 50:00:00.
                if (!showDays) {
                    timeText.setText(String.format(
                            "%02d:%02d:%02d",
                            Arrays.copyOf(new Object[]{
                                    hoursMinutesSecLeft.getHours(),
                                    hoursMinutesSecLeft.getMinutes(),
                                    hoursMinutesSecLeft.getSec()
                            }, 3)
                    ));
                } else {
                    // Whole days by truncation: 50 hours gives 50 / 24.0 = 2.08, cast to 2.
                    int hours = (int) (hoursMinutesSecLeft.getHours() / 24.0);
                    if (hoursMinutesSecLeft.getHours() < 24) {
                        timeText.setText(String.format(
                                "%02d:%02d:%02d",
                                Arrays.copyOf(new Object[]{
                                        hoursMinutesSecLeft.getHours(),
                                        hoursMinutesSecLeft.getMinutes(),
                                        hoursMinutesSecLeft.getSec()
                                }, 3)
                        ));

                        if (daysView != null) {
                            daysView.setVisibility(View.GONE);
                        }
                    } else {
                        if (daysView != null) {
                            daysView.setVisibility(View.VISIBLE);
                        }

                        // Without a context nothing is written, so the previous text stays while
                        // the days view is still made visible.
                        if (context != null) {
                            // The singular label is used only when the count is exactly one, which
                            // covers 24 to 47 hours.
                            String daysLabel = hours == 1 ? context.getString(R.string.day_big) : context.getString(R.string.days);

                            String text = "> " + hours + " " + daysLabel;
                            SpannableString ss = new SpannableString(text);
                            // Sizes the space and the label at 16 dip; with a four-character
                            // label, "> 2 " plus the label has length 8, so the span runs from 3
                            // to 8.
                            ss.setSpan(new AbsoluteSizeSpan(16, true), ss.length() - daysLabel.length() - 1, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            timeText.setText(ss);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onFinish() {
        // Runs when the countdown reaches zero.
        callback.onFinished();
    }

    public RemainingTimeCountdown(long millisInFuture, Calendar targetTime, TextView timeText,
                                  long totalMillis, CountdownCallback callback,
                                  boolean showDays, Context context,
                                  TextView daysView, int progress, Boolean onePassing, int mask) {
        // Ticks every 1000 ms, so onTick runs about once per second with the milliseconds still
        // left.
        super(millisInFuture, 1000L);
        // Each set bit in mask means the matching optional argument was omitted and takes its default.
        showDays = (mask & 32) != 0 ? false : showDays;
        context = (mask & 64) != 0 ? null : context;
        daysView = (mask & 128) != 0 ? null : daysView;
        // The progress argument becomes progressOffset and defaults to 0.
        progress = (mask & 512) != 0 ? 0 : progress;
        onePassing = (mask & 1024) != 0 ? null : onePassing;

        this.durationMillis = millisInFuture;
        this.targetTime = targetTime;
        this.timeText = timeText;
        this.totalMillis = totalMillis;
        this.callback = callback;
        this.showDays = showDays;
        this.context = context;
        this.daysView = daysView;
        this.countingDown = false;
        this.progressOffset = progress;
        this.onePassing = onePassing;
    }
}
