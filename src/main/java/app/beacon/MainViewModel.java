/*
 * Holds the main screen's state. The constructor reads the stored authorization on the calling
 * thread and builds database streams for tickets, wallets, operators, parked vehicles, active
 * parking, settings, ticket-update flags and the harvested free-ticket count. It then starts a
 * background ticket refresh. The request methods pass the inherited authorizeApplication, the
 * repository's DAOs and shared preferences, and the matching c0_2 holders to helper calls.
 * refreshNotifications asks the server for acceptable payments when online; offline, it sets both
 * ticket-update flags and shows the queued special notifications from the database.
 */
package app.beacon;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.location.Location;
import android.widget.EditText;

import androidx.lifecycle.c0_2;

import com.google.android.gms.maps.model.LatLng;

import io.reactivex.disposables.Disposable;

import app.vision.CoroutineLauncher;
import app.vision.GeneralUtils;
import app.vision.ParkingNavigator;

import app.injection2.PaymentUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import app.ui.actions.RoomStatement;
import app.ui.actions.LiveDataHolder;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.Function;
import pl.bralenor.mka.imka.entity.GoogleMapsPosition;
import pl.bralenor.mka.imka.entity.UpdateTickets;
import pl.bralenor.mka.imka.entity.settings.CICOSettings;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.response.notification.NotificationsQueue;
import pl.bralenor.mka.imka.response.notification.SpecialNotification;
import pl.bralenor.mka.imka.response.planner.Journey;
import pl.bralenor.mka.imka.ui.MainActivity;

import app.ui.StartupCounter;
import app.ui.PostJourneyBlock;

import app.storage.AppUtils;
import app.storage.AuthorizeApplicationDao2;
import app.storage.OperatorDao;
import app.storage.DbUtil;
import app.storage.TicketLoader;
import app.storage.TicketDao;
import app.storage.UpdateTicketsDao;
import app.storage.OperatorAndWalletCallable;
import app.storage.WalletDao;

import app.api.callback.RequestFactory;
import app.api.callback.MultiModeCallback;
import app.api.callback.ServiceUtils;

import app.ticketing.BaseAccountRepository;
import app.ticketing.TicketDiscountViewModel;

import api.ImkaApi;
import api.UrlApi;

import app.planner.repository.PlannerDataSource;

import app.holder.ServiceRegistry;

import app.rallevex.FreeTicketRepository;
import app.rallevex.RalleVexCallable;

import app.parking.dao.ParkedVehicleDao;
import app.parking.dao.ParkingQueryCallable;
import app.parking.dao.ActiveParkingDao;

import app.billing.RequestSigner;

import app.work.WorkUtils;

import app.dispatch2.AppDispatchers;
import kotlinx.coroutines.Job;

import app.error.MainActivityRef;

import app.ui.handlers.MenuActionHandler;

import app.adapter.DispatchTask;

import callbacks.MenuActionCallback;

import com.google.android.gms.maps.GoogleMap;

import network.NetworkChecker;

import map.markers.TransportMapMarkers;

import cico.CICOSettingsDao;

import com.google.gson.Gson;

import app.device.CtaConverter;

import kotlin.collections.CollectionsKt;

import app.notifications.db.NotificationDao;
import app.notifications.db.SpecialNotificationDao;

/**
 * Built from the same repository and API as PurchaseViewModel, so authorizeApplication and
 * errorMsg, used by the request methods below, are inherited rather than declared here.
 */
public class MainViewModel extends PurchaseViewModel {
    public final TicketDiscountViewModel mainRepository;
    public ImkaApi httpServices3;
    public PlannerDataSource journeyPreferences;
    public final ServiceRegistry bus;
    public final UrlApi kkServices;

    /**
     * Read once in the constructor and null when no matching row exists; the request methods below
     * use the inherited authorizeApplication, not this field.
     */
    public final AuthorizeApplication authorizeApplication2;

    public final c0_2 errorLiveData;

    public final c0_2 messageLiveData;

    public boolean isLoading;

    public boolean isRefreshing;
    public int pendingCount;

