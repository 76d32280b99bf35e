/*
 * Holds one free ticket's JSON fields and binds its descriptions to views. displayLinesToControl
 * fills a horizontal RecyclerView with line labels, displayStops shows a start and finish stop
 * pair, and countStartDateAndStopDate derives a validity window from validTo. Constructor fields
 * travel through Parcel in a fixed order: descriptions map, id, operator id, then validTo, with an
 * int presence flag before each nullable object or number. The private Parcel constructor and
 * writeToParcel must therefore stay in step. startDate and stopDate live in the class body, so
 * they are neither parceled nor part of equals, hashCode or copy.
 */
package pl.bralenor.mka.imka.entity

import app.ui.adapter.TransportAdapter
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.DateUtils
import kotlin.jvm.internal.Ref.IntRef as m_2
import com.google.gson.annotations.SerializedName as b_2
import app.widgets.TextWidthSyncListener
import java.util.ArrayList
import java.util.Calendar

data class FreeTicket(
    @b_2(value = "descriptionsMap")
    val descriptionsMap: DescriptionsMap? = null,
    @b_2(value = "freeTicketId")
    val id: Long,
    @b_2(value = "operatorId")
    val operatorId: Long? = null,
    @b_2(value = "validTo")
    val validTo: String? = null,
) : Parcelable {
    /**
     * Set only by countStartDateAndStopDate; a freshly built or unparceled ticket has null here
     * until that method runs.
     */
    var startDate: Calendar? = null
    var stopDate: Calendar? = null
    /**
     * Start is the current moment, not a value from the data; stop is validTo parsed as local time
     * with the pattern below, or null when validTo is null.
     */
    fun countStartDateAndStopDate() {
        startDate = Calendar.getInstance()
        stopDate = validTo?.let {
            DateUtils.parseCalendarLocal(
                it,
                "yyyy-MM-dd'T'HH:mm:ss"
            )
        }
    }

    fun displayLinesToControl(
        lines: RecyclerView,
        item: OperatorsItem?
    ) {
        if (this.descriptionsMap?.line1 != null && descriptionsMap.line1.isNotEmpty()) {
            lines.isVisible = true
            val list = ArrayList<String>()
            list.add(descriptionsMap.line1)
            if (descriptionsMap.line2 != null) list.add(descriptionsMap.line2.toString())
            if (descriptionsMap.line3 != null) list.add(descriptionsMap.line3.toString())
            if (descriptionsMap.line4 != null) list.add(descriptionsMap.line4.toString())
            if (descriptionsMap.line5 != null) list.add(descriptionsMap.line5.toString())
            // With no operatorId the adapter is set to null, so the list is visible but has no
            // items.
            lines.adapter = operatorId?.let {
                TransportAdapter(
                    list,
                    it,
                    item
                )
            }
            lines.apply {
                layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
                isNestedScrollingEnabled = true
                setHasFixedSize(true)
                // The horizontal manager assigned last is the one in effect.
                layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
        } else {
            lines.isVisible = false
        }
    }

    fun displayStops(
        wholeView: View,
        startStop: TextView,
        finishStop: TextView
    ) {
        val stop1 = this.descriptionsMap?.stop1
        val stop2 = this.descriptionsMap?.stop2
        // Both stops must be non-empty, otherwise the whole block is hidden.
        if (stop1 != null && stop1.isNotEmpty() && stop2 != null && stop2.isNotEmpty()) {
            wholeView.isVisible = true
            startStop.text = stop1
            finishStop.text = stop2
            // Fresh holders are created on each call and handed, with both text views, to the
            // layout listener registered on startStop.
            val startStopWidth = m_2()
            val finishStopWidth = m_2()
            startStop.viewTreeObserver.addOnGlobalLayoutListener(
                TextWidthSyncListener(
                    startStop,
                    startStopWidth,
                    finishStop,
                    finishStopWidth
                )
            )
        } else {
            wholeView.isVisible = false
        }
    }

    /**
     * Reads in the same order writeToParcel writes; a 0 flag means null and no payload follows it.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                DescriptionsMap.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readLong(),
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                parcel.readLong()
            }
        },
        parcel.readString(),
    )

    companion object CREATOR : Parcelable.Creator<FreeTicket> {
        override fun createFromParcel(parcel: Parcel): FreeTicket {
            return FreeTicket(parcel)
        }

        override fun newArray(size: Int): Array<FreeTicket?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (descriptionsMap == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            descriptionsMap.writeToParcel(parcel, flags)
        }
        parcel.writeLong(id)
        if (operatorId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(operatorId)
        }
        parcel.writeString(validTo)
    }

    override fun describeContents(): Int {
        return 0
    }
}
