/*
 * Holds one item of a wizard step: Gson fills it from JSON through the @SerializedName keys, and
 * Parcelable lets it pass between Android components. writeToParcel writes every field in a fixed
 * order, and the private Parcel constructor reads them back in that same order, so both must
 * always change together. Strings and price are written directly. Nullable numbers, booleans and
 * lists are each preceded by an int flag, 0 for null and 1 for present. Nested Discount and
 * CDMWizzardStepItemRequest lists are written by their own writeToParcel and rebuilt by their
 * CREATOR.
 */
package pl.bralenor.mka.imka.response.wizard

import android.os.Parcel
import android.os.Parcelable
import pl.bralenor.mka.imka.entity.discount.Discount
import pl.bralenor.mka.imka.request.wizard.CDMWizzardStepItemRequest
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * value, label, currency, description and contractValue have no defaults, so every direct
 * construction must pass them, even as null.
 */
data class CDMWizzardStepItemResponse(
        @SerializedName("value")
        var value: String?,
        @SerializedName("label")
        var label: String?,
        @SerializedName("currency")
        var currency: String?,
        @SerializedName("price")
        var price: BigDecimal? = null,
        @SerializedName("product")
        var product: String? = null,
        @SerializedName("maxDate")
        var maxDate: String? = null,
        @SerializedName("minDate")
        var minDate: String? = null,
        @SerializedName("index")
        var index: Int? = null,
        @SerializedName("hiddenInSummaryView")
        var hiddenInSummaryView: Boolean? = null,
        @SerializedName("description")
        val description: String?,
        @SerializedName("contractValue")
        val contractValue: String?,
        @SerializedName("color")
        var color: String? = null,
        @SerializedName("subtitle")
        val subtitle: String? = null,
        @SerializedName("discount")
        val discount: Long? = null,
        @SerializedName("discountRights")
        val discountRights: List<Discount>? = null,
        @SerializedName("steps")
        val steps: ArrayList<CDMWizzardStepItemRequest>? = null,
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("lineNumber")
        val lineNumber: Int? = null,
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("operatorId")
        var operatorId: String? = null,
        @SerializedName("merchantId")
        var merchantId: String? = null,
        @SerializedName("normalTicket")
        var normalTicket: Boolean? = null,
        @SerializedName("imka2Description")
        var imka2Description: String? = null
) : Parcelable {
    // Positional arguments follow writeToParcel field by field, and reading must consume exactly
    // what was written. For example, a null index writes only the flag 0, so the read takes 0,
    // yields null and takes no second int.
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readSerializable() as BigDecimal?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt()
            },
            when (parcel.readInt()) {
                // A boolean becomes two ints. false is written as 1 then 0, which reads back as a
                // present flag and then 0 != 0, giving false.
                0 -> null
                else -> parcel.readInt() != 0
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            when (parcel.readInt()) {
                0 -> null
                else -> parcel.readLong()
            },
            when (parcel.readInt()) {
                0 -> null
                else -> {
                    // The list size is written before the elements, so it is read first and also
                    // sets the ArrayList capacity.
                    val size = parcel.readInt()
                    ArrayList<Discount>(size).apply {
                        // Each Discount is rebuilt by its CREATOR, which must read exactly what
                        // Discount.writeToParcel wrote, or every later field shifts.
                        repeat(size) { add(Discount.CREATOR.createFromParcel(parcel)) }
                    }
                }
            },
            when (parcel.readInt()) {
                0 -> null
                else -> {
                    val size = parcel.readInt()
                    // The elements are read into an ArrayList because steps is declared as
                    // ArrayList, not List.
                    ArrayList<CDMWizzardStepItemRequest>(size).apply {
                        repeat(size) { add(CDMWizzardStepItemRequest.CREATOR.createFromParcel(parcel)) }
                    }
                }
            },
            parcel.readString(),
            when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt()
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt() != 0
            },
            parcel.readString())

    // flags is passed through unchanged to the nested writeToParcel calls.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(label)
        parcel.writeString(currency)
        // price goes through Java serialization. A null price is written so that readSerializable
        // returns null, which is why it needs no flag.
        parcel.writeSerializable(price)
        parcel.writeString(product)
        parcel.writeString(maxDate)
        parcel.writeString(minDate)
        // This presence flag is what the reader's first readInt checks.
        parcel.writeInt(when (index) {
            null -> 0
            else -> 1
        })
        // Nothing follows the flag when index is null, matching the reader's 0 -> null branch.
        when (index) {
            null -> {
            }
            else -> parcel.writeInt(index!!)
        }
        parcel.writeInt(when (hiddenInSummaryView) {
            null -> 0
            else -> 1
        })
        when (hiddenInSummaryView) {
            null -> {
            }
            else -> parcel.writeInt(if (hiddenInSummaryView!!) 1 else 0)
        }
        parcel.writeString(description)
        parcel.writeString(contractValue)
        parcel.writeString(color)
        parcel.writeString(subtitle)
        parcel.writeInt(when (discount) {
            null -> 0
            else -> 1
        })
        when (discount) {
            null -> {
            }
            else -> parcel.writeLong(discount!!)
        }
        parcel.writeInt(when (discountRights) {
            null -> 0
            else -> 1
        })
        when (discountRights) {
            null -> {
            }
            else -> {
                parcel.writeInt((discountRights!!.size))
                // Inside this loop, discount names the list element, not the Long property of the
                // same name.
                for (discount in discountRights) {
                    discount.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeInt(when (steps) {
            null -> 0
            else -> 1
        })
        when (steps) {
            null -> {
            }
            else -> {
                parcel.writeInt((steps!!.size))
                for (step in steps) {
                    step.writeToParcel(parcel, flags)
                }
            }
        }
        // id sits between steps and lineNumber in both the writer and the reader.
        parcel.writeString(id)
        parcel.writeInt(when (lineNumber) {
            null -> 0
            else -> 1
        })
        when (lineNumber) {
            null -> {
            }
            else -> parcel.writeInt(lineNumber!!)
        }
        parcel.writeString(type)
        parcel.writeString(operatorId)
        parcel.writeString(merchantId)
        parcel.writeInt(when (normalTicket) {
            null -> 0
            else -> 1
        })
        when (normalTicket) {
            null -> {
            }
            else -> parcel.writeInt(if (normalTicket!!) 1 else 0)
        }
        // This is the last value written, and the constructor's final readString consumes it.
        parcel.writeString(imka2Description)
    }

    // No file descriptors are written, so no content flags are reported.
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CDMWizzardStepItemResponse> {
        override fun createFromParcel(parcel: Parcel): CDMWizzardStepItemResponse {
            return CDMWizzardStepItemResponse(parcel)
        }

        /**
         * The array starts with all slots null; Android fills it when reading typed arrays.
         */
        override fun newArray(size: Int): Array<CDMWizzardStepItemResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CDMWizzardStepItemResponse> = Creator()
    }
}
