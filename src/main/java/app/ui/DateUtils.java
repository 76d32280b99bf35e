/*
 * Static date and time helpers: parsing and formatting text through SimpleDateFormat or
 * DateFormatFactory, splitting millisecond spans into hours, minutes and seconds, checking MMYY
 * values, and showing styled date and time picker dialogs built around Europe/Warsaw calendars.
 * Each SimpleDateFormat is created inside the call that uses it, so none is shared between
 * threads. Parse failures are handled differently per method: parseDate and parseCalendar rethrow,
 * parseCalendarLocal returns null, reformatDateTime returns empty text, and convertDateFormat and
 * formatDateDotted return their input. The picker methods build the dialog and call show() before
 * styling its buttons.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;
import android.widget.Button;
import android.widget.TextView;

import app.datetime.DateTimeFormatter;

import androidx.core.content.ContextCompat;
import compat.Lock;

import holder.CalendarHolder;

import proto.PreconditionsUtil;

import strings.StringUtils;

import actions.DialogButtonListener;


import formats.DateFormatFactory;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.HoursMinutesSec;

public final class DateUtils {
    /**
     * Splits end minus start into hours, minutes and seconds, with days folded into hours.
     * TimeUnit conversions truncate toward zero, so a negative span gives all-negative parts.
     * Example: 26 h 5 min 7 s gives toHours 26 and days 1, so hours starts at 26 - 24 = 2, gets 24
     * added back to reach 26, and minutes and seconds are 5 and 7.
     */
    public static final HoursMinutesSec diffToHoursMinutesSec(Calendar start, Calendar end) {
        long diff = end.getTime().getTime() - start.getTime().getTime();
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        long toDays = timeUnit.toDays(diff);
        long toHours = timeUnit.toHours(diff);
        long days = timeUnit.toDays(diff);
        int hours = (int) (toHours - (days * ((long) 24)));
        // When start is after end, toDays loses its sign; the signed day count is folded into
        // hours.
        if (start.getTime().getTime() > end.getTime().getTime()) {
            toDays = Math.abs(toDays);
        }
        if (days != 0) {
            hours += (int) (days * 24);
        }
        // Minutes and seconds are each a total count minus the next larger unit times 60, which
        // leaves the remainder within that unit, so they stay between -59 and 59.
        int minutes = (int) (timeUnit.toMinutes(diff) - (timeUnit.toHours(diff) * ((long) 60)));
        return new HoursMinutesSec(hours, minutes, (int) (timeUnit.toSeconds(diff) - (timeUnit.toMinutes(diff) * ((long) 60))));
    }

    /**
     * Shows a date picker limited to a range of days starting at {@code temp}.
     * Bits of {@code defaults} select default values for the optional arguments.
     */
    public static final void showDatePicker(Context context, TimeSelectionCallback callbackDate, Calendar temp, int dayRange, boolean keepSelection, boolean showMessage, String message, boolean strict, int defaults) {
        // Bits of defaults: 16 turns on pickTime, 32 forces a 7-day range, 64 clears
        // keepSelection, 128 hides the message, 256 drops the message text and 512 clears strict.
        // Any bit not set leaves the caller's argument in place.
        boolean pickTime;
        if ((defaults & 16) != 0) {
            pickTime = true;
        } else {
            pickTime = false;
        }
        int range = (defaults & 32) != 0 ? 7 : dayRange;
        boolean keep = (defaults & 64) != 0 ? false : keepSelection;
        if ((defaults & 128) != 0) {
            showMessage = false;
        }
        String text;
        if ((defaults & 256) != 0) {
            text = null;
        } else {
            text = message;
        }
        if ((defaults & 512) != 0) {
            strict = false;
        }
        PreconditionsUtil.checkNotNullParam(context, "context");
        PreconditionsUtil.checkNotNullParam(callbackDate, "callbackDate");
        PreconditionsUtil.checkNotNullParam(temp, "temp");
        // One CalendarHolder is shared by the date-set and Today listeners. It starts as a
        // Europe/Warsaw calendar at temp's instant, and this method does not modify temp itself.
        CalendarHolder calendarHolder = new CalendarHolder();
        Calendar warsawCalendar = new GregorianCalendar(TimeZone.getTimeZone("Europe/Warsaw"));
        calendarHolder.value = warsawCalendar;
        warsawCalendar.setTime(temp.getTime());
        DateSetListener2 dateSetListener = new DateSetListener2(calendarHolder, pickTime, context, callbackDate, temp, keep, showMessage, text, strict);
        // The initial selection is the year (field 1), zero-based month (2) and day of month (5)
        // of the Warsaw calendar, not of temp read in its own zone.
        DatePickerDialog datePicker = new DatePickerDialog(context, dateSetListener, ((GregorianCalendar) calendarHolder.value).get(1), ((GregorianCalendar) calendarHolder.value).get(2), ((GregorianCalendar) calendarHolder.value).get(5));
        if (showMessage) {
            datePicker.setMessage(text);
        }
        ((GregorianCalendar) calendarHolder.value).set(13, 0);
        ((GregorianCalendar) calendarHolder.value).set(14, 0);
        // Seconds and milliseconds were zeroed on the shared calendar just before, so the minimum
        // date is temp's instant truncated to the minute.
        datePicker.getDatePicker().setMinDate(((Calendar) calendarHolder.value).getTimeInMillis());
        ((GregorianCalendar) calendarHolder.value).add(5, range);
        // After add(5, range) the shared holder holds the maximum date, range days after the
        // minimum. The listeners already hold this holder, so at this point its value is range
        // days past temp.
        datePicker.getDatePicker().setMaxDate(((Calendar) calendarHolder.value).getTimeInMillis());
        // Button -3 is the neutral button, labelled Today. It gets the shared holder and flags but
        // not keep or the message text.
        datePicker.setButton(-3, context.getResources().getString(R.string.today), new DateDialogClickListener2(calendarHolder, pickTime, context, callbackDate, temp, showMessage, strict));
        // With cancelable off, the back key and touches outside the dialog do not dismiss it.
        // Buttons can be relabelled and coloured only after show(), because the dialog creates
        // them then: -1 is positive (relabelled Set), -2 negative and -3 neutral.
        datePicker.setCancelable(false);
        datePicker.show();
        datePicker.getButton(-1).setText(context.getString(R.string.set));
        TextView positiveButton = datePicker.getButton(-1);
        Object lock = Lock.INSTANCE;
        positiveButton.setTextColor(ContextCompat.getColor(context, R.color.yellow));
        datePicker.getButton(-2).setTextColor(ContextCompat.getColor(context, R.color.yellow));
        datePicker.getButton(-3).setTextColor(ContextCompat.getColor(context, R.color.yellow));
        datePicker.setOnKeyListener(new DialogDismissKeyListener(datePicker, 1));
    }

    /**
     * Shows a 24-hour time picker handled by TimeSetListener. A null reference leaves the current
     * Europe/Warsaw time as the preset. selectedDate is read here only when reference is non-null
     * and showMessage is true.
     */
    public static final void showTimePicker(Context context, TimeSelectionCallback callback, boolean closeOnSet, GregorianCalendar selectedDate, Calendar reference, boolean keepSelection, boolean showMessage, String message, boolean strict) {
        GregorianCalendar warsawCalendar = new GregorianCalendar(TimeZone.getTimeZone("Europe/Warsaw"));
        if (reference != null) {
            warsawCalendar.getTime().setTime(reference.getTime().getTime());
            // Year, month, day and hour of day (fields 1, 2, 5, 11) are read from reference in its
            // own zone and written into the Warsaw calendar, so the wall-clock values carry over
            // rather than the instant. The minute keeps the current Warsaw minute unless the
            // same-day branch sets it.
            warsawCalendar.set(1, reference.get(1));
            warsawCalendar.set(2, reference.get(2));
            warsawCalendar.set(5, reference.get(5));
            warsawCalendar.set(11, reference.get(11));
            // On the same day the earliest selectable time is 15 minutes ahead
            if (showMessage && selectedDate.get(1) == reference.get(1) && selectedDate.get(2) == reference.get(2) && selectedDate.get(5) == reference.get(5)) {
                // The 15 minutes are added in a default-zone Calendar, and only its hour and
                // minute are copied across. 13:50 on reference becomes 14:05, while 23:50 becomes
                // 00:05 with the day fields still on reference's day.
                Calendar instance = Calendar.getInstance();
                instance.getTime().setTime(reference.getTime().getTime());
                instance.setTime(reference.getTime());
                instance.add(12, 15);
                warsawCalendar.set(11, instance.get(11));
                warsawCalendar.set(12, instance.get(12));
            }
            warsawCalendar.set(13, 0);
            warsawCalendar.set(14, 0);
        }
        TimeSetListener timeSetListener = new TimeSetListener(selectedDate, warsawCalendar, keepSelection, context, strict, showMessage, callback, closeOnSet);
        TimePickerDialog dialog = new TimePickerDialog(context, timeSetListener, warsawCalendar.get(11), warsawCalendar.get(12), true);
        dialog.setCancelable(false);
        if (showMessage) {
            dialog.setMessage(message);
        }
        dialog.show();
        // The neutral button is hidden with GONE after show(), once the buttons exist, so only
        // positive and negative remain.
        dialog.getButton(-3).setVisibility(8);
        TextView positiveButton = dialog.getButton(-1);
        Object lock = Lock.INSTANCE;
        positiveButton.setTextColor(ContextCompat.getColor(context, R.color.yellow));
        dialog.getButton(-2).setTextColor(ContextCompat.getColor(context, R.color.yellow));
        dialog.setOnKeyListener(new DialogDismissKeyListener(dialog, 1));
    }

    /**
     * Shows a date picker opened on minDate and bounded by minDate and maxDate. Neither is
     * null-checked, but both are read at once.
     */
    public static final void showDatePickerWithRange(Context context, DatePickerCallback datePickerCallback, Calendar minDate, Calendar maxDate) {
        PreconditionsUtil.checkNotNullParam(context, "context");
        PreconditionsUtil.checkNotNullParam(datePickerCallback, "callbackDate");
        // The Calendar given to DateSetListener starts at the current time in the default zone and
        // is independent of minDate.
        Calendar instance = Calendar.getInstance();
        DateSetListener dateSetListener = new DateSetListener(instance, datePickerCallback, 0);
        DatePickerDialog datePicker = new DatePickerDialog(context, dateSetListener, minDate.get(1), minDate.get(2), minDate.get(5));
        datePicker.getDatePicker().setMinDate(minDate.getTime().getTime());
        datePicker.getDatePicker().setMaxDate(maxDate.getTime().getTime());
        datePicker.setButton(-3, context.getResources().getString(R.string.today), new DateDialogClickListener(datePickerCallback, 0, minDate));
        datePicker.setCancelable(false);
        datePicker.show();
        datePicker.getButton(-1).setText(context.getString(R.string.set));
        TextView positiveButton = datePicker.getButton(-1);
        Object lock = Lock.INSTANCE;
        positiveButton.setTextColor(ContextCompat.getColor(context, R.color.yellow));
        datePicker.getButton(-2).setTextColor(ContextCompat.getColor(context, R.color.yellow));
        datePicker.getButton(-3).setTextColor(ContextCompat.getColor(context, R.color.yellow));
        // After show(), each of the three buttons also gets a debounced click listener from
        // UiUtils. The non-null checks throw if a button was not created.
        Button button = datePicker.getButton(-1);
        PreconditionsUtil.checkNotNullWithSuffix(button, "dialog.getButton(DatePickerDialog.BUTTON_POSITIVE)");
        UiUtils.setDebouncedClickListener(button, new DatePickerAction(datePicker, datePickerCallback));
        Button neutralButton = datePicker.getButton(-3);
        PreconditionsUtil.checkNotNullWithSuffix(neutralButton, "dialog.getButton(DatePickerDialog.BUTTON_NEUTRAL)");
        UiUtils.setDebouncedClickListener(neutralButton, new DialogButtonListener(datePickerCallback, minDate, datePicker, 5));
        Button negativeButton = datePicker.getButton(-2);
        PreconditionsUtil.checkNotNullWithSuffix(negativeButton, "dialog.getButton(DatePickerDialog.BUTTON_NEGATIVE)");
        UiUtils.setDebouncedClickListener(negativeButton, new DatePickerAction(datePickerCallback, datePicker));
        // The key listener gets argument 0 here, where the other two pickers pass 1.
        datePicker.setOnKeyListener(new DialogDismissKeyListener(datePicker, 0));
    }

    /**
     * Parses with a new SimpleDateFormat in the default locale and zone, reading from the start of
     * dateString. A ParseException or any other failure is rethrown unchanged through sneakyThrow,
     * so callers can receive a checked exception the method does not declare.
     */
    public static final Date parseDate(String dateString, String pattern) {
        try {
            PreconditionsUtil.checkNotNullParam(pattern, "pattern");
            Date parse = new SimpleDateFormat(pattern).parse(dateString);
            PreconditionsUtil.checkNotNullWithSuffix(parse, "format.parse(dateString)");
            return parse;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Whole days are added to the hours. Example: 90061000 ms is 1 day with remainder 3661000, so
     * hours = 24 + 1 = 25, minutes 1 and seconds 1. Leftover milliseconds are dropped.
     */
    public static final HoursMinutesSec millisToHoursMinutesSec(long millis) {
        long days = millis / 86400000L;
        long remainder = millis % 86400000L;
        long hours = (days * 24L) + (remainder / 3600000L);
        long hourRemainder = remainder % 3600000L;
        return new HoursMinutesSec((int) hours, (int) (hourRemainder / 60000L), (int) ((hourRemainder % 60000L) / 1000L));
    }

    /**
     * Rewrites dd-MM-yyyy text as dd.MM.yyyy. When parseCalendarLocal cannot parse the text it
     * returns null, and the input comes back unchanged.
     */
    public static final String formatDateDotted(String date) {
        // The output locale is built from the language alone: the first entry of the default
        // LocaleList on API 24 and up, otherwise Locale.getDefault(). Any country part is dropped.
        String language = (Build.VERSION.SDK_INT >= 24 ? LocaleList.getDefault().get(0) : Locale.getDefault()).getLanguage();
        DateFormat format = new SimpleDateFormat("dd.MM.yyyy", new Locale(language));
        Calendar calendar = parseCalendarLocal(date, "dd-MM-yyyy");
        if (calendar == null) {
            return date;
        }
        return format.format(calendar.getTime());
    }

    /**
     * Locale.US keeps digits and month or day names fixed whatever the device locale is.
     */
    public static final String formatDate(Date date, String pattern) {
        String format = new SimpleDateFormat(pattern, Locale.US).format(date);
        PreconditionsUtil.checkNotNullWithSuffix(format, "sdf.format(date)");
        return format;
    }

    /**
     * Every "Z" in dateTime is replaced with empty text, then the result is parsed with the given
     * format through DateFormatFactory and rewritten as HH:mm. formatTimeFromIso and
     * toDateTimeString take the same route.
     */
    public static final String formatTimeOfDay(String dateTime, String format) {
        PreconditionsUtil.checkNotNullParam(dateTime, "dateTime");
        PreconditionsUtil.checkNotNullParam(format, "format");
        DateTimeFormatter parseDateTime = DateFormatFactory.create(format).parse(StringUtils.replace(dateTime, "Z", ""));
        String formatted = DateFormatFactory.create("HH:mm").format(parseDateTime);
        PreconditionsUtil.checkNotNullWithSuffix(formatted, "dtf.parseDateTime(dateTi\u2026t\n            )\n        )");
        return formatted;
    }

    /**
     * Input must start with yyyy-MM-dd'T'HH:mm:ss. Parsing reads from the start of the text, so
     * trailing parts such as milliseconds are ignored. On ParseException the trace is printed and
     * empty text is returned.
     */
    public static final String reformatDateTime(String strDate, String newFormat) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            Date parse = simpleDateFormat.parse(strDate);
            PreconditionsUtil.checkNotNullWithSuffix(parse, "dateFormat.parse(strDate)");
            SimpleDateFormat outputFormat = new SimpleDateFormat(newFormat);
            String format = outputFormat.format(parse);
            PreconditionsUtil.checkNotNullWithSuffix(format, "sdfnewformat.format(convertedDate)");
            return format;
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Seconds are padded to two digits and minutes are not wrapped at 60: 65000 gives 1:05 and
     * 3600000 gives 60:00. Leftover milliseconds are dropped.
     */
    public static final String formatMillisAsMinutesSeconds(int millis) {
        int totalSeconds = millis / 1000;
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        if (seconds < 10) {
            return minutes + ":0" + seconds;
        }
        return minutes + ":" + seconds;
    }

    /**
     * Both bounds are inclusive. If from is after to, the result is false.
     */
    public static final boolean isBetween(Date date, Date from, Date to) {
        return date.getTime() >= from.getTime() && date.getTime() <= to.getTime();
    }

    /**
     * Converts {@code dt} between formats; bits of {@code defaults} select the default
     * input and output formats. Returns {@code dt} unchanged when it cannot be parsed.
     */
    public static final String convertDateFormat(String dt, String inputFormat, String newFormat, int defaults) {
        // Bit 2 sets the input format to "yyyy-MM-dd"; bit 4 sets the output format to
        // "dd.MM.yyyy" in place of newFormat.
        if ((defaults & 2) != 0) {
            inputFormat = "yyyy-MM-dd";
        }
        String outputFormat;
        if ((defaults & 4) != 0) {
            outputFormat = "dd.MM.yyyy";
        } else {
            outputFormat = newFormat;
        }
        // These checks sit outside the try, so a null format throws instead of returning dt. With
        // bit 2 set, a null inputFormat argument is allowed.
        PreconditionsUtil.checkNotNullParam(inputFormat, "inputFormat");
        PreconditionsUtil.checkNotNullParam(outputFormat, "outputFormat");
        try {
            Calendar instance = Calendar.getInstance();
            // Input is parsed with Locale.ENGLISH, so month and day names must be English; the
            // output uses the default locale. Any exception inside the try, such as a bad pattern
            // or a null dt, ends in returning dt unchanged.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(inputFormat, Locale.ENGLISH);
            instance.setTime(simpleDateFormat.parse(dt));
            String format = new SimpleDateFormat(outputFormat).format(Long.valueOf(simpleDateFormat.parse(dt).getTime()));
            PreconditionsUtil.checkNotNullWithSuffix(format, "{\n            val cal = …parse(dt).time)\n        }");
            return format;
        } catch (Exception ignored) {
        }
        return dt;
    }

    public static final String formatDateWith(Date date, String formatted) {
        PreconditionsUtil.checkNotNullParam(formatted, "formatted");
        String format = new SimpleDateFormat(formatted).format(date);
        PreconditionsUtil.checkNotNullWithSuffix(format, "outputFormat.format(date)");
        return format;
    }

    /**
     * The Z is quoted literal text, so the fields are written in the formatter's default time
     * zone. The locale comes from the language of the first preferred locale, as in
     * formatDateDotted.
     */
    public static final String formatIsoUtc(Date date) {
        Locale locale;
        if (Build.VERSION.SDK_INT >= 24) {
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        String format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", new Locale(locale.getLanguage())).format(date);
        PreconditionsUtil.checkNotNullWithSuffix(format, "outputFormat.format(date)");
        return format;
    }

    /**
     * Returns a default-zone Calendar set to the parsed instant. Failures, including a null
     * format, are rethrown undeclared through sneakyThrow.
     */
    public static final Calendar parseCalendar(String dateString, String format) {
        try {
            PreconditionsUtil.checkNotNullParam(dateString, "dateString");
            Date parse = new SimpleDateFormat(format).parse(dateString);
            PreconditionsUtil.checkNotNullWithSuffix(parse, "dt");
            Calendar instance = Calendar.getInstance();
            instance.setTime(parse);
            return instance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final String formatTimeFromIso(String dateTime) {
        return formatTimeOfDay(dateTime, "yyyy-MM-dd'T'HH:mm:ss.SSS");
    }

    /**
     * Same route as formatTimeOfDay with fixed patterns: yyyy-MM-dd'T'HH:mm:ss.SSS in and
     * yyyy-MM-dd HH:mm:ss out, so milliseconds are dropped.
     */
    public static final String toDateTimeString(String dateTime) {
        PreconditionsUtil.checkNotNullParam(dateTime, "dateTime");
        DateTimeFormatter parseDateTime = DateFormatFactory.create("yyyy-MM-dd'T'HH:mm:ss.SSS").parse(StringUtils.replace(dateTime, "Z", ""));
        String format = DateFormatFactory.create("yyyy-MM-dd HH:mm:ss").format(parseDateTime);
        PreconditionsUtil.checkNotNullWithSuffix(format, "dtf.parseDateTime(dateTi\u2026t\n            )\n        )");
        return format;
    }

    /** Checks an "MMYY" expiry value that is not in the past. */
    public static final boolean isValidMonthYear(String value) {
        // The first two characters are the month and the last two the year. With current two-digit
        // year 30 and month 6, 0630 and 0131 pass, 0530 fails as past and 1330 fails the month
        // range. Any other length or non-numeric text gives false, and a null value throws.
        boolean valid = false;
        try {
            Calendar instance = Calendar.getInstance();
            if (value.length() == 4) {
                String substring = value.substring(2);
                PreconditionsUtil.checkNotNullWithSuffix(substring, "this as java.lang.String).substring(startIndex)");
                String monthPart = value.substring(0, 2);
                PreconditionsUtil.checkNotNullWithSuffix(monthPart, "this as java.lang.String…ing(startIndex, endIndex)");
                int month = Integer.parseInt(monthPart);
                // Years are compared as two digits, and the zero-based Calendar month gets 1
                // added.
                int currentYear = instance.get(1) % 100;
                int currentMonth = instance.get(2) + 1;
                if (Integer.parseInt(substring) >= currentYear && month > 0 && month < 13) {
                    if (currentYear != Integer.parseInt(substring) || month >= currentMonth) {
                        valid = true;
                    }
                }
            }
        } catch (NumberFormatException ignored) {
        }
        return valid;
    }

    /**
     * Values below 10 get one leading zero: 7 gives 07, and 12 stays 12.
     */
    public static final String padTwoDigits(int value) {
        if (value >= 10) {
            return String.valueOf(value);
        }
        return "0" + value;
    }

    /**
     * Moves the instant by the Europe/Warsaw offset minus the default zone's offset, both taken at
     * the input instant. If the default zone is one hour behind Warsaw, the result is 3600000 ms
     * later; if the default zone is Warsaw, the instant is unchanged. The input calendar is not
     * modified.
     */
    public static final GregorianCalendar toWarsawCalendar(Calendar calendar) {
        TimeZone timeZone = TimeZone.getTimeZone("Europe/Warsaw");
        PreconditionsUtil.checkNotNullWithSuffix(timeZone, "getTimeZone(\"Europe/Warsaw\")");
        GregorianCalendar gregorianCalendar = new GregorianCalendar(timeZone);
        gregorianCalendar.setTimeInMillis((calendar.getTimeInMillis() + ((long) timeZone.getOffset(calendar.getTimeInMillis()))) - ((long) TimeZone.getDefault().getOffset(calendar.getTimeInMillis())));
        gregorianCalendar.getTime();
        return gregorianCalendar;
    }

    /**
     * Parses in the default locale into a default-zone Calendar. On ParseException it prints the
     * trace and returns null, which formatDateDotted relies on to keep its input.
     */
    public static final Calendar parseCalendarLocal(String time, String formatted) {
        PreconditionsUtil.checkNotNullParam(time, "time");
        PreconditionsUtil.checkNotNullParam(formatted, "formatted");
        DateFormat format = new SimpleDateFormat(formatted, Locale.getDefault());
        try {
            Calendar instance = Calendar.getInstance();
            instance.setTime(format.parse(time));
            return instance;
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the throwable passes out unchanged. The method never
        // returns; its RuntimeException result type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
