/*
 * Gives access to the app's ticket, parking, payment, notification and settings stores and keeps
 * chosen discounts and their value-and-discount rights in step. The constructor hands the account,
 * profile, preferences and database dependencies to DatabaseStorage and keeps the rest as fields.
 * applyDiscountChoices splits the discounts by their choice flag and rewrites the count and choice
 * of the matching rights, handling unselected ones first. It then passes the selected rights to a
 * coroutine block together with the given holder. getUser and addReminder each wrap a single call
 * on the user or reminder DAO.
 */
package app.ticketing;

import android.content.SharedPreferences;

import app.db.CurrentProfileDao;
import app.db.ProfileDao;
import app.db.UserDao;
import app.db.UserDao2;
import app.dispatch2.AppDispatchers;
import app.rallevex.FreeTicketRepository;
import app.location.dao.LocationDaos;
import app.notifications.db.NotificationDao;
import app.notifications.db.NotificationStatements;
import app.notifications.db.NotificationsQueueDao;
import app.parking.dao.ActiveParkingDao;
import app.parking.dao.CityDao;
import app.parking.dao.GlobalExclusionDaoImpl;
import app.parking.dao.ParkedVehicleDao;
import app.parking.dao.SppExclusionDao;
import app.parking.dao.SppSubareasItemDao;
import app.parking.dao.SppTariffsDao;
import app.parking.dao.VehiclesDao;
import app.parking.dao2.ParkingDaoImpl;
import app.parking.dao2.ParkingStatsDaoImpl;
import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.CourseDao;
import app.storage.DiscountDao;
import app.storage.OperatorDao3;
import app.storage.OrganizatorDao;
import app.storage.PaymentCardDao;
import app.storage.PaymentMethodDao;
import app.storage.PaymentTypeDao;
import app.storage.PaymentsItemDao;
import app.storage.PurchaseHistoryDao;
import app.storage.ReminderDao;
import app.storage.StopListDao;
import app.storage.TicketDao;
import app.storage.TrainStopDao;
import app.storage.UpdateTicketsDao;
import app.storage.ValueDiscountRightDao;
import app.storage.WalletDao;
import app.ui.PostJourneyBlock;
import app.vision.CoroutineLauncher;
import app.vision.GeneralUtils;
import beacon.db.BeaconDao;
import beacon.db.BeaconExtDao;
import cico.CICOSettingsDao;
import settings.GetCICOSettingsDao;
import settings.NotificationSettingsDao;
import kotlinx.coroutines.Dispatchers;
import proto.BuildFlags;
import kotlinx.coroutines.CoroutineDispatcher;
import events.EventCategoriesDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pl.bralenor.mka.imka.db.AppDatabase;
import pl.bralenor.mka.imka.entity.Reminder;
import pl.bralenor.mka.imka.entity.ValueAndDiscountRight;
import pl.bralenor.mka.imka.entity.ValueAndDiscountRightUtils;
import pl.bralenor.mka.imka.entity.discount.Discount;
import pl.bralenor.mka.imka.entity.profile.User;

public final class TicketDiscountViewModel extends DatabaseStorage {
    public final TicketDao ticketDao;
    public final WalletDao walletDao;
    public final EventCategoriesDao eventCategoriesDao;
    public final VehiclesDao vehicleDao;
    public final OperatorDao3 operatorDao;
    public final UserDao userDao;
    public final ParkingDaoImpl parkingDao;
    public final OrganizatorDao organizatorDao;
    public final DiscountDao discountDao;
    public final ReminderDao reminderDao;

    public final ParkingStatsDaoImpl parkingStatsDao;
    public final TrainStopDao trainStopDao;
    public final PaymentCardDao paymentCardDao;
    public final CityDao cityDao;

    public final SppTariffsDao sppTariffsDao;
    public final SppSubareasItemDao sppSubareasItemDao;
    public final PaymentsItemDao acceptablePaymentsDao;
    public final PaymentTypeDao paymentTypesDao;
    public final ActiveParkingDao parkingActiveDao;
    public final NotificationDao specialNotificationDao;
    public final NotificationsQueueDao notificationQueueDao;

    public final BeaconDao beaconDao;
    public final CourseDao courseDao;
    public final StopListDao stopListItemDao;
    public final ValueDiscountRightDao valueAndDiscountRightTableDao;
    public final GetCICOSettingsDao getCICOSettingsDao;

    public final CICOSettingsDao cicoSettingsDao;
    public final BeaconExtDao beaconEntityExtDao;
    public final NotificationStatements operatorMessageDao;
    public final UpdateTicketsDao updateTicketsDao;

    public final LocationDaos journeysActiveDao;
    public final FreeTicketRepository ralleVexHarvestedDao;
    public final NotificationSettingsDao notificationSettingsDao;
    public final GlobalExclusionDaoImpl globalExclusionDao;
    public final SppExclusionDao sppExclusionDao;

