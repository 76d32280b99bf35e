/*
 * Runs one discount-choosing step of a ticket wizard. All shared state lives in the lazily created
 * DiscountViewModel. onCreate reads the step fetched by getFromEnd and handles three cases: with
 * no items it shows a no-tickets state; with one item that has no discount rights it sends the
 * go-next-step request at once; in every other case it loads Discount rows per ticket type and
 * operator, links them to value-and-right records, and fills the list. On every path it then folds
 * the earlier response steps into the request's last operator steps, trims responseSteps to its
 * last element, may show a favourite hint dialog, and wires the controls. The adapter and the
 * profile UI call back through the three listener interfaces.
 */
package pl.bralenor.mka.imka.ui.wizard;

import android.app.Dialog;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.wizard.callbacks.DiscountsWizardAction;
import app.wizard.callbacks.DiscountsWizardObserver;
import app.wizard.callbacks.FavouriteStarListener;
import app.ui.adapter.DiscountSelectListener;
import com.facebook.login.g_2;
import com.google.android.material.internal.l_2;
import app.ui.actions.RoomStatement;
import app.dispatch2.AppDispatchers;
import kotlinx.coroutines.Dispatchers;
import app.discount.sheet.ItemsListener;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import network.NetworkChecker;
import app.wallet.recharge.ForwardingObserver;
import app.repository.DiscountRepository;
import adapter.ProfileSelectionListener;
import ranges.IndexIterator;
import ranges.IndexRange;
import app.vision.CoroutineLauncher;
import app.vision.GeneralUtils;
import kotlin.collections.CollectionsKt;
import app.storage.DbUtil;
import app.storage.OperatorDao2;
import app.ticket.ui.TicketUiHelper;
import app.ui.PostJourneyBlock;
import app.stops.wizard.DiscountListFilter;
import app.ui.UiUtils;
import app.stops.wizard.CdmWizardViewModel;
import app.stops.wizard.DiscountViewModel;
import app.ui.PostJourneyBlock;
import app.stops.wizard.SiTicketsBuilder;
import views.ViewIds;
import app.work.WorkUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.FavouriteTicket;
import pl.bralenor.mka.imka.entity.OperatorIdDiscountId;
import pl.bralenor.mka.imka.entity.ValueAndDiscountRight;
import pl.bralenor.mka.imka.entity.discount.Discount;
import pl.bralenor.mka.imka.entity.profile.Profile;
import pl.bralenor.mka.imka.entity.wizard.CDMOperatorSteps;
import pl.bralenor.mka.imka.enum_.DiscountEnum;
import pl.bralenor.mka.imka.enum_.LevelType;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;

/**
 * Passed as both listeners to the adapter built in setupRecyclerView, so item changes and discount
 * selections come back to this activity.
 */
