/*
 * Shows one or more tickets, loaded by id from the local Room database, as horizontally swiped
 * pages with a page indicator, at full screen brightness. onCreate first wires the pager, adapter,
 * buttons and LiveData observers. It then reads the TicketsId extra, queries the ticket table with
 * one placeholder per id and builds Ticket objects from the cursor. It stores them in the view
 * model's tickets list and copies the same objects into the adapter. The first ticket decides the
 * extend-validity button: hidden unless it is a PERIOD ticket, relabelled "see details" when a
 * subscription was already bought, and otherwise shown only once its start time has passed.
 */
package pl.bralenor.mka.imka.ui.tickets

import adapter.TicketAdapter
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.callbacks2.LifecycleCallback2
import app.subscriptions.ControlTicketResultHandler
import app.ticket.ui.TicketUiHelper as DescriptionsMapConverter
import app.ui.actions.RoomStatement as SqlQuery
import app.ui.DateUtils.parseCalendar
import app.ui.UiUtils.setDebouncedClickListener
import extensions.setTouchListeners
import java.util.Calendar
import kotlinx.android.synthetic.main.activity_control_ticket.*
import lo.f_2 as PagerIndicatorAttacher
import converters.ProtoRegistry as SocialGroupsConverter
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.Ticket
import pl.bralenor.mka.imka.entity.TicketsId
import pl.bralenor.mka.imka.enum_.TicketType
import pl.bralenor.mka.imka.ui.BasedActivity
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator
import app.sdk.AppSupport.Companion.tokenInstance as TokenDecryptor
import androidx.room.util.CursorUtil
import app.storage.DbUtil
import androidx.room.util.StringUtil
import viewmodel.TicketsViewModel

/**
 * As a LifecycleCallback2 it receives onExtendValidityAvailable, which can turn the
 * extend-validity button on after creation.
 */
class ControlTicketActivity : BasedActivity(), LifecycleCallback2 {
    /**
     * Built on the first getViewModel() call; ViewModelProvider ties the TicketsViewModel to this
     * activity, so the same instance and its tickets list outlive configuration changes.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(this)[TicketsViewModel::class.java]
    }

    /**
     * Assigned in onCreate before any observer that calls notifyDataSetChanged is registered, so
     * those callbacks never see it uninitialised.
     */
    private lateinit var controlTicketAdapter: TicketAdapter
    private lateinit var viewPager2: ViewPager2

    companion object {
        const val DEFAULT_PAGE = 0
    }

    fun getViewModel(): TicketsViewModel = viewModelLazy.value

