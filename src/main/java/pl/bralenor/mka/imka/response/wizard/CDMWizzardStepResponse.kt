/*
 * Holds one server-defined wizard step parsed by Gson, and makes it Parcelable so it can be passed
 * between Android components. writeToParcel writes every field in one fixed order, and
 * createFromParcel reads them back in exactly that order. Nested items, summary items, steps and
 * the tpurse configuration write and read themselves through their own writeToParcel and CREATOR.
 * Adding, removing or reordering a field means changing both methods the same way, or every later
 * value is read from the wrong bytes.
 */
package pl.bralenor.mka.imka.response.wizard

import android.os.Parcel
import android.os.Parcelable

import pl.bralenor.mka.imka.entity.WizardTPurseParams
import pl.bralenor.mka.imka.request.wizard.CDMWizzardStepItemRequest

import com.google.gson.annotations.SerializedName as b_2

/**
 * items is the only var, so it can be replaced after parsing; writeToParcel writes whatever list
 * it holds at that moment.
 */
data class CDMWizzardStepResponse(
    @b_2("level") val level: String?,
    @b_2("summary") val summary: String?,
    @b_2("currency") val currency: String?,
    @b_2("productIndex") val productIndex: Long?,
    @b_2("items") var items: List<CDMWizzardStepItemResponse?>?,
    @b_2("summaryItems") val summaryItems: List<SummaryItemsItem?>? = null,
    @b_2("title") val title: String?,
    @b_2("product") val product: String?,
    @b_2("description") val description: String?,
    @b_2("sopStep") val sopStep: Int?,
    @b_2("htmlElementType") val htmlElementType: String?,
    @b_2("optional") val optional: Boolean?,
    @b_2("steps") val steps: ArrayList<CDMWizzardStepItemRequest?>? = null,
    @b_2("tpurseConfiguration") val tpurseConfiguration: WizardTPurseParams? = null,
    @b_2("stopsInclude") val stopsInclude: List<String>? = null,
    @b_2("stopsExclude") val stopsExclude: List<String>? = null,
    @b_2("statuteUrl") val statuteUrl: String? = null,
) : Parcelable {

    // Nullable values are preceded by a presence flag: 0 for null, 1 followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings need no presence flag because Parcel.writeString and readString carry null
        // themselves.
        parcel.writeString(level)
        parcel.writeString(summary)
        parcel.writeString(currency)
        if (productIndex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(productIndex)
        }
        // The var is copied into a local so the null check can smart-cast it, which a mutable
        // property does not allow.
        val items = this.items
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A list is written as its flag, its size, then a flag per element followed by that
            // element's fields; for example [A, null] writes 1, 2, 1, A's fields, 0.
            parcel.writeInt(items.size)
            for (item in items) {
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        if (summaryItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(summaryItems.size)
            for (summaryItem in summaryItems) {
                if (summaryItem == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    summaryItem.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(title)
        parcel.writeString(product)
        parcel.writeString(description)
        if (sopStep == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sopStep)
        }
        parcel.writeString(htmlElementType)
        if (optional == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean goes out as an int, so false writes 1 then 0, which stays distinct from
            // null, written as a single 0.
            parcel.writeInt(if (optional) 1 else 0)
        }
        if (steps == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(steps.size)
            for (step in steps) {
                if (step == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    step.writeToParcel(parcel, flags)
                }
            }
        }
        if (tpurseConfiguration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tpurseConfiguration.writeToParcel(parcel, flags)
        }
        // writeStringList records null on its own, so these lists skip the presence flag and are
        // read back with createStringArrayList.
        parcel.writeStringList(stopsInclude)
        parcel.writeStringList(stopsExclude)
        parcel.writeString(statuteUrl)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the Parcelable creator through the static CREATOR field, which the companion
     * object named CREATOR provides.
     */
    companion object CREATOR : Parcelable.Creator<CDMWizzardStepResponse> {
        override fun createFromParcel(parcel: Parcel): CDMWizzardStepResponse {
            val level = parcel.readString()
            val summary = parcel.readString()
            val currency = parcel.readString()
            // readLong runs only when the flag was 1, mirroring the write side.
            val productIndex = if (parcel.readInt() == 0) null else parcel.readLong()
            val items: ArrayList<CDMWizzardStepItemResponse?>?
            if (parcel.readInt() == 0) {
                items = null
            } else {
                val size = parcel.readInt()
                // Each element must consume exactly the bytes its own writeToParcel produced, or
                // every later field is read misaligned.
                items = ArrayList(size)
                repeat(size) {
                    items.add(
                        if (parcel.readInt() == 0) null
                        else CDMWizzardStepItemResponse.CREATOR.createFromParcel(parcel)
                    )
                }
            }
            val summaryItems: ArrayList<SummaryItemsItem?>?
            if (parcel.readInt() == 0) {
                summaryItems = null
            } else {
                val size = parcel.readInt()
                summaryItems = ArrayList(size)
                repeat(size) {
                    summaryItems.add(
                        if (parcel.readInt() == 0) null
                        else SummaryItemsItem.CREATOR.createFromParcel(parcel)
                    )
                }
            }
            val title = parcel.readString()
            val product = parcel.readString()
            val description = parcel.readString()
            val sopStep = if (parcel.readInt() == 0) null else parcel.readInt()
            val htmlElementType = parcel.readString()
            // A flag of 0 gives null; otherwise the next int is read, and any nonzero value
            // becomes true.
            val optional = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val steps: ArrayList<CDMWizzardStepItemRequest?>?
            if (parcel.readInt() == 0) {
                steps = null
            } else {
                val size = parcel.readInt()
                steps = ArrayList(size)
                repeat(size) {
                    steps.add(
                        if (parcel.readInt() == 0) null
                        else CDMWizzardStepItemRequest.CREATOR.createFromParcel(parcel)
                    )
                }
            }
            val tpurseConfiguration =
                if (parcel.readInt() == 0) null else WizardTPurseParams.CREATOR.createFromParcel(parcel)
            // Restored lists are always ArrayList, whatever List type was written.
            val stopsInclude = parcel.createStringArrayList()
            val stopsExclude = parcel.createStringArrayList()
            val statuteUrl = parcel.readString()
            // Arguments are passed by position, so they must follow the constructor's declaration
            // order.
            return CDMWizzardStepResponse(
                level,
                summary,
                currency,
                productIndex,
                items,
                summaryItems,
                title,
                product,
                description,
                sopStep,
                htmlElementType,
                optional,
                steps,
                tpurseConfiguration,
                stopsInclude,
                stopsExclude,
                statuteUrl
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<CDMWizzardStepResponse?> {
            return arrayOfNulls(size)
        }
    }
}
