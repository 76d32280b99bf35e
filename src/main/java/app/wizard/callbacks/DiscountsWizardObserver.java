/*
 * Supplies one-argument observer callbacks for the discount screen, keyed by an action code.
 * invoke handles codes 0 and 1 itself and casts the argument to a List for onTicketsLoaded on
 * other codes. Code 0 stores a new account and reloads rights when profiles change from disabled
 * to enabled. Code 1 reacts to a profile display value, and code 2 refills ticket rights and
 * toggles the placeholder. Code 3 records the list size. Code 4 preselects discounts for the given
 * users and for the profile's dogs and bicycles, then pushes the selection to the view model and
 * the adapter. Other codes reload rights. State is read and written through the activity's view
 * model.
 */
package app.wizard.callbacks;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.m0_2;

import proto.PreconditionsUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import pl.bralenor.mka.imka.entity.Account;
import pl.bralenor.mka.imka.entity.ValueAndDiscountRight;
import pl.bralenor.mka.imka.entity.ValueAndDiscountRightUtils;
import pl.bralenor.mka.imka.entity.discount.Discount;
import pl.bralenor.mka.imka.entity.discount.TypeAndCount;
import pl.bralenor.mka.imka.entity.profile.Profile;
import pl.bralenor.mka.imka.entity.profile.ProfileDisplay;
import pl.bralenor.mka.imka.entity.profile.User;
import pl.bralenor.mka.imka.enum_.DiscountEnum;
import pl.bralenor.mka.imka.ui.wizard.ChooseDiscountsActivity;

import app.stops.wizard.DiscountViewModel;
import views.ViewIds;

public final class DiscountsWizardObserver extends Lambda implements Function1 {
    public final int action;
    public final ChooseDiscountsActivity activity;

    public DiscountsWizardObserver(ChooseDiscountsActivity activity, int i) {
        super(1);
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0: {
                Account account2 = (Account) obj;
                ChooseDiscountsActivity chooseDiscountsActivity = this.activity;
                // Used as a flag: it becomes 1 only when a previous account existed with profiles
                // disabled and the new one has them enabled. A null previous account never
                // triggers a reload.
                int i = 0;
                if (chooseDiscountsActivity.getViewModel().account != null) {
                    Account account = this.activity.getViewModel().account;
                    PreconditionsUtil.checkNotNull(account);
                    if (!account.getProfilesEnabled()) {
                        // In this branch the incoming account must not be null.
                        PreconditionsUtil.checkNotNull(account2);
                        if (account2.getProfilesEnabled()) {
                            i = 1;
                        }
                    }
                }
                // The new account is stored before loadRights so that the reload sees it.
                this.activity.getViewModel().account = account2;
                if (i != 0) {
                    this.activity.getViewModel().loadRights();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ProfileDisplay profileDisplay = (ProfileDisplay) obj;
                ChooseDiscountsActivity chooseDiscountsActivity = this.activity;
                // Null-safe comparison: a display different from the stored one replaces it,
                // reloads the profile picture and reloads rights.
                if (!PreconditionsUtil.equalsNullable(profileDisplay, chooseDiscountsActivity.getViewModel().profileDisplay)) {
                    this.activity.getViewModel().profileDisplay = profileDisplay;
                    ChooseDiscountsActivity photoActivity = this.activity;
                    ImageView photo = (ImageView) photoActivity.findCachedView(ViewIds.iv_photo);
                    PreconditionsUtil.checkNotNullWithSuffix(photo, "iv_photo");
                    DiscountViewModel viewModel = this.activity.getViewModel();
                    ChooseDiscountsActivity context = this.activity;
                    photoActivity.loadProfilePicture(photo, viewModel, context, context.getViewModel().isFirstStep);
                    this.activity.getViewModel().loadRights();
                } else if (!this.activity.getViewModel().isProfilesEnabled()) {
                    ChooseDiscountsActivity.selectSingleDiscount(this.activity);
                    DiscountViewModel viewModel = this.activity.getViewModel();
                    ArrayList discountRights = this.activity.getViewModel().discountRightList;
                    ArrayList chosen = new ArrayList<>();
                    for (Object next : discountRights) {
                        if (((Discount) next).getChoice()) {
                            chosen.add(next);
                        }
                    }
                    viewModel.updateDiscountSelection(chosen);
                    // Skipped when the activity has no adapter yet.
                    m0_2 adapter = this.activity.adapter;
                    if (adapter != null) {
                        adapter.d();
                    }
                } else {
                    this.activity.getViewModel().loadRights();
                }
                return Unit.INSTANCE;
            }
            default: {
                onTicketsLoaded((List) obj);
                return Unit.INSTANCE;
            }
        }
    }

