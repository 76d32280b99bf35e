// The parts of FreeTicket.kt that do not compile yet, unchanged and in their order; each moves back
// when its issue brings in what it needs.

// ---- imports ----
import app.ui.DateUtils
import app.ui.adapter.TransportAdapter
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lh.m_2
import app.widgets.TextWidthSyncListener

// ---- members ----
    /**
     * startDate is the time of this call, not a ticket field. stopDate stays null when validTo is
     * null, and is read as local time because the pattern has no zone offset.
     */
    fun countStartDateAndStopDate() {
        startDate = Calendar.getInstance()
        stopDate = validTo?.let {
            DateUtils.parseCalendarLocal(
                date = it,
                pattern = "yyyy-MM-dd'T'HH:mm:ss"
            )
        }
    }

    fun displayLinesToControl(
        lines: RecyclerView,
        item: OperatorsItem?
    ) {
        // The list shows only when line1 is non-empty. line2 to line5 are added in order whenever
        // they are non-null, so empty strings among them still become items.
        if (this.descriptionsMap?.line1 != null && descriptionsMap.line1.isNotEmpty()) {
            lines.isVisible = true
            val list = ArrayList<String>()
            list.add(descriptionsMap.line1)
            if (descriptionsMap.line2 != null) list.add(descriptionsMap.line2.toString())
            if (descriptionsMap.line3 != null) list.add(descriptionsMap.line3.toString())
            if (descriptionsMap.line4 != null) list.add(descriptionsMap.line4.toString())
            if (descriptionsMap.line5 != null) list.add(descriptionsMap.line5.toString())
            // Without an operatorId the adapter is set to null and no lines are shown.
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
        // Both stops must be non-empty, otherwise the whole stop row is hidden.
        if (stop1 != null && stop1.isNotEmpty() && stop2 != null && stop2.isNotEmpty()) {
            wholeView.isVisible = true
            startStop.text = stop1
            finishStop.text = stop2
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