    public TicketDiscountViewModel(AuthorizeApplicationDao authorizeApplicationDao, AccountDao accountDao, TicketDao ticketDao, WalletDao walletDao, EventCategoriesDao eventCategoriesDao, VehiclesDao vehicleDao, PaymentMethodDao paymentMethodDao, OperatorDao3 operatorDao, UserDao userDao, PurchaseHistoryDao purchaseHistoryDao, ParkingDaoImpl parkingDao, OrganizatorDao organizatorDao, DiscountDao discountDao, ReminderDao reminderDao, SharedPreferences sharedPreferences, CurrentProfileDao currentProfileDao, ProfileDao profileDao, ParkedVehicleDao parkedVehicleDao, ParkingStatsDaoImpl parkingStatsDao, TrainStopDao trainStopDao, PaymentCardDao paymentCardDao, CityDao cityDao, SppTariffsDao sppTariffsDao, SppSubareasItemDao sppSubareasItemDao, PaymentsItemDao acceptablePaymentsDao, PaymentTypeDao paymentTypesDao, ActiveParkingDao parkingActiveDao, NotificationDao specialNotificationDao, NotificationsQueueDao notificationQueueDao, BeaconDao beaconDao, CourseDao courseDao, StopListDao stopListItemDao, ValueDiscountRightDao valueAndDiscountRightTableDao, GetCICOSettingsDao getCICOSettingsDao, CICOSettingsDao cicoSettingsDao, BeaconExtDao beaconEntityExtDao, NotificationStatements operatorMessageDao, UpdateTicketsDao updateTicketsDao, LocationDaos journeysActiveDao, FreeTicketRepository ralleVexHarvestedDao, NotificationSettingsDao notificationSettingsDao, GlobalExclusionDaoImpl globalExclusionDao, SppExclusionDao sppExclusionDao, AppDatabase appDatabase) {
        // DatabaseStorage receives sharedPreferences, appDatabase and the account, authorization
        // and profile DAOs, so those objects are reached through the superclass rather than
        // through fields of this class.
        super(sharedPreferences, appDatabase, accountDao, authorizeApplicationDao, currentProfileDao, profileDao, parkedVehicleDao);
        this.ticketDao = ticketDao;
        this.walletDao = walletDao;
        this.eventCategoriesDao = eventCategoriesDao;
        this.vehicleDao = vehicleDao;
        this.operatorDao = operatorDao;
        this.userDao = userDao;
        this.parkingDao = parkingDao;
        this.organizatorDao = organizatorDao;
        this.discountDao = discountDao;
        this.reminderDao = reminderDao;
        this.parkingStatsDao = parkingStatsDao;
        this.trainStopDao = trainStopDao;
        this.paymentCardDao = paymentCardDao;
        this.cityDao = cityDao;
        this.sppTariffsDao = sppTariffsDao;
        this.sppSubareasItemDao = sppSubareasItemDao;
        this.acceptablePaymentsDao = acceptablePaymentsDao;
        this.paymentTypesDao = paymentTypesDao;
        this.parkingActiveDao = parkingActiveDao;
        this.specialNotificationDao = specialNotificationDao;
        this.notificationQueueDao = notificationQueueDao;
        this.beaconDao = beaconDao;
        this.courseDao = courseDao;
        this.stopListItemDao = stopListItemDao;
        this.valueAndDiscountRightTableDao = valueAndDiscountRightTableDao;
        this.getCICOSettingsDao = getCICOSettingsDao;
        this.cicoSettingsDao = cicoSettingsDao;
        this.beaconEntityExtDao = beaconEntityExtDao;
        this.operatorMessageDao = operatorMessageDao;
        this.updateTicketsDao = updateTicketsDao;
        this.journeysActiveDao = journeysActiveDao;
        this.ralleVexHarvestedDao = ralleVexHarvestedDao;
        this.notificationSettingsDao = notificationSettingsDao;
        this.globalExclusionDao = globalExclusionDao;
        this.sppExclusionDao = sppExclusionDao;
    }


    /**
     * Casts the injected UserDao to UserDao2 to reach getMasterUser, which throws
     * ClassCastException if the bound implementation is not a UserDao2.
     */
    public final User getUser() {
        return ((UserDao2) userDao).getMasterUser();
    }


    /**
     * Stores one Reminder stamped with the current wall-clock time in milliseconds. Its boolean
     * argument comes from discountId alone: 2 gives false, and 3 or more gives true.
     * systemDiscountId is passed through unchanged.
     */
    public final void addReminder(int systemDiscountId, int discountId) {
        reminderDao.insert(new Reminder(systemDiscountId, new Date().getTime(), discountId >= 3, discountId));
    }

