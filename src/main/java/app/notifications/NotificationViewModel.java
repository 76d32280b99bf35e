package app.notifications;

import android.content.Context;
import android.location.Location;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.c0_2;
import helpers.ParkingRequestsKt;

import app.api.callback.ServiceUtils;
import app.database.DaoHolder;
import app.stops.wizard.CdmWizardViewModel;
import app.ui.actions.LiveDataHolder;
import app.vision.RalleVexRequests;
import app.vision.ParkingNavigator;

import api.ImkaApi;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.enum_.PaymentMethod;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.response.notification.NotificationsQueue;
import pl.bralenor.mka.imka.response.notification.SpecialNotification;
import pl.bralenor.mka.imka.entity.Ticket;
import pl.bralenor.mka.imka.enum_.TransactionType;
import app.notifications.db.SpecialNotificationDao;

/**
 * Loads notifications, location-based free ticket data and payment data through the repository's
 * DAOs and the shared HTTP services.
 */
public class NotificationViewModel extends CdmWizardViewModel {
    public List<SpecialNotification> notifications;
    public final MutableLiveData notificationsLiveData;
    public final MutableLiveData notificationsState;
    public final c0_2 errorLiveData;
    public final MutableLiveData resultLiveData;
    public final ArrayList<Long> notificationIds;
    public LiveDataHolder pendingQueue;
    public final MutableLiveData locationLiveData;
    public final MutableLiveData locationState;
    public final DaoHolder notificationRepository;
    /** The API the requests below go through, read under this name; the same one the constructor hands to the superclass. */
    private final ImkaApi httpServices5;

    // What the notifications list screen (NotificationsActivity), its two tabs and the callbacks of
    // both notification screens read, under their names.
    /** The special notifications stored on the device, the list tab's source. */
    public final SpecialNotificationDao specialNotificationRepository;
    /** The operators' messages tab observes this; its handler takes nothing from it. */
    public final MutableLiveData messagesFromOperators = new c0_2();
    /** The API of the screens' own requests (the constructor's). */
    public final ImkaApi apiService;
    /** The DAOs (notificationRepository). */
    public final DaoHolder database;
    /** The first purchase step's reply (resultLiveData). */
    public final c0_2 ticketPurchaseLiveData;
    public final MutableLiveData wizardsForMobility;
    /** The events' reply (errorLiveData). */
    public final c0_2 eventsLiveData;
    /** The parked vehicles' reply (notificationsLiveData). */
    public final MutableLiveData statusLiveData;
    /** The account (pendingQueue). */
    public final LiveDataHolder stateLiveData;
    /** The packages purchase's steps (transactionLiveData). */
    public final c0_2 transactionState;
    /** The free tickets' reply (locationLiveData). */
    public final MutableLiveData updateLiveData;

    public NotificationViewModel(DaoHolder notificationRepository, ImkaApi httpServices) {
        super(notificationRepository, httpServices);
        PreconditionsUtil.checkNotNullParam(notificationRepository, "notificationRepository");
        PreconditionsUtil.checkNotNullParam(httpServices, "httpServices");
        this.notificationRepository = notificationRepository;
        this.httpServices5 = httpServices;
        // notificationsLiveData and notificationsState are one object, so a value posted to either
        // is seen through both.
        MutableLiveData notificationsData = new c0_2();
        this.notificationsLiveData = notificationsData;
        this.notificationsState = notificationsData;
        this.errorLiveData = new c0_2();
        this.resultLiveData = new c0_2();
        NotificationsQueue queue = notificationRepository.notificationQueueDao.getQueue();
        // Stays null when no queue is stored. The cast requires getIds to return an ArrayList.
        this.notificationIds = (ArrayList) (queue != null ? queue.getIds() : null);
        this.pendingQueue = notificationRepository.observeAccount();
        MutableLiveData locationData = new c0_2();
        // locationLiveData and locationState are also one shared object.
        this.locationLiveData = locationData;
        this.locationState = locationData;
        this.specialNotificationRepository = (SpecialNotificationDao) notificationRepository.specialNotificationDao;
        this.apiService = httpServices;
        this.database = notificationRepository;
        this.ticketPurchaseLiveData = (c0_2) this.resultLiveData;
        this.wizardsForMobility = this.resultLiveData;
        this.eventsLiveData = this.errorLiveData;
        this.statusLiveData = this.notificationsLiveData;
        this.stateLiveData = this.pendingQueue;
        this.updateLiveData = this.locationLiveData;
        this.transactionState = this.transactionLiveData;
    }

