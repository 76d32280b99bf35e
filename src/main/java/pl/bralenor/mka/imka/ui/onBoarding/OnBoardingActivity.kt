/*
 * Shows a horizontal carousel of animated onboarding pages and, when the user skips, either
 * returns a result to the caller or moves stored local data into the app before leaving. The page
 * set is chosen from the "type" intent extra, which is kept in OnBoardingViewModel.stepCount, and
 * the view model's currentStep follows the visible page for the next and back buttons. For the
 * default type, skipping reads an AuthorizationData XML file. If all four of its fields are
 * present, they are saved through LoginViewModel and authorized online, or imported directly when
 * there is no network. importDataAndFinish then imports AccountData and TicketList files into the
 * DAOs before starting MainActivity, and in every other case the version chooser is opened.
 */
package pl.bralenor.mka.imka.ui.onBoarding

import pl.bralenor.mka.imka.ui.MainActivity
import app.ui.adapter.MultiTypeAdapter2
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.vision.CipherHelper.decryptBase64 as deCryptStringBase64
import app.ui.UiUtils.hexToBytes as encryptionKey
import app.ui.UiUtils.setDebouncedClickListener
import app.ui.UiUtils.setTouchListeners
import java.io.ByteArrayInputStream
import java.io.File
import java.io.InputStreamReader
import javax.xml.parsers.DocumentBuilderFactory
import kotlinx.android.synthetic.main.activity_on_boarding.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.elvavo.login.LoginViewModel
import network.NetworkChecker.isNetworkAvailable
import app.beacon.OnBoardingViewModel
import org.w3c.dom.Element
import org.w3c.dom.Node
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.Account
import pl.bralenor.mka.imka.entity.AuthorizeApplication
import pl.bralenor.mka.imka.entity.IMKATicket
import pl.bralenor.mka.imka.entity.OnBoarding
import pl.bralenor.mka.imka.entity.Ticket
import pl.bralenor.mka.imka.ui.BasedActivity
import pl.bralenor.mka.imka.ui.login.ChooseVersionApplicationActivity
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator
import xml.prepareXml

/**
 * Holds no page or authorization state itself: both live in view models, so they survive
 * recreation, and the activity only wires views to them.
 */
class OnBoardingActivity : BasedActivity() {
    /**
     * Assigned in onCreate before any page is shown; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onBoardingAdapter: MultiTypeAdapter2

    /**
     * Created on first access through the onBoardingViewModel getter, which first happens in
     * onCreate after the activity is attached; ViewModelProvider(this) scopes it to this activity.
     */
    private val onBoardingViewModelLazy =
        lazy {
            ViewModelProvider(this).get(OnBoardingViewModel::class.java)
        }

    companion object {
        /**
         * Serves both as the fallback when the "type" extra is missing and as the only stepCount
         * value for which skipping restores authorization instead of finishing with a result.
         */
        const val DEFAULT_TYPE = 0
    }

    /**
     * LoginViewModel instance shared by restoreAuthorization, the result observer and
     * importDataAndFinish, which all use its cacheFile.
     */
    private val appDataViewModelLazy =
        lazy {
            ViewModelProvider(this).get(LoginViewModel::class.java)
        }

    /*
     * Przewinięcie do bieżącego kroku
     */
    private fun updateCurrentPage() {
        // ViewModel2's setCurrentItem(int) scrolls smoothly, and the resulting onPageSelected
        // writes the same position back into currentStep, so the two stay in step.
        viewPager2.setCurrentItem(onBoardingViewModel.currentStep)
    }

    /*
     * Obsługa przycisku cofnij
     */
    override fun onBackPressed() {
        // No result is set on this path, so a caller started for result receives the default
        // RESULT_CANCELED.
        super.onBackPressed()
        finish()
    }

