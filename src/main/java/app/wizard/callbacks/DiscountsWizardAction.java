/*
 * Packs the discount screen's no-argument callbacks into one Function0, keyed by an action code.
 * For codes 0 and 1, invoke returns one of two view models from the activity's ViewModelProvider.
 * Other codes go to runAction and return Unit. runAction finishes the activity (code 2) or shows
 * the profile list dialog (code 3). Code 4 opens a discount selection sheet built from the view
 * model's ticket rights. By default, when the network is available, it expands each ticket right
 * into one step request per counted unit and launches a coroutine job that sends those requests as
 * the next wizard step.
 */
package app.wizard.callbacks;

import android.widget.RelativeLayout;

import app.vision.CoroutineLauncher;
import app.vision.GeneralUtils;
import support.RangeHelpers;

import proto.PreconditionsUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.ValueAndDiscountRight;
import pl.bralenor.mka.imka.entity.discount.Discount;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardStepItemRequest;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.wizard.ChooseDiscountsActivity;

import app.discount.sheet.DiscountBottomSheet;
import app.stops.wizard.DiscountViewModel;
import app.stops.wizard.StepsAppendJob;
import app.dispatch2.AppDispatchers;
import app.ui.PostJourneyBlock;
import app.beacon2.BeaconEventHandler;
import views.ViewIds;
import androidx.lifecycle.ViewModelProvider;
import network.NetworkChecker;
import ranges.RangeIterator;

public final class DiscountsWizardAction extends Lambda implements Function0 {
    public final int action;
    public final ChooseDiscountsActivity activity;

