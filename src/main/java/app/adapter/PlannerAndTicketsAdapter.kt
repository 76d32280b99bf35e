/*
 * Shows one of three kinds of list in a RecyclerView, chosen by the constructor: event cards with
 * a count of matching tickets, collected free tickets with an operator logo and a validity
 * countdown, or the stages of a planner journey. After construction the mode field steers every
 * adapter callback. onCreateViewHolder picks the layout and holder class, getItemViewType splits
 * event rows, and onBindViewHolder casts each item back to that mode's type and fills the views.
 * Each constructor sets only the lateinit fields its own mode reads, so the fields of the other
 * modes stay uninitialised and must not be read in that mode.
 */
package app.adapter

import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.o_2

import com.bumptech.glide.load.MultiTransformation as j_2
import com.bumptech.glide.load.Transformation as q_2

import com.google.android.material.shape.wa_2

import t6.h_2.build as n_2

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale

import app.planner2.JourneyClickAction
import app.planner2.JourneyClickListener
import app.planner2.JourneyViewHolder

import com.bumptech.glide.load.resource.bitmap.RoundedCorners as x_2

import kotlinx.android.synthetic.main.event_item.view.iv_blur
import kotlinx.android.synthetic.main.event_item.view.iv_event_thumbnail
import kotlinx.android.synthetic.main.event_item.view.iv_ticket_end
import kotlinx.android.synthetic.main.event_item.view.ticket_info_panel
import kotlinx.android.synthetic.main.event_item.view.top_panel as eventTopPanel
import kotlinx.android.synthetic.main.event_item.view.tv_event_name
import kotlinx.android.synthetic.main.event_item.view.tv_event_short_descr
import kotlinx.android.synthetic.main.event_item.view.tv_id_category_name
import kotlinx.android.synthetic.main.event_item.view.tv_ticket_counter
import kotlinx.android.synthetic.main.free_ticket_harvested_item.view.bt_validity
import kotlinx.android.synthetic.main.free_ticket_harvested_item.view.bus_stop_panel
import kotlinx.android.synthetic.main.free_ticket_harvested_item.view.discount_name
import kotlinx.android.synthetic.main.free_ticket_harvested_item.view.iv_operator
import kotlinx.android.synthetic.main.free_ticket_harvested_item.view.lines
import kotlinx.android.synthetic.main.free_ticket_harvested_item.view.top_panel as ticketTopPanel
import kotlinx.android.synthetic.main.free_ticket_harvested_item.view.tv_bus_start
import kotlinx.android.synthetic.main.free_ticket_harvested_item.view.tv_bus_stop
import kotlinx.android.synthetic.main.free_ticket_harvested_item.view.tv_operator_name
import kotlinx.android.synthetic.main.free_ticket_harvested_item.view.tv_ticket_attribute
import kotlinx.android.synthetic.main.free_ticket_harvested_item.view.tv_ticket_contract_type
import kotlinx.android.synthetic.main.free_ticket_harvested_item.view.tv_time
import kotlinx.android.synthetic.main.free_ticket_harvested_item.view.tv_validate_ticket_date
import kotlinx.android.synthetic.main.free_ticket_harvested_item.view.zone_name
import kotlinx.android.synthetic.main.planner_journey_stage_simple_item.view.iv_icon
import kotlinx.android.synthetic.main.planner_journey_stage_simple_item.view.iv_icon_2
import kotlinx.android.synthetic.main.planner_journey_stage_simple_item.view.number_view
import kotlinx.android.synthetic.main.planner_journey_stage_simple_item.view.tv_end_time
import kotlinx.android.synthetic.main.planner_journey_stage_simple_item.view.tv_number
import kotlinx.android.synthetic.main.planner_journey_stage_simple_item.view.tv_start_time

import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.FreeTicket
import pl.bralenor.mka.imka.entity.OperatorsItem
import pl.bralenor.mka.imka.entity.Ticket
import pl.bralenor.mka.imka.entity.event.CategoriesAndEvents
import pl.bralenor.mka.imka.enum_.TransportType
import pl.bralenor.mka.imka.response.planner.Journey
import pl.bralenor.mka.imka.response.planner.JourneyStage

