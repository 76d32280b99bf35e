/*
 * Drives one screen of the new-ticket wizard, where the level named in the launch extras decides
 * the screen's texts, placeholders and extra lists. onCreate restores the shared
 * NewTicketViewModel from the intent and reads the level. It then wires the back, photo and "see
 * choose" controls and fills the step list through WizardStepAdapter2. The adapter calls back into
 * onStepSelected, which either opens a range-limited date picker (coupon activation) or blocks the
 * UI and asks CdmWizardViewModel to send the next-step request. A picked date comes back through
 * onDateSet and takes the same blocked-UI path. Views are looked up through findCachedView, which
 * memoises them in viewCache33.
 */
package pl.bralenor.mka.imka.ui.wizard.newTicket;

import app.work.WorkUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.c0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.search.b_2;

import androidx.core.content.ContextCompat;

import proto.PreconditionsUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import adapter.ProfileSelectionListener;

import app.transport.wizard.StepListener;
import app.transport.wizard.WizardStepAdapter2;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.StepValue;
import pl.bralenor.mka.imka.entity.profile.Profile;
import pl.bralenor.mka.imka.enum_.LevelType;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;
import pl.bralenor.mka.imka.ui.wizard.BaseWizardActivity;

import app.wizard2.NewTicketWizardAction;

import app.ui.DatePickerCallback;
import app.ui.DateUtils;
import app.ui.UiUtils;

import app.stops.wizard.CdmWizardViewModel;

import app.ticket3.NewTicketViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import res.ViewIds;

import network.NetworkChecker;

import text.StringUtils;

/**
 * Wizard buy new ticket
 */
public final class NewTicketWizardActivity extends BaseWizardActivity implements ProfileSelectionListener, DatePickerCallback, StepListener {

    public static final int DEFAULT_STEP = 0;

    /**
     * Holds the view model lazily, so it is created on the first getViewModel call rather than at
     * construction, when the activity has no context yet.
     */
    public final Lazy viewModel2;
    /**
     * Maps view ids to views already found; it is filled only by findCachedView and only with
     * views that exist.
     */
    public LinkedHashMap viewCache33;

    /**
     * Only builds the lazy holder here; nothing is resolved until getViewModel is first called,
     * which in onCreate happens after super.onCreate.
     */
    public NewTicketWizardActivity() {
        viewCache33 = new LinkedHashMap<>();
        final NewTicketWizardAction s2 = new NewTicketWizardAction(this, 0);
        viewModel2 = LazyKt.lazy(s2);
    }

    /**
     * Every read of the view model in this class goes through here, so all callbacks share the one
     * instance held by viewModel2.
     */
    public final NewTicketViewModel getViewModel() {
        return (NewTicketViewModel) viewModel2.getValue();
    }

