/*
 * Tracks departure minutes grouped by hour and picks the next departure from the current Warsaw
 * time. selectNextDeparture searches minutesByHour, whose keys are hour strings, for the first
 * hour at or after now, then for the first minute not yet passed. Failing that, it takes the
 * earliest entry of the next later hour. The chosen item is flagged selected and replaces
 * selectedMinute, whose old item is unflagged. When lastUpdate is not today, nothing is chosen.
 */
package app.schedule;

import proto.BuildFlags;

import app.repository.ItemComparator;
import app.schedule.dao.ScheduleFavouriteDao;
import app.ui.actions.LiveDataHolder;
import api.ImkaApi;
import calendar.CalendarUtils;
import kotlin.collections.CollectionsKt;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import pl.bralenor.mka.imka.entity.schedule.ScheduleFavourite;
import pl.bralenor.mka.imka.entity.schedule.ScheduleMinutesItem;

public final class ScheduleMinutesViewModel extends ScheduleBaseViewModel {
    public final ScheduleFavouriteDao repository2;

    public final LiveDataHolder dao;

    public boolean hasSelection;

    public LinkedHashMap minutesByHour;

    public Map minutesMap;

    public ScheduleMinutesItem selectedMinute;

    /**
     * selectNextDeparture compares this by year and day of year; a value from another day makes it
     * return null.
     */
    public GregorianCalendar lastUpdate = CalendarUtils.getCalendar("getInstance()");

    public Calendar tempDay = CalendarUtils.getCalendar("getInstance()");

    public ScheduleFavourite favourite;

    public int hourIndex;

    public ScheduleMinutesViewModel(ScheduleFavouriteDao schedulesRepository, ImkaApi httpServices) {
        super(schedulesRepository, httpServices);
        BuildFlags.checkNotNullParam(schedulesRepository, "schedulesRepository");
        BuildFlags.checkNotNullParam(httpServices, "httpServices");
        this.repository2 = schedulesRepository;
        this.dao = schedulesRepository.favouriteDao.getFavourites();
        this.minutesByHour = new LinkedHashMap<>();
    }

    public final ScheduleMinutesItem selectNextDeparture() {
        // The hour and minute used in the search below are read from this calendar.
        Calendar newCal = Calendar.getInstance(TimeZone.getTimeZone("Europe/Warsaw"));

        GregorianCalendar lastGerg = lastUpdate;

        int lastDay = lastGerg.get(Calendar.DAY_OF_YEAR);
        int currentDay = newCal.get(Calendar.DAY_OF_YEAR);

        // Proceeds only when lastUpdate falls on the same day as now. For example, lastUpdate on
        // day 45 and now on day 46 returns null and leaves the selection untouched.
        if ((lastDay == currentDay) && (lastGerg.get(Calendar.YEAR) == newCal.get(Calendar.YEAR))) {

            String hour = String.valueOf(newCal.get(Calendar.HOUR_OF_DAY));
            String minute = String.valueOf(newCal.get(Calendar.MINUTE));

            // Keys are walked in the map's insertion order, not sorted, so the first match is the
            // earliest hour only if the map was filled in ascending order.
            Iterable keys = CollectionsKt.toList(this.minutesByHour.keySet());

            // first hour that is not earlier than the current one
            String key = null;
            Iterator listIterator = keys.iterator();
            while (listIterator.hasNext()) {
                String nextKey = (String) listIterator.next();
                // Keys and the hour are compared as integers, so "7" and "07" match alike; a
                // non-numeric key throws NumberFormatException.
                if (Integer.parseInt(nextKey) >= Integer.parseInt(hour)) {
                    key = nextKey;
                    break;
                }
            }

            // key stays null when every hour is earlier than now; the lookup then finds no list
            // and the minute search is skipped.
            List minutes = (List) minutesByHour.get(key);
            if (minutes != null && minutes.size() > 1) {
                // Sorts in place, so the list stored in the map keeps the new order.
                // ItemComparator gets 18 here and 19 below.
                CollectionsKt.sortWith(minutes, new ItemComparator(18));
            }

            ScheduleMinutesItem minutesItem = null;
            if (minutes != null) {
                Iterator minutesIterator = minutes.iterator();
                while (minutesIterator.hasNext()) {
                    ScheduleMinutesItem item = (ScheduleMinutesItem) minutesIterator.next();
                    // Example: at 14:25, with minutes 10, 25 and 40 stored under hour 14, the
                    // first minute >= 25 is 25, so a departure in the current minute still counts.
                    if (Integer.parseInt(item.getMinute()) >= Integer.parseInt(minute)) {
                        minutesItem = item;
                        break;
                    }
                }
            }

            // nothing left in this hour: take the first departure of a later hour
            if (minutesItem == null) {
                // This search uses a strict greater-than, so it skips the current hour, whose
                // minutes have all passed.
                key = null;
                listIterator = keys.iterator();
                while (listIterator.hasNext()) {
                    String nextKey = (String) listIterator.next();
                    if (Integer.parseInt(nextKey) > Integer.parseInt(hour)) {
                        key = nextKey;
                        break;
                    }
                }
                List nextMinutes = (List) minutesByHour.get(key);
                if (nextMinutes != null && nextMinutes.size() > 1) {
                    CollectionsKt.sortWith(nextMinutes, new ItemComparator(19));
                }
                if (nextMinutes != null) {
                    // Takes the first item after sorting; an empty list here throws
                    // IndexOutOfBoundsException.
                    minutesItem = (ScheduleMinutesItem) nextMinutes.get(0);
                } else {
                    minutesItem = null;
                }
            }

            // If there is no later hour, key is null and nothing is flagged. At 23:50, with the
            // last departure at 23:40, both searches fail and minutesItem stays null.
            if ((key != null) && (minutesItem != null)) {
                minutesItem.setSelected(true);
            }

            // A changed choice unflags the old item and stores the new one, even when the new one
            // is null. The same item returns null, so a null result means either no change or no
            // departure.
            if (!BuildFlags.equalsNullable(selectedMinute, minutesItem)) {
                if (selectedMinute != null) {
                    selectedMinute.setSelected(false);
                }
                selectedMinute = minutesItem;
                return minutesItem;
            }
            return null;
        }
        return null;
    }
}
