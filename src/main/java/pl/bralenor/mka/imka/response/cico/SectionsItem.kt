/*
 * Holds a tariff section's name, description and nullable list of CICOTariffSectionItem entries,
 * and moves it through an Android Parcel; createFromParcel must read the fields in exactly the
 * order writeToParcel wrote them.
 */
package pl.bralenor.mka.imka.response.cico

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class SectionsItem(

	@b_2("name")
	val name: String? = null,

	@b_2("description")
	val description: String? = null,

	@b_2("items")
	val items: List<CICOTariffSectionItem?>? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(description)
        // A 0 flag stands for a null list; a 1 is followed by the size and then the elements.
        if (items == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(items.size)
			for (element in items) {
				// Per-element flags keep null entries, so the list [a, null] writes 1, 2, 1, a's
				// fields, 0.
				if(element == null){
					out.writeInt(0)
					continue
				}
				out.writeInt(1)
				element.writeToParcel(out, flags)
			}
		}
    }

	override fun describeContents(): Int = 0

	companion object CREATOR : Parcelable.Creator<SectionsItem> {
		override fun createFromParcel(parcel: Parcel): SectionsItem = SectionsItem(
				parcel.readString(),
				parcel.readString(),
			if (parcel.readInt() == 0)
				null
			else {
				val builder = ArrayList<CICOTariffSectionItem?>()
				repeat(parcel.readInt()){
					builder.add(if (parcel.readInt() == 0)
						null
					else
						CICOTariffSectionItem.CREATOR.createFromParcel(parcel))
				}
				builder
			}
		)
		override fun newArray(size: Int): Array<SectionsItem?> = Array(size) { null }
	}
}
