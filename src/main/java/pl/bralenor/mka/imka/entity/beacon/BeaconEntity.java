/*
 * Carries one device's readings, an optional course item, optional check-in and check-out stops
 * and times, and fare fields, and carries them across Android Parcels. writeToParcel and
 * Creator.createFromParcel share one fixed field order. A leading 0/1 int comes before every
 * nullable number and before the nested course. Most fields can be changed through setters after
 * construction, and parseToBeacon copies the state into a Beacon.
 */
package pl.bralenor.mka.imka.entity.beacon;

import android.os.Parcel;
import android.os.Parcelable;

import calendar.CalendarUtils;

import proto.BuildFlags;

import kotlin.jvm.internal.DefaultConstructorMarker;

import pc.ParamChecks;

import pl.bralenor.mka.imka.response.cico.CoursesItem;

/**
 * Parcelable beacon state, associated with a course and the check-in/check-out stops and times.
 */
public class BeaconEntity implements Parcelable {
  /**
   * These primitive fields start at 0 and are written to the parcel unconditionally; the boxed and
   * object fields below may be null.
   */
  private int deviceId;
  private int deviceType;
  private int moveFlag;
  private int loginFlag;
  private int gpsFix;
  private long currentStop;
  private long nextStop;
  private long relation;
  private long lastTime;
  private int flag;
  private double distance;
  private CoursesItem course;

  private Long ciStopId;
  private Long coStopId;
  private Long ciTime;
  private Long coTime;

  /**
   * The only final field, with no setter, so it can be set only through a constructor.
   */
  private final Integer id;
  private String price;
  private Integer ticketsCount;
  private String currency;

  private String uuid;

  /**
   * Delegates with every number 0 and every reference null, giving an empty entity that callers
   * fill through the setters.
   */
  public BeaconEntity() {
    this(
            0, 0, 0, 0,
            0, 0, 0, 0,
            0, 0, 0.0, null, null,
            null, null, null, null,
            null, null, null, null);
  }

  /**
   * Stores every argument as given, without checks; course is kept by reference, so later changes
   * to that CoursesItem show through this entity.
   */
  public BeaconEntity(int deviceId, int deviceType, int moveFlag, int loginFlag, int gpsFix, long currentStop, long nextStop, long relation, long lastTime, int flag, double distance, final CoursesItem course, final Long ciStopId, final Long coStopId, final Long ciTime, final Long coTime, final Integer id, final String price, final Integer ticketsCount, final String currency, String uuid) {
    this.deviceId = deviceId;
    this.deviceType = deviceType;
    this.moveFlag = moveFlag;
    this.loginFlag = loginFlag;
    this.gpsFix = gpsFix;
    this.currentStop = currentStop;
    this.nextStop = nextStop;
    this.relation = relation;
    this.lastTime = lastTime;
    this.flag = flag;
    this.distance = distance;
    this.course = course;
    this.ciStopId = ciStopId;
    this.coStopId = coStopId;
    this.ciTime = ciTime;
    this.coTime = coTime;
    this.id = id;
    this.price = price;
    this.ticketsCount = ticketsCount;
    this.currency = currency;
    this.uuid = uuid;
  }

  // Each set bit of mask replaces the matching argument with its default (0 or null).
  public BeaconEntity(int deviceId, int deviceType, int moveFlag, int loginFlag, int gpsFix, long currentStop, long nextStop, long relation, long lastTime, int flag, double distance, CoursesItem course, Long ciStopId, Long coStopId, Long ciTime, Long coTime, Integer id, String price, Integer ticketsCount, String currency, String uuid, int mask, DefaultConstructorMarker marker) {
    // Bit positions follow the parameter order, from 1 for deviceId up to 0x100000 for uuid. For
    // example, mask 0x100800 (0x800 | 0x100000) yields a null course and a null uuid while every
    // other argument passes through, and mask 0 changes nothing. The marker argument is never
    // read.
    this((mask & 1) != 0 ? 0 : deviceId, (mask & 2) != 0 ? 0 : deviceType, (mask & 4) != 0 ? 0 : moveFlag,
            (mask & 8) != 0 ? 0 : loginFlag, (mask & 0x10) != 0 ? 0 : gpsFix,
            (mask & 0x20) != 0 ? 0L : currentStop, (mask & 0x40) != 0 ? 0L : nextStop,
            (mask & 0x80) != 0 ? 0L : relation, (mask & 0x100) != 0 ? 0L : lastTime,
            (mask & 0x200) != 0 ? 0 : flag, (mask & 0x400) != 0 ? 0.0 : distance,
            (mask & 0x800) != 0 ? null : course, (mask & 0x1000) != 0 ? null : ciStopId,
            (mask & 0x2000) != 0 ? null : coStopId, (mask & 0x4000) != 0 ? null : ciTime,
            (mask & 0x8000) != 0 ? null : coTime, (mask & 0x10000) != 0 ? null : id,
            (mask & 0x20000) != 0 ? null : price, (mask & 0x40000) != 0 ? null : ticketsCount,
            (mask & 0x80000) != 0 ? null : currency, (mask & 0x100000) != 0 ? null : uuid);
  }

