/*
 * Lists a trip's stops in a RecyclerView and draws a vertical indicator in the line colour beside
 * each stop. The indicator's shape and margins depend on whether the row is first, middle, last or
 * the only one. The constructor trims the given stops to the span from the current stop to the end
 * stop, and swapItems later replaces that list wholesale. getItemViewType picks one holder kind
 * for every row at once, and onBindViewHolder branches on the holder class to style each row.
 */
package app.transport.stops

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import extensions.setImageMargins
import extensions.setTextColorFromResource
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.android.synthetic.main.bus_stop_item_white.view.*
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.enum_.CicoDevice.Companion.getBottomTransportIndicatorBackground
import pl.bralenor.mka.imka.enum_.CicoDevice.Companion.getTopBottomTransportIndicatorBackground
import pl.bralenor.mka.imka.enum_.CicoDevice.Companion.getTopTransportIndicatorBackground
import pl.bralenor.mka.imka.enum_.CicoDevice.Companion.getTransportIndicatorBackgroundNoRadius
import pl.bralenor.mka.imka.response.cico.StopListItem

class StopListAdapter(
    list: List<StopListItem?>,
    val lineColor: Int,
    currentId: Long?,
    endId: Long?,
    val startTime: Long?,
    val endTime: Long?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for every position lookup; null entries are kept and counted, but bind leaves
     * their row untouched.
     */
    val items = arrayListOf<StopListItem?>()
    /**
     * Index in items where the highlighted part begins; values of zero or below are treated as 0
     * when binding, and a change shows only after rows are rebound.
     */
    var currentIndex = -1
    /**
     * Selects the highlight holder when no start and end times are given; like currentIndex, it is
     * read only at view-type and bind time, so rows already shown keep their old type until the
     * adapter is notified.
     */
    var useHighlight = false

    init {
        // Keep only the stops from the current stop up to and including the end stop
        val subList = if (list.isEmpty()) list else {
            // When currentId is null this also matches a null entry or a stop with a null id,
            // because it?.id == null is then true.
            val currentStop = list.firstOrNull { it?.id == currentId }
            val fromIndex = currentStop?.let { list.indexOf(it) } ?: 0
            val endStop = endId?.let { id -> list.firstOrNull { it?.id == id } }
            // The + 1 makes the end stop inclusive, e.g. ids [A,B,C,D,E] with current B and end D
            // give fromIndex 1, toIndex 4 and keep [B,C,D]; a missing current or end stop falls
            // back to the list start or end.
            val toIndex = endStop?.let { list.indexOf(it) + 1 } ?: list.size
            // If the end stop comes before the current stop, toIndex is raised to fromIndex and
            // the result is empty instead of throwing.
            list.subList(fromIndex, toIndex.coerceAtLeast(fromIndex))
        }
        items.clear()
        // subList is a view of the caller's list, so its elements are copied into items here.
        items.addAll(subList)
    }

    /** Shows these stops instead (the CICO route tab fills its adapter once its route is known). */
    fun swapItems(list: List<StopListItem?>) {
        items.clear()
        items.addAll(list)
        // A full refresh is used because the new list can differ in length and content at every
        // position.
        notifyDataSetChanged()
    }

    /**
     * All three types inflate the same layout; only the holder class differs, and that class
     * decides which bind branch styles the row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> StopViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.bus_stop_item_white, parent, false))
        1 -> HighlightStopViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.bus_stop_item_white, parent, false))
        2 -> TimedStopViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.bus_stop_item_white, parent, false))
        else -> StopViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.bus_stop_item_white, parent, false))
    }

    override fun getItemCount(): Int = items.size

    /**
     * The type ignores position, so all rows share one type; timed wins over highlight when both
     * start and end times are set.
     */
    override fun getItemViewType(position: Int): Int = when {
        startTime != null && endTime != null -> 2
        useHighlight -> 1
        else -> 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is StopViewHolder -> {
                items[position]?.let { stop ->
                    val itemNumber = itemCount
                    val color = lineColor
                    holder.itemView.tv_time.text = stop.departureTime
                    holder.itemView.tv_bus_stop_name.text = stop.name
                    // Only the first row gets a top margin and top-rounded shape; a single row
                    // gets both ends at once, and the last row gets the bottom ones.
                    if (position == 0) {
                        if (itemNumber == 1) {
                            holder.itemView.v_indicator.setImageMargins(10, 10, holder.itemView.context)
                            holder.itemView.v_indicator.getTopBottomTransportIndicatorBackground(color, holder.itemView.context)
                        } else {
                            holder.itemView.v_indicator.setImageMargins(10, 0, holder.itemView.context)
                            holder.itemView.v_indicator.getTopTransportIndicatorBackground(color, holder.itemView.context)
                        }
                    } else if (position < itemNumber - 1) {
                        holder.itemView.v_indicator.setImageMargins(0, 0, holder.itemView.context)
                        holder.itemView.v_indicator.getTransportIndicatorBackgroundNoRadius(color, holder.itemView.context)
                    } else {
                        holder.itemView.v_indicator.setImageMargins(0, 10, holder.itemView.context)
                        holder.itemView.v_indicator.getBottomTransportIndicatorBackground(color, holder.itemView.context)
                    }
                }
            }
            is HighlightStopViewHolder -> {
                items[position]?.let { stop ->
                    val itemNumber = itemCount
                    val color = lineColor
                    // With currentIndex 3 and six items, rows 0 to 2 are greyed, row 3 opens the
                    // blue segment, row 4 is a middle piece and row 5 closes it.
                    val idx = if (currentIndex > 0) currentIndex else 0
                    holder.itemView.tv_time.text = stop.departureTime
                    holder.itemView.tv_bus_stop_name.text = stop.name
                    // Rows from idx onward are the remaining part of the trip and use the blue
                    // text colour with the line indicator.
                    if (position >= idx) {
                        val relative = position - idx
                        holder.itemView.v_indicator.visibility = View.VISIBLE
                        holder.itemView.tv_time.setTextColorFromResource(R.color.blue_color)
                        holder.itemView.tv_bus_stop_name.setTextColorFromResource(R.color.blue_color)
                        // The first highlighted row shows the grey connector above it unless it is
                        // also the first row, since nothing precedes it then.
                        if (relative == 0) {
                            if (position == 0) {
                                holder.itemView.iv_indicator_grey.visibility = View.GONE
                            } else {
                                holder.itemView.iv_indicator_grey.visibility = View.VISIBLE
                            }
                            holder.itemView.v_indicator.setImageMargins(10, 0, holder.itemView.context)
                            holder.itemView.v_indicator.getTopTransportIndicatorBackground(color, holder.itemView.context)
                        } else {
                            holder.itemView.iv_indicator_grey.visibility = View.GONE
                            // itemNumber - idx - 1 is the relative index of the last row, e.g. 6 -
                            // 3 - 1 = 2, so only that row gets the bottom-rounded shape.
                            if (relative < itemNumber - idx - 1) {
                                holder.itemView.v_indicator.setImageMargins(0, 0, holder.itemView.context)
                                holder.itemView.v_indicator.getTransportIndicatorBackgroundNoRadius(color, holder.itemView.context)
                            } else {
                                holder.itemView.v_indicator.setImageMargins(0, 10, holder.itemView.context)
                                holder.itemView.v_indicator.getBottomTransportIndicatorBackground(color, holder.itemView.context)
                            }
                        }
                    } else {
                        holder.itemView.tv_time.setTextColor(ContextCompat.getColor(holder.itemView.tv_time.context, R.color.gray_BC))
                        holder.itemView.tv_bus_stop_name.setTextColor(ContextCompat.getColor(holder.itemView.tv_bus_stop_name.context, R.color.gray_BC))
                        // Before the highlighted part, only row 0 keeps the line indicator, with a
                        // top-rounded shape; the other rows hide it with INVISIBLE so they keep
                        // their space, and show only the grey connector.
                        if (position == 0) {
                            holder.itemView.iv_indicator_grey.visibility = View.GONE
                            holder.itemView.v_indicator.visibility = View.VISIBLE
                            holder.itemView.v_indicator.getTopTransportIndicatorBackground(context = holder.itemView.context)
                        } else {
                            holder.itemView.v_indicator.visibility = View.INVISIBLE
                            holder.itemView.iv_indicator_grey.visibility = View.VISIBLE
                        }
                    }
                }
            }
            is TimedStopViewHolder -> {
                items[position]?.let { stop ->
                    val itemNumber = itemCount
                    val color = lineColor
                    // These are safe to unwrap only because this holder is created solely when
                    // getItemViewType saw both times as non-null.
                    val startInMillis = startTime!!
                    val endInMillis = endTime!!
                    holder.itemView.tv_time.text = stop.departureTime
                    holder.itemView.tv_bus_stop_name.text = stop.name
                    if (position == 0) {
                        // The first row shows the trip start time formatted as hours and minutes
                        // in place of the stop's own departure time.
                        holder.itemView.tv_time.text = SimpleDateFormat("HH:mm", Locale.US).format(Date(startInMillis))
                        holder.itemView.tv_time.visibility = View.VISIBLE
                        // The single-row case is tested first, so a one-stop list never reaches
                        // the last-row branch.
                        if (itemNumber == 1) {
                            holder.itemView.v_indicator.setImageMargins(10, 10, holder.itemView.context)
                            holder.itemView.v_indicator.getTopBottomTransportIndicatorBackground(color, holder.itemView.context)
                        } else {
                            holder.itemView.v_indicator.setImageMargins(10, 0, holder.itemView.context)
                            holder.itemView.v_indicator.getTopTransportIndicatorBackground(color, holder.itemView.context)
                        }
                    } else if (position < itemNumber - 1) {
                        holder.itemView.tv_time.visibility = View.VISIBLE
                        holder.itemView.v_indicator.setImageMargins(0, 0, holder.itemView.context)
                        holder.itemView.v_indicator.getTransportIndicatorBackgroundNoRadius(color, holder.itemView.context)
                    } else {
                        holder.itemView.tv_time.text = SimpleDateFormat("HH:mm", Locale.US).format(Date(endInMillis))
                        holder.itemView.tv_time.text = stop.departureTime
                        // The last row keeps its time text but hides it with INVISIBLE, which
                        // preserves the row's layout width.
                        holder.itemView.tv_time.visibility = View.INVISIBLE
                        holder.itemView.v_indicator.setImageMargins(0, 10, holder.itemView.context)
                        holder.itemView.v_indicator.getBottomTransportIndicatorBackground(color, holder.itemView.context)
                    }
                }
            }
        }
    }
}