    /**
     * Reads only the first ticket in the view model and leaves the button untouched for non-PERIOD
     * types. It expects at least one ticket with a non-null type, otherwise the index or the !!
     * throws.
     */
    override fun onExtendValidityAvailable() {
        val ticketType = getViewModel().tickets[0].ticketType!!
        if (ticketType == TicketType.PERIOD.value) {
            bt_extend_validity.isEnabled = true
            bt_extend_validity.visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result for request code 1020 is handled, and full brightness is applied only if
        // Settings.System.canWrite now reports permission. The attributes are read, changed and
        // assigned back because the window applies them only on assignment.
        if (requestCode == 1020) {
            if (Settings.System.canWrite(this)) {
                val lp: WindowManager.LayoutParams = window.attributes
                lp.screenBrightness =
                    WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
                window.attributes = lp
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_control_ticket)

        // The adapter starts with an empty list; the loaded tickets are copied into its items at
        // the end of onCreate.
        controlTicketAdapter = TicketAdapter(
            ArrayList<Ticket>(),
            getViewModel().authorizeApplication,
            this,
            getViewModel().account,
            this,
            getViewModel().operators
        )

        viewPager2 = findViewById(R.id.view_pager)
        viewPager2.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        viewPager2.adapter = controlTicketAdapter
        // Keeps three pages on each side of the current one laid out. With clipping off,
        // neighbouring pages can draw outside the pager's bounds and show at its edges.
        viewPager2.offscreenPageLimit = 3
        viewPager2.clipToPadding = false
        viewPager2.clipChildren = false
        viewPager2.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        (viewPager2.getChildAt(0) as RecyclerView).overScrollMode = RecyclerView.OVER_SCROLL_NEVER

        // Pixel sizes of the page margin and peek offset, used only by the page transformer below.
        val px = resources.getDimensionPixelOffset(R.dimen.pageMargin).toFloat()
        val offsetPx = resources.getDimensionPixelOffset(R.dimen.offset).toFloat()

        // Each page is shifted against its position by twice the offset plus the margin. For
        // example, with an offset of 20 px and a margin of 10 px, the page at position 1 moves by
        // -50 px and the one at -1 by +50 px, so both neighbours peek in beside the current page.
        viewPager2.setPageTransformer { page, position ->
            page.translationX = position * -(2 * offsetPx + px)
        }

        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        })

        // Attach the page indicator to the pager, detaching any previous attacher first
        val indicator = findViewById<ScrollingPagerIndicator>(R.id.pager_indicator)
        val pager = viewPager2
        // The previous attacher is detached and the indicator's fields are cleared before the new
        // attacher is attached and stored.
        val attacher = PagerIndicatorAttacher()
        val currentAttacher = indicator.v0
        if (currentAttacher != null) {
            currentAttacher.detach()
            indicator.v0 = null
            indicator.u0 = null
        }
        indicator.w0 = false
        attacher.attach(indicator, pager)
        indicator.v0 = attacher
        indicator.u0 = Runnable { attacher.attach(indicator, pager) }

        iv_back.setDebouncedClickListener { finish() }
        bt_extend_validity.setDebouncedClickListener {
            // The reply to extendValidity comes back through responseData or
            // subscriptionDetailsResponse, which are observed below.
            getViewModel().extendValidity(this)
        }

        // Full brightness is set at creation without the canWrite check that onActivityResult
        // makes.
        val lp: WindowManager.LayoutParams = window.attributes
        lp.screenBrightness =
            WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL

        window.attributes = lp

        iv_back.setTouchListeners(bt_extend_validity)

        // Observers are bound to this activity's lifecycle, so they run only while it is started
        // and are dropped on destroy. The adapter holds the same Ticket objects as the view
        // model's list, so a full redraw shows any field changes.
        getViewModel().controlTicketLiveData.observe(this) {
            controlTicketAdapter.notifyDataSetChanged()
        }
        // Any value posted here closes the screen.
        getViewModel().activityLiveData.observe(this) {
            finish()
        }
        getViewModel().resultsLiveData.observe(this) {
            controlTicketAdapter.notifyDataSetChanged()
        }
        // The extend-validity button's replies: the extension's steps, or the subscription's details.
        getViewModel().responseData.observe(this) { ControlTicketResultHandler(this, 0).invoke(it) }
        getViewModel().subscriptionDetailsResponse.observe(this) { ControlTicketResultHandler(this, 1).invoke(it) }

        val getBundle: Bundle? = intent.extras
        // A missing extra gives null and skips loading altogether; a value of another type makes
        // the cast throw.
        val ticketsId = getBundle?.get("tickets_id") as TicketsId?
        val ids = ticketsId?.ids
        // Load the selected tickets from the local database into the view model
        val ticket: List<Ticket>? = ids?.let { ticketIds ->
            val viewModel = getViewModel()
            // The view-model list outlives the activity, so it is cleared first; otherwise a
            // recreated activity would append the same tickets a second time.
            viewModel.tickets.clear()
            val ticketDao = viewModel.ticketRepository.ticketDao
            val builder = StringBuilder()
            // Builds "SELECT * from ticket WHERE id in (?,?,?)" for three ids, with one
            // placeholder per id and a statement sized to match.
            builder.append("SELECT * from ticket WHERE id in (")
            val size = ticketIds.size
            StringUtil.appendPlaceholders(builder, size)
            val statement = SqlQuery.acquire(size + 0, builder.append(")").toString())
            // Bind indices start at 1 and advance once per id, null or not, so each placeholder
            // lines up with its id. A null id binds SQL NULL, which equals no row's id.
            var argIndex = 1
            for (item in ticketIds) {
                if (item == null) {
                    statement.bindNull(argIndex)
                } else {
                    statement.bindLong(argIndex, item)
                }
                argIndex++
            }
            // Room's check that no suspending transaction is open on this thread; the query itself
            // runs synchronously inside onCreate.
            ticketDao.database.assertNotSuspendingTransaction()
            val cursor: Cursor = DbUtil.query(ticketDao.database, statement, false)
            // The finally block closes the cursor and releases the acquired statement even when a
            // column lookup or row read throws.
            val result = try {
                // Indices are looked up by name once, before the loop. getColumnIndexOrThrow
                // throws if any of these columns is missing, so the table must contain every one
                // of them.
                val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                val lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastName")
                val purchaseDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "purchaseDate")
                val issuerNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "issuerName")
                val contractIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contract")
                val descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description")
                val ticketTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticketType")
                val imkaDisplayTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imkaDisplayTime")
                val operatorNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "operatorName")
                val firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firstName")
                val issuerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "issuerId")
                val descriptionsMapIndex = CursorUtil.getColumnIndexOrThrow(cursor, "descriptionsMap")
                val priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price")
                val contractIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contractId")
                val validFromDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "validFromDate")
                val operatorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "operatorId")
                val validToDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "validToDate")
                val serverSignatureIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverSignature")
                val objectIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "objectId")
                val eventNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventName")
                val idEventIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idEvent")
                val pinNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pinNumber")
                val singleLineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "singleLine")
                val socialGroupsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "socialGroups")
                val transactionTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "transactionToken")
                val notPayedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notPayed")
                val transactionStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "transactionStatus")
                val subscriptionLoidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subscriptionLoid")
                val subscriptionBoughtLoidIndex =
                    CursorUtil.getColumnIndexOrThrow(cursor, "subscriptionBoughtLoid")
                val ticketTypeCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticketTypeCategory")
                // The list is sized to the cursor's row count, so adding rows never grows it.
                val loaded = ArrayList<Ticket>(cursor.count)
                while (cursor.moveToNext()) {
                    // id is read without a null check, unlike every other column.
                    val id = cursor.getLong(idIndex)
                    // Each nullable column is tested with isNull first, so a SQL NULL becomes a
                    // Kotlin null rather than whatever getString, getInt or getLong return for
                    // NULL.
                    val lastName = if (cursor.isNull(lastNameIndex)) null else cursor.getString(lastNameIndex)
                    val purchaseDate =
                        if (cursor.isNull(purchaseDateIndex)) null else cursor.getString(purchaseDateIndex)
                    val issuerName = if (cursor.isNull(issuerNameIndex)) null else cursor.getString(issuerNameIndex)
                    val contract = if (cursor.isNull(contractIndex)) null else cursor.getString(contractIndex)
                    val description =
                        if (cursor.isNull(descriptionIndex)) null else cursor.getString(descriptionIndex)
                    val ticketType: Int? =
                        if (cursor.isNull(ticketTypeIndex)) null else cursor.getInt(ticketTypeIndex)
                    val imkaDisplayTime: Int? =
                        if (cursor.isNull(imkaDisplayTimeIndex)) null else cursor.getInt(imkaDisplayTimeIndex)
                    val operatorName =
                        if (cursor.isNull(operatorNameIndex)) null else cursor.getString(operatorNameIndex)
                    val firstName = if (cursor.isNull(firstNameIndex)) null else cursor.getString(firstNameIndex)
                    val issuerId = if (cursor.isNull(issuerIdIndex)) null else cursor.getString(issuerIdIndex)
                    val descriptionsMapJson =
                        if (cursor.isNull(descriptionsMapIndex)) null else cursor.getString(descriptionsMapIndex)
                    // descriptionsMap and socialGroups are stored as text and turned into objects
                    // by their converters. The possibly null string is passed straight through.
                    val descriptionsMap = DescriptionsMapConverter.parseDescriptionsMap(descriptionsMapJson)
                    val price = if (cursor.isNull(priceIndex)) null else cursor.getString(priceIndex)
                    val contractId = if (cursor.isNull(contractIdIndex)) null else cursor.getString(contractIdIndex)
                    val validFromDate =
                        if (cursor.isNull(validFromDateIndex)) null else cursor.getString(validFromDateIndex)
                    val operatorId = if (cursor.isNull(operatorIdIndex)) null else cursor.getString(operatorIdIndex)
                    val validToDate =
                        if (cursor.isNull(validToDateIndex)) null else cursor.getString(validToDateIndex)
                    val serverSignature =
                        if (cursor.isNull(serverSignatureIndex)) null else cursor.getString(serverSignatureIndex)
                    val objectId = if (cursor.isNull(objectIdIndex)) null else cursor.getString(objectIdIndex)
                    val eventName = if (cursor.isNull(eventNameIndex)) null else cursor.getString(eventNameIndex)
                    val idEvent: Long? = if (cursor.isNull(idEventIndex)) null else cursor.getLong(idEventIndex)
                    val pinNumber = if (cursor.isNull(pinNumberIndex)) null else cursor.getString(pinNumberIndex)
                    val singleLineValue: Int? =
                        if (cursor.isNull(singleLineIndex)) null else cursor.getInt(singleLineIndex)
                    // The integer columns singleLine and notPayed map NULL to null, 0 to false and
                    // any other value to true, so 2 also reads as true.
                    val singleLine: Boolean? = if (singleLineValue == null) null else singleLineValue != 0
                    val socialGroupsJson =
                        if (cursor.isNull(socialGroupsIndex)) null else cursor.getString(socialGroupsIndex)
                    val socialGroups = SocialGroupsConverter.toList(socialGroupsJson)
                    val transactionToken =
                        if (cursor.isNull(transactionTokenIndex)) null else cursor.getString(transactionTokenIndex)
                    val notPayedValue: Int? =
                        if (cursor.isNull(notPayedIndex)) null else cursor.getInt(notPayedIndex)
                    val notPayed: Boolean? = if (notPayedValue == null) null else notPayedValue != 0
                    val transactionStatus =
                        if (cursor.isNull(transactionStatusIndex)) null else cursor.getString(transactionStatusIndex)
                    val subscriptionLoid: Long? =
                        if (cursor.isNull(subscriptionLoidIndex)) null else cursor.getLong(subscriptionLoidIndex)
                    val subscriptionBoughtLoid: Long? =
                        if (cursor.isNull(subscriptionBoughtLoidIndex)) null
                        else cursor.getLong(subscriptionBoughtLoidIndex)
                    val ticketTypeCategory =
                        if (cursor.isNull(ticketTypeCategoryIndex)) null else cursor.getString(ticketTypeCategoryIndex)
                    // Arguments are positional and must follow the Ticket constructor's order
                    // exactly. Swapping two same-typed columns here would compile and silently
                    // exchange those fields.
                    loaded.add(
                        Ticket(
                            id, lastName, purchaseDate, issuerName, contract, description, ticketType,
                            imkaDisplayTime, operatorName, firstName, issuerId, descriptionsMap, price,
                            contractId, validFromDate, operatorId, validToDate, serverSignature, objectId,
                            eventName, idEvent, pinNumber, singleLine, socialGroups, transactionToken,
                            notPayed, transactionStatus, subscriptionLoid, subscriptionBoughtLoid,
                            ticketTypeCategory
                        )
                    )
                }
                loaded
            } finally {
                cursor.close()
                statement.release()
            }
            // The let returns the view model's own list, so the local ticket below refers to
            // viewModel.tickets itself and not to a copy.
            viewModel.tickets.addAll(result)
            viewModel.tickets
        }

        // ticket is null only when no ids were passed; then the adapter stays empty and the
        // button's visibility is left as the layout sets it.
        if (ticket != null) {
            for (tickets in ticket) {
                // The dates are decrypted in place on the shared Ticket objects, and this must
                // happen before the check below parses validFromDate.
                tickets.validToDate = TokenDecryptor.decryptString(tickets.validToDate)
                tickets.validFromDate = TokenDecryptor.decryptString(tickets.validFromDate)
            }
            // Only the first ticket decides the button; an empty result hides it.
            if (ticket.isNotEmpty()) {
                val ticketType = ticket[0].ticketType
                if (ticketType != null && ticketType == TicketType.PERIOD.value) {
                    // A bought subscription keeps the button visible but relabels it. The click
                    // listener stays the same; only the view-model flag and the label change.
                    if (ticket[0].subscriptionBoughtLoid != null) {
                        getViewModel().subscriptionPurchased = true
                        bt_extend_validity.text = getString(R.string.see_details)
                        bt_extend_validity.visibility = View.VISIBLE
                    } else {
                        // The button appears only once the current time has reached validFromDate,
                        // parsed with the "yyyy-MM-dd HH:mm:ss" pattern. A start time later than
                        // now, or a null start date, hides it.
                        val calendar: Calendar = Calendar.getInstance()

                        if (ticket[0].validFromDate == null)
                            bt_extend_validity.visibility = View.GONE
                        else if (calendar.timeInMillis < parseCalendar(
                                ticket[0].validFromDate!!,
                                "yyyy-MM-dd HH:mm:ss"
                            ).timeInMillis
                        )
                            bt_extend_validity.visibility = View.GONE
                        else
                            bt_extend_validity.visibility = View.VISIBLE
                    }
                } else
                    bt_extend_validity.visibility = View.GONE
            } else
                bt_extend_validity.visibility = View.GONE

            // The adapter's own list is cleared and refilled with the same Ticket references, and
            // then every page is redrawn.
            controlTicketAdapter.items.clear()
            controlTicketAdapter.items.addAll(ticket)
            controlTicketAdapter.notifyDataSetChanged()
            // One ticket hides the indicator; two or more show it.
            pager_indicator.visibility =
                if (ticket.size > 1) View.VISIBLE else View.GONE
        }
    }

    override fun onStart2() {

    }

    /** The view of the layout with this id (the result handlers block and unblock the progress overlay through it). */
    fun findViewCached(id: Int): View? = findViewById(id)
}