    public List wallets;
    /**
     * Starts empty; showSoldItems replaces it with a new list instead of filling this one.
     */
    public ArrayList tickets;

    public LiveDataHolder ticketsData;

    public LiveDataHolder operatorsData;

    public LiveDataHolder userData;

    public LiveDataHolder cardsData;

    public LiveDataHolder walletsData;

    public LiveDataHolder organizatorData;

    public LiveDataHolder parkedVehiclesData;

    public ArrayList journeys;
    public final c0_2 ticketsLiveData;

    /**
     * Set in the constructor to the same object as ticketsLiveData, so observers of either see the
     * holder that fetchTickets hands to the ticket request.
     */
    public final c0_2 ticketsAlias;

    public int pageCount;

    public List stops;

    public List defaultFilter;
    public final c0_2 progressLiveData;

    public String searchQuery;
    public final c0_2 searchLiveData;

    /**
     * Set to the same object as searchLiveData, which observeStops passes to the
     * transport-location loader.
     */
    public final c0_2 searchLiveDataAlias;
    public final c0_2 lostItemLiveData;

    /**
     * Set to the same object as lostItemLiveData, which loadActiveParking passes on only when lost
     * items are requested.
     */
    public final c0_2 lostItemLiveDataAlias;

    public Location lastLocation;
    public float zoomLevel;

    public LiveDataHolder activeParkingData;

    public final LiveDataHolder balanceData;
    public final c0_2 paymentLiveData;

    public Journey activeJourney;

    public LatLng lastLatLng;
    public Disposable routesLiveData;
    /** The main screen's tickets refresh timer (the token sender's timer is routesLiveData). */
    public Disposable ticketsDisposable;
    public Disposable stopsLiveData;
    public Disposable alertsLiveData;
    public boolean isNotificationsChecked;
    public String targetLocationAddress;

    public final LiveDataHolder ticketsUpdateData;

    public final LiveDataHolder ticketsUpdateSecondData;

    public boolean isTicketsUpdated;

    public Disposable bannersLiveData;

    public c0_2 cardLiveData;

    public CICOSettings cicoSettings;

    public LiveDataHolder ralleVexCount;

    public final c0_2 notificationLiveData;

    public final ArrayList pendingNotifications;

