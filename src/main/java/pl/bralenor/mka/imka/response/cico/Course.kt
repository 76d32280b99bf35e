/*
 * Describes one course with its tickets, line and route names, icon type, tariff id and id; Gson
 * maps it from JSON, and it passes through Android Parcels. writeToParcel and createFromParcel
 * follow one fixed sequence: tickets, iconType, lineName, tariffId, id, routeName. Any change to
 * the sequence on one side must also be made on the other.
 */
package pl.bralenor.mka.imka.response.cico

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class Course(

    @b_2("tickets")
    val tickets: List<TicketsItem?>? = null,

    @b_2("iconType")
    val iconType: String? = null,

    @b_2("lineName")
    val lineName: String? = null,

    @b_2("tariffId")
    val tariffId: Int? = null,

    @b_2("id")
    val id: Int? = null,

    @b_2("routeName")
    val routeName: String? = null
) : Parcelable {

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<Course> {
            override fun createFromParcel(source: android.os.Parcel): Course = Course(
                source.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        // Each list element has its own 0/1 flag, so nulls inside the list survive
                        // the round trip. For example, the list [a, null] is written as 1, 2, 1,
                        // a's data, 0.
                        kotlin.collections.ArrayList<TicketsItem?>().apply { repeat(source.readInt()) { add(source.readInt().let { if (it == 0) null else TicketsItem.CREATOR.createFromParcel(source) }) } }
                    }
                },
                source.readString(),
                source.readString(),
                source.readInt().let { if (it == 0) null else source.readInt() },
                source.readInt().let { if (it == 0) null else source.readInt() },
                source.readString()
            )

            override fun newArray(size: Int): Array<Course?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        if (tickets == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tickets.size)
            tickets.forEach {
                dest.writeInt(if (it == null) 0 else 1)
                it?.writeToParcel(dest, flags)
            }
        }
        dest.writeString(iconType)
        dest.writeString(lineName)
        if (tariffId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tariffId)
        }
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(routeName)
    }
}