    /*
     * Odtworzenie lokalnie zapisanych danych
     */
    private fun restoreAuthorization(){
        // Only the default type restores data; types 1, 3 and any other value take the else branch
        // and just finish with RESULT_OK.
        if (onBoardingViewModel.stepCount == DEFAULT_TYPE) {
            // Kept on the view model because importDataAndFinish deletes it with !!, so on this
            // path it relies on this assignment having happened first.
            appDataViewModel.cacheFile = File(filesDir.canonicalPath + "/AuthorizationData")
            if (appDataViewModel.cacheFile!!.exists()) {

                // The whole file is read into one string; use closes the reader even if reading
                // throws.
                val xmlFile : String = appDataViewModel.cacheFile!!.bufferedReader().use { it.readText() }

                // A pull parser walks the string's bytes event by event; only the four known tags
                // are read, and nothing else from the file is kept.
                val xmlFactoryObject = XmlPullParserFactory.newInstance()
                xmlFactoryObject.isNamespaceAware = true
                val myparser = xmlFactoryObject.newPullParser()
                val stream = ByteArrayInputStream(xmlFile.toByteArray())
                myparser.setInput(InputStreamReader(stream))
                var KeyTicket: String? = null
                var KeyComm: String? = null
                var CardID: String? = null
                var UserID: String? = null
                // One key is built once and reused to decrypt every field value below.
                val key = encryptionKey()
                var event = myparser.eventType
                // Tag names are matched ignoring case, so _cardid and _CARDID both fill CardID. A
                // repeated tag overwrites the earlier value, and unknown tags such as the root are
                // passed over.
                while (event != XmlPullParser.END_DOCUMENT) {
                    when (event) {
                        XmlPullParser.START_TAG -> {
                            val name: String = myparser.name
                            if (name.equals("_CardID", true)) {
                                CardID =
                                    deCryptStringBase64(myparser.nextText(), key)
                            } else if (name.equals("_KeyComms", true)) {
                                KeyComm = deCryptStringBase64(
                                    myparser.nextText(),
                                    key
                                )
                            } else if (name.equals("_KeyTicket", true)) {
                                KeyTicket =
                                    deCryptStringBase64(myparser.nextText(), key)
                            } else if (name.equals("_UserID", true)) {
                                UserID = deCryptStringBase64(myparser.nextText(), key)
                            }
                            myparser.next()
                        }
                    }
                    event = myparser.next()
                }
                // All four fields must be present. For example, a file with _CardID, _KeyComms and
                // _UserID but no _KeyTicket yields null, so the file is deleted and the version
                // chooser opens.
                val authorizeApplication = if (CardID != null && KeyTicket != null && KeyComm != null && UserID != null) {
                    AuthorizeApplication(
                        0,
                        KeyTicket,
                        KeyComm,
                        CardID,
                        UserID
                    )
                } else {
                    null
                }
                if (authorizeApplication != null) {
                    // The progressbar view is handed to blockUI before the data is saved and
                    // authorization starts.
                    blockUI(progressbar)
                    appDataViewModel.saveAuthorizeApplication(authorizeApplication)
                    // Online, the flow continues through the result observer registered in
                    // onCreate, which calls importDataAndFinish(false). Offline, the import runs
                    // at once with noNet = true. Both returns keep openChooseVersion from also
                    // running.
                    if (isNetworkAvailable(this, false)) {
                        appDataViewModel.authorize(this)
                        return
                    }
                    importDataAndFinish(true)
                    return
                } else {
                    // Incomplete data is discarded so the next skip does not parse it again;
                    // control then falls through to openChooseVersion.
                    appDataViewModel.cacheFile!!.delete()
                }
            }
            // Reached when AuthorizationData is missing or incomplete. This activity is not
            // finished here and stays under the chooser.
            openChooseVersion()
        } else {
            if (onBoardingViewModel.stepCount == 1) {
                // The is_cico_watch flag is written only for type 1. apply() stores it
                // asynchronously, so finish() does not wait for the write.
                onBoardingViewModel.repository.sharedPreferences.edit().putBoolean("is_cico_watch", true).apply()
            }
            // Non-default types report completion to the caller instead of navigating on their
            // own.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_on_boarding)

        // Whatever integer the caller passed is stored as is; only 0, 1 and 3 select pages below.
        onBoardingViewModel.stepCount = intent.getIntExtra("type", DEFAULT_TYPE)

        // Wczytanie ekranów wprowadzenia zależnie od typu
        val repository = onBoardingViewModel.repository
        // The list lives in the view model and outlives recreation, so without clearing it a
        // rotation would append a second copy of every page.
        onBoardingViewModel.onBoardings.clear()
        // Type 1 yields seven pages, and types 0 and 3 yield the same eight pages. Any other value
        // leaves the list empty.
        when (onBoardingViewModel.stepCount) {
            1 -> onBoardingViewModel.onBoardings.addAll(
                arrayListOf(
                    OnBoarding(
                        repository.context.getString(R.string.onboarding_cico_1),
                        repository.context.getString(R.string.onboarding_cico_1_info),
                        R.raw.onboarding_anim_4
                    ),
                    OnBoarding(
                        repository.context.getString(R.string.onboarding_cico_2),
                        repository.context.getString(R.string.onboarding_cico_2_info),
                        R.raw.onboarding_cico_2
                    ),
                    OnBoarding(
                        repository.context.getString(R.string.onboarding_cico_3),
                        repository.context.getString(R.string.onboarding_cico_3_info),
                        R.raw.onboarding_cico_3
                    ),
                    OnBoarding(
                        repository.context.getString(R.string.onboarding_cico_4),
                        repository.context.getString(R.string.onboarding_cico_4_info),
                        R.raw.onboarding_cico_4
                    ),
                    OnBoarding(
                        repository.context.getString(R.string.onboarding_cico_5),
                        repository.context.getString(R.string.onboarding_cico_5_info),
                        R.raw.onboarding_cico_5
                    ),
                    OnBoarding(
                        repository.context.getString(R.string.onboarding_cico_6),
                        repository.context.getString(R.string.onboarding_cico_6_info),
                        R.raw.onboarding_cico_6
                    ),
                    OnBoarding(
                        repository.context.getString(R.string.onboarding_cico_7),
                        repository.context.getString(R.string.onboarding_cico_7_info),
                        R.raw.onboarding_cico_7
                    )
                )
            )
            DEFAULT_TYPE, 3 -> onBoardingViewModel.onBoardings.addAll(
                arrayListOf(
                    OnBoarding(
                        repository.context.getString(R.string.welcome_in_app),
                        repository.context.getString(R.string.first_on_boarding),
                        R.raw.onboarding_anim_1
                    ),
                    OnBoarding(
                        repository.context.getString(R.string.buying_ticket),
                        repository.context.getString(R.string.second_on_boarding),
                        R.raw.onboarding_anim_2
                    ),
                    OnBoarding(
                        repository.context.getString(R.string.travel_planner),
                        repository.context.getString(R.string.third_on_boarding),
                        R.raw.onboarding_anim_3
                    ),
                    OnBoarding(
                        repository.context.getString(R.string.check_in_check_out),
                        repository.context.getString(R.string.fourth_on_boarding),
                        R.raw.onboarding_anim_4
                    ),
                    OnBoarding(
                        repository.context.getString(R.string.payment_for_parking),
                        repository.context.getString(R.string.fifth_on_boarding),
                        R.raw.onboarding_anim_5
                    ),
                    OnBoarding(
                        repository.context.getString(R.string.profiles),
                        repository.context.getString(R.string.sixth_on_boarding),
                        R.raw.onboarding_anim_6
                    ),
                    OnBoarding(
                        repository.context.getString(R.string.free_tickets),
                        repository.context.getString(R.string.seventh_on_boarding),
                        R.raw.onboarding_anim_7
                    ),
                    OnBoarding(
                        repository.context.getString(R.string.two_versions_app),
                        repository.context.getString(R.string.eighth_on_boarding),
                        R.raw.onboarding_anim_8
                    )
                )
            )
        }

        // The adapter is built over the view model's onBoardings list filled just above.
        onBoardingAdapter = MultiTypeAdapter2(onBoardingViewModel.onBoardings)
        viewPager2.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        viewPager2.adapter = onBoardingAdapter
        // With clipToPadding off, neighbouring pages can draw into the padding. offscreenPageLimit
        // 1 keeps one page on each side laid out.
        viewPager2.clipToPadding = false
        viewPager2.offscreenPageLimit = 1
        (viewPager2.getChildAt(0) as RecyclerView).overScrollMode =
            RecyclerView.OVER_SCROLL_NEVER
        // Swipes update currentStep too, so next and back always step from the page actually
        // shown.
        viewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                onBoardingViewModel.currentStep = position
            }
        })
        val indicator = findViewById<ScrollingPagerIndicator>(R.id.pager_indicator)
        indicator.attachToPager(viewPager2)
        // Rounds an even page count up to the next odd number, so the indicator always gets an odd
        // visible dot count: 8 pages give 9 and 7 pages stay 7.
        val visibleDotCount = onBoardingViewModel.onBoardings.size.let {
            if (it % 2 == 0) {
                it.plus(1)
            } else {
                it
            }
        }
        pager_indicator.setVisibleDotCount(visibleDotCount)
        // The real dot count is set separately, so 8 pages still show 8 dots.
        pager_indicator.setDotCount(onBoardingViewModel.onBoardings.size)
        // After recreation this returns to the step stored in the view model instead of page 0.
        updateCurrentPage()

        iv_next.setDebouncedClickListener {
            // Clamped to the last index: with 8 pages on step 7, next stays on 7.
            onBoardingViewModel.currentStep = (onBoardingViewModel.currentStep + 1).coerceAtMost(onBoardingViewModel.onBoardings.size - 1)
            updateCurrentPage()
        }
        iv_back.setDebouncedClickListener {
            // Clamped at 0, so back on the first page does nothing.
            onBoardingViewModel.currentStep = (onBoardingViewModel.currentStep - 1).coerceAtLeast(0)
            updateCurrentPage()
        }
        // Skip is the only control here that calls restoreAuthorization; next and back only move
        // between pages.
        bt_skip.setDebouncedClickListener {
            restoreAuthorization()
        }

        // The emitted value is ignored: any emission while this activity is observing leads to the
        // import and MainActivity with noNet = false.
        appDataViewModel.result.observe(this) {
            importDataAndFinish(false)
        }

        setTouchListeners(iv_back, iv_next, bt_skip)
    }

    /*
     * Przejście do głównej aktywności
     */
    fun importDataAndFinish(noNet: Boolean) {
        // usunięcie pliku z tymczasowymi danymi jeśli istnieje
        appDataViewModel.cacheFile!!.delete()
        // odtworzenie danych konta
        val file = File(filesDir.canonicalPath + "/AccountData")
        // Account data is optional; when the file is absent, only tickets are imported. Tags use
        // the same decryption as the authorization fields, and missing ones stay null.
        if (file.exists()) {
            // The DAO is cast to app.storage.AccountDao2 to call insertAccount below.
            val accountDao = onBoardingViewModel.repository.accountDao
            val xmlFile : String = file.bufferedReader().use { it.readText() }
            var _Adress: String? = null
            var _Email: String? = null
            var _NameSurname: String? = null
            var _NrAccount: String? = null
            var _NrApp: String? = null
            var _ParkingPin: String? = null
            val xmlFactoryObject = XmlPullParserFactory.newInstance()
            xmlFactoryObject.isNamespaceAware = true
            val _DocAdress = xmlFactoryObject.newPullParser()
            val key = encryptionKey()
            val stream = ByteArrayInputStream(xmlFile.toByteArray())
            _DocAdress.setInput(InputStreamReader(stream))
            var event = _DocAdress.eventType
            // As in restoreAuthorization, tag names are matched ignoring case, and a repeated tag
            // keeps its last value.
            while (event != XmlPullParser.END_DOCUMENT) {
                when (event) {
                    XmlPullParser.START_TAG -> {
                        val name: String = _DocAdress.name
                        if (name.equals("_Adress", true)) {
                            _Adress =
                                deCryptStringBase64(_DocAdress.nextText(), key)
                        } else if (name.equals("_Email", true)) {
                            _Email = deCryptStringBase64(
                                _DocAdress.nextText(),
                                key
                            )
                        } else if (name.equals("_NameSurname", true)) {
                            _NameSurname =
                                deCryptStringBase64(_DocAdress.nextText(), key)
                        } else if (name.equals("_NrAccount", true)) {
                            _NrAccount = deCryptStringBase64(
                                _DocAdress.nextText(),
                                key
                            )
                        } else if (name.equals("_NrApp", true)) {
                            _NrApp = deCryptStringBase64(
                                _DocAdress.nextText(),
                                key
                            )
                        } else if (name.equals("_ParkingPin", true)) {
                            _ParkingPin = deCryptStringBase64(
                                _DocAdress.nextText(),
                                key
                            )
                        }
                        _DocAdress.next()
                    }
                }
                event = _DocAdress.next()
            }
            (accountDao as app.storage.AccountDao2).insertAccount(
                Account(
                    null, null, _ParkingPin, null, _NameSurname, null, _Adress, null, null, 0,
                    _NrAccount, null, _Email, null, _NrApp, null, null, null, false, false,
                    null, null, false, _Email
                )
            )
            // _Email fills two constructor slots of the Account above, with fixed nulls, false and
            // 0 elsewhere. The file is deleted only after insertAccount returns, so an exception
            // while parsing leaves it on disk for a later run.
            file.delete()
        }

        // odtworzenie danych zakupionych biletów
        val ticketFile = File(filesDir.canonicalPath + "/TicketList")
        // Unlike the other two files, the ticket list is read with DOM, and the raw text first
        // passes through prepareXml, whose toString() is what gets parsed.
        if (ticketFile.exists()) {
            val ticketDao = onBoardingViewModel.repository.ticketDao
            val xmlFile : String = ticketFile.bufferedReader().use { it.readText() }
            val factory = DocumentBuilderFactory.newInstance()
            val builder = factory.newDocumentBuilder()
            val strBuilder = prepareXml(xmlFile)
            val doc: org.w3c.dom.Document = builder.parse(ByteArrayInputStream(strBuilder.toString().toByteArray()))
            // normalize merges adjacent text nodes, so element.firstChild.nodeValue below holds a
            // field's whole text instead of a fragment.
            doc.documentElement.normalize()
            val rte: Element = doc.documentElement
            val TicketList = ArrayList<Ticket>()
            // Only direct children of the root named ticket, in any case, become tickets; other
            // children are skipped.
            for (i in 0 until rte.childNodes.length) {
                val node: Node = rte.childNodes.item(i)
                if (node.nodeName.equals("ticket", true)) {
                    val _list = node.childNodes
                    val listNode = ArrayList<Element>()
                    (0 until _list.length).forEach {
                        try {
                            listNode.add(_list.item(it) as Element)
                        }catch (ex :Exception){}
                    }
                    // Declared inside the ticket loop, so every ticket starts from nulls and no
                    // value carries over from the previous ticket.
                    var ContractIDt: String? = null
                    var Contract: String? = null
                    var Description_Ticket: String? = null
                    var FirstName: String? = null
                    var LastName: String? = null
                    var IDEvent: Long? = null
                    var ImkaDisplayTime: Int? = null
                    var IssuerI: String? = null
                    var IssuerName: String? = null
                    var ObjectID: String? = null
                    var OperatorId: String? = null
                    var OperatorName: String? = null
                    var Price: String? = null
                    var PurchaseDate: String? = null
                    var ServerSignature: String? = null
                    var SingleLine: Boolean? = null
                    var TicketType: Int? = null
                    var ValidFromDate: String? = null
                    var ValidToDate: String? = null
                    var EventName: String? = null
                    listNode.forEach { element->
                        val nodeName = element.nodeName
                        // The when takes the first matching branch only, comparing names ignoring
                        // case. IDEvent and ImkaDisplayTime are converted with toLong and toInt,
                        // and TicketType with toInt.
                        when {
                            nodeName.equals("Contract", true) -> {
                                Contract = element.firstChild.nodeValue
                            }
                            nodeName.equals("ContractID", true) -> {
                                ContractIDt = element.firstChild.nodeValue
                            }
                            nodeName.equals("Description", true) -> {
                                Description_Ticket = element.firstChild.nodeValue
                            }
                            nodeName.equals("FirstName", true) -> {
                                FirstName = element.firstChild.nodeValue
                            }
                            nodeName.equals("LastName", true) -> {
                                LastName = element.firstChild.nodeValue
                            }
                            nodeName.equals("IDEvent", true) -> {
                                IDEvent = element.firstChild.nodeValue.toLong()
                            }
                            nodeName.equals("ImkaDisplayTime", true) -> {
                                ImkaDisplayTime = element.firstChild.nodeValue.toInt()
                            }
                            nodeName.equals("IssuerId", true) -> {
                                IssuerI = element.firstChild.nodeValue
                            }
                            nodeName.equals("IssuerName", true) -> {
                                IssuerName = element.firstChild.nodeValue
                            }
                            nodeName.equals("LastName", true) -> {
                                IssuerName = element.firstChild.nodeValue
                            }
                            nodeName.equals("ObjectID", true) -> {
                                ObjectID = element.firstChild.nodeValue
                            }
                            nodeName.equals("OperatorId", true) -> {
                                OperatorId = element.firstChild.nodeValue
                            }
                            nodeName.equals("OperatorName", true) -> {
                                OperatorName = element.firstChild.nodeValue
                            }
                            nodeName.equals("Price", true) -> {
                                Price = element.firstChild.nodeValue
                            }
                            nodeName.equals("PurchaseDate", true) -> {
                                PurchaseDate = element.firstChild.nodeValue
                            }
                            nodeName.equals("ServerSignature", true) -> {
                                ServerSignature = element.firstChild.nodeValue
                            }
                            // Kotlin's toBoolean gives true only for "true" in any case: "TRUE"
                            // gives true, while "1" or "yes" give false.
                            nodeName.equals("SingleLine", true) -> {
                                SingleLine = element.firstChild.nodeValue.toBoolean()
                            }
                            nodeName.equals("TicketType", true) -> {
                                TicketType = element.firstChild.nodeValue.toInt()
                            }
                            nodeName.equals("ValidFromDate", true) -> {
                                ValidFromDate = element.firstChild.nodeValue
                            }
                            nodeName.equals("ValidToDate", true) -> {
                                ValidToDate = element.firstChild.nodeValue
                            }
                            nodeName.equals("EventName", true) -> {
                                EventName = element.firstChild.nodeValue
                            }
                        }
                    }
                    // Fields missing from a ticket are passed as null.
                    TicketList.add(
                        Ticket(
                            1,
                            LastName,PurchaseDate,IssuerName,Contract,
                            Description_Ticket,TicketType,ImkaDisplayTime,
                            OperatorName,FirstName,IssuerI,
                            null,Price,ContractIDt,
                            ValidFromDate,OperatorId,ValidToDate,ServerSignature,ObjectID,EventName,IDEvent,
                            null,SingleLine,
                            null,null,null,null,null,null
                        )
                    )
                }
            }
            // Nothing is written when no ticket element was found, and the file is deleted either
            // way.
            if (TicketList.any()) {
                val imkaTicket = IMKATicket(TicketList)
                // The update runs on an IO coroutine in a new scope not tied to this activity, so
                // it continues after finish(). Deleting the file and starting MainActivity do not
                // wait for it.
                CoroutineScope(Dispatchers.IO).launch {
                    ticketDao.update(imkaTicket)
                }
            }
            ticketFile.delete()
        }
        appDataViewModel.markNextActivity()
        val i = Intent(this@OnBoardingActivity, MainActivity::class.java)
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so back from
        // MainActivity cannot return to onboarding.
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // no_net is true only on the offline path of restoreAuthorization.
        i.putExtra("no_net", noNet)
        i.putExtra("DISPLAY_START_ANIMATION", true)
        startActivity(i)
        finish()
    }

    /**
     * Writes getNextActivity = 1 and opens the chooser without finishing this activity. CLEAR_TOP
     * only matters when a chooser is already in the task, in which case the activities above it
     * are cleared.
     */
    fun openChooseVersion() {
        val sharedPreferences = onBoardingViewModel.repository.sharedPreferences
        sharedPreferences.edit().putInt("getNextActivity", 1).apply()
        val chooseVersion = Intent(this@OnBoardingActivity, ChooseVersionApplicationActivity::class.java)
        chooseVersion.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(chooseVersion)
    }

    /**
     * Public accessor for the lazily created LoginViewModel; the first read creates it scoped to
     * this activity.
     */
    val appDataViewModel: LoginViewModel
        get() = appDataViewModelLazy.value

    /**
     * The first read creates the view model, and later reads return the same instance across
     * recreation.
     */
    private val onBoardingViewModel: OnBoardingViewModel
        get() = onBoardingViewModelLazy.value
}
