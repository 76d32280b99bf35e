/*
 * Holds a named tariff in one currency with a nullable list of SectionsItem entries, and flattens
 * it into an Android Parcel by nesting each section's own parcel data inside its own.
 */
package pl.bralenor.mka.imka.response.cico

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class Tariff(

	@b_2("name")
	val name: String? = null,

	@b_2("currency")
	val currency: String? = null,

	@b_2("sections")
	val sections: List<SectionsItem?>? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(currency)
        if (sections == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(sections.size)
			// Each section carries a 0/1 presence flag before its fields, so nulls in the list
			// come back as nulls.
			for (element in sections) {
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

	companion object CREATOR : Parcelable.Creator<Tariff> {
		override fun createFromParcel(parcel: Parcel): Tariff = Tariff(
				parcel.readString(),
				parcel.readString(),
			if (parcel.readInt() == 0)
				null
			else {
				val builder = ArrayList<SectionsItem?>()
				// Reads the size, then one flag per slot, which matches the write loop.
				repeat(parcel.readInt()){
					builder.add(if (parcel.readInt() == 0)
						null
					else
						SectionsItem.createFromParcel(parcel))
				}
				builder
			}
		)
		override fun newArray(size: Int): Array<Tariff?> = Array(size) { null }
	}
}
