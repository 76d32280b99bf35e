/*
 * Backs the wizard's discount step. It loads users, discount rights and free-travel operator ids,
 * decides which users the step may offer, and keeps chosen discounts and their matching rights in
 * step. The constructor reads the operator ids with a direct, blocking database query and takes
 * LiveData handles for all users and all discount rights. loadRights posts a user list into
 * usersData. updateDiscountSelection matches chosen discounts to rights from
 * allValueAndDiscountRights, posts the matches into selectedRightsData and zeroes the counts of
 * unchosen discounts.
 */
package app.stops.wizard;

import android.database.Cursor;

import api.ImkaApi;

import app.db.UserDao2;
import app.storage.DbUtil;
import app.storage.OperatorDao;
import app.ui.actions.LiveDataHolder;
import app.ui.actions.RoomStatement;
import kotlin.collections.CollectionsKt;

import app.repository.DiscountRepository;

import proto.PreconditionsUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pl.bralenor.mka.imka.entity.Account;
import pl.bralenor.mka.imka.entity.ValueAndDiscountRight;
import pl.bralenor.mka.imka.entity.ValueAndDiscountRightUtils;
import pl.bralenor.mka.imka.entity.discount.Discount;
import pl.bralenor.mka.imka.entity.profile.ProfileDisplay;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;

public final class DiscountViewModel extends CdmWizardViewModel {
    public Long selectedProfileId;
    public final DiscountRepository repository;

    public final LiveDataHolder allUsers;
    public final LiveDataHolder discountRights;
    public final ArrayList allValueAndDiscountRights;
    public androidx.lifecycle.c0_2 selectedRightsData;
    public androidx.lifecycle.c0_2 usersData;
    public int selectedIndex;
    public String organizerLabel;
    public boolean hasSelection;
    public ArrayList discountList;
    public ArrayList discountRightList;
    public final ImkaApi httpServices;
    public final ArrayList operatorIds;
    /** The rights chosen on the discount step, one row each on the screen, with their discount's count. */
    public final ArrayList ticketRights = getFirstDiscountRights();
    /** The steps before the discount step, kept with a favourite or SI ticket as its response. */
    public final ArrayList previousTickets = new ArrayList();
    /** Step requests the discount step adds after those built from the earlier steps. */
    public final ArrayList stepRequests = new ArrayList();
    public CDMWizzardStepResponse selectedStep;
    /** The stored favourite tickets, loaded by loadData; the screen caps new favourites by their number. */
    public LiveDataHolder priceChanged;

    @Override
    public final ImkaApi getHttpServices() {
        return this.httpServices;
    }