    public final void onTicketsLoaded(final List list) {
        // Only case 4 sets this; it stays false when there is no profile display or profile.
        boolean masterSelected = false;
        switch (this.action) {
            case 2: {
                ChooseDiscountsActivity chooseDiscountsActivity = this.activity;
                // Cleared first, so a null list leaves the screen with no ticket rights.
                chooseDiscountsActivity.getViewModel().ticketRights.clear();
                // A null or empty list makes the placeholder VISIBLE and the selected-tickets
                // label INVISIBLE; otherwise the placeholder becomes GONE and the label VISIBLE.
                if (list == null || list.isEmpty()) {
                    ((ConstraintLayout) chooseDiscountsActivity.findCachedView(ViewIds.place_holder)).setVisibility(0);
                    ((TextView) this.activity.findCachedView(ViewIds.tv_selected_tickets)).setVisibility(4);
                } else {
                    ((ConstraintLayout) chooseDiscountsActivity.findCachedView(ViewIds.place_holder)).setVisibility(8);
                    ((TextView) this.activity.findCachedView(ViewIds.tv_selected_tickets)).setVisibility(0);
                }
                if (list != null) {
                    this.activity.getViewModel().ticketRights.addAll(list);
                }
                // The recycler and the confirm button are rebuilt only after the rights list has
                // been replaced.
                this.activity.setupRecyclerView();
                this.activity.updateConfirmButton();
                return;
            }
            case 3: {
                ChooseDiscountsActivity chooseDiscountsActivity = this.activity;
                // Stores the list's length; the list must be non-null here. The favourite star
                // click compares this value with 10.
                chooseDiscountsActivity.getViewModel().selectedIndex = list.size();
                return;
            }
            case 4: {
                ValueAndDiscountRightUtils utils = ValueAndDiscountRightUtils.INSTANCE;
                ChooseDiscountsActivity chooseDiscountsActivity = this.activity;
                // All discount choices are reset before being recomputed from the users.
                utils.unSelectTickets(chooseDiscountsActivity.getViewModel().discountRightList);
                if (list != null) {
                    // Each element is treated as a User; null entries get an empty operator list
                    // and no discount.
                    for (User user : (List<User>) list) {
                        Iterable freeTravel;
                        ArrayList freeTravelOperators;
                        // Keeps only free-travel operators whose id, as a string, is in the view
                        // model's operatorIds; for example, free travel [5, 7] with operatorIds
                        // {"5"} gives [5].
                        if (user != null && (freeTravel = user.getFreeTravel()) != null) {
                            freeTravelOperators = new ArrayList<>();
                            for (Object operator : freeTravel) {
                                int operatorId = ((Number) operator).intValue();
                                if (chooseDiscountsActivity.getViewModel().operatorIds.contains(String.valueOf(operatorId))) {
                                    freeTravelOperators.add(operator);
                                }
                            }
                        } else {
                            freeTravelOperators = new ArrayList<>();
                        }
                        Discount discountForUserAndForOperator;
                        if (user != null) {
                            ValueAndDiscountRightUtils rightUtils = ValueAndDiscountRightUtils.INSTANCE;
                            ArrayList discountRights = chooseDiscountsActivity.getViewModel().discountRightList;
                            // Person discounts are those whose type equals PERSONS_TRANSPORT or is
                            // null.
                            ArrayList personDiscounts = new ArrayList<>();
                            for (Object next : discountRights) {
                                Discount discount = (Discount) next;
                                if (PreconditionsUtil.equalsNullable(discount.getType(), DiscountEnum.PERSONS_TRANSPORT.getValue())
                                        || discount.getType() == null) {
                                    personDiscounts.add(next);
                                }
                            }
                            ValueAndDiscountRight normalTicketRight = null;
                            // Picks the first right that is flagged as a normal ticket and has the
                            // person-transport type, or null if none matches.
                            for (Object next : chooseDiscountsActivity.getViewModel().allValueAndDiscountRights) {
                                ValueAndDiscountRight right = (ValueAndDiscountRight) next;
                                if (PreconditionsUtil.equalsNullable(right.getNormalTicket(), Boolean.TRUE)
                                        && PreconditionsUtil.equalsNullable(right.getType(), DiscountEnum.PERSONS_TRANSPORT.getValue())) {
                                    normalTicketRight = right;
                                    break;
                                }
                            }
                            // The helper gets the user, the person discounts, that normal-ticket
                            // right, every right, and the filtered operators.
                            discountForUserAndForOperator = rightUtils.getMinDiscountForUserAndForOperator(user, personDiscounts,
                                    normalTicketRight, chooseDiscountsActivity.getViewModel().allValueAndDiscountRights, freeTravelOperators);
                        } else {
                            discountForUserAndForOperator = null;
                        }
                        // A matched discount is marked chosen and its count raised by one, so two
                        // users matching the same discount add 2 to it.
                        if (discountForUserAndForOperator != null) {
                            discountForUserAndForOperator.setChoice(true);
                            discountForUserAndForOperator.setCount(discountForUserAndForOperator.getCount() + 1);
                        }
                    }
                }
                // Collects non-person items from the profile: DOG with the dog count and BIKE with
                // the bicycle count, each added only when greater than 0.
                final ArrayList<TypeAndCount> list2 = new ArrayList<TypeAndCount>();
                final ProfileDisplay profileDisplay = this.activity.getViewModel().profileDisplay;
                Profile profile;
                Integer dogs;
                if (profileDisplay != null && (profile = profileDisplay.getProfile()) != null) {
                    dogs = profile.getDogs();
                } else {
                    dogs = null;
                }
                if (dogs != null && dogs.intValue() > 0) {
                    list2.add(new TypeAndCount(DiscountEnum.DOG.getValue(), dogs.intValue()));
                }
                final ProfileDisplay profileDisplay2 = this.activity.getViewModel().profileDisplay;
                Integer bicycles = null;
                if (profileDisplay2 != null) {
                    final Profile profile2 = profileDisplay2.getProfile();
                    if (profile2 != null) {
                        bicycles = profile2.getBicycles();
                    }
                }
                if (bicycles != null && bicycles.intValue() > 0) {
                    list2.add(new TypeAndCount(DiscountEnum.BIKE.getValue(), bicycles.intValue()));
                }
                ValueAndDiscountRightUtils noHumanUtils = ValueAndDiscountRightUtils.INSTANCE;
                ArrayList discountRights = this.activity.getViewModel().discountRightList;
                // The complement of the person filter: discounts with a non-null type other than
                // PERSONS_TRANSPORT.
                ArrayList otherDiscounts = new ArrayList<>();
                for (Object next : discountRights) {
                    Discount discount = (Discount) next;
                    if (!PreconditionsUtil.equalsNullable(discount.getType(), DiscountEnum.PERSONS_TRANSPORT.getValue())
                            && discount.getType() != null) {
                        otherDiscounts.add(next);
                    }
                }
                // The helper's return value is not used here.
                noHumanUtils.getNoHumanDiscounts(otherDiscounts, list2);
                final ProfileDisplay profileDisplay3 = this.activity.getViewModel().profileDisplay;
                if (profileDisplay3 != null) {
                    final Profile profile3 = profileDisplay3.getProfile();
                    if (profile3 != null) {
                        masterSelected = PreconditionsUtil.equalsNullable(profile3.getMaster(), Boolean.TRUE);
                    }
                }
                // A profile whose master flag is TRUE triggers single-discount selection.
                if (masterSelected) {
                    ChooseDiscountsActivity.selectSingleDiscount(this.activity);
                }
                DiscountViewModel viewModel = this.activity.getViewModel();
                ArrayList allDiscounts = this.activity.getViewModel().discountRightList;
                ArrayList chosen = new ArrayList<>();
                // Only discounts whose choice flag is set are passed to updateDiscountSelection.
                for (Object next : allDiscounts) {
                    if (((Discount) next).getChoice()) {
                        chosen.add(next);
                    }
                }
                viewModel.updateDiscountSelection(chosen);
                final m0_2 adapter = this.activity.adapter;
                if (adapter != null) {
                    adapter.d();
                }
                this.activity.updateConfirmButton();
                return;
            }
            // Any code not handled above just reloads rights and ignores the list; invoke keeps
            // codes 0 and 1 away from here.
            default: {
                ChooseDiscountsActivity chooseDiscountsActivity = this.activity;
                chooseDiscountsActivity.getViewModel().loadRights();
                return;
            }
        }
    }
}
