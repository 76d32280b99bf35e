/*
 * Carries two optional CICO settings through Android parcels, writing each field as a marker int
 * (0 for null) and reading them back in createFromParcel in the same order.
 */
package pl.bralenor.mka.imka.request.settings

import android.os.Parcel
import android.os.Parcelable
import pc.ParamChecks

data class SetCICOSettings(
  val cicoEnabled: Boolean? = null,
  val cicoAuthorizationType: Int? = null,
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SetCICOSettings> = object : Parcelable.Creator<SetCICOSettings> {
      override fun createFromParcel(parcel: Parcel): SetCICOSettings {
        return SetCICOSettings(
          parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() != 0 },
          parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        )
      }

      override fun newArray(size: Int): Array<SetCICOSettings?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    // The write order must match createFromParcel: enabled first, then authorization type.
    if (cicoEnabled == null) out.writeInt(0) else ParamChecks.writeBooleanValue(out, 1, cicoEnabled);
    if (cicoAuthorizationType == null) out.writeInt(0) else ParamChecks.writeIntegerValue(out, 1, cicoAuthorizationType);
  }

}
