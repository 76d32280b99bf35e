/*
 * Immutable request for an SPP purchase. It holds tariff and vehicle ids, an end given as
 * endOfTimeValue and/or endOfDateTime, a cost, an optional longitude, latitude and subarea, local
 * time, a payment type, an optional Pin, an sdk version and a begin date-time. Only paymentType is
 * checked for null at construction. The two ids are primitives and so are always present, while
 * every other field may be null.
 */
package pl.bralenor.mka.imka.request.spp;

import proto.PreconditionsUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;

import pl.bralenor.mka.imka.request.event.Pin;

public final class BuySpp {
    private final long tariffId;
    /**
     * Nullable, as is endOfDateTime; the constructor requires neither of them to be set.
     */
    private final Integer endOfTimeValue;
    private final String endOfDateTime;
    private final long vehicleId;
    private final Double cost;
    private final Double longitude;
    private final Double latitude;
    private final Long subareaId;
    private final String localTime;
    /**
     * The only reference field that the constructor checks for null.
     */
    private final BuySppPaymentType paymentType;
    private final Pin pin;
    private final String sdkVersion;
    private final String beginOfDateTime;

    public BuySpp(
            long tariffId,
            Integer endOfTimeValue,
            String endOfDateTime,
            long vehicleId,
            Double cost,
            Double longitude,
            Double latitude,
            Long subareaId,
            String localTime,
            BuySppPaymentType paymentType,
            Pin pin,
            String sdkVersion,
            String beginOfDateTime
    ) {
        PreconditionsUtil.checkNotNullParam(paymentType, "paymentType");
        this.tariffId = tariffId;
        this.endOfTimeValue = endOfTimeValue;
        this.endOfDateTime = endOfDateTime;
        this.vehicleId = vehicleId;
        this.cost = cost;
        this.longitude = longitude;
        this.latitude = latitude;
        this.subareaId = subareaId;
        this.localTime = localTime;
        this.paymentType = paymentType;
        this.pin = pin;
        this.sdkVersion = sdkVersion;
        this.beginOfDateTime = beginOfDateTime;
    }

    public long getTariffId() {
        return this.tariffId;
    }

    public Integer getEndOfTimeValue() {
        return this.endOfTimeValue;
    }

    public String getEndOfDateTime() {
        return this.endOfDateTime;
    }

    public long getVehicleId() {
        return this.vehicleId;
    }

    public Double getCost() {
        return this.cost;
    }

    public Double getLongitude() {
        return this.longitude;
    }

    public Double getLatitude() {
        return this.latitude;
    }

    public Long getSubareaId() {
        return this.subareaId;
    }

    public String getLocalTime() {
        return this.localTime;
    }

    public BuySppPaymentType getPaymentType() {
        return this.paymentType;
    }

    public Pin getPin() {
        return this.pin;
    }

    public String getSdkVersion() {
        return this.sdkVersion;
    }

    public String getBeginOfDateTime() {
        return this.beginOfDateTime;
    }

    // Fills in defaults for the parameters whose bits are set in mask.
    public BuySpp(long tariffId, Integer endOfTimeValue, String endOfDateTime, long vehicleId, Double cost, Double longitude, Double latitude, Long subareaId, String localTime, BuySppPaymentType paymentType, Pin pin, String sdkVersion, String beginOfDateTime, int mask, DefaultConstructorMarker marker) {
        // The defaultable positions are those for bits 2, 4, 32, 64, 128, 256, 1024, 2048 and
        // 4096. tariffId, vehicleId, cost and paymentType are always taken as given. For example,
        // mask 96 (32 + 64) sets longitude and latitude to null, and mask 1024 sets only the pin
        // to null.
        this(tariffId, (mask & 2) != 0 ? null : endOfTimeValue, (mask & 4) != 0 ? null : endOfDateTime, vehicleId, cost,
                (mask & 32) != 0 ? null : longitude, (mask & 64) != 0 ? null : latitude, (mask & 128) != 0 ? null : subareaId,
                (mask & 256) != 0 ? null : localTime, paymentType, (mask & 1024) != 0 ? null : pin,
                (mask & 2048) != 0 ? null : sdkVersion, (mask & 4096) != 0 ? null : beginOfDateTime);
    }
}
