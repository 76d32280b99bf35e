/*
 * Immutable pair of a schedule hour string and the ScheduleMinutesItem holding that hour's
 * minutes, used to describe the nearest departure. Both parts are passed through
 * BuildFlags.checkNotNullParam on construction and have only getters, so neither changes
 * afterwards.
 */
package pl.bralenor.mka.imka.entity.schedule;

import proto.BuildFlags;

/**
 * Klasa zawierająca informacje o najbliższym odjeździe
 */
public final class NearestTime {
    /*
    godzina rozkładu
     */
    private final String hour;
    /*
    minuty z rozkładu dla tej godziny
     */
    private final ScheduleMinutesItem scheduleMinutesItem;

    public NearestTime(String hour, ScheduleMinutesItem scheduleMinutesItem) {
        BuildFlags.checkNotNullParam(hour, "hour");
        BuildFlags.checkNotNullParam(scheduleMinutesItem, "scheduleMinutesItem");
        this.hour = hour;
        this.scheduleMinutesItem = scheduleMinutesItem;
    }

    public final String getHour() {
        return hour;
    }

    public final ScheduleMinutesItem getScheduleMinutesItem() {
        return scheduleMinutesItem;
    }
}