  /**
   * Android looks up this field by name when it recreates instances from a parcel.
   */
  public static final Parcelable.Creator<BeaconEntity> CREATOR = new BeaconEntity.Creator();

  @Override
  public void writeToParcel(final Parcel out, final int flags) {
    BuildFlags.checkNotNullParam(out, "out");
    // The write order here is the wire format. createFromParcel reads the same sequence, so
    // adding, removing or reordering a write without the matching read shifts every later value.
    out.writeInt(this.deviceId);
    out.writeInt(this.deviceType);
    out.writeInt(this.moveFlag);
    out.writeInt(this.loginFlag);
    out.writeInt(this.gpsFix);
    out.writeLong(this.currentStop);
    out.writeLong(this.nextStop);
    out.writeLong(this.relation);
    out.writeLong(this.lastTime);
    out.writeInt(this.flag);
    out.writeDouble(this.distance);
    // Read into a local so the null check and the write use one reference. The 1 marker comes
    // before the course's own parcel data, which CoursesItem.CREATOR reads back.
    CoursesItem course = this.course;
    if (course == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      course.writeToParcel(out, flags);
    }

    // A null Long is written as a single 0; otherwise CalendarUtils gets marker 1, and the reader
    // expects a nonzero int followed by a long.
    Long optionalLong = this.ciStopId;
    if (optionalLong == null) {
      out.writeInt(0);
    } else {
      CalendarUtils.writeOptionalLong(out, 1, optionalLong);
    }

    optionalLong = this.coStopId;
    if (optionalLong == null) {
      out.writeInt(0);
    } else {
      CalendarUtils.writeOptionalLong(out, 1, optionalLong);
    }

    optionalLong = this.ciTime;
    if (optionalLong == null) {
      out.writeInt(0);
    } else {
      CalendarUtils.writeOptionalLong(out, 1, optionalLong);
    }

    optionalLong = this.coTime;
    if (optionalLong == null) {
      out.writeInt(0);
    } else {
      CalendarUtils.writeOptionalLong(out, 1, optionalLong);
    }

    // id and ticketsCount use the same marker scheme with an int value, while price, currency and
    // uuid rely on writeString, which carries null itself.
    Integer optionalInt = this.id;
    if (optionalInt == null) {
      out.writeInt(0);
    } else {
      ParamChecks.writeOptionalInteger(out, 1, optionalInt);
    }

    out.writeString(this.price);
    optionalInt = this.ticketsCount;
    if (optionalInt == null) {
      out.writeInt(0);
    } else {
      ParamChecks.writeOptionalInteger(out, 1, optionalInt);
    }

    out.writeString(this.currency);
    out.writeString(this.uuid);
  }

  public static final class Creator implements Parcelable.Creator<BeaconEntity> {
    @Override
    public final BeaconEntity createFromParcel(final Parcel parcel) {
      BuildFlags.checkNotNullParam(parcel, "parcel");
      // The primitives come first, read in exactly the order they were written.
      int deviceId = parcel.readInt();
      int deviceType = parcel.readInt();
      int moveFlag = parcel.readInt();
      int loginFlag = parcel.readInt();
      int gpsFix = parcel.readInt();
      long currentStop = parcel.readLong();
      long nextStop = parcel.readLong();
      long relation = parcel.readLong();
      long lastTime = parcel.readLong();
      int flag = parcel.readInt();
      double distance = parcel.readDouble();
      CoursesItem course;
      // A zero marker means no course data follows; otherwise CoursesItem.CREATOR consumes the
      // course's data before the next marker is read.
      if (parcel.readInt() == 0) {
        course = null;
      } else {
        course = CoursesItem.CREATOR.createFromParcel(parcel);
      }

      Long ciStopId;
      // Marker, then long, matching what writeToParcel wrote for this slot.
      if (parcel.readInt() == 0) {
        ciStopId = null;
      } else {
        ciStopId = parcel.readLong();
      }

      Long coStopId;
      if (parcel.readInt() == 0) {
        coStopId = null;
      } else {
        coStopId = parcel.readLong();
      }

      Long ciTime;
      if (parcel.readInt() == 0) {
        ciTime = null;
      } else {
        ciTime = parcel.readLong();
      }

      Long coTime;
      if (parcel.readInt() == 0) {
        coTime = null;
      } else {
        coTime = parcel.readLong();
      }

      Integer id;
      if (parcel.readInt() == 0) {
        id = null;
      } else {
        id = parcel.readInt();
      }

      // Java evaluates arguments left to right, so the trailing reads run in wire order: price,
      // then the ticketsCount marker and value, then currency, then uuid. Moving any of these
      // reads to a different argument position would misalign them.
      return new BeaconEntity(deviceId, deviceType, moveFlag, loginFlag, gpsFix, currentStop, nextStop, relation, lastTime, flag, distance, course, ciStopId, coStopId, ciTime, coTime, id, parcel.readString(), parcel.readInt() == 0 ? null : parcel.readInt(), parcel.readString(), parcel.readString());
    }