    public DiscountViewModel(DiscountRepository boughtTicketNextStepRepository, ImkaApi httpServices) {
        super(boughtTicketNextStepRepository, httpServices);
        PreconditionsUtil.checkNotNullParam(boughtTicketNextStepRepository, "boughtTicketNextStepRepository");
        PreconditionsUtil.checkNotNullParam(httpServices, "httpServices");
        this.repository = boughtTicketNextStepRepository;
        this.httpServices = httpServices;
        this.allValueAndDiscountRights = new ArrayList();
        this.discountList = new ArrayList();
        this.discountRightList = new ArrayList();
        this.selectedRightsData = new androidx.lifecycle.c0_2();
        this.usersData = new androidx.lifecycle.c0_2();
        // Both handles are set once here and never reassigned, because the fields are final.
        this.allUsers = ((UserDao2) boughtTicketNextStepRepository.userDao).getAllUsers();
        this.discountRights = boughtTicketNextStepRepository.discountRightDao.getAll();
        OperatorDao operatorDao = (OperatorDao) boughtTicketNextStepRepository.operatorDao;
        operatorDao.getClass();
        // Runs synchronously on the thread that builds the model, with no bound arguments. Each
        // row gives one operator id, and a NULL column becomes a null entry in the list.
        RoomStatement statement = RoomStatement.acquire(0, "select operator_id from  operator WHERE freeTravel == 1");
        operatorDao.database.assertNotSuspendingTransaction();
        Cursor cursor = DbUtil.query(operatorDao.database, statement, false);
        // The cursor and statement are released on both paths: after reading, or before rethrowing
        // a failure. After a failure operatorIds stays unset and construction fails.
        try {
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String string;
                if (cursor.isNull(0)) {
                    string = null;
                } else {
                    string = cursor.getString(0);
                }
                list.add(string);
            }
            ArrayList operatorIds = list;
            cursor.close();
            statement.release();

            this.operatorIds = operatorIds;
        } catch (Throwable throwable) {
            cursor.close();
            statement.release();
            throw throwable;
        }
    }


    /**
     * Chooses the users shown on the step. With a profile set and the account's profiles enabled,
     * the first step gets the profile's users looked up by id (null when the profile has no user
     * list), and a later step gets only the repository's default user. Without that, the default
     * user is posted only when isProfilesEnabled() is true; otherwise usersData is left as it was.
     */
    public final void loadRights() {
        List list;
        androidx.lifecycle.c0_2 liveData;
        if (this.profileDisplay != null) {
            Account account = this.account;
            if ((account == null || !account.getProfilesEnabled()) ? false : true) {
                if (this.isFirstStep) {
                    liveData = this.usersData;
                    ProfileDisplay profileDisplay = this.profileDisplay;
                    PreconditionsUtil.checkNotNull(profileDisplay);

                    List<Long> users = profileDisplay.getProfile().getUsers();
                    if (users != null) {
                        DiscountRepository repository = this.repository;
                        repository.getClass();
                        list = ((UserDao2) repository.userDao).getUsersByIds(users);
                    } else {
                        list = null;
                    }
                    liveData.k(list);
                } else {
                    androidx.lifecycle.c0_2 rights = this.usersData;

                    DiscountRepository repository = this.repository;
                    List rightsList = CollectionsKt.listOf(repository.getDefaultUser());
                    rights.k(rightsList);
                }
                return;
            }
        }
        if (!isProfilesEnabled()) {
            return;
        }
        liveData = this.usersData;
        DiscountRepository repository = this.repository;
        List rightsList = CollectionsKt.listOf(repository.getDefaultUser());
        liveData.k(rightsList);
    }

    /**
     * Works in three passes over discounts. First, each chosen discount is matched to a right;
     * that right's discount takes the chosen count and is marked chosen, and the right is
     * collected. Then the rights the filter returns for the unchosen discounts are cleared. Last,
     * every discount still unchosen gets count 0. Example: A chosen with count 2 and B unchosen
     * with count 3 post a list holding A's right, whose discount now has count 2, and B ends with
     * count 0.
     */
    public final void updateDiscountSelection(List discounts) {
        DiscountRepository repository = this.repository;
        ArrayList chosenDiscounts = new ArrayList();
        for (Object element : discounts) {
            Discount discount = (Discount) element;
            if (discount.getChoice()) {
                chosenDiscounts.add(element);
            }
        }
        androidx.lifecycle.c0_2 liveData = this.selectedRightsData;
        ArrayList allRights = this.allValueAndDiscountRights;
        repository.getClass();
        PreconditionsUtil.checkNotNullParam(allRights, "allValueAndDiscountRight");

        ArrayList matchedRights = new ArrayList();
        Iterator chosenIterator = chosenDiscounts.iterator();
        while (true) {
            ValueAndDiscountRight vt = null;
            if (!chosenIterator.hasNext()) {
                break;
            }
            Discount d = (Discount) chosenIterator.next();

            // first right matching the discount's id, type and operator
            for (Object element : allRights) {
                ValueAndDiscountRight candidate = (ValueAndDiscountRight) element;
                // The operator id is compared as text, so the discount's operator id goes through
                // String.valueOf before it is compared with the right's.
                if (PreconditionsUtil.equalsNullable(candidate.getDiscountId(), d.getId()) && PreconditionsUtil.equalsNullable(candidate.getType(), d.getType()) && PreconditionsUtil.equalsNullable(candidate.getOperatorId(), String.valueOf(d.getOperatorId()))) {
                    vt = candidate;
                    break;
                }
            }

            if (vt != null) {
                matchedRights.add(vt);
                Discount discount = vt.getDiscount();
                if (discount != null) {
                    discount.setCount(d.getCount());
                }

                Discount discount2 = vt.getDiscount();
                if (discount2 != null) {
                    discount2.setChoice(true);
                }

            }
        }
        ArrayList discountNotInput = new ArrayList();
        for (Object element : discounts) {
            Discount discount = (Discount) element;
            if (!discount.getChoice()) {
                discountNotInput.add(element);
            }
        }

        // For each right the filter returns, two discounts are reset to unchosen with count 0: the
        // input discount with the same id and the right's own discount.
        Iterator rightIterator = ValueAndDiscountRightUtils.INSTANCE.getFilterListValueAndDiscountRight(allRights, discountNotInput).iterator();
        while (rightIterator.hasNext()) {
            ValueAndDiscountRight vt = (ValueAndDiscountRight) rightIterator.next();
            Discount matchedDiscount = null;
            Iterator discountIterator = discounts.iterator();
            while (discountIterator.hasNext()) {
                Discount discount = (Discount) discountIterator.next();
                Discount rightDiscount = vt.getDiscount();
                if (PreconditionsUtil.equalsNullable(discount.getId(), rightDiscount != null ? rightDiscount.getId() : null)) {
                    matchedDiscount = discount;
                    break;
                }
            }

            if (matchedDiscount != null) {
                matchedDiscount.setChoice(false);
                matchedDiscount.setCount(0);

                Discount discount3 = vt.getDiscount();
                if (discount3 != null) {
                    discount3.setCount(0);
                }

                Discount discount4 = vt.getDiscount();
                if (discount4 != null) {
                    discount4.setChoice(false);
                }
            }
        }

        // selectedRightsData is not final, so it can hold null. In that case the matches are still
        // built and the counts still updated, but nothing is posted.
        if (liveData != null) {
            liveData.k(matchedRights);
        }
        // Zeroes every discount that is unchosen at this point, including those the second pass
        // found no right for.
        ArrayList notChosen = new ArrayList();
        for (Object element : discounts) {
            Discount discount = (Discount) element;
            if (!discount.getChoice()) {
                notChosen.add(element);
            }
        }

        Iterator notChosenIterator = notChosen.iterator();
        while (notChosenIterator.hasNext()) {
            ((Discount) notChosenIterator.next()).setCount(0);
        }

    }

    /** Loads the stored favourite tickets the discount step counts. */
    public final void loadData() {
        this.priceChanged = this.repository.favouriteTicketDao.observeCompletedTickets();
    }
}