    /** The tickets stored on the device, handed to the events list. */
    @SuppressWarnings("unchecked")
    public final ArrayList<Ticket> tickets() {
        return this.notificationRepository.ticketDao.getAllTickets();
    }

    /** The parked vehicles again (requestNotifications), after the parking payment types came. */
    public final void refresh(Context context, boolean isRefresh) {
        requestNotifications(context, isRefresh);
    }

    /** The list screen's paid-parking step: the parking catalogue (requestPayments). */
    public final void requestLocation(Context context) {
        requestPayments(context);
    }

    /** The list screen's paid-parking step: the parking payment types, then callback (requestPaymentMethods). */
    public final void checkParkingZone(Context context, Function0 callback) {
        requestPaymentMethods(context, callback);
    }

    /** The free tickets near the location (requestLocation). */
    public final void onLocationReceived(Context context, Location location) {
        requestLocation(context, location);
    }

    /** The packages purchase's first steps (loadOperatorSteps). */
    public final void startTransaction(TransactionType type, Context context, c0_2 response, boolean resetSteps) {
        loadOperatorSteps(type, context, response, resetSteps);
    }

    public final void requestLocation(Context context, Location location) {
        PreconditionsUtil.checkNotNullParam(context, "context");
        // With no location, both coordinates are sent as null. Longitude comes before latitude in
        // this argument list. The result lands in locationLiveData.
        RalleVexRequests.fetchRalleVexDistribution(this.httpServices5, this.authorizeApplication, context, this.discountInteraction, location != null ? Double.valueOf(location.getLongitude()) : null, location != null ? Double.valueOf(location.getLatitude()) : null, (c0_2) this.locationLiveData);
    }

    public final void requestPayments(Context context) {
        PreconditionsUtil.checkNotNullParam(context, "context");
        // Two requests, one for zone parking and one for start-stop parking. Each RequestName must
        // stay paired with its own PaymentMethod value.
        ServiceUtils.requestPaymentTypes(this.httpServices5, this.authorizeApplication, this.notificationRepository.paymentTypesDao, this.notificationRepository.sharedPreferences, RequestName.getCustomerPaymentsSPP, PaymentMethod.PARKING_ZONE.getValue(), context);
        ServiceUtils.requestPaymentTypes(this.httpServices5, this.authorizeApplication, this.notificationRepository.paymentTypesDao, this.notificationRepository.sharedPreferences, RequestName.getCustomerPaymentsSPPStartStop, PaymentMethod.PARKING_ZONE_START_STOP.getValue(), context);
        DaoHolder daoHolder = this.notificationRepository;
        // Exclusions, cities, tariffs and subareas each refresh through their own DAO; none of
        // these calls takes the context.
        ParkingRequestsKt.fetchSubscriptions(this.httpServices5, this.authorizeApplication, daoHolder.sharedPreferences, daoHolder.globalExclusionDao, daoHolder.sppExclusionDao);
        DaoHolder daoHolder2 = this.notificationRepository;
        ParkingRequestsKt.fetchParkingSettings(this.httpServices5, this.authorizeApplication, daoHolder2.sharedPreferences, daoHolder2.cityDao, daoHolder2.sppTariffsDao);
        DaoHolder daoHolder3 = this.notificationRepository;
        DaoHolder daoHolder4 = this.notificationRepository;
        ParkingRequestsKt.fetchZones(this.httpServices5, this.authorizeApplication, daoHolder4.sharedPreferences, daoHolder4.sppSubareasItemDao);
    }

    public final void requestNotifications(Context context, boolean isRefresh) {
        PreconditionsUtil.checkNotNullParam(context, "context");
        // Results are delivered to notificationsLiveData, and so also to notificationsState.
        ParkingNavigator.navigate(this.httpServices5, this.authorizeApplication, null, context, this.notificationRepository.sharedPreferences, this.notificationRepository.parkingActiveDao, (c0_2) this.notificationsLiveData, 128);
    }

    public final void requestPaymentMethods(Context context, Function0 callback) {
        PreconditionsUtil.checkNotNullParam(context, "context");
        // Fetches only the parking-zone payment types and hands the callback on to the request.
        ServiceUtils.requestPaymentTypesWithAction(this.httpServices5, this.authorizeApplication, this.notificationRepository.paymentTypesDao, this.notificationRepository.sharedPreferences, RequestName.getCustomerPaymentsSPP, PaymentMethod.PARKING_ZONE.getValue(), context, callback);
    }
}