import app.ui.DateUtils
import app.ui.UiUtils.setTouchListeners as applyTouchListeners
import app.ui.UiUtils.getDrawableCompat
import app.ui.UiUtils.loadBlurBackground
import app.ui.UiUtils.setDebouncedClickListener
import app.ui.UiUtils.setTouchListeners

import app.wizard.JourneyUtils
import app.ticket.ui.TicketUiHelper
import app.ticketlist.ui.FreeTicketHandler
import app.ticketlist.ui.TicketItemHolder as FreeTicketHolder
import app.ticketlist.ui.TicketDialogAction
import app.adapter.DispatchTask as DialogShowListener

class PlannerAndTicketsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 0 - events, 1 - free tickets, 2 - journey stages
    private val mode: Int
    /**
     * Set only by the events constructor and handed to every EventViewHolder at creation.
     */
    private lateinit var eventListener: EventListener
    /**
     * Public and mutable, and its element type depends on mode: CategoriesAndEvents in mode 0,
     * FreeTicket in mode 1 and JourneyStage in mode 2. onBindViewHolder casts by mode, so putting
     * another type here throws ClassCastException when that row is bound.
     */
    lateinit var items: MutableList<Any?>
    /**
     * Journey mode only. Passed to each JourneyViewHolder together with the journey.
     */
    private lateinit var journeyClickListener: JourneyClickListener
    /**
     * The journey whose stages were copied into items. Each JourneyViewHolder also receives it.
     */
    private lateinit var journey: Journey
    /**
     * Height in pixels. In journey mode the caller gives it and it is passed to
     * JourneyClickAction. In events mode it is computed as a quarter of the display height and
     * applied to each card's top panel. In free-ticket mode it stays 0.
     */
    private var itemHeight: Int = 0
    /**
     * Events mode only. A new list holding the caller's tickets, so later additions or removals in
     * the caller's list do not change the per-event counts.
     */
    private lateinit var tickets: ArrayList<Ticket>
    private lateinit var freeTicketHandler: FreeTicketHandler
    /**
     * Keyed by operator id as a string. Bind looks up ticket.operatorId.toString(), so a key
     * written in another format never matches and the row shows the default logo.
     */
    private lateinit var mapOfOperators: LinkedHashMap<String?, OperatorsItem>
    /**
     * Free-ticket mode: keeps the first holder bound at each position. Later binds of the same
     * position leave the entry as it is.
     */
    private lateinit var holders: HashMap<Int, FreeTicketHolder>
    /**
     * Not set by the free-ticket constructor, so mode 1 binding takes its context from the
     * holder's views instead.
     */
    private lateinit var context: Context


    // For Planner Journey constructor
    constructor(context: Context, journey: Journey, journeyClickListener: JourneyClickListener, itemHeight: Int) : super() {
        this.mode = 2
        this.context = context
        this.journey = journey
        this.journeyClickListener = journeyClickListener
        this.itemHeight = itemHeight
        this.items = mutableListOf<Any?>()
        JourneyUtils.insertWaitStages(journey.stages, items as MutableList<JourneyStage>)
    }

    // For Events and Tickets constructor
    constructor(listOfEvents: ArrayList<CategoriesAndEvents>, ticketList: ArrayList<Ticket>, eventListener: EventListener, context: Context) : super() {
        this.mode = 0
        this.context = context
        this.eventListener = eventListener
        items = mutableListOf<Any?>()
        tickets = ArrayList<Ticket>()
        tickets.addAll(ticketList)
        items.addAll(listOfEvents)

        val windowManager = context as AppCompatActivity
        var display = windowManager.windowManager.defaultDisplay


        // getSize and getMetrics give the usable display height, and getRealMetrics gives the full
        // physical height. When the physical height is larger, the difference is added on top of
        // size.y. Example: size.y 2000, metrics 2000 and real 2160 give 2000 + 160 = 2160.
        val size = Point()
        display.getSize(size)
        val heightDetail_1: Int = size.y

        val metrics = DisplayMetrics()
        windowManager.windowManager.defaultDisplay.getMetrics(metrics)
        val heightDetail_2 = metrics.heightPixels

        windowManager.windowManager.defaultDisplay.getRealMetrics(metrics)
        val heightDetail_3 = metrics.heightPixels

        var heightDetail: Int = heightDetail_1 + 0
        if (heightDetail_3 > heightDetail_2)
            heightDetail = heightDetail_1 + (heightDetail_3 - heightDetail_2)
        val height = heightDetail
        // A quarter of the computed height. With 2160 pixels, each event card's top panel becomes
        // 540 pixels tall.
        itemHeight = height / 4
    }

    // For Free Tickets constructor
    constructor(listOfTicket: ArrayList<FreeTicket>, operators: LinkedHashMap<String?, OperatorsItem>, freeTicketHandler: FreeTicketHandler) : super() {
        this.mode = 1
        this.mapOfOperators = operators
        this.freeTicketHandler = freeTicketHandler
        this.items = mutableListOf<Any?>()
        this.holders = HashMap<Int, FreeTicketHolder>()
        items.addAll(listOfTicket)
    }

    /**
     * Every mode returns items.size, so the count always matches the list that onBindViewHolder
     * indexes.
     */
    override fun getItemCount(): Int {
        return when (mode) {
            0 -> items.size
            1 -> items.size
            else -> items.size
        }
    }

    /**
     * The layout and holder class depend only on mode, never on viewType, so both view types of
     * mode 0 get an EventViewHolder. Any mode other than 0 or 1 falls into the journey branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (mode) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.event_item, parent, false)
                EventViewHolder(view, eventListener)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.free_ticket_harvested_item, parent, false)
                FreeTicketHolder(view, freeTicketHandler)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.planner_journey_stage_simple_item, parent, false)
                JourneyViewHolder(view, journeyClickListener, journey)
            }
        }
    }

    /**
     * for events
     * 1 when the row has an event, otherwise 0
     * */
    override fun getItemViewType(position: Int): Int {
        // Only mode 0 looks at the item. A row without an event reports type 0, which puts it in
        // its own recycling pool apart from event rows (type 1), even though both use the same
        // holder class.
        return when (mode) {
            0 -> {
                if ((items[position] as CategoriesAndEvents).event != null)
                    1
                else 0
            }
            else -> 0
        }
    }

    /**
     * Dispatches on mode. Each branch casts items[position] to its mode's element type before
     * filling the holder's views.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {

                val category = (items[position] as CategoriesAndEvents).category

                // Rows whose event is null get no binding at all, so their views keep what was
                // inflated or last bound.
                if (holder is EventViewHolder) {

                    val event = (items[position] as CategoriesAndEvents).event

                    if (event != null) {

                        val id = event.id

                        // Tickets whose idEvent equals this event's id. This list drives the
                        // counter below and is also handed to the click action.
                        val listTickets = tickets.filter { ticket ->
                            ticket.idEvent == id
                        }

                        val activity_ = context as AppCompatActivity

                        val topPanel = holder.itemView.eventTopPanel

                        // The panel's own layout params get itemHeight. Assigning them back to the
                        // view makes it lay out again with the new height.
                        topPanel.layoutParams.height = itemHeight

                        holder.itemView.eventTopPanel.layoutParams = topPanel.layoutParams

                        // Corner size in pixels from resources. A RoundedCorners step (x_2) is
                        // added after the centre crop only when it is positive, so a 0 dimension
                        // keeps square corners.
                        val test = holder.itemView.context.getResources().getDimension(R.dimen.corner)

                        var transformations = arrayListOf<q_2<android.graphics.Bitmap>>(com.bumptech.glide.load.resource.bitmap.CenterCrop())

                        if (test > 0) {
                            transformations.add(x_2(test.toInt()))
                        }

                        // event thumbnail
                        val url = "https://transit.example/app2" + event.thumbnail
                        holder.itemView.iv_event_thumbnail.clipToOutline = true
                        val requestBuilder = com.bumptech.glide.b_2.d(activity_).g(activity_)
                            .m()
                            .B(url)
                            .d(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL) as o_2
                        // Two transformations are wrapped together through j_2, an alias of
                        // MultiTransformation, so both apply in order. A single one is passed on
                        // alone.
                        val transformationArray = transformations.toTypedArray()
                        if (transformationArray.size > 1) {
                            requestBuilder.p(j_2(*transformationArray), true)
                        } else if (transformationArray.size == 1) {
                            requestBuilder.p(transformationArray[0], true)
                        } else {
                            requestBuilder.k()
                        }
                        requestBuilder.x(holder.itemView.iv_event_thumbnail)

                        // blur effect
                        val radius = holder.itemView.context.getResources().getDimension(R.dimen.test)

                        // two corners get the rounded family (0) with the blur radius
                        val shapeAppearanceBuilder = t6.h_2(holder.itemView.iv_blur.shapeAppearanceModel)
                        val firstCorner = wa_2.c(0)
                        shapeAppearanceBuilder.c = firstCorner
                        t6.h_2.a(firstCorner)
                        shapeAppearanceBuilder.d(radius)
                        val secondCorner = wa_2.c(0)
                        shapeAppearanceBuilder.d = secondCorner
                        t6.h_2.a(secondCorner)
                        shapeAppearanceBuilder.c(radius)

                        // The rebuilt shape model replaces the blur view's model. The corner
                        // settings above take effect only through this assignment.
                        holder.itemView.iv_blur.shapeAppearanceModel = n_2(shapeAppearanceBuilder)

                        // When the event already carries a drawable, it is reused as the blur
                        // background. Otherwise loadBlurBackground receives the same thumbnail url
                        // and the event itself.
                        if (event.drawable == null) {
                            loadBlurBackground(holder.itemView.context, url, holder.itemView.iv_blur, event = event)
                        } else {
                            holder.itemView.iv_blur.background = event.drawable
                        }

                        // tickets
                        if (listTickets.size > 0) {
                            holder.itemView.ticket_info_panel.visibility = View.VISIBLE
                            holder.itemView.iv_ticket_end.visibility = View.VISIBLE

                            holder.itemView.tv_ticket_counter.textSize = if (listTickets.size > 99) 18f else 22f

                            holder.itemView.tv_ticket_counter.text = listTickets.size.toString()
                        } else {
                            holder.itemView.ticket_info_panel.visibility = View.GONE
                            holder.itemView.iv_ticket_end.visibility = View.GONE
                        }

                        holder.itemView.tv_id_category_name.text = category.name
                        holder.itemView.tv_event_name.text = event.title
                        holder.itemView.tv_event_short_descr.text = event.shortDescription

                        // The click action is DispatchTask (imported as DialogShowListener), built
                        // from this row's holder, event, category and matching tickets. Each
                        // rebind therefore installs an action holding the current row's data.
                        holder.itemView.setDebouncedClickListener(
                            DialogShowListener(
                                holder,
                                event,
                                category,
                                listTickets,
                                0
                            )
                        )

                        // Touch handling is attached to the whole row view after its click
                        // listener is set.
                        holder.itemView.setTouchListeners()
                    }
                }
            }
            1 -> {
                // Mode 1 always creates TicketItemHolder (imported as FreeTicketHolder), so this
                // cast matches what onCreateViewHolder returned.
                holder as FreeTicketHolder
                val ticket = items[position] as FreeTicket
                if (!holders.containsKey(position)) {
                    holders.put(position, holder)
                }

                // A null result means the operator is unknown, and the default logo branch below
                // handles it.
                val operatorsItem = mapOfOperators[ticket.operatorId.toString()]

                // Called before the ticket's startDate and stopDate are read for the validity text
                // and the countdown.
                ticket.countStartDateAndStopDate()

                // The current time, converted with DateUtils.toWarsawCalendar, is read once per
                // bind and handed to startCountdown.
                val currentTimeLoader = Calendar.getInstance()
                val currentTime1Loader = DateUtils.toWarsawCalendar(currentTimeLoader)

                applyTouchListeners(holder.itemView.bt_validity)

                // The validity button and the top panel at the end of this branch use the same
                // TicketDialogAction class with this ticket. The button passes 0 and the panel
                // passes 1.
                holder.itemView.bt_validity.setDebouncedClickListener(TicketDialogAction(holder, ticket, 0))

                // Updated on every bind before startCountdown receives it, so it reflects the
                // position this holder shows now.
                holder.itemPosition = position

                // An unknown operator gets the default logo and an empty name, so a recycled row
                // never shows the previous ticket's operator.
                if (operatorsItem != null) {
                    TicketUiHelper.bindOperatorLogo(
                        operatorsItem,
                        holder.itemView.tv_operator_name,
                        holder.itemView.iv_operator,
                        holder.itemView.context
                    )
                } else {
                    holder.itemView.iv_operator.background = getDrawableCompat(holder.itemView.context,  R.drawable.ic_default_logo)
                    holder.itemView.tv_operator_name.text = ""
                }

                // operatorsItem may be null here, and it is passed to displayLinesToControl as is.
                ticket.displayLinesToControl(holder.itemView.lines, operatorsItem)

                ticket.displayStops(holder.itemView.bus_stop_panel, holder.itemView.tv_bus_start, holder.itemView.tv_bus_stop)

                // Both texts are cleared when there is no descriptions map, so a recycled row
                // keeps no older values.
                if (ticket.descriptionsMap != null) {
                    holder.itemView.tv_ticket_contract_type.text = ticket.descriptionsMap?.contractType
                    holder.itemView.tv_ticket_attribute.text = ticket.descriptionsMap?.attributes
                } else {
                    holder.itemView.tv_ticket_contract_type.text = ""
                    holder.itemView.tv_ticket_attribute.text = ""
                }

                // A view with empty text is hidden (GONE), and one with text is shown. Contract
                // type and attributes are each checked on their own.
                if (holder.itemView.tv_ticket_contract_type.text.length > 0) {
                    holder.itemView.tv_ticket_contract_type.visibility = View.VISIBLE
                } else {
                    holder.itemView.tv_ticket_contract_type.visibility = View.GONE
                }
                if (holder.itemView.tv_ticket_contract_type.text.length > 0) {
                    holder.itemView.tv_ticket_contract_type.visibility = View.VISIBLE
                } else {
                    holder.itemView.tv_ticket_contract_type.visibility = View.GONE
                }

                if (holder.itemView.tv_ticket_attribute.text.length > 0) {
                    holder.itemView.tv_ticket_attribute.visibility = View.VISIBLE
                } else {
                    holder.itemView.tv_ticket_attribute.visibility = View.GONE
                }

                // Zone and discount fall back to empty strings when the map or the field is null.
                holder.itemView.zone_name.text = ticket.descriptionsMap?.zone ?: ""
                holder.itemView.discount_name.text = ticket.descriptionsMap?.discount ?: ""

                // stopDate shown as day.month.year hours:minutes:seconds. When stopDate is null
                // the text is set to null, which a TextView shows as empty.
                holder.itemView.tv_validate_ticket_date.text = ticket.stopDate?.time?.let {
                    DateUtils.formatDateWith(it, "dd.MM.yyyy HH:mm:ss")
                }

                // The countdown starts only when both dates exist. Otherwise tv_time is
                // cleared.
                if (ticket.startDate != null && ticket.stopDate != null) {

                    val startDate = ticket.startDate!!
                    val endDate = ticket.stopDate!!

                    // Receives both dates, the tv_time view, the converted current time, the
                    // holder and its position. The last two arguments are null.
                    TicketUiHelper.startCountdown(
                        startDate,
                        endDate,
                        holder.itemView.context,
                        holder.itemView.tv_time,
                        currentTime1Loader,
                        holder,
                        holder.itemPosition,
                        null,
                        null,
                    )
                } else {
                    // Without both dates, tv_time is cleared so a recycled row shows no old
                    // countdown.
                    holder.itemView.tv_time.text = ""
                }

                holder.itemView.ticketTopPanel.setDebouncedClickListener(TicketDialogAction(holder, ticket, 1))
            }
            else -> {
                // 2 - journeys items
                holder as JourneyViewHolder
                // Margins in dp: 4 left and right, 0 top and bottom. A monitored trip sets the
                // left margin to 0 and keeps the right one at 4.
                val stage = items[position] as JourneyStage
                var topMargin = 0
                var leftMargin = 4
                var bottomMargin = 0
                var rightMargin = 4
                if (stage.tripMonitored == true) {
                    topMargin = 0
                    bottomMargin = 0
                    leftMargin = 0
                    rightMargin = 4
                }
                // Margins apply only when tv_number's layout params support them. Each dp value is
                // turned into pixels with JourneyViewHolder.dpToPx, and requestLayout makes the
                // new margins take effect.
                val param = holder.itemView.tv_number.layoutParams
                if (param is ViewGroup.MarginLayoutParams) {
                    val p = param
                    if (leftMargin != null) p.leftMargin = JourneyViewHolder.dpToPx(
                        leftMargin,
                        holder.itemView.tv_number.context
                    )
                    if (topMargin != null) p.topMargin = JourneyViewHolder.dpToPx(
                        topMargin,
                        holder.itemView.tv_number.context
                    )
                    if (rightMargin != null) p.rightMargin = JourneyViewHolder.dpToPx(
                        rightMargin,
                        holder.itemView.tv_number.context
                    )
                    if (bottomMargin != null) p.bottomMargin = JourneyViewHolder.dpToPx(
                        bottomMargin,
                        holder.itemView.tv_number.context
                    )
                    holder.itemView.tv_number.requestLayout()
                }
                // Middle stages show the route in white on the transport type's background. The
                // first and last transport stages instead show a clock time in the transport
                // colour, with no background and both icons hidden.
                if (!stage.tmpFirstTransportStage && !stage.tmpLastTransportStage) {
                    holder.itemView.tv_number.setTextColor(ContextCompat.getColor(context, R.color.white))
                    holder.itemView.tv_number.text = stage.route
                    val drawable = context.getResources().getDrawable(
                        TransportType.Companion.getTransportBackground(
                            TransportType.Companion.fromSCString(stage.transportType).value
                        ), context.getTheme()
                    )
                    holder.itemView.number_view.background = drawable
                    holder.itemView.iv_icon.visibility = View.VISIBLE
                    // Walk and wait stages use the second icon view and hide tv_number. Every
                    // other type uses the first icon, in its monitored variant when tripMonitored
                    // is true.
                    val transportType = TransportType.Companion.fromSCString(stage.transportType)
                    if (transportType.value == TransportType.WALK.value || transportType.value == TransportType.WAIT.value) {
                        holder.itemView.iv_icon_2.visibility = View.VISIBLE
                        holder.itemView.iv_icon.visibility = View.GONE
                        holder.itemView.iv_icon_2.setImageResource(
                            TransportType.Companion.getTransportIconWhite(
                                transportType.value
                            )
                        )
                    } else {
                        holder.itemView.iv_icon_2.visibility = View.GONE
                        holder.itemView.iv_icon.visibility = View.VISIBLE
                        if (stage.tripMonitored == true) {
                            holder.itemView.iv_icon.setImageResource(
                                TransportType.Companion.getTransportMonitoredIconWhite(transportType.value)
                            )
                        } else {
                            holder.itemView.iv_icon.setImageResource(
                                TransportType.Companion.getTransportIconWhite(transportType.value)
                            )
                        }
                    }
                    when (TransportType.Companion.fromSCString(stage.transportType)) {
                        TransportType.WALK, TransportType.WAIT -> holder.itemView.tv_number.visibility =
                            View.GONE

                        else -> holder.itemView.tv_number.visibility = View.VISIBLE
                    }
                } else {
                    holder.itemView.tv_number.setTextColor(ContextCompat.getColor(context, TransportType.Companion.getTransportColor(
                        TransportType.Companion.fromSCString(stage.transportType).value)
                    ))
                    // Departure time is startTime plus departureDelay minutes, shown as HH:mm.
                    // Example: a start of 10:15 with a delay of 3 shows 10:18. The input pattern
                    // includes milliseconds, so startTime must carry the .SSS part to parse.
                    if (stage.tmpFirstTransportStage) {
                        val sDepartureTime = stage.startTime
                        val inputformat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
                        var departureTime: Calendar? = null
                        try {
                            departureTime = Calendar.getInstance()
                            departureTime.time = inputformat.parse(sDepartureTime)
                        } catch (e: ParseException) {
                            // A ParseException is logged and leaves departureTime null.
                            e.printStackTrace()
                            departureTime = null
                        }
                        departureTime?.add(Calendar.MINUTE, stage.departureDelay)
                        (holder.itemView.tv_number as TextView).text =
                            SimpleDateFormat("HH:mm").format(departureTime!!.time)
                    } else {
                        // Arrival time is endTime plus arrivalDelay minutes, parsed and shown the
                        // same way. Example: 11:40 with a delay of 0 stays 11:40.
                        val sDepartureTime = stage.endTime
                        val inputformat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
                        var arrivalTime: Calendar? = null
                        try {
                            arrivalTime = Calendar.getInstance()
                            arrivalTime.time = inputformat.parse(sDepartureTime)
                        } catch (e: ParseException) {
                            e.printStackTrace()
                            arrivalTime = null
                        }
                        arrivalTime?.add(Calendar.MINUTE, stage.arrivalDelay)
                        (holder.itemView.tv_number as TextView).text =
                            SimpleDateFormat("HH:mm").format(
                                arrivalTime!!.time
                            )
                    }
                    // The background and both icons are cleared so only the time text remains,
                    // even on a holder recycled from a middle stage.
                    holder.itemView.number_view.background = null
                    holder.itemView.iv_icon.visibility = View.GONE
                    holder.itemView.iv_icon_2.visibility = View.GONE
                }
                // JourneyClickAction receives the holder and the itemHeight given to the journey
                // constructor.
                holder.itemView.setDebouncedClickListener(JourneyClickAction(holder, itemHeight))
                // Colour resource for this stage's transport type, used by both the start and the
                // end time labels below.
                val color = TransportType.Companion.getTransportColor(TransportType.Companion.fromSCString(stage.transportType).value)
                // Only a stage marked isFirst shows tv_start_time. The scheduled startTime,
                // departureDelay and colour are passed to setDepartureText separately, without
                // adding the delay here.
                if (stage.isFirst) {
                    holder.itemView.tv_start_time.visibility = View.VISIBLE
                    val sDepartureTime = stage.startTime
                    val inputformat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
                    val scheduledDate = inputformat.parse(sDepartureTime)
                    val scheduledDateTime = Calendar.getInstance()
                    scheduledDateTime.time = scheduledDate
                    val delay = stage.departureDelay
                    holder.setDepartureText(holder.itemView.tv_start_time, delay, scheduledDateTime, color)
                } else {
                    holder.itemView.tv_start_time.visibility = View.GONE
                }
                // Only a stage marked isLast shows tv_end_time. It is built the same way from
                // endTime, arrivalDelay and the same colour.
                if (stage.isLast) {
                    holder.itemView.tv_end_time.visibility = View.VISIBLE
                    val sDepartureTime = stage.endTime
                    val inputformat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
                    val scheduledDate = inputformat.parse(sDepartureTime)
                    val scheduledDateTime = Calendar.getInstance()
                    scheduledDateTime.time = scheduledDate
                    val delay = stage.arrivalDelay
                    holder.setDepartureText(holder.itemView.tv_end_time, delay, scheduledDateTime, color)
                } else {
                    holder.itemView.tv_end_time.visibility = View.GONE
                }
            }
        }
    }
}