    @Override
    public final BeaconEntity[] newArray(final int size) {
      return new BeaconEntity[size];
    }
  }

  @Override
  public int describeContents() {
    // Zero tells Android the parcel holds no file descriptors.
    return 0;
  }

  public Long getCiStopId() {
    return ciStopId;
  }

  public Long getCiTime() {
    return ciTime;
  }

  public Long getCoStopId() {
    return coStopId;
  }

  public Long getCoTime() {
    return coTime;
  }

  public CoursesItem getCourse() {
    return course;
  }

  public String getCurrency() {
    return currency;
  }

  public long getCurrentStop() {
    return currentStop;
  }

  public int getDeviceId() {
    return deviceId;
  }

  public int getDeviceType() {
    return deviceType;
  }

  public double getDistance() {
    return distance;
  }

  public int getFlag() {
    return flag;
  }

  public int getGpsFix() {
    return gpsFix;
  }

  public Integer getId() {
    return id;
  }

  public long getLastTime() {
    return lastTime;
  }

  public int getLoginFlag() {
    return loginFlag;
  }

  public int getMoveFlag() {
    return moveFlag;
  }

  public long getNextStop() {
    return nextStop;
  }

  public String getPrice() {
    return price;
  }

  public long getRelation() {
    return relation;
  }

  public Integer getTicketsCount() {
    return ticketsCount;
  }

  public String getUuid() {
    return uuid;
  }

  /**
   * Goes through the getters rather than the fields, so a subclass that overrides them changes
   * what is copied. Course and uuid are not passed to Beacon.
   */
  public final Beacon parseToBeacon() {
    return new Beacon(
            getDeviceId(), getDeviceType(),
            getMoveFlag(), getLoginFlag(),
            getGpsFix(), getCurrentStop(),
            getNextStop(), getRelation(),
            getLastTime(), getFlag(),
            getDistance(), getCiStopId(),
            getCoStopId(), getCiTime(),
            getCoTime(), getId(),
            getPrice(), getTicketsCount(),
            getCurrency());
  }

  /**
   * Setters overwrite without validation, and the next writeToParcel picks up the new values.
   */
  public void setCiStopId(Long ciStopId) {
    this.ciStopId = ciStopId;
  }

  public void setCiTime(Long ciTime) {
    this.ciTime = ciTime;
  }

  public void setCoStopId(Long coStopId) {
    this.coStopId = coStopId;
  }

  public void setCoTime(Long coTime) {
    this.coTime = coTime;
  }

  public void setCourse(CoursesItem course) {
    this.course = course;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public void setCurrentStop(long currentStop) {
    this.currentStop = currentStop;
  }

  public void setDeviceId(int deviceId) {
    this.deviceId = deviceId;
  }

  public void setDeviceType(int deviceType) {
    this.deviceType = deviceType;
  }

  public void setDistance(double distance) {
    this.distance = distance;
  }

  public void setFlag(int flag) {
    this.flag = flag;
  }

  public void setGpsFix(int gpsFix) {
    this.gpsFix = gpsFix;
  }

  public void setLastTime(long lastTime) {
    this.lastTime = lastTime;
  }

  public void setLoginFlag(int loginFlag) {
    this.loginFlag = loginFlag;
  }

  public void setMoveFlag(int moveFlag) {
    this.moveFlag = moveFlag;
  }

  public void setNextStop(long nextStop) {
    this.nextStop = nextStop;
  }

  public void setPrice(String price) {
    this.price = price;
  }

  public void setRelation(long relation) {
    this.relation = relation;
  }

  public void setTicketsCount(Integer ticketsCount) {
    this.ticketsCount = ticketsCount;
  }

  public void setUuid(String uuid) {
    this.uuid = uuid;
  }
}
