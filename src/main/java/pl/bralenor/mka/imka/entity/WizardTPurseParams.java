/*
 * Holds purse amount limits, three channel flags, an active flag and a points multiplier, filled
 * either from JSON by Gson through the @SerializedName keys or by the constructor, and carries
 * them across Android Parcels. writeToParcel and Creator.createFromParcel must agree slot by slot
 * on one order: activeState, imka, portal, pok, the three BigDecimal amounts, then
 * pointsMultiplier. That order differs from the field declaration order. Every field is final and
 * may be null, and no getter checks or replaces a value.
 */
package pl.bralenor.mka.imka.entity;

import android.os.Parcel;
import android.os.Parcelable;

import proto.BuildFlags;

import java.math.BigDecimal;

import pc.ParamChecks;

import com.google.gson.annotations.SerializedName;

/**
 * Top-up purse limits and the channels it is available in.
 */
public final class WizardTPurseParams implements Parcelable {

  /**
   * Android finds this static field by name when unparcelling, so it must stay public, static and
   * named CREATOR.
   */
  public static final Parcelable.Creator<WizardTPurseParams> CREATOR = new WizardTPurseParams.Creator();

  /**
   * Each key is the JSON name Gson maps to the field; renaming the Java field is harmless, but
   * changing a key breaks the mapping.
   */
  @SerializedName("activeState")
  private final Boolean activeState;

  @SerializedName("tpurseMax")
  private final BigDecimal tpurseMax;

  @SerializedName("tpurseSingleMax")
  private final BigDecimal tpurseSingleMax;

  @SerializedName("tpurseSingleMin")
  private final BigDecimal tpurseSingleMin;

  @SerializedName("imka")
  private final Boolean imka;

  @SerializedName("portal")
  private final Boolean portal;

  @SerializedName("pok")
  private final Boolean pok;

  @SerializedName("pointsMultiplier")
  private final Integer pointsMultiplier;

  public final Boolean getActiveState() {
    return this.activeState;
  }

  public final BigDecimal getTpurseMax() {
    return this.tpurseMax;
  }

  public final BigDecimal getTpurseSingleMax() {
    return this.tpurseSingleMax;
  }

  public final BigDecimal getTpurseSingleMin() {
    return this.tpurseSingleMin;
  }

  public final Boolean getImka() {
    return this.imka;
  }

  public final Boolean getPortal() {
    return this.portal;
  }

  public final Boolean getPok() {
    return this.pok;
  }

  public final Integer getPointsMultiplier() {
    return this.pointsMultiplier;
  }

  /**
   * Parameters follow the parcel order rather than the declaration order, so createFromParcel
   * passes its locals straight through; swapping two Boolean or BigDecimal parameters would still
   * compile.
   */
  public WizardTPurseParams(final Boolean activeState, final Boolean imka, final Boolean portal, final Boolean pok, final BigDecimal tpurseMax, final BigDecimal tpurseSingleMax, final BigDecimal tpurseSingleMin, final Integer pointsMultiplier) {
    super();
    this.activeState = activeState;
    this.imka = imka;
    this.portal = portal;
    this.pok = pok;
    this.tpurseMax = tpurseMax;
    this.tpurseSingleMax = tpurseSingleMax;
    this.tpurseSingleMin = tpurseSingleMin;
    this.pointsMultiplier = pointsMultiplier;
  }

  @Override
  public int describeContents() {
    // Zero tells Android the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel out, final int flags) {
    BuildFlags.checkNotNullParam(out, "out");
    // A null Boolean is written as a single 0; otherwise the helper gets presence marker 1, and
    // the reader then expects a nonzero int followed by a value int.
    if (this.activeState == null) {
      out.writeInt(0);
    } else {
      ParamChecks.writeOptionalBoolean(out, 1, this.activeState);
    }

    if (this.imka == null) {
      out.writeInt(0);
    } else {
      ParamChecks.writeOptionalBoolean(out, 1, this.imka);
    }

    if (this.portal == null) {
      out.writeInt(0);
    } else {
      ParamChecks.writeOptionalBoolean(out, 1, this.portal);
    }

    if (this.pok == null) {
      out.writeInt(0);
    } else {
      ParamChecks.writeOptionalBoolean(out, 1, this.pok);
    }

    // writeSerializable also takes null, so a missing amount comes back as null.
    out.writeSerializable(this.tpurseMax);
    out.writeSerializable(this.tpurseSingleMax);
    out.writeSerializable(this.tpurseSingleMin);
    // Same marker scheme with an int value: for 5 the reader sees a nonzero marker and then reads
    // 5, and for null it sees 0 and reads nothing more.
    if (this.pointsMultiplier == null) {
      out.writeInt(0);
    } else {
      ParamChecks.writeOptionalInteger(out, 1, this.pointsMultiplier);
    }

  }

  public static final class Creator implements Parcelable.Creator<WizardTPurseParams> {

    @Override
    public final WizardTPurseParams createFromParcel(final Parcel parcel) {
      BuildFlags.checkNotNullParam(parcel, "parcel");
      Boolean activeState;
      // A zero marker means null with no value int after it; otherwise any nonzero next int gives
      // true.
      if (parcel.readInt() == 0) {
        activeState = null;
      } else {
        activeState = Boolean.valueOf(parcel.readInt() != 0);
      }

      Boolean imka;
      if (parcel.readInt() == 0) {
        imka = null;
      } else {
        imka = Boolean.valueOf(parcel.readInt() != 0);
      }

      Boolean portal;
      if (parcel.readInt() == 0) {
        portal = null;
      } else {
        portal = Boolean.valueOf(parcel.readInt() != 0);
      }

      Boolean pok;
      if (parcel.readInt() == 0) {
        pok = null;
      } else {
        pok = Boolean.valueOf(parcel.readInt() != 0);
      }

      // These casts succeed only while the writer stores a BigDecimal or null in each slot.
      BigDecimal tpurseMax = (BigDecimal) parcel.readSerializable();
      BigDecimal tpurseSingleMax = (BigDecimal) parcel.readSerializable();
      BigDecimal tpurseSingleMin = (BigDecimal) parcel.readSerializable();
      Integer pointsMultiplier;
      if (parcel.readInt() == 0) {
        pointsMultiplier = null;
      } else {
        pointsMultiplier = parcel.readInt();
      }

      return new WizardTPurseParams(activeState, imka, portal, pok, tpurseMax, tpurseSingleMax, tpurseSingleMin, pointsMultiplier);
    }

    @Override
    public final WizardTPurseParams[] newArray(int size) {
      return new WizardTPurseParams[size];
    }
  }
}