    /**
     * Resets the rights of discounts that are not chosen, copies the counts of chosen discounts onto
     * their rights and then hands the chosen rights over to the given list in a coroutine.
     */
    public final void applyDiscountChoices(List list, androidx.lifecycle.c0_2 valueAndDiscountRightList, ArrayList allValueAndDiscountRight) {
        // The parameter is typed List but cast to ArrayList, so callers must pass an ArrayList of
        // Discount, or the call throws ClassCastException before any state changes.
        ArrayList discounts = (ArrayList) list;
        List selectedDiscountList = new ArrayList();
        // Keeps the list's order; every element is cast to Discount, so an element of another type
        // throws here.
        for (Object element : discounts) {
            Discount it = (Discount) element;
            if (it.getChoice()) {
                selectedDiscountList.add(element);
            }
        }
        // ValueAndDiscountRightUtils decides which rights match the selected discounts, and this
        // result is the list handed to the coroutine at the end.
        List<ValueAndDiscountRight> selectedValueAndDiscountRight = ValueAndDiscountRightUtils.INSTANCE.getFilterListValueAndDiscountRight(allValueAndDiscountRight, selectedDiscountList);

        // The complement of the first pass. It is built before any choice flag is changed below,
        // so both groups reflect the flags as they were on entry.
        List unselectedDiscountList = new ArrayList();
        for (Object element : discounts) {
            Discount it = (Discount) element;
            if (!it.getChoice()) {
                unselectedDiscountList.add(element);
            }
        }
        List<ValueAndDiscountRight> unselectedValueAndDiscountRight = ValueAndDiscountRightUtils.INSTANCE.getFilterListValueAndDiscountRight(allValueAndDiscountRight, unselectedDiscountList);

        // For each unselected right, a linear scan finds the first list discount whose id equals
        // the id of the right's discount. The work therefore grows with rights times discounts,
        // and later duplicates of an id are ignored.
        for (ValueAndDiscountRight valueAndDiscountRight : unselectedValueAndDiscountRight) {
            Object match = null;
            for (Object element : discounts) {
                String id = ((Discount) element).getId();
                Discount rightDiscount = valueAndDiscountRight.getDiscount();
                // The ternary avoids dereferencing a right whose discount is null and passes null
                // to the comparison instead.
                if (BuildFlags.equalsNullable(id, rightDiscount != null ? rightDiscount.getId() : null)) {
                    match = element;
                    break;
                }
            }
            Discount discountInList = (Discount) match;
            // A right with no matching discount in the list is left as it was.
            if (discountInList != null) {
                // Both the list entry and the right's own discount are zeroed, so the right
                // matches the list even when they are separate objects.
                discountInList.setChoice(false);
                discountInList.setCount(0);
                Discount d = valueAndDiscountRight.getDiscount();
                if (d != null) {
                    d.setCount(0);
                }
                Discount discountOfRight = valueAndDiscountRight.getDiscount();
                // A null discount on the right skips only the final flag reset, because the list
                // entry has already been cleared above.
                if (discountOfRight == null)
                    continue;
                discountOfRight.setChoice(false);
            }
        }

        // Runs after the reset pass, so if a right appears in both filtered lists, it ends with
        // the selected values.
        for (ValueAndDiscountRight valueAndDiscountRight : selectedValueAndDiscountRight) {
            Object match = null;
            for (Object element : discounts) {
                String id = ((Discount) element).getId();
                Discount rightDiscount = valueAndDiscountRight.getDiscount();
                if (BuildFlags.equalsNullable(id, rightDiscount != null ? rightDiscount.getId() : null)) {
                    match = element;
                    break;
                }
            }
            Discount discountInList = (Discount) match;
            if (discountInList != null) {
                Discount d = valueAndDiscountRight.getDiscount();
                if (d != null) {
                    // Copies the list discount's count onto the right's discount. For example,
                    // with list entries id "1" (chosen, count 2) and id "2" (not chosen, count 1),
                    // the earlier pass zeroed the right for "2", and this pass leaves the right
                    // for "1" at count 2 with choice true.
                    d.setCount(discountInList.getCount());
                }
                Discount discountOfRight = valueAndDiscountRight.getDiscount();
                if (discountOfRight == null)
                    continue;
                discountOfRight.setChoice(true);
            }
        }

        // The block captures the holder and the selected rights after every update above, so the
        // rights it hands over already carry their new counts and choice flags.
        PostItemListSuspend block = new PostItemListSuspend(valueAndDiscountRightList, selectedValueAndDiscountRight, null);
        CoroutineDispatcher context = AppDispatchers.INSTANCE;
        // Launched with a context built from the main dispatcher, through a PostJourneyBlock
        // wrapper; nothing after this call in the method depends on the block having run.
        CoroutineLauncher.launch(GeneralUtils.wrapWithDispatcher(Dispatchers.getMain()), null, new PostJourneyBlock(block, null), 3);
    }

}
