package pl.bralenor.mka.imka.request.wizard

import android.os.Parcel
import android.os.Parcelable
import pl.bralenor.mka.imka.entity.Exclude
import pl.bralenor.mka.imka.entity.TrainStop
import pl.bralenor.mka.imka.entity.discount.Discount
import com.google.gson.annotations.SerializedName as b_2

data class CDMWizzardStepItemRequest(
        @b_2("level")
        val level: String?,
        @b_2("value")
        var value: String? = null,
        @b_2("productIndex")
        var productIndex: Long? = 0,
        @b_2("discountRight")
        val discount: Discount? = null,
        @b_2("product")
        val product: String? = null,
        @b_2("sdkVersion")
        val sdkVersion: String? = null,
        @Exclude
        var label: String? = null) : Parcelable {

    //<editor-fold desc="@Exclude">

    @Exclude
    var busStop: TrainStop? = null

    //</editor-fold>

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("CDMWizzardStepItemRequest(level=")
        sb.append(this.level)
        sb.append(", value=")
        sb.append(this.value)
        sb.append(", productIndex=")
        sb.append(this.productIndex)
        sb.append(", discount=")
        sb.append(this.discount)
        sb.append(", product=")
        sb.append(this.product)
        sb.append(", sdkVersion=")
        sb.append(this.sdkVersion)
        sb.append(", label=")
        sb.append(this.label)
        sb.append(')')
        return sb.toString()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CDMWizzardStepItemRequest> = Creator()
    }

    class Creator : Parcelable.Creator<CDMWizzardStepItemRequest> {
        override fun createFromParcel(parcel: Parcel): CDMWizzardStepItemRequest {
            // Arguments are read by position, and each flag is consumed just before its value: a
            // parcel written with productIndex 5 and no discount reads 1, then 5L, then 0, and
            // then moves on to product.
            return CDMWizzardStepItemRequest(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else Discount.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<CDMWizzardStepItemRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(level)
            writeString(value)
            if (productIndex == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The !! is needed because productIndex is a var, and Kotlin will not smart-cast a
                // mutable property after the null check.
                writeLong(productIndex!!)
            }

            if (discount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // discount is a val, so the smart cast works here; the Discount writes its own
                // fields straight into the same parcel.
                discount.writeToParcel(out, flags)
            }

            writeString(product)
            writeString(sdkVersion)
            // label is parcelled even though it is marked @Exclude, so it does survive passing
            // between Android components.
            writeString(label)
        }
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CDMWizzardStepItemRequest) return false
        if (level != other.level) return false
        if (value != other.value) return false
        if (productIndex != other.productIndex) return false
        if (discount != other.discount) return false
        if (product != other.product) return false
        if (sdkVersion != other.sdkVersion) return false
        if (label != other.label) return false
        return true
    }

    /**
     * Every property is nullable and adds 0 when null, so an item whose seven properties are all
     * null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = level?.hashCode() ?: 0
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (productIndex?.hashCode() ?: 0)
        result = 31 * result + (discount?.hashCode() ?: 0)
        result = 31 * result + (product?.hashCode() ?: 0)
        result = 31 * result + (sdkVersion?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        return result
    }
}
