package sched;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;
import java.util.GregorianCalendar;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.enum_.CICOStatisticsMode;
import pl.bralenor.mka.imka.ui.cicoHistory.CICOStatisticsActivity;
import pl.bralenor.mka.imka.ui.cicoHistory.CICOStatisticsTimeRangeActivity;
import support.Screens;

/**
 * The statistics' time range screen, opened as the statistics screen opens it (the range shown so
 * far in the intent): the range is filled in and Show returns it; a start picked after the end is
 * refused with the app's invalid-range message; a start picked before it gives the new range back.
 */
@RunWith(RobolectricTestRunner.class)
public class CicoTimeRangeTest {

    @Test
    public void aRangeIsChosenAndReturnedAndAStartAfterTheEndIsRefused() {
        Calendar begin = new GregorianCalendar(2026, Calendar.DECEMBER, 1, 0, 0, 0);
        Calendar end = new GregorianCalendar(2026, Calendar.DECEMBER, 10, 0, 0, 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CICOStatisticsTimeRangeActivity.class)
                .putExtra("calendarBegin", begin.getTimeInMillis())
                .putExtra("calendarEnd", end.getTimeInMillis());
        CICOStatisticsTimeRangeActivity screen = Robolectric.buildActivity(CICOStatisticsTimeRangeActivity.class, intent).setup().get();
        assertEquals("01.12.2026", Screens.text(screen, R.id.edit_from));
        assertEquals("10.12.2026", Screens.text(screen, R.id.edit_to));
        assertTrue(screen.findViewById(R.id.bt_show).isEnabled());

        // A start after the end: refused, the range stays.
        pickStart(screen, 2026, Calendar.DECEMBER, 12);
        assertEquals(screen.getString(R.string.invalid_date_range_info),
                Screens.text(Screens.latestDialog().findViewById(R.id.dialog_txt).getRootView(), R.id.dialog_txt));
        assertEquals("01.12.2026", Screens.text(screen, R.id.edit_from));

        // A start before it: taken, and Show returns the new range.
        pickStart(screen, 2026, Calendar.NOVEMBER, 20);
        assertEquals("20.11.2026", Screens.text(screen, R.id.edit_from));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.click(screen, R.id.bt_show);
        ShadowActivity shadow = shadowOf(screen);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Calendar returned = Calendar.getInstance();
        returned.setTimeInMillis(shadow.getResultIntent().getLongExtra("calendarBegin", 0));
        assertEquals(20, returned.get(Calendar.DAY_OF_MONTH));
        assertEquals(Calendar.NOVEMBER, returned.get(Calendar.MONTH));
        assertEquals(end.getTimeInMillis(), shadow.getResultIntent().getLongExtra("calendarEnd", 0));
    }

    /** A week picked on the statistics screen is shown as its period. */
    @Test
    public void theWeekPickedLabelsThePeriod() {
        CICOStatisticsActivity screen = Robolectric.buildActivity(CICOStatisticsActivity.class).setup().get();
        screen.setStatisticsMode(CICOStatisticsMode.WEEK);
        assertEquals(screen.getString(R.string.current_week), Screens.text(screen, R.id.edit_period));
    }

    /** Taps the start field and sets the date in the picker it opens. */
    private static void pickStart(CICOStatisticsTimeRangeActivity screen, int year, int month, int day) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowDialog.reset();
        screen.findViewById(R.id.edit_from).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) Screens.latestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
