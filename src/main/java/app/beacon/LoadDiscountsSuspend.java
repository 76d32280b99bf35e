/*
 * Rebuilds a BeaconViewModel's discount lists from the course in its beacon LiveData. It adds one
 * ValueAndDiscountRight per discount right of each ticket and collects each operator/discount id
 * pair. It groups those ids by operator and loads the matching Discount rows from the DAO into
 * discounts. It then attaches each loaded Discount to the rights that match it. Finally it calls
 * updateDiscounts. The DAO is queried directly inside this body.
 */
package app.beacon;

import app.ticketing.TicketDiscountViewModel;

import app.vision.GeneralUtils;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import proto.PreconditionsUtil;

import suspending.SuspendLambdaBase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import pl.bralenor.mka.imka.entity.OperatorIdDiscountId;
import pl.bralenor.mka.imka.entity.ValueAndDiscountRight;
import pl.bralenor.mka.imka.entity.beacon.BeaconEntityExt;
import pl.bralenor.mka.imka.entity.discount.Discount;
import pl.bralenor.mka.imka.response.cico.CoursesItem;
import pl.bralenor.mka.imka.response.cico.TicketsItem;

public final class LoadDiscountsSuspend extends SuspendLambdaBase implements Function1 {
    public final BeaconViewModel $viewModel;

    @Override
    public final Object invokeSuspend(Object obj) {
        GeneralUtils.throwIfFailed(obj);
        // Both lists are cleared first, so a repeated run replaces their contents rather than
        // appending to them.
        this.$viewModel.discounts.clear();
        this.$viewModel.valueAndDiscountRights.clear();
        ArrayList arrayList = new ArrayList<>();
        BeaconEntityExt value = (BeaconEntityExt) this.$viewModel.beaconEntityLiveData.d();
        // With no beacon value, course or tickets, both lists stay empty. updateDiscounts still
        // runs at the end.
        if (value != null) {
            CoursesItem course = value.getCourse();
            if (course != null) {
                Iterable tickets = course.getTickets();
                if (tickets != null) {
                    BeaconViewModel beaconViewModel = this.$viewModel;
                    for (TicketsItem ticketsItem : (Iterable<TicketsItem>) tickets) {
                        if (ticketsItem != null) {
                            Iterable discountRights = ticketsItem.getDiscountRights();
                            if (discountRights != null) {
                                for (Discount discount : (Iterable<Discount>) discountRights) {
                                    // The price and operator id are stored as strings. The
                                    // Discount itself is attached later, by matching these strings
                                    // against the loaded rows.
                                    beaconViewModel.valueAndDiscountRights.add(new ValueAndDiscountRight("", discount.getId(), String.valueOf(ticketsItem.getPrice()), String.valueOf(discount.getOperatorId()), null, false, ticketsItem.getNormalTicket(), 0, null, null, false, null, 4016, null));
                                    // If a ticket lists the same discount twice, the id appears
                                    // twice here and is passed to the query as is.
                                    arrayList.add(new OperatorIdDiscountId(discount.getOperatorId(), discount.getId()));
                                }
                            }
                        }
                    }
                }
            }
        }
        BeaconViewModel beaconViewModel1 = this.$viewModel;
        TicketDiscountViewModel mainRepository = beaconViewModel1.mainRepository;
        ArrayList discountsForOperator = beaconViewModel1.discounts;
        // getClass() is called only so that a null mainRepository throws NullPointerException
        // here.
        mainRepository.getClass();
        PreconditionsUtil.checkNotNullParam(discountsForOperator, "discountsForOperator");
        // Group the requested discount ids by operator, then load each operator's discounts
        LinkedHashMap idsByOperator = new LinkedHashMap<>();
        // LinkedHashMap keeps operators in first-seen order. For example, the pairs (7,a), (3,b),
        // (7,c) give {7:[a,c], 3:[b]}, so operator 7's discounts are appended before operator 3's.
        for (OperatorIdDiscountId operatorIdDiscountId : (ArrayList<OperatorIdDiscountId>) arrayList) {
            Long operatorId = operatorIdDiscountId.getOperatorId();
            Object ids = idsByOperator.get(operatorId);
            if (ids == null) {
                ids = new ArrayList<>();
                idsByOperator.put(operatorId, ids);
            }
            ((List) ids).add(operatorIdDiscountId.getDiscountId());
        }
        for (Number number : (Set<Number>) idsByOperator.keySet()) {
            long operatorId = number.longValue();
            // The map is keyed by Long, and get autoboxes the long back to Long, so every key from
            // the set finds its list.
            List discountIds = (List) idsByOperator.get(operatorId);
            ArrayList loadedDiscounts;
            if (discountIds != null) {
                loadedDiscounts = mainRepository.discountDao.findByIds(operatorId, discountIds);
            } else {
                loadedDiscounts = null;
            }
            // If the DAO returns null, nothing is added for that operator.
            if (loadedDiscounts != null) {
                discountsForOperator.addAll(loadedDiscounts);
            }
        }
        BeaconViewModel beaconViewModel2 = this.$viewModel;
        // This checks every right against every discount. Each match calls setDiscount, so when
        // two discounts match one right, the later one in discounts is kept.
        for (ValueAndDiscountRight valueAndDiscountRight : (ArrayList<ValueAndDiscountRight>) beaconViewModel2.valueAndDiscountRights) {
            for (Discount discount2 : (ArrayList<Discount>) beaconViewModel2.discounts) {
                // The operator id is compared as text, because the right stored String.valueOf of
                // the operator id. The loaded discount's id is converted the same way here.
                if (PreconditionsUtil.equalsNullable(valueAndDiscountRight.getDiscountId(), discount2.getId()) && PreconditionsUtil.equalsNullable(valueAndDiscountRight.getOperatorId(), String.valueOf(discount2.getOperatorId()))) {
                    valueAndDiscountRight.setDiscount(discount2);
                }
            }
        }
        // This runs only after both lists are complete and matched, so observers see the attached
        // discounts.
        this.$viewModel.updateDiscounts();
        return Unit.INSTANCE;
    }

    public LoadDiscountsSuspend(BeaconViewModel beaconViewModel, Continuation continuation) {
        this.$viewModel = beaconViewModel;
        // The arity is 1 because the continuation is the only argument.
        super(1, continuation);
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new LoadDiscountsSuspend(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        // Each call creates a fresh instance, so the same lambda can be started again.
        return ((LoadDiscountsSuspend) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