public final class ChooseDiscountsActivity extends BaseWizardActivity
        implements ProfileSelectionListener, ItemsListener, DiscountSelectListener {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Set in onCreate only on the first step when the display_favourite preference is false;
     * otherwise it stays null, and every use below checks for null first.
     */
    public g_2 dialog;
    /**
     * Holds the DiscountsWizardAction built with argument 0; getViewModel casts its value, so
     * every call after the first returns the same view model instance.
     */
    public final Lazy viewModelLazy;
    /**
     * Built the same way with argument 1 and resolved only when getValue is first called on it.
     */
    public final Lazy optionsLazy;
    /**
     * Assigned only in setupRecyclerView, which runs only when the current step has items, so on
     * the empty path it stays null.
     */
    public l_2 adapter;

    /**
     * The same action type is reused with different integer arguments: 0 and 1 here for the two
     * lazies, 2 to 5 below as click handlers; nothing is computed until a lazy is first read.
     */
    public ChooseDiscountsActivity() {
        super();
        this.viewModelLazy = LazyKt.lazy(new DiscountsWizardAction(this, 0));
        this.optionsLazy = LazyKt.lazy(new DiscountsWizardAction(this, 1));
    }

    /**
     * Acts only when discountRightList holds exactly one discount. That discount is marked chosen
     * with a count of 1, unless it is a persons-transport discount or is already chosen; in every
     * other case nothing changes.
     */
    public static final void selectSingleDiscount(ChooseDiscountsActivity this$0) {
        if (this$0.getViewModel().discountRightList.size() == 1) {
            Discount discountSingle = (Discount) this$0.getViewModel().discountRightList.get(0);
            Discount discount = discountSingle;
            // A persons-transport discount is never auto-selected, even when it is the only one.
            if (!Intrinsics.areEqual(discount.getType(), DiscountEnum.PERSONS_TRANSPORT.getValue())) {
                // An already chosen discount keeps its current count; only an unchosen one gets
                // its count set to 1.
                if (!discount.getChoice()) {
                    discount.setChoice(true);
                    discount.setCount(1);
                }
            }
        }
    }

    /**
     * Builds a new adapter over ticketRights, an empty list, this activity twice and the
     * first-step flag, and keeps it in the adapter field. Nested scrolling is turned off so the
     * enclosing scroll_view does the scrolling, and the layout manager lays items out vertically.
     */
    public final void setupRecyclerView() {
        ((RecyclerView) findCachedView(ViewIds.items_list)).setAdapter(
                this.adapter = new l_2(this.getViewModel().ticketRights, new ArrayList(), this, this,
                        this.getViewModel().isFirstStep));
        ((RecyclerView) findCachedView(ViewIds.items_list)).setNestedScrollingEnabled(false);
        ((RecyclerView) findCachedView(ViewIds.items_list)).setLayoutManager(new LinearLayoutManager(null, 1, false));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The base class runs first, and the layout is set right after it, because every
        // findCachedView call below needs the inflated views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_discounts_tickets);

        // Each observer wraps a DiscountsWizardObserver with a distinct selector (0, 1, 4, 5 here,
        // 2 and 3 later) in a ForwardingObserver and is bound to this activity's lifecycle.
        this.getViewModel().defaultAccount.observe(this, new ForwardingObserver(new DiscountsWizardObserver(this, 0), 4));
        this.getViewModel().currentProfileLive.observe(this, new ForwardingObserver(new DiscountsWizardObserver(this, 1), 4));
        this.getViewModel().usersData.observe(this, new ForwardingObserver(new DiscountsWizardObserver(this, 4), 4));
        this.getViewModel().discountRights.observe(this, new ForwardingObserver(new DiscountsWizardObserver(this, 5), 4));
        // Called before any view-model field is read below, so the values it sets are seen by the
        // rest of onCreate.
        BaseWizardActivity.restoreFromIntent(this, this.getViewModel(), 4);
        BaseBundle extras = getIntent().getExtras();
        // currentProductId comes from the "current_level" extra, or null when there are no extras;
        // the single-item path below may overwrite it with the step level.
        this.getViewModel().currentProductId = extras != null ? extras.getString("current_level") : null;
        // The check uses currentLevel, not the value just read; only at the price level is
        // down_panel made visible (0 is View.VISIBLE).
        if (Intrinsics.areEqual(this.getViewModel().currentLevel, LevelType.PRICE.getValue())) {
            ((ConstraintLayout) findCachedView(ViewIds.down_panel)).setVisibility(0);
        }

        // This getFromEnd lookup with offset 1 is repeated several times below and is treated as
        // the current step; a null step or one without items leads to the empty state.
        CDMWizzardStepResponse item = (CDMWizzardStepResponse) WorkUtils.getFromEnd(this.getViewModel().responseSteps, 1,
                this.getViewModel().responseSteps);
        Collection items = item != null ? item.getItems() : null;
        // Empty state: hides confirm, edit, favourite and the placeholder (8 is View.GONE) and
        // shows the no-tickets text. The code after this if-else still runs on this path.
        if (items == null || items.isEmpty()) {
            ((Button) findCachedView(ViewIds.bt_confirm)).setVisibility(8);
            ((Button) findCachedView(ViewIds.edit)).setVisibility(8);
            ((RelativeLayout) findCachedView(ViewIds.favorite)).setVisibility(8);
            ((TextView) findCachedView(ViewIds.tv_place_holder)).setVisibility(8);
            ((TextView) findCachedView(ViewIds.tv_place_holder_info))
                    .setText(this.getString(R.string.no_tickets_available));
        } else {
            CDMWizzardStepResponse valueTmp = (CDMWizzardStepResponse) WorkUtils.getFromEnd(
                    this.getViewModel().responseSteps, 1, this.getViewModel().responseSteps);
            List<CDMWizzardStepItemResponse> stepItemList = valueTmp != null ? valueTmp.getItems() : null;
            // The shortcut applies only to exactly one item; with two or more items the user
            // chooses on this screen.
            if (stepItemList != null && stepItemList.size() == 1) {
                CDMWizzardStepItemResponse firstItem = stepItemList.get(0);
                Collection discountRights = firstItem != null ? firstItem.getDiscountRights() : null;
                // a single ticket without discount rights goes straight to the next step
                if (discountRights == null || discountRights.isEmpty()) {
                    // The level of the current step is sent with the next-step request and also
                    // becomes currentProductId.
                    CDMWizzardStepResponse lastStep = (CDMWizzardStepResponse) WorkUtils.getFromEnd(
                            this.getViewModel().responseSteps, 1, this.getViewModel().responseSteps);
                    String level = lastStep != null ? lastStep.getLevel() : null;
                    // Without a connection nothing is sent, and the screen goes on to build the
                    // list as usual. With a connection, processing also continues below after the
                    // request is sent.
                    if (NetworkChecker.checkConnection(this, false, false, 6)) {
                        // The UI is blocked using the progress bar view before the request goes
                        // out.
                        this.blockUI((RelativeLayout) findCachedView(ViewIds.progressbar));
                        this.getViewModel().currentProductId = level;
                        DiscountViewModel nextStepViewModel = this.getViewModel();
                        CDMWizzardStepItemResponse selectedItem = stepItemList.get(0);
                        ArrayList stepItems = this.getViewModel().responseSteps;
                        CDMWizzardNextStepRequest request = this.getViewModel().getSingleRequest();
                        CDMWizzardStepResponse productStep = (CDMWizzardStepResponse) WorkUtils.getFromEnd(
                                this.getViewModel().responseSteps, 1, this.getViewModel().responseSteps);
                        Long productIndex;
                        long productIndexValue;
                        // A missing step or a null product index both fall back to 0L; for
                        // example, a productIndex of 3 is sent as 3, and null is sent as 0.
                        if (productStep != null && (productIndex = productStep.getProductIndex()) != null) {
                            productIndexValue = productIndex;
                        } else {
                            productIndexValue = 0L;
                        }
                        // The request carries the single item, the full responseSteps list, the
                        // level, the view model's request and its validationState.
                        CdmWizardViewModel.sendGoNextStep(nextStepViewModel, this, selectedItem, stepItems, level,
                                request, this.getViewModel().validationState, productIndexValue, null, 832);
                    }
                }
            }

            // Flattens every discount right of every non-null item in every response step into two
            // parallel lists: a ValueAndDiscountRight in the view model and an
            // OperatorIdDiscountId (operator, discount id, item type, currency) kept locally.
            DiscountViewModel discountViewModel = this.getViewModel();
            ArrayList operatorDiscountIds = new ArrayList<>();
            for (CDMWizzardStepResponse stepResponse : (ArrayList<CDMWizzardStepResponse>) discountViewModel.responseSteps) {
                if ((stepResponse != null ? stepResponse.getItems() : null) != null) {
                    Iterable stepResponseItems = stepResponse.getItems();
                    Intrinsics.checkNotNull(stepResponseItems);
                    for (CDMWizzardStepItemResponse itemResponse : (Iterable<CDMWizzardStepItemResponse>) stepResponseItems) {
                        if (itemResponse != null) {
                            Iterable rights = itemResponse.getDiscountRights();
                            if (rights != null) {
                                for (Discount discount : (Iterable<Discount>) rights) {
                                    // allValueAndDiscountRights is appended to here and is not
                                    // cleared first.
                                    ArrayList valueAndDiscountRights = discountViewModel.allValueAndDiscountRights;
                                    String value = itemResponse.getValue();
                                    // An item that has discount rights but a null value throws
                                    // here.
                                    Intrinsics.checkNotNull(value);
                                    String discountId = discount.getId();
                                    String price = String.valueOf(itemResponse.getPrice());
                                    // The operator id is stored as text with String.valueOf; the
                                    // match at the linking loop converts the Discount's operator
                                    // id the same way, so the two strings are comparable.
                                    String operatorId = String.valueOf(discount.getOperatorId());
                                    Boolean normalTicket = itemResponse.getNormalTicket();
                                    String type = itemResponse.getType();
                                    String label = itemResponse.getLabel();
                                    String currency = itemResponse.getCurrency();
                                    valueAndDiscountRights.add(new ValueAndDiscountRight(value, discountId, price,
                                            operatorId, null, false, normalTicket, 0, type, currency, false, label,
                                            1200, null));
                                    operatorDiscountIds.add(new OperatorIdDiscountId(discount.getOperatorId(),
                                            discount.getId(), itemResponse.getType(), itemResponse.getCurrency()));
                                }
                            }
                        }
                    }
                }
            }

            // group the discount ids by ticket type, then by operator, and load the discounts of each operator
            DiscountRepository repository = discountViewModel.repository;
            // discountsForOperator is the view model's own discountRightList, so the discounts
            // loaded below are added straight to it.
            ArrayList discountsForOperator = discountViewModel.discountRightList;
            // The LinkedHashMap keeps types in first-seen order. For example, ids (op 5, "A", T1),
            // (op 7, "B", T2), (op 5, "C", T1) give T1: [A, C] and T2: [B], and discounts are
            // loaded T1 first.
            LinkedHashMap byType = new LinkedHashMap<>();
            for (Object element : operatorDiscountIds) {
                String type = ((OperatorIdDiscountId) element).getType();
                Object group = byType.get(type);
                if (group == null) {
                    group = new ArrayList<>();
                    byType.put(type, group);
                }
                ((List) group).add(element);
            }
            Iterator typeIterator = byType.keySet().iterator();
            while (typeIterator.hasNext()) {
                // Every key was put together with a list, so the null branch is taken only if a
                // key had no entry.
                Iterable typeGroup = (List) byType.get((String) typeIterator.next());
                LinkedHashMap byOperator;
                if (typeGroup != null) {
                    // Within one type, discount ids are grouped per operator in first-seen order;
                    // with the example above, T1 becomes {5: ["A", "C"]}.
                    byOperator = new LinkedHashMap<>();
                    for (OperatorIdDiscountId id : (Iterable<OperatorIdDiscountId>) typeGroup) {
                        Long operatorId = id.getOperatorId();
                        Object discountIds = byOperator.get(operatorId);
                        if (discountIds == null) {
                            discountIds = new ArrayList<>();
                            byOperator.put(operatorId, discountIds);
                        }
                        ((List) discountIds).add(id.getDiscountId());
                    }
                } else {
                    byOperator = null;
                }
                if (byOperator != null) {
                    for (Number number : (Set<Number>) byOperator.keySet()) {
                        // Keys are read as Number and turned into long; get() boxes it back to a
                        // Long, matching the Long keys stored from getOperatorId.
                        long operatorId = number.longValue();
                        List discountIds = (List) byOperator.get(operatorId);
                        ArrayList operatorDiscounts;
                        if (discountIds != null) {
                            // One DAO query per operator within each type, for example
                            // findByIds(5, ["A", "C"]); a discount id listed under two types is
                            // therefore queried once per type.
                            operatorDiscounts = repository.discountRightDao.findByIds(operatorId, discountIds);
                        } else {
                            operatorDiscounts = null;
                        }
                        if (operatorDiscounts != null) {
                            // Each loaded discount takes the type of the first entry in this
                            // type's group with the same operator and discount id, or null when no
                            // entry matches.
                            for (Discount discount : (ArrayList<Discount>) operatorDiscounts) {
                                Iterator groupIterator = typeGroup.iterator();
                                Object found;
                                OperatorIdDiscountId candidate;
                                do {
                                    if (!groupIterator.hasNext()) {
                                        found = null;
                                        break;
                                    }
                                    found = groupIterator.next();
                                    candidate = (OperatorIdDiscountId) found;
                                } while (!(candidate.getOperatorId() == discount.getOperatorId()
                                        && Intrinsics.areEqual(candidate.getDiscountId(), discount.getId())));
                                OperatorIdDiscountId matchingId = (OperatorIdDiscountId) found;
                                discount.setType(matchingId != null ? matchingId.getType() : null);
                            }
                            // Discounts are added only after their type is set, so the linking
                            // loop below can match on type.
                            discountsForOperator.addAll(operatorDiscounts);
                        }
                    }
                }
            }

            // Links records to discounts by discount id, operator-id string and type. When several
            // discounts match, the last one wins. A linked discount that is not persons-transport
            // and has a type is renamed to the item's label; because the Discount object itself is
            // changed, the name in discountRightList changes too.
            for (ValueAndDiscountRight right : (ArrayList<ValueAndDiscountRight>) discountViewModel.allValueAndDiscountRights) {
                for (Discount discount : (ArrayList<Discount>) discountViewModel.discountRightList) {
                    if (Intrinsics.areEqual(right.getDiscountId(), discount.getId())
                            && Intrinsics.areEqual(right.getOperatorId(), String.valueOf(discount.getOperatorId()))
                            && Intrinsics.areEqual(discount.getType(), right.getType())) {
                        right.setDiscount(discount);
                        if (right.getDiscount() != null) {
                            Discount rightDiscount = right.getDiscount();
                            Intrinsics.checkNotNull(rightDiscount);
                            if (!Intrinsics.areEqual(rightDiscount.getType(), DiscountEnum.PERSONS_TRANSPORT.getValue())) {
                                Discount typedDiscount = right.getDiscount();
                                Intrinsics.checkNotNull(typedDiscount);
                                if (typedDiscount.getType() != null) {
                                    Discount namedDiscount = right.getDiscount();
                                    Intrinsics.checkNotNull(namedDiscount);
                                    namedDiscount.setName(right.getLabel());
                                }
                            }
                        }
                    }
                }
            }

            // SiTicketsBuilder runs on the IO dispatcher unless siSingleTickets is already set and
            // this is a prolongation.
            if (discountViewModel.siSingleTickets == null || !discountViewModel.isProlongation()) {
                CoroutineLauncher.launch(GeneralUtils.wrapWithDispatcher(Dispatchers.getIO()), null,
                        new PostJourneyBlock(new SiTicketsBuilder(discountViewModel, null), null), 3);
            }

            // A zone already in the view model is kept; only a missing zone is computed.
            if (this.getViewModel().getZone() == null) {
                this.getViewModel().setZone(BaseWizardActivity.getZoneValue(this, this.getViewModel()));
            }

            // The lookup runs only when operatorName is null, but its result is written to
            // organizerLabel. A null operatorId gives a null label without a query.
            if (this.getViewModel().operatorName == null) {
                DiscountViewModel labelViewModel = this.getViewModel();
                String operatorId = labelViewModel.operatorId;
                String operatorLabel;
                if (operatorId != null) {
                    OperatorDao2 operatorDao = (OperatorDao2) labelViewModel.repository.organizators;
                    RoomStatement statement = RoomStatement.acquire(1,
                            "select label from organizator where organizator.id_operator =?");
                    statement.bindString(1, operatorId);
                    // The query runs synchronously on the calling thread; the assertion fails if
                    // this is called inside a suspending transaction.
                    operatorDao.database.assertNotSuspendingTransaction();
                    Cursor cursor = DbUtil.query(operatorDao.database, statement, false);
                    try {
                        // Reads only the first row; no row or a SQL NULL label both give null.
                        operatorLabel = cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
                    } finally {
                        // The cursor is closed and the statement released in finally, so both are
                        // freed even when reading fails.
                        cursor.close();
                        statement.release();
                    }
                } else {
                    operatorLabel = null;
                }
                labelViewModel.organizerLabel = operatorLabel;
            }

            // The list is set up only after discountRightList and its links are complete, and only
            // on the non-empty path.
            this.setupRecyclerView();
        }

        // From here on the code runs on every path. getOpSteps() must not be empty, because
        // get(size - 1) on an empty list throws.
        DiscountViewModel viewModel = this.getViewModel();
        CDMOperatorSteps lastOpSteps = (CDMOperatorSteps) viewModel.getSingleRequest().getOpSteps()
                .get(viewModel.getSingleRequest().getOpSteps().size() - 1);
        if (lastOpSteps != null) {
            ArrayList steps = lastOpSteps.getSteps();
            if (steps != null) {
                List stepItems = viewModel.responseSteps;
                // every step except the last one becomes a step request
                if (stepItems.size() - 1 > 0) {
                    // Step requests built from each non-null earlier step are appended in step
                    // order to the last operator's steps; with a single response step the loop is
                    // skipped.
                    Iterator iterator = new IndexRange(0, stepItems.size() - 2).iterator();
                    while (((IndexIterator) iterator).hasNext) {
                        CDMWizzardStepResponse stepResponse = (CDMWizzardStepResponse) stepItems
                                .get(((IndexIterator) iterator).nextInt());
                        if (stepResponse != null) {
                            steps.addAll(TicketUiHelper.buildStepRequests(stepResponse));
                        }
                    }
                }
            }
        }

        // The same last operator entry is fetched again, and the view model's stepRequests are
        // appended after the rebuilt earlier steps, so they come last.
        CDMOperatorSteps lastOpStepsAfter = (CDMOperatorSteps) viewModel.getSingleRequest().getOpSteps()
                .get(viewModel.getSingleRequest().getOpSteps().size() - 1);
        if (lastOpStepsAfter != null) {
            ArrayList steps = lastOpStepsAfter.getSteps();
            if (steps != null) {
                steps.addAll(viewModel.stepRequests);
            }
        }

        // This must run before responseSteps is replaced below, because it reads the full list.
        // For example, [S1, S2, S3] adds S1 and S2 to previousTickets. An empty list throws, since
        // subList(0, -1) is invalid.
        ArrayList itemsList = viewModel.responseSteps;
        Iterable previousSteps = itemsList.subList(0, itemsList.size() - 1);
        for (CDMWizzardStepResponse stepResponse : (Iterable<CDMWizzardStepResponse>) previousSteps) {
            viewModel.previousTickets.add(stepResponse);
        }

        // Only the last step is kept; continuing the example, responseSteps becomes [S3].
        viewModel.responseSteps = CollectionsKt.arrayListOf(new CDMWizzardStepResponse[]{
                (CDMWizzardStepResponse) CollectionsKt.last(viewModel.responseSteps)});
        viewModel.selectedStep = null;
        DiscountViewModel journeyViewModel = this.getViewModel();
        // DiscountListFilter runs on the main dispatcher and starts after responseSteps has been
        // trimmed.
        CoroutineLauncher.launch(GeneralUtils.wrapWithDispatcher(AppDispatchers.main), null,
                new PostJourneyBlock(new DiscountListFilter(journeyViewModel, null), null), 3);
        // The hint dialog appears only on the first step, and only when display_favourite is false
        // or not stored at all.
        if (this.getViewModel().isFirstStep
                && !this.getViewModel().repository.sharedPreferences.getBoolean("display_favourite", false)) {
            Window window = (this.dialog = new g_2(this, new FavouriteStarListener(this, 0))).getWindow();
            WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
            // Throws if the dialog has no window.
            Intrinsics.checkNotNull(attributes);
            attributes.gravity = 8388661;
            DisplayMetrics metrics = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Width is 70% of the display width, truncated by the int cast (1080 px gives roughly
            // 756); a height of -2 means wrap content.
            attributes.width = (int) (metrics.widthPixels * 0.7);
            attributes.height = -2;
            Dialog favouriteDialog = this.dialog;
            Window dialogWindow;
            WindowManager.LayoutParams dialogAttributes;
            if (favouriteDialog != null && (dialogWindow = favouriteDialog.getWindow()) != null) {
                dialogAttributes = dialogWindow.getAttributes();
            } else {
                dialogAttributes = null;
            }
            if (dialogAttributes != null) {
                dialogAttributes.windowAnimations = R.style.DialogAnimation;
            }
            Dialog cancelableDialog = this.dialog;
            if (cancelableDialog != null) {
                // The dialog cannot be dismissed with back or an outside touch, so it has to be
                // closed through its listener.
                cancelableDialog.setCancelable(false);
            }
            Dialog shownDialog = this.dialog;
            if (shownDialog != null) {
                shownDialog.show();
            }
        }

        // Both the view-model binding and the scroll listener are attached after the content view
        // exists.
        BaseWizardActivity.bindViewModel(this, this.getViewModel(), (RelativeLayout) findCachedView(ViewIds.progressbar));
        NestedScrollView scrollView = (NestedScrollView) findCachedView(ViewIds.scroll_view);
        RelativeLayout wholeView = (RelativeLayout) findCachedView(ViewIds.whole_view_app_bar);
        this.attachNestedScrollListener(scrollView, wholeView);
        ImageView backView = (ImageView) findCachedView(ViewIds.iv_back);
        // Back, photo, edit and confirm each get a debounced DiscountsWizardAction (arguments 2 to
        // 5); the favourite area gets a plain click listener instead.
        UiUtils.setDebouncedClickListener(backView, new DiscountsWizardAction(this, 2));
        ImageView albumView = (ImageView) findCachedView(ViewIds.iv_photo);
        UiUtils.setDebouncedClickListener(albumView, new DiscountsWizardAction(this, 3));
        Button editButton = (Button) findCachedView(ViewIds.edit);
        UiUtils.setDebouncedClickListener(editButton, new DiscountsWizardAction(this, 4));
        Button confirmButton = (Button) findCachedView(ViewIds.bt_confirm);
        UiUtils.setDebouncedClickListener(confirmButton, new DiscountsWizardAction(this, 5));
        ((RelativeLayout) findCachedView(ViewIds.favorite))
                .setOnClickListener(new FavouriteStarListener(this, 1));
        // The selectedRightsData observer is registered before loadData is called, and the
        // priceChanged observer after it.
        this.getViewModel().selectedRightsData.observe(this, new ForwardingObserver(new DiscountsWizardObserver(this, 2), 4));
        this.getViewModel().loadData();
        this.getViewModel().priceChanged.observe(this, new ForwardingObserver(new DiscountsWizardObserver(this, 3), 4));
        // On the first step the favourite area is shown and the star reflects whether the current
        // request is already saved as a favourite; on later steps the area is hidden.
        if (this.getViewModel().isFirstStep) {
            ((RelativeLayout) findCachedView(ViewIds.favorite)).setVisibility(0);
            DiscountViewModel favouriteViewModel = this.getViewModel();
            CDMWizzardNextStepRequest request = favouriteViewModel.getSingleRequest().copy();
            // Planner operator groups are cleared on the copy returned by copy(), so the lookup
            // key is the request's JSON without them.
            request.setPlannerOperatorGroups(null);
            DiscountRepository favouriteRepository = favouriteViewModel.repository;
            String json = (new Gson()).toJson(request);
            // The match is on the exact JSON string, so any difference in field values gives no
            // favourite.
            FavouriteTicket ticket = favouriteRepository.favouriteTicketDao.findByRequest(json);
            boolean isFavourite;
            if (ticket != null) {
                // A found favourite stores its id in selectedProfileId and sets hasSelection to
                // true; otherwise hasSelection is false and selectedProfileId is not changed.
                favouriteViewModel.selectedProfileId = ticket.getId();
                isFavourite = true;
            } else {
                isFavourite = false;
            }

            favouriteViewModel.hasSelection = isFavourite;
            ImageView starView;
            int starDrawable;
            // A yellow star marks a saved favourite; otherwise the white star with a blue border
            // is used.
            if (this.getViewModel().hasSelection) {
                starView = (ImageView) this.findCachedView(ViewIds.iv_star);
                starDrawable = R.drawable.ic_yellow_star;
            } else {
                starView = (ImageView) this.findCachedView(ViewIds.iv_star);
                starDrawable = R.drawable.ic_star_white_blue_border;
            }

            Drawable drawable = this.getResources().getDrawable(starDrawable, this.getTheme());
            starView.setBackground(drawable);
        } else {
            ((RelativeLayout) findCachedView(ViewIds.favorite)).setVisibility(8);
        }

        // Touch listeners go on the same five controls that got click listeners above.
        UiUtils.setTouchListeners((ImageView) this.findCachedView(ViewIds.iv_back),
                (ImageView) this.findCachedView(ViewIds.iv_photo),
                (Button) this.findCachedView(ViewIds.edit),
                (Button) this.findCachedView(ViewIds.bt_confirm),
                (RelativeLayout) this.findCachedView(ViewIds.favorite));
    }

    @Override
    public final void onResume() {
        super.onResume();
        ImageView profilePhotoView = (ImageView) this.findCachedView(ViewIds.iv_photo);
        // The picture is reloaded on every resume using the first-step flag, while
        // onProfileSelected always passes true.
        this.loadProfilePicture(profilePhotoView, this.getViewModel(), this, this.getViewModel().isFirstStep);
    }

    /**
     * Confirm is enabled when calculateCountAndPrice over ticketRights and stepValues gives a
     * count above zero; a count of 0 disables it.
     */
    public final void updateConfirmButton() {
        if (CdmWizardViewModel.calculateCountAndPrice(this.getViewModel(), this.getViewModel().ticketRights,
                this.getViewModel().stepValues).getCount() > 0) {
            UiUtils utils = UiUtils.INSTANCE;
            Button button = (Button) this.findCachedView(ViewIds.bt_confirm);
            UiUtils.setButtonState(utils, button, this, true, 0, 0, false, 28);
        } else {
            UiUtils utils = UiUtils.INSTANCE;
            Button button = (Button) this.findCachedView(ViewIds.bt_confirm);
            UiUtils.setButtonState(utils, button, this, false, 0, 0, false, 28);
        }
    }

    public final DiscountViewModel getViewModel() {
        // The first call creates the view model through the lazy; later calls return the same
        // object.
        return (DiscountViewModel) viewModelLazy.getValue();
    }

    @Override
    public final void onItemsUpdated(List discountsForOperator) {
        // The adapter's updated list is passed on unchanged to the view model's selection update.
        getViewModel().updateDiscountSelection(discountsForOperator);
    }

    /**
     * Maps each view id to its View. Entries are added lazily by findCachedView and are never
     * removed.
     */
    public LinkedHashMap viewCache23 = new LinkedHashMap();

    @Override
    public final View findCachedView(int viewId) {
        // A cache hit returns without calling findViewById. A miss looks the view up and caches
        // only non-null results, so a view that is not there yet is looked up again on the next
        // call.
        Object value = viewCache23.get(viewId);
        if (value == null) {
            value = findViewById(viewId);
            if (value == null) {
                return null;
            }

            viewCache23.put(viewId, value);
        }

        return (View) value;
    }

    @Override
    public final void onProfileSelected(Profile select) {
        // Saves the chosen profile's id and then reloads the photo; select must not be null, since
        // getId is called on it.
        this.getViewModel().saveCurrentProfile(select.getId());
        ImageView profilePhotoView = (ImageView) this.findCachedView(ViewIds.iv_photo);
        this.loadProfilePicture(profilePhotoView, this.getViewModel(), this, true);
    }
}