    /**
     * Every stream is built and authorizeApplication2 is read before refreshData starts the
     * background refresh, so that refresh only ever sees a fully built view model.
     */
    public MainViewModel(TicketDiscountViewModel mainRepository, ImkaApi httpServices, PlannerDataSource plannerActiveJourneyRepository, ServiceRegistry bus, UrlApi kkServices) {
        super(mainRepository, httpServices);
        this.mainRepository = mainRepository;
        this.httpServices3 = httpServices;
        this.journeyPreferences = plannerActiveJourneyRepository;
        this.bus = bus;
        this.kkServices = kkServices;

        // Load the stored application authorization (id 0, falling back to id 1)
        AuthorizeApplicationDao2 authorizeApplicationDao = (AuthorizeApplicationDao2) mainRepository.authorizeApplicationDao;
        // The one bind parameter is set to 0, so rows with id 0 or id 1 match. With no ORDER BY,
        // the row used is whichever one the cursor returns first.
        RoomStatement statement = RoomStatement.acquire(1, "select * from authorize_application_table where id = ? or id = 1");
        statement.bindLong(1, 0);
        // Fails at once if called inside a suspending transaction, because this blocking query
        // runs on the caller's thread.
        authorizeApplicationDao.database.assertNotSuspendingTransaction();
        Cursor cursor = DbUtil.query(authorizeApplicationDao.database, statement, false);
        AuthorizeApplication application;
        try {
            // Columns are found by name, so a missing column throws here; the finally block still
            // closes the cursor and releases the statement.
            int idIndex = AppUtils.getColumnIndexOrThrow(cursor, "id");
            int keyTicketIndex = AppUtils.getColumnIndexOrThrow(cursor, "keyTicket");
            int keyCommsIndex = AppUtils.getColumnIndexOrThrow(cursor, "keyComms");
            int cardIdIndex = AppUtils.getColumnIndexOrThrow(cursor, "cardId");
            int userIdIndex = AppUtils.getColumnIndexOrThrow(cursor, "userId");
            int promoIdIndex = AppUtils.getColumnIndexOrThrow(cursor, "promoId");
            int activeFromIndex = AppUtils.getColumnIndexOrThrow(cursor, "activeFrom");
            // Stays null if the cursor is empty, which leaves authorizeApplication2 null.
            application = null;
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idIndex);
                // Each text column is checked with isNull, so SQL NULL becomes Java null instead
                // of whatever getString would return.
                String keyTicket = cursor.isNull(keyTicketIndex) ? null : cursor.getString(keyTicketIndex);
                String keyComms = cursor.isNull(keyCommsIndex) ? null : cursor.getString(keyCommsIndex);
                String cardId = cursor.isNull(cardIdIndex) ? null : cursor.getString(cardIdIndex);
                String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                String promoId = cursor.isNull(promoIdIndex) ? null : cursor.getString(promoIdIndex);
                String activeFrom = cursor.isNull(activeFromIndex) ? null : cursor.getString(activeFromIndex);
                application = new AuthorizeApplication(id, keyTicket, keyComms, cardId, userId, promoId, activeFrom);
            }
        } finally {
            cursor.close();
            statement.release();
        }
        this.authorizeApplication2 = application;
        this.errorLiveData = new c0_2();
        this.messageLiveData = new c0_2();
        this.wallets = new ArrayList();
        this.tickets = new ArrayList();
        TicketDao ticketDao = mainRepository.ticketDao;
        RoomStatement ticketStatement = RoomStatement.acquire(0, "SELECT * from ticket ORDER BY validToDate");
        // Tied to the ticket table through the invalidation tracker, so the ordered query runs
        // again whenever that table changes.
        this.ticketsData = ticketDao.database.invalidationTracker.createLiveData(new String[]{"ticket"}, new TicketLoader(ticketDao, ticketStatement, 0));
        this.operatorsData = mainRepository.parkingStatsDao.getParkingStatsWithParking();
        this.userData = mainRepository.eventCategoriesDao.observeAll();
        this.cardsData = mainRepository.observeAccount();
        WalletDao walletDao = mainRepository.walletDao;
        RoomStatement walletStatement = RoomStatement.acquire(0,
                "select * from wallet, operator, organizator where wallet.id = operator.operator_id AND wallet.id == organizator.id_operator");
        // The table list names all three joined tables, so a change to a wallet, operator or
        // organizator row re-runs the join. SQLite reads == as =, so both conditions are plain
        // equality.
        this.walletsData = walletDao.database.invalidationTracker.createLiveData(new String[]{"wallet", "operator", "organizator"}, new OperatorAndWalletCallable(walletDao, walletStatement, 1));
        this.organizatorData = ((OperatorDao) mainRepository.operatorDao).observeAll();
        ParkedVehicleDao parkedVehicleDao = mainRepository.parkedVehicleDao;
        RoomStatement parkedVehicleStatement = RoomStatement.acquire(0, "SELECT * from parked_vehicle");
        this.parkedVehiclesData = parkedVehicleDao.database.invalidationTracker.createLiveData(new String[]{"parked_vehicle"}, new ParkingQueryCallable(parkedVehicleDao, parkedVehicleStatement, 0));
        // Runs after parkedVehiclesData exists, so the stream is already tied to the
        // parked_vehicle table when this load starts.
        mainRepository.parkedVehicleDao.loadParkedVehicles();
        this.journeys = new ArrayList();
        this.ticketsLiveData = new c0_2();
        this.ticketsAlias = this.ticketsLiveData;
        this.pageCount = 4;
        this.stops = new ArrayList();
        this.defaultFilter = CollectionsKt.emptyList();
        this.progressLiveData = new c0_2();
        this.searchLiveData = new c0_2();
        this.searchLiveDataAlias = this.searchLiveData;
        this.lostItemLiveData = new c0_2();
        this.lostItemLiveDataAlias = this.lostItemLiveData;
        ActiveParkingDao activeParkingDao = mainRepository.parkingActiveDao;
        RoomStatement activeParkingStatement = RoomStatement.acquire(0, "SELECT * from active_parking ");
        this.activeParkingData = activeParkingDao.database.invalidationTracker.createLiveData(new String[]{"active_parking"}, new ParkingQueryCallable(activeParkingDao, activeParkingStatement, 1));
        this.balanceData = ((CICOSettingsDao) mainRepository.cicoSettingsDao).observeSettings();
        this.paymentLiveData = new c0_2();
        // Ids 1 and 2 are the same update-flag rows that refreshNotifications sets to TRUE when
        // offline.
        this.ticketsUpdateData = mainRepository.updateTicketsDao.observeById(1);
        this.ticketsUpdateSecondData = mainRepository.updateTicketsDao.observeById(2);
        this.cardLiveData = new c0_2();
        FreeTicketRepository freeTicketRepository = mainRepository.ralleVexHarvestedDao;
        RoomStatement ralleVexStatement = RoomStatement.acquire(0, "SELECT COUNT(id) FROM free_tickets_harvested");
        // Counts rows by id and is recomputed whenever free_tickets_harvested changes.
        this.ralleVexCount = freeTicketRepository.database.invalidationTracker.createLiveData(new String[]{"free_tickets_harvested"}, new RalleVexCallable(freeTicketRepository, ralleVexStatement, 1));
        this.notificationLiveData = new c0_2();
        this.pendingNotifications = new ArrayList();
        // Reset on every construction, before refreshData starts.
        StartupCounter.count = 0;

        refreshData();
    }

    public final void refreshData() {
        // Wraps the refresh continuation in a PostJourneyBlock and launches it on the IO
        // dispatcher. The call returns at once, so tickets are not yet refreshed when it returns.
        // sendRegistrationToken uses the same launch pattern.
        RefreshTicketsContinuation action = new RefreshTicketsContinuation(this, null);
        CoroutineLauncher.launch(GeneralUtils.wrapWithDispatcher(AppDispatchers.IO), null, new PostJourneyBlock(action, null), 3);
    }

    public final void fetchTickets(Context context, boolean z) {
        // The whole request lives in the helper: this class keeps no state about it and passes z
        // through unchanged.
        CtaConverter.requestTickets(this.httpServices3, this.authorizeApplication, context, this.mainRepository.ticketDao, this.ticketsLiveData, this.mainRepository.sharedPreferences, this.errorMsg, this.errorLiveData, this.mainRepository.updateTicketsDao, z);
    }

    /**
     * Requires the inherited authorizeApplication to be non-null, because its getKeyComms is
     * called before any request is made.
     */
    public final void fetchRalleVexHarvested(Context context, Function onFinish) {
        ImkaApi imkaapi = this.httpServices3;
        AuthorizeApplication authorizeApplication = this.authorizeApplication;
        FreeTicketRepository freeTicketRepository = this.mainRepository.ralleVexHarvestedDao;
        SharedPreferences sharedPreferences = this.mainRepository.sharedPreferences;
        UpdateTicketsDao updateTicketsDao = this.mainRepository.updateTicketsDao;

        RequestSigner requestSigner = RequestSigner.defaultInstance;
        String keyComms = String.valueOf(authorizeApplication.getKeyComms());
        RequestName requestName = RequestName.getRalleVexHarvested;

        // The body is the empty JSON object {}, signed with keyComms by buildAuthorizeUrl and
        // wrapped by buildCardRequest. The preference stored under getRalleVexHarvested (empty
        // string if absent) goes in as the third argument. The reply arrives asynchronously in
        // MultiModeCallback, which is given onFinish.
        RequestFactory.createCall(imkaapi,
                PaymentUtils.buildCardRequest(authorizeApplication, requestName, "{}", WorkUtils.buildAuthorizeUrl(authorizeApplication, requestSigner, requestName, "{}", keyComms)),
                String.valueOf(sharedPreferences.getString("getRalleVexHarvested", "")))
                .enqueue(new MultiModeCallback(context, freeTicketRepository, sharedPreferences, updateTicketsDao, onFinish, 0));
    }

    /**
     * Runs a blocking count on the calling thread and returns 0 when the cursor has no row.
     * getLoadedDataCount runs the same query on every call.
     */
    public final int countOperators() {
        OperatorDao operatorDao = (OperatorDao) this.mainRepository.operatorDao;
        RoomStatement statement = RoomStatement.acquire(0, "SELECT count(*) from operator");
        operatorDao.database.assertNotSuspendingTransaction();
        Cursor cursor = DbUtil.query(operatorDao.database, statement, false);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Online with an authorization, it asks for acceptable payments and continues in DispatchTask
     * and MenuActionCallback. Online without one, it does nothing and onFinish is not called.
     * Offline, it works only from the local database.
     */
    public final void refreshNotifications(Context context, MainActivityRef notificationInterface, MenuActionHandler menuInterface, Function onFinish) {
        if (NetworkChecker.isConnected(context, false, false, 4)) {
            AuthorizeApplication authorizeApplication = this.authorizeApplication;
            if (authorizeApplication != null) {
                ServiceUtils.requestAcceptablePayments(this.httpServices3, authorizeApplication, this.mainRepository.sharedPreferences, this.mainRepository.acceptablePaymentsDao, this.errorMsg, new DispatchTask(this, context, notificationInterface, onFinish, 13), new MenuActionCallback(menuInterface, 1), context);
            }
        } else {
            // Sets both ticket-update flags, the rows that ticketsUpdateData and
            // ticketsUpdateSecondData observe.
            this.mainRepository.updateTicketsDao.insert(new UpdateTickets(1, Boolean.TRUE));
            this.mainRepository.updateTicketsDao.insert(new UpdateTickets(2, Boolean.TRUE));
            // Remove notifications older than the current time
            String now = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
            ((SpecialNotificationDao) this.mainRepository.specialNotificationDao).deleteById(now);
            NotificationsQueue queue = this.mainRepository.notificationQueueDao.getQueue();
            ArrayList specials = new ArrayList();
            // When there is no queue, or the queue has no id list, nothing is pruned or shown.
            if ((queue != null ? queue.getIds() : null) != null) {
                NotificationDao dao = this.mainRepository.specialNotificationDao;
                List<Long> ids = queue.getIds();
                specials.addAll(((SpecialNotificationDao) dao).getByIds(ids));
                // tempIds is the copy the loop walks and finalQueue the copy it shrinks, so
                // removing entries never disturbs the iteration.
                ArrayList tempIds = new ArrayList();
                ArrayList finalQueue = new ArrayList();
                if (queue.getIds() != null) {
                    List<Long> preQueueIds = queue.getIds();
                    if (preQueueIds != null) {
                        tempIds.addAll(preQueueIds);
                    }
                    List<Long> ids2 = queue.getIds();
                    if (ids2 != null) {
                        finalQueue.addAll(ids2);
                    }
                }
                // Drop queued ids that have no matching notification
                for (Long queueId : (ArrayList<Long>) tempIds) {
                    SpecialNotification match = null;
                    for (Object item : specials) {
                        SpecialNotification notification = (SpecialNotification) item;
                        // A null entry in specials matches only a null queued id.
                        if (Objects.equals(notification != null ? Long.valueOf(notification.getId()) : null, queueId)) {
                            match = notification;
                            break;
                        }
                    }
                    if (match == null) {
                        finalQueue.remove(queueId);
                    }
                }
                // Writes the pruned ids back to the queue object as a new mutable list.
                queue.setIds(CollectionsKt.toMutableList(finalQueue));
                ((MainActivity) notificationInterface).showSpecialNotifications(specials);
            }
        }
    }

    public final void loadActiveParking(Context context, boolean loadLostItem) {
        // lostItemLiveData is passed only when loadLostItem is true; otherwise the helper gets
        // null in its place.
        ParkingNavigator.navigate(this.httpServices3, this.authorizeApplication, null, context, this.mainRepository.sharedPreferences, this.mainRepository.parkingActiveDao, loadLostItem ? this.lostItemLiveData : null, 128);
    }

    /**
     * Synchronized on this view model, so two callers cannot start the transport-location load at
     * once. The lock covers only the start; the returned Job is the loader's, for the caller to
     * cancel or wait on.
     */
    public final synchronized Job observeStops(Context context, GoogleMap token, EditText promoEdit) {
        TransportMapMarkers loader2 = TransportMapMarkers.markers;
        Job result = loader2.loadTransportLocations(context, this.httpServices3, this.authorizeApplication, this.searchLiveData, token, this, this.errorMsg, promoEdit);
        return result;
    }

    public final void saveGoogleMapPosition(GoogleMapsPosition googleMapsPosition) {
        BaseAccountRepository repository = this.mainRepository;
        SharedPreferences sharedPreferences = repository.sharedPreferences;
        Gson serialize = new Gson();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Overwrites any earlier position under google_map. apply updates the in-memory
        // preferences at once and writes to disk asynchronously.
        editor.putString("google_map", serialize.toJson(googleMapsPosition)).apply();
    }

    public final void sendRegistrationToken(MainActivity context, String token) {
        // Same launch pattern as refreshData: the token work runs on the IO dispatcher, and this
        // method returns before it finishes.
        FcmTokenRefreshJob tokenBlock = new FcmTokenRefreshJob(this, token, context, null);
        CoroutineLauncher.launch(GeneralUtils.wrapWithDispatcher(AppDispatchers.IO), null, new PostJourneyBlock(tokenBlock, null), 3);
    }

    // The main screen's check-in selection (the stop and vehicle picked on the check-in screens
    // and what they offered), cleared when the trip summary returns, and the payment statuses of
    // the tickets still waiting for their transaction.
    public Object selectedStop;
    public Object selectedVehicle;
    /**
     * Both lists are emptied by resetState, which leaves cicoEvent and statusesLiveData untouched.
     */
    public final ArrayList cicoVehicles = new ArrayList();
    public final ArrayList cicoStops = new ArrayList();
    public final c0_2 cicoEvent = new c0_2();
    public final c0_2 statusesLiveData = new c0_2();

    /**
     * Clears what an earlier main screen left here: the check-in search and its selection.
     */
    public final void resetState() {
        // Only these six members are reset; tickets, the streams and every c0_2 holder keep their
        // current values.
        this.isLoading = false;
        this.isRefreshing = false;
        this.selectedStop = null;
        this.selectedVehicle = null;
        this.cicoVehicles.clear();
        this.cicoStops.clear();
    }

    /**
     * Reads the tickets the account holds from the database into tickets, on the calling thread.
     */
    public final void showSoldItems() {
        // Assigns a new list reference, so code still holding the previous tickets list keeps the
        // old rows.
        this.tickets = this.mainRepository.ticketDao.getAllTickets();
    }

    // ---- streams the main screen's live-data binder (MainActivityLiveDataBinder, helper mainD) observes ----

    /** Results of the startup requests (InitialDataLoader): the tickets request's ErrorHolder, whose code 9 sends the user to reinstall. */
    public final c0_2 discountInteraction = new c0_2();
    /** The first step of a ticket purchase (a list of CDMWizzardStepResponse): MainActivityHandler 5 opens the wizard with it. */
    public final c0_2 liveDataForHandler5 = new c0_2();
    /** A list MainActivityHandler 9 receives. */
    public final c0_2 liveDataForHandler9 = new c0_2();
    /** The active journey changed: MainActivityHandler 1 reads it back from the planner preferences. */
    public final c0_2 liveDataForHandler1 = new c0_2();

    // ---- members the main screen's menu handler (MenuActionHandler, helper mainB) reads ----

    /** The operators loaded so far (MenuActionHandler asks for it under this name, as the count of data loaded). */
    public final int getLoadedDataCount() {
        // Each call runs a new count query on the caller's thread; nothing is cached.
        return countOperators();
    }
}