    @Override
    public final View findCachedView(final int id) {
        // A cache hit returns at once. A miss asks findViewById and stores only a non-null result,
        // so an id absent from the layout returns null and is looked up again on every later call.
        View prevView = (View) viewCache33.get(id);
        if (prevView == null) {
            prevView = findViewById(id);
            if (prevView != null) {
                viewCache33.put(id, prevView);
            } else {
                return null;
            }
        }
        return prevView;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findCachedView call, because the cache is empty until
        // then and misses go to findViewById.
        setContentView(R.layout.activity_base_new_ticket_wizard);

        // The view model is restored from the intent before any of its fields (currentLevel,
        // responseSteps, operatorSteps, isFirstStep) are read below.
        restoreFromIntent(
                this,
                getViewModel(),
                true
        );

        final Bundle bundle = getIntent().getExtras();
        // When there are no extras the level stays null. Every branch that follows keys off this
        // value, so it must be set before the text setup.
        getViewModel().currentLevel = bundle != null ? bundle.getString("current_level") : null;

        // The progress bar is passed in so the base class can tie it to the view model; blockUI
        // later uses the same view.
        bindViewModel(
                this,
                getViewModel(),
                (RelativeLayout) findCachedView(ViewIds.progressbar)
        );

        final NestedScrollView scroll_view = (NestedScrollView) findCachedView(ViewIds.scroll_view);
        // The scroll view and app bar must exist in the layout; a missing id fails here with the
        // id name in the message rather than later in the scroll listener.
        PreconditionsUtil.checkNotNullWithSuffix(scroll_view, "scroll_view");
        final RelativeLayout whole_view_app_bar = (RelativeLayout) findCachedView(ViewIds.whole_view_app_bar);
        PreconditionsUtil.checkNotNullWithSuffix(whole_view_app_bar, "whole_view_app_bar");

        attachNestedScrollListener(
                scroll_view,
                whole_view_app_bar
        );

        final NewTicketViewModel viewModel = getViewModel();
        final ImageView iv_photo = (ImageView) findCachedView(ViewIds.iv_photo);
        PreconditionsUtil.checkNotNullWithSuffix(iv_photo, "iv_photo");

        // isFirstStep is read once at creation here, while onResume reads it again on each resume.
        observeProfile(
                viewModel,
                iv_photo,
                getViewModel().isFirstStep
        );

        final ImageView iv_back = (ImageView) findCachedView(ViewIds.iv_back);
        PreconditionsUtil.checkNotNullWithSuffix(iv_back, "iv_back");
        // Clicks are debounced so a quick double tap on back does not fire the action twice.
        UiUtils.setDebouncedClickListener(iv_back,
                new NewTicketWizardAction(this, 1)
        );

        final ImageView iv_photo2 = (ImageView) findCachedView(ViewIds.iv_photo);
        PreconditionsUtil.checkNotNullWithSuffix(iv_photo2, "iv_photo");
        UiUtils.setDebouncedClickListener(iv_photo2,
                new NewTicketWizardAction(this, 2)
        );

        final Button bt_see_choose = (Button) findCachedView(ViewIds.bt_see_choose);
        PreconditionsUtil.checkNotNullWithSuffix(bt_see_choose, "bt_see_choose");
        UiUtils.setDebouncedClickListener(bt_see_choose,
                new NewTicketWizardAction(this, 3)
        );

        // Gathers the three tappable controls so each gets the same touch listener; any control
        // missing from the layout comes back null and is skipped in the loop.
        View five[] = {
                (ImageView) findCachedView(ViewIds.iv_back),
                (ImageView) findCachedView(ViewIds.iv_photo),
                (Button) findCachedView(ViewIds.bt_see_choose),
        };

        for (final View view : five) {
            if (view != null) {
                synchronized (UiUtils.INSTANCE) {
                    view.setOnTouchListener(new b_2(view, 3));
                }
            }
        }

        // start init view
        String txt = "";
        // Both texts start empty. The level branches below may fill them, and the info line is
        // shown only when txt ends up with characters.
        String txt_app_bar = "";

        final String currLvl = getViewModel().currentLevel;
        final LevelType tmp_1 = LevelType.ATTRIBUTES_DETAILS;
        // The operator map is built both for the offer-details level and for the operator level.
        // In either case it runs before the list adapter, which receives operatorsById, is
        // created.
        if (PreconditionsUtil.equalsNullable(currLvl, tmp_1.getValue())
                || PreconditionsUtil.equalsNullable(getViewModel().currentLevel, LevelType.OPERATOR.getValue())) {

            getViewModel().buildOperatorMap();

            if (PreconditionsUtil.equalsNullable(getViewModel().currentLevel, tmp_1.getValue())) { //only for offers
                final ArrayList list2 = getViewModel().responseSteps;
                // The step that WorkUtils.getFromEnd picks from responseSteps supplies the offer
                // description. A null step, a null description or one with no characters leaves
                // tv_description as the layout set it.
                final CDMWizzardStepResponse tmp_stop = (CDMWizzardStepResponse) WorkUtils.getFromEnd(getViewModel().responseSteps, 1, list2);
                final String descr = tmp_stop != null ? tmp_stop.getDescription() : null;
                if (descr != null && descr.length() != 0) {
                    ((TextView) findCachedView(ViewIds.tv_description)).setVisibility(View.VISIBLE);
                    ((TextView) findCachedView(ViewIds.tv_description)).setText(descr);
                }
            }
        }

        // the selected steps keyed by level, used to find the chosen zone
        final Iterable chosenSteps = CollectionsKt.toList(getViewModel().operatorSteps);
        // Sizes the map from the number of chosen steps, with a floor of 16, so the loop below
        // fills it without resizing.
        final int capacity = PreconditionsUtil.mapCapacity(CollectionsKt.collectionSizeOrDefault(chosenSteps, 10));
        final LinkedHashMap stepsByLevel = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        // Steps are keyed by level and later puts replace earlier ones. If operatorSteps holds two
        // steps with the zone level, the second one's value wins.
        for (Object element : chosenSteps) {
            stepsByLevel.put(((StepValue) element).getLevel(), element);
        }
        // The chosen zone value, or null when no step has the zone level, is handed to the adapter
        // along with responseSteps and the operator map; this activity is both of its listeners.
        final StepValue zoneStep = (StepValue) stepsByLevel.get(LevelType.ZONE.getValue());

        ((RecyclerView) findCachedView(ViewIds.items_list)).setAdapter(new WizardStepAdapter2(
                getViewModel().responseSteps,
                this,
                this,
                zoneStep != null ? zoneStep.getValue() : null,
                getViewModel().operatorsById,
                0x10
        ));

        ((RecyclerView) findCachedView(ViewIds.items_list)).setLayoutManager(new LinearLayoutManager(null, 1, false));
        ((RecyclerView) findCachedView(ViewIds.items_list)).setNestedScrollingEnabled(false);
        ((RecyclerView) findCachedView(ViewIds.items_list)).setHasFixedSize(true);

        // Exactly one branch below runs for the current level. It sets the app bar title, and in
        // some cases the info text and extra views.
        final String currLvl2 = getViewModel().currentLevel;

        if (PreconditionsUtil.equalsNullable(currLvl2, LevelType.ZONE.getValue())) {
            txt = getString(R.string.choose_zone_info);
            PreconditionsUtil.checkNotNullWithSuffix(txt, "getString(R.string.choose_zone_info)");
            txt_app_bar = getString(R.string.zone_choose);
            PreconditionsUtil.checkNotNullWithSuffix(txt_app_bar, "getString(R.string.zone_choose)");
        } else if (PreconditionsUtil.equalsNullable(currLvl2, LevelType.ATTRIBUTES.getValue())) {
            txt = getString(R.string.choose_attribute_info);
            PreconditionsUtil.checkNotNullWithSuffix(txt, "getString(R.string.choose_attribute_info)");
            txt_app_bar = getString(R.string.attribute_choose);
            PreconditionsUtil.checkNotNullWithSuffix(txt_app_bar, "getString(R.string.attribute_choose)");
        } else if (PreconditionsUtil.equalsNullable(currLvl2, LevelType.COUPON_ACTIVATION.getValue())) {
            // The activation level shows the view model's selectedStart as plain text in
            // tv_level_name and has no info text.
            final String formattedDate = String.valueOf(getViewModel().selectedStart);
            ((TextView) findCachedView(ViewIds.tv_level_name)).setVisibility(View.VISIBLE);
            ((TextView) findCachedView(ViewIds.tv_level_name)).setText(formattedDate);
            txt_app_bar = getString(R.string.ticket_activation);
            PreconditionsUtil.checkNotNullWithSuffix(txt_app_bar, "getString(R.string.ticket_activation)");
        } else if (PreconditionsUtil.equalsNullable(currLvl2, LevelType.SKA_ROUTE_DEFINITION.getValue())
                || PreconditionsUtil.equalsNullable(currLvl2, LevelType.CARRIER_ROUTE_DEFINITION.getValue())) {
            ((Button) findCachedView(ViewIds.bt_see_choose)).setVisibility(View.GONE);
            txt_app_bar = getString(R.string.choose_route);
            PreconditionsUtil.checkNotNullWithSuffix(txt_app_bar, "getString(R.string.choose_route)");
        } else if (PreconditionsUtil.equalsNullable(currLvl2, LevelType.ATTRIBUTES_DETAILS.getValue())) {
            txt_app_bar = getString(R.string.choose_offer);
            PreconditionsUtil.checkNotNullWithSuffix(txt_app_bar, "getString(R.string.choose_offer)");

            // The offer-details level also fills a second list, steps_list, from the operator
            // steps.
            final RecyclerView steps_list = (RecyclerView) findCachedView(ViewIds.steps_list);
            PreconditionsUtil.checkNotNullWithSuffix(steps_list, "steps_list");

            final ArrayList<StepValue> opSteps = new ArrayList<StepValue>();
            // Stops are listed only when there are at least two operator steps. With one or none,
            // the list is set up empty.
            if (getViewModel().operatorSteps.size() >= 2) {
                for (Object element : getViewModel().operatorSteps) {
                    final String lvl = ((StepValue) element).getLevel();
                    // Matches any level containing "STOP" in any letter case, so a level such as
                    // "from_stop" qualifies while "OPERATOR" does not.
                    if ((lvl != null && StringUtils.containsIgnoreCase(lvl, "STOP", true))) {
                        opSteps.add((StepValue) element);
                    }
                }
                setupStepsList(
                        this,
                        steps_list,
                        opSteps,
                        false,
                        null
                );
            } else {
                setupStepsList(
                        this,
                        steps_list,
                        new ArrayList<StepValue>(),
                        false,
                        null
                );
            }

            // The placeholder is shown when there are no response steps at all, or when the step
            // picked from the end has no items or is itself null.
            if (getViewModel().responseSteps == null || getViewModel().responseSteps.isEmpty()) {
                ((ConstraintLayout) findCachedView(ViewIds.place_holder)).setVisibility(View.VISIBLE);
            } else {
                final ArrayList list3 = getViewModel().responseSteps;
                final CDMWizzardStepResponse item = (CDMWizzardStepResponse) WorkUtils.getFromEnd(getViewModel().responseSteps, 1, list3);
                final List<CDMWizzardStepItemResponse> itItems = item != null ? item.getItems() : null;
                if (itItems == null || itItems.isEmpty()) {
                    ((ConstraintLayout) findCachedView(ViewIds.place_holder)).setVisibility(View.VISIBLE);
                }
            }
        } else if (PreconditionsUtil.equalsNullable(currLvl2, LevelType.PARKING_OPTION.getValue())) {
            txt_app_bar = getString(R.string.parking__app_bar);
            PreconditionsUtil.checkNotNullWithSuffix(txt_app_bar, "getString(R.string.parking__app_bar)");
            final ArrayList list4 = getViewModel().responseSteps;
            final CDMWizzardStepResponse parStep = (CDMWizzardStepResponse) WorkUtils.getFromEnd(getViewModel().responseSteps, 1, list4);
            // For parking, the info text is the picked step's title. checkNotNull makes a missing
            // step or title fail here rather than at txt.length below.
            txt = parStep != null ? parStep.getTitle() : null;
            PreconditionsUtil.checkNotNull(txt);
        } else if (!PreconditionsUtil.equalsNullable(currLvl2, LevelType.INTEGRATED_OPTION.getValue())) {
            if (PreconditionsUtil.equalsNullable(currLvl2, LevelType.CARD_COUPONS.getValue())) {
                final ArrayList list5 = getViewModel().responseSteps;
                final CDMWizzardStepResponse item = (CDMWizzardStepResponse) WorkUtils.getFromEnd(getViewModel().responseSteps, 1, list5);
                // String.valueOf accepts a null step or title, so this branch does not throw; it
                // shows that value's string form instead.
                txt_app_bar = String.valueOf(item != null ? item.getTitle() : null);
            } else if (PreconditionsUtil.equalsNullable(currLvl2, LevelType.OPERATOR.getValue())) {
                txt_app_bar = getString(R.string.choose_operator);
                PreconditionsUtil.checkNotNullWithSuffix(txt_app_bar, "getString(R.string.choose_operator)");

                // The operator hint depends on whether the single request already holds operator
                // steps: none selects the "first operator" text, and any selects the "next
                // operator" text.
                txt = getString(
                        getViewModel().getSingleRequest().getOpSteps().size() == 0
                                ? R.string.choose_first_operator_for_integrated_tickets
                                : R.string.choose_next_operator_for_integrated_tickets
                );
                PreconditionsUtil.checkNotNullWithSuffix(txt, "{\n                    ge\u2026ickets)\n                }");
            } else {
                // Any level not matched above, including a null level, takes its app bar title
                // from the picked step, and that title must not be null.
                final ArrayList list5 = getViewModel().responseSteps;
                final CDMWizzardStepResponse item = (CDMWizzardStepResponse) WorkUtils.getFromEnd(getViewModel().responseSteps, 1, list5);
                txt_app_bar = item != null ? item.getTitle() : null;
                PreconditionsUtil.checkNotNull(txt_app_bar);
            }
        } else {
            // For the integrated-option level, the description of the picked step becomes the info
            // text, shown in blue, but only when the description is present.
            txt_app_bar = getString(R.string.continuation);
            PreconditionsUtil.checkNotNullWithSuffix(txt_app_bar, "getString(R.string.continuation)");
            ArrayList list6 = getViewModel().responseSteps;
            final CDMWizzardStepResponse parStep = (CDMWizzardStepResponse) WorkUtils.getFromEnd(getViewModel().responseSteps, 1, list6);
            final String descr = parStep != null ? parStep.getDescription() : null;
            if (descr != null) {
                list6 = getViewModel().responseSteps;
                final CDMWizzardStepResponse item = (CDMWizzardStepResponse) WorkUtils.getFromEnd(getViewModel().responseSteps, 1, list6);
                txt = item != null ? item.getDescription() : null;
                PreconditionsUtil.checkNotNull(txt);
                ((TextView) findCachedView(ViewIds.tv_level_info))
                        .setTextColor(ContextCompat.getColor(((TextView) findCachedView(ViewIds.tv_level_info)).getContext(), R.color.blue_color));
            }
        }

        // txt is non-null here, because every branch that assigns it either checks it or uses
        // getString; its length decides whether tv_level_info appears.
        final boolean hasInfoText = txt.length() > 0 ? true : false;
        if (hasInfoText && !PreconditionsUtil.equalsNullable(getViewModel().currentLevel, LevelType.SKA_ROUTE_DEFINITION.getValue())) {
            ((TextView) findCachedView(ViewIds.tv_level_info)).setVisibility(View.VISIBLE);
            ((TextView) findCachedView(ViewIds.tv_level_info)).setText(txt);
        }

        ((TextView) findCachedView(ViewIds.txt_app_bar)).setText(txt_app_bar);
        // The "see choose" button is hidden when nothing has been chosen yet. It is also hidden on
        // the first step, or earlier for route levels, and nothing here shows it again.
        if (getViewModel().operatorSteps == null || getViewModel().operatorSteps.isEmpty()) {
            ((Button) findCachedView(ViewIds.bt_see_choose)).setVisibility(View.GONE);
        }

        if (getViewModel().isFirstStep) {
            ((Button) findCachedView(ViewIds.bt_see_choose)).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The picture is reloaded on every resume, using the current isFirstStep flag.
        final ImageView iv_photo = (ImageView) findCachedView(ViewIds.iv_photo);
        PreconditionsUtil.checkNotNullWithSuffix(iv_photo, "iv_photo");
        loadProfilePicture(
                iv_photo,
                getViewModel(),
                this,
                getViewModel().isFirstStep
        );
    }

    @Override
    public final void onStepSelected(final CDMWizzardStepItemResponse selectedResponseStep, final List items, final String levelType) {
        // selectedResponseStep is not checked and is dereferenced in both branches, so it must be
        // non-null.
        PreconditionsUtil.checkNotNullParam(items, "items");

        // The selection is stored before branching, so it is kept even when the date picker is
        // never shown or the network check fails.
        getViewModel().selectedItem = selectedResponseStep;

        if (PreconditionsUtil.equalsNullable(levelType, LevelType.COUPON_ACTIVATION.getValue())) { // show date picker

            getViewModel().minDate = selectedResponseStep.getMinDate();
            getViewModel().maxDate = selectedResponseStep.getMaxDate();

            // The picker opens only when both dates exist and both parse in day-month-year form.
            // Otherwise the tap stores the dates and does nothing more.
            final String minDate = getViewModel().minDate;
            if (minDate != null) {
                final Calendar minCalendar = DateUtils.parseCalendarLocal(
                        minDate,
                        "dd-MM-yyyy"
                );
                if (minCalendar != null) {
                    final String maxDate = getViewModel().maxDate;
                    if (maxDate != null) {
                        final Calendar maxCalendar = DateUtils.parseCalendarLocal(
                                maxDate,
                                "dd-MM-yyyy"
                        );
                        if (maxCalendar != null) {
                            DateUtils.showDatePickerWithRange(this, this, minCalendar, maxCalendar);
                        }
                    }
                }
            }

        } else { // simple go next step

            // Only these two levels record an extra field from the item (its label or its id);
            // other levels proceed with just selectedItem.
            if (PreconditionsUtil.equalsNullable(levelType, LevelType.CONTRACTS_WITH_ATTRIBUTE.getValue())) {
                getViewModel().selectedLabel = selectedResponseStep.getLabel();
            } else if (PreconditionsUtil.equalsNullable(levelType, LevelType.OPERATOR.getValue())) {
                getViewModel().selectedId = selectedResponseStep.getId();
            }

            // With no connection nothing is sent and the UI is not blocked, so the user can tap
            // again.
            if (NetworkChecker.checkConnection(this, false, false, 0x6)) {

                blockUI((RelativeLayout) findCachedView(ViewIds.progressbar));
                // The level is updated only once the request is certain to go out, after the UI is
                // blocked.
                getViewModel().currentLevel = levelType;

                final NewTicketViewModel viewModel = getViewModel();
                final CDMWizzardNextStepRequest nextStepRequest = getViewModel().getSingleRequest();
                final c0_2 discountInteraction = getViewModel().discountInteraction;

                // items must hold at least one element, and its last element is read as a step
                // response. A null last step gives a step length of 0.
                final CDMWizzardStepResponse lastStep = (CDMWizzardStepResponse) items.get(items.size() - 1);
                final Long productIndex = lastStep != null ? lastStep.getProductIndex() : null;
                // A productIndex of 7 becomes a step length of 7, and a missing one becomes 0.
                final long stepLength = productIndex != null ? productIndex : 0L;

                // The request is built from the shared single request and discountInteraction.
                // This activity is passed in so the view model can continue the wizard once the
                // response arrives.
                CdmWizardViewModel.sendGoNextStep(
                        viewModel,
                        this,
                        selectedResponseStep,
                        items,
                        levelType,
                        nextStepRequest,
                        discountInteraction,
                        stepLength,
                        null,
                        0x340
                );
            }
        }
    }

    @Override
    public final void onProfileSelected(final Profile profile) {
        PreconditionsUtil.checkNotNullParam(profile, "profile");
        // The profile id is saved before the picture reload, so the reload works from the newly
        // selected profile. Unlike onResume, the flag passed is always true.
        getViewModel().saveCurrentProfile(profile.getId());
        final ImageView iv_photo = (ImageView) findCachedView(ViewIds.iv_photo);
        PreconditionsUtil.checkNotNullWithSuffix(iv_photo, "iv_photo");
        loadProfilePicture(
                iv_photo,
                getViewModel(),
                this,
                true
        );
    }

    @Override
    public final void onDateSet(final Date date) {
        // Blocks the UI first, then sends the request for the picked date, reusing the selection
        // that onStepSelected stored.
        blockUI((RelativeLayout) findCachedView(ViewIds.progressbar));
        CdmWizardViewModel.buildNextStepRequestForDate(
                getViewModel(),
                date,
                this,
                getViewModel().getSingleRequest(),
                getViewModel().discountInteraction,
                getViewModel().responseSteps
        );
    }

    /**
     * Cancelling the picker needs no cleanup, because the UI is blocked only after a date is set.
     */
    @Override
    public final void onCancelled() { }
}