    public DiscountsWizardAction(ChooseDiscountsActivity activity, int i) {
        super(0);
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                BasedActivity basedActivity = this.activity;
                return (DiscountViewModel) new ViewModelProvider(basedActivity, basedActivity.getViewModelFactory()).get(DiscountViewModel.class);
            }
            case 1: {
                BasedActivity basedActivity = this.activity;
                // A different class with the same simple name, taken from the same provider and
                // factory as code 0.
                return (app.beacon.DiscountViewModel) new ViewModelProvider(basedActivity, basedActivity.getViewModelFactory()).get(app.beacon.DiscountViewModel.class);
            }
            default: {
                runAction();
                return Unit.INSTANCE;
            }
        }
    }

    public final void runAction() {
        switch (this.action) {
            case 2: {
                this.activity.finish();
                return;
            }
            case 3: {
                ChooseDiscountsActivity chooseDiscountsActivity = this.activity;
                DiscountViewModel viewModel = chooseDiscountsActivity.getViewModel();
                ChooseDiscountsActivity listener = this.activity;
                chooseDiscountsActivity.showProfileListDialog(viewModel, listener, listener);
                return;
            }
            case 4: {
                ChooseDiscountsActivity chooseDiscountsActivity = this.activity;
                // Holds only the discounts of rights that carry one; rights without a discount are
                // left out of the sheet's selection input.
                ArrayList iterable = new ArrayList<>();
                for (ValueAndDiscountRight right : (ArrayList<ValueAndDiscountRight>) chooseDiscountsActivity.getViewModel().ticketRights) {
                    Discount discount = right.getDiscount();
                    if (discount != null) {
                        iterable.add(discount);
                    }
                }
                ArrayList discountRights = chooseDiscountsActivity.getViewModel().discountRightList;
                String string = chooseDiscountsActivity.getString(R.string.confirm);
                PreconditionsUtil.checkNotNullWithSuffix(string, "getString(R.string.confirm)");
                String string2 = chooseDiscountsActivity.getString(R.string.list_of_available_tickets);
                PreconditionsUtil.checkNotNullWithSuffix(string2, "getString(R.string.list_of_available_tickets)");
                String selectedName = chooseDiscountsActivity.getViewModel().organizerLabel;
                app.beacon.DiscountViewModel options = (app.beacon.DiscountViewModel) chooseDiscountsActivity.optionsLazy.getValue();
                // The isFirstStep flag serves both as the multiple-tickets argument and as the
                // switch between the plural and singular prompt strings.
                boolean multipleTickets = chooseDiscountsActivity.getViewModel().isFirstStep;
                String string3 = chooseDiscountsActivity.getString(chooseDiscountsActivity.getViewModel().isFirstStep
                        ? R.string.select_the_tickets_you_want_to_purchase
                        : R.string.select_the_ticket_you_want_to_purchase);
                String string4 = chooseDiscountsActivity.getString(R.string.ticket_name);
                PreconditionsUtil.checkNotNullWithSuffix(string4, "getString(R.string.ticket_name)");
                // The sheet is attached to the support fragment manager under the tag "discount",
                // with the activity passed as context and listener.
                BeaconEventHandler.newSaveDiscountDialog(discountRights, iterable, string, string2, selectedName, options, chooseDiscountsActivity, multipleTickets,
                        string3, string4, false, 0, null, null, 30976).show(chooseDiscountsActivity.getSupportFragmentManager(), "discount");
                return;
            }
            default: {
                ChooseDiscountsActivity chooseDiscountsActivity = this.activity;
                // When no network is available nothing happens: the progress bar stays hidden and
                // no request is built.
                if (NetworkChecker.isNetworkAvailable(chooseDiscountsActivity, false, false, 6)) {
                    ((RelativeLayout) chooseDiscountsActivity.findCachedView(ViewIds.progressbar)).setVisibility(0);
                    // The progress bar was just made visible, so it covers the time the request
                    // job takes.
                    DiscountViewModel viewModel = chooseDiscountsActivity.getViewModel();
                    // The list is cleared first so that a repeated tap rebuilds the requests
                    // instead of appending to the previous ones.
                    viewModel.discountList.clear();
                    for (ValueAndDiscountRight valueAndDiscountRight : (ArrayList<ValueAndDiscountRight>) viewModel.ticketRights) {
                        if (valueAndDiscountRight.getDiscount() != null) {
                            Discount discount = valueAndDiscountRight.getDiscount();
                            PreconditionsUtil.checkNotNull(discount);
                            // The range runs from 0 up to but not including the count; a count of
                            // 3 gives 0, 1, 2 and so n = 3, while a count of 0 or less gives an
                            // empty range and no requests.
                            Iterable range = RangeHelpers.until(0, discount.getCount());
                            PreconditionsUtil.checkNotNullParam(range, "<this>");
                            // Number of elements in 0 until count
                            int n;
                            // Ranges that are not Collections are counted by walking the iterator;
                            // the check on ++n throws ArithmeticException if the counter wraps
                            // past Integer.MAX_VALUE.
                            if (!(range instanceof Collection)) {
                                Iterator iterator = range.iterator();
                                n = 0;
                                while (true) {
                                    RangeIterator rangeIterator = (RangeIterator) iterator;
                                    if (!rangeIterator.hasNext) {
                                        break;
                                    }
                                    rangeIterator.nextInt();
                                    if (++n < 0) {
                                        throw new ArithmeticException("Count overflow has happened.");
                                    }
                                }
                            } else {
                                n = ((Collection) range).size();
                            }
                            // Adds one identical request per counted unit, so a right whose
                            // discount count is 2 contributes two entries.
                            for (int j = 0; j < n; ++j) {
                                String productId = viewModel.currentProductId;
                                String value = valueAndDiscountRight.getValue();
                                Discount stepDiscount = valueAndDiscountRight.getDiscount();
                                ArrayList responseSteps = viewModel.responseSteps;
                                // Takes the most recent step response; responseSteps must hold at
                                // least one element, or get(size - 1) throws.
                                CDMWizzardStepResponse response = (CDMWizzardStepResponse) responseSteps.get(responseSteps.size() - 1);
                                Long productIndex;
                                long longValue;
                                // The product index falls back to 0 when the last response is null
                                // or carries no index.
                                if (response != null && (productIndex = response.getProductIndex()) != null) {
                                    longValue = productIndex;
                                } else {
                                    longValue = 0L;
                                }
                                final CDMWizzardStepItemRequest cdmWizzardStepItemRequest = new CDMWizzardStepItemRequest(productId, value,
                                        Long.valueOf(longValue), stepDiscount, null, null, null);
                                viewModel.discountList.add(cdmWizzardStepItemRequest);
                            }
                        }
                    }
                    // The same list that was just filled, passed on as the job's request items.
                    ArrayList requestItems = viewModel.discountList;
                    PreconditionsUtil.checkNotNullParam(requestItems, "requestItems");
                    // The job gets the view model, the requests and the activity; it is wrapped in
                    // a PostJourneyBlock and launched on the wrapped AppDispatchers dispatcher, so
                    // this method returns before the job completes.
                    final StepsAppendJob stepsAppendJob = new StepsAppendJob(viewModel, requestItems, chooseDiscountsActivity, null);
                    CoroutineLauncher.launch$default(GeneralUtils.wrapWithDispatcher(AppDispatchers.dispatcher), null, new PostJourneyBlock(stepsAppendJob, null), 3);
                }
                return;
            }
        }
    }
}
