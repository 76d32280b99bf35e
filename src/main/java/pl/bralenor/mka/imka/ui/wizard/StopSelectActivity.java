/*
 * Lets the user pick a stop as one step of a multi-step wizard. The lazily created
 * StopSelectNextStepViewModel carries the wizard state restored from the intent. That state
 * includes responseSteps, whose last entry supplies the stops to include and exclude and the
 * product for the next request. Picking a stop from the list, or a date from the picker, blocks
 * the UI and hands a request to CdmWizardViewModel together with the current single request,
 * validationState and the collected steps. Profile photo loading is gated by isFirstStep on
 * creation and resume.
 */
package pl.bralenor.mka.imka.ui.wizard;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.t2_2;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.q0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.search.b_2;
import com.google.android.material.textfield.TextInputEditText;

import app.wizard.callbacks.StopSelectClickListener;

import kotlin.jvm.internal.Intrinsics;

import network.NetworkChecker;

import ids.ViewIds;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import app.transport.wizard.StopListener;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.TrainStop;
import pl.bralenor.mka.imka.entity.profile.Profile;
import pl.bralenor.mka.imka.enum_.LevelType;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;

import adapter.ProfileSelectionListener;

import app.repository2.DaoRepository;

import app.planner2.PlannerDetailsAdapter;

import app.ticket.ui.TicketUiHelper;

import app.ui.DatePickerCallback;
import app.ui.UiUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.stops.wizard.CdmWizardViewModel;
import app.stops.wizard.StopSelectNextStepViewModel;

public final class StopSelectActivity extends BaseWizardActivity implements ProfileSelectionListener, DatePickerCallback, StopListener {
    public static final int DEFAULT_CODE = 0;
    /**
     * Created on the first getViewModel() call, which onCreate makes before any view model field
     * is read.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new q0_2(this, 28));
    public PlannerDetailsAdapter stopAdapter;
    public LinkedHashMap viewCache30 = new LinkedHashMap();

    public final StopSelectNextStepViewModel getViewModel() {
        return (StopSelectNextStepViewModel) this.viewModelLazy.getValue();
    }

    /**
     * A cancelled date picker needs no cleanup, because the UI is blocked only in onDateSet.
     */
    @Override
    public final void onCancelled() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_stop_select);
        // The intent state is restored before any view model field is read below.
        BaseWizardActivity.restoreFromIntent(this, this.getViewModel(), 4);
        CdmWizardViewModel wizardViewModel = this.getViewModel();
        BaseBundle extras = this.getIntent().getExtras();
        // A missing extras bundle or a missing "current_level" key leaves currentProductId null.
        // That skips the station hint later and makes the adapter flag false.
        wizardViewModel.currentProductId = extras != null ? extras.getString("current_level") : null;
        BaseWizardActivity.bindViewModel(this, this.getViewModel(), (RelativeLayout) this.findCachedView(ViewIds.progressbar));
        ScrollView scrollView = (ScrollView) this.findCachedView(ViewIds.scroll_view);
        RelativeLayout appBar = (RelativeLayout) this.findCachedView(ViewIds.whole_view_app_bar);
        this.attachScrollListener(scrollView, appBar);
        StopSelectNextStepViewModel viewModel = this.getViewModel();
        int iv_photo = ViewIds.iv_photo;
        ImageView photo = (ImageView) this.findCachedView(iv_photo);
        // Photo updates depend on isFirstStep here, and onResume passes the same value.
        this.observeProfile(viewModel, photo, this.getViewModel().isFirstStep);
        int iv_back = ViewIds.iv_back;
        ((ImageView) this.findCachedView(iv_back)).setOnClickListener(new StopSelectClickListener(this, 0));
        View photoView = (ImageView) this.findCachedView(iv_photo);
        photoView.setOnClickListener(new StopSelectClickListener(this, 1));
        ((ImageView) this.findCachedView(ViewIds.iv_clear)).setOnClickListener(new StopSelectClickListener(this, 2));
        // Touch feedback for the toolbar buttons
        View[] touchViews = {(ImageView) this.findCachedView(iv_back), (ImageView) this.findCachedView(iv_photo)};
        // Only back and photo get touch feedback; iv_clear does not. Null entries are skipped, and
        // each listener is attached while holding the UiUtils.INSTANCE lock.
        for (int index = 0; index < 2; index++) {
            View touchView = touchViews[index];
            if (touchView != null) {
                synchronized (UiUtils.INSTANCE) {
                    touchView.setOnTouchListener(new b_2(touchView, 3));
                }
            }
        }

        StopSelectNextStepViewModel stopsViewModel = this.getViewModel();
        DaoRepository repository = stopsViewModel.stopSelectNextStepRepository;
        ArrayList steps = stopsViewModel.responseSteps;
        // responseSteps must hold at least one step, otherwise get(size - 1) throws
        // IndexOutOfBoundsException. A null last step yields null include and exclude lists.
        CDMWizzardStepResponse lastStep = (CDMWizzardStepResponse) steps.get(steps.size() - 1);
        List stopsInclude = lastStep != null ? lastStep.getStopsInclude() : null;
        ArrayList excludeSteps = stopsViewModel.responseSteps;
        CDMWizzardStepResponse lastExcludeStep = (CDMWizzardStepResponse) excludeSteps.get(excludeSteps.size() - 1);
        // The repository builds the starting stop list from the include and exclude lists of the
        // same last step; both lookups read the same element.
        ArrayList stops = repository.getFirstTrainList(stopsInclude, lastExcludeStep != null ? lastExcludeStep.getStopsExclude() : null);
        int items_list = ViewIds.items_list;
        // The last adapter flag is true only when the current level equals the carrier route
        // definition level value.
        this.stopAdapter = new PlannerDetailsAdapter(stops, this,
                Intrinsics.areEqual(this.getViewModel().currentProductId, LevelType.CARRIER_ROUTE_DEFINITION.getValue()));
        ((RecyclerView) this.findCachedView(items_list)).setAdapter(this.stopAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(null, 1, false);
        ((RecyclerView) this.findCachedView(items_list)).setLayoutManager(manager);
        ((RecyclerView) this.findCachedView(items_list)).setNestedScrollingEnabled(false);
        ((RecyclerView) this.findCachedView(items_list)).setHasFixedSize(true);
        // The level name label stays hidden unless the string form of selectedStart is non-empty;
        // visibility 0 is View.VISIBLE.
        String levelName = String.valueOf(this.getViewModel().selectedStart);
        if (levelName.length() > 0) {
            int tv_level_name = ViewIds.tv_level_name;
            ((TextView) this.findCachedView(tv_level_name)).setVisibility(0);
            ((TextView) this.findCachedView(tv_level_name)).setText(levelName);
        }

        String currentLevel = this.getViewModel().currentProductId;
        // The input hint and the dot are set only when a level is known.
        if (currentLevel != null) {
            TextInputEditText stopNameInput = (TextInputEditText) this.findCachedView(ViewIds.et_bus_stop_name);
            ImageView dot = (ImageView) this.findCachedView(ViewIds.iv_dot);
            TicketUiHelper.updateStationHint(stopNameInput, dot, currentLevel, null);
        }

        ((TextInputEditText) this.findCachedView(ViewIds.et_bus_stop_name)).addTextChangedListener(new t2_2(this, 25));
    }

    @Override
    public final void onDateSet(Date date) {
        // The progress bar is shown before the request is built. The date, the single request,
        // validationState and the step list all go into that request.
        this.blockUI((RelativeLayout) this.findCachedView(ViewIds.progressbar));
        CdmWizardViewModel.buildNextStepRequestForDate(this.getViewModel(), date, this, this.getViewModel().getSingleRequest(),
                this.getViewModel().validationState, this.getViewModel().responseSteps);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ImageView photo = (ImageView) this.findCachedView(ViewIds.iv_photo);
        this.loadProfilePicture(photo, this.getViewModel(), this, this.getViewModel().isFirstStep);
    }

    @Override
    public final void onStopSelected(TrainStop trainStop) {
        // Without a connection the tap is ignored and the UI stays usable.
        if (NetworkChecker.checkConnection(this, false, false, 6)) {
            this.blockUI((RelativeLayout) this.findCachedView(ViewIds.progressbar));
            ArrayList responseSteps = this.getViewModel().responseSteps;
            CDMWizzardStepResponse lastStep = (CDMWizzardStepResponse) responseSteps.get(responseSteps.size() - 1);
            // 8323072 marks the constructor arguments that take their default values
            CDMWizzardStepItemResponse selectedItem = new CDMWizzardStepItemResponse(trainStop.getId(), trainStop.getName(), null, null,
                    lastStep != null ? lastStep.getProduct() : null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null);
            // The new item is saved on the view model before the request goes out. It carries the
            // stop's id and name plus the last step's product, or null when there is no last step.
            this.getViewModel().selectedItem = selectedItem;
            StopSelectNextStepViewModel viewModel = this.getViewModel();
            ArrayList steps = this.getViewModel().responseSteps;
            String currentLevel = this.getViewModel().currentProductId;
            CDMWizzardNextStepRequest request = this.getViewModel().getSingleRequest();
            c0_2 validationState = this.getViewModel().validationState;
            Long productIndex = this.getViewModel().selectedProductIndex;
            // A missing selectedProductIndex is sent as 0.
            CdmWizardViewModel.sendGoNextStep(viewModel, this, selectedItem, steps, currentLevel, request, validationState,
                    productIndex != null ? productIndex.longValue() : 0L, null, 832);
        }
    }

    // Looks up a view by id and caches the views that were found
    @Override
    public final View findCachedView(int id) {
        LinkedHashMap cache = this.viewCache30;
        View view = (View) cache.get(id);
        // Only found views are cached, so an id that is missing is searched again on each call.
        if (view == null) {
            view = this.findViewById(id);
            if (view != null) {
                cache.put(id, view);
            } else {
                view = null;
            }
        }

        return view;
    }

    @Override
    public final void onProfileSelected(Profile profile) {
        // Unlike onResume, the reload here always passes true instead of isFirstStep.
        this.getViewModel().saveCurrentProfile(profile.getId());
        ImageView photo = (ImageView) this.findCachedView(ViewIds.iv_photo);
        this.loadProfilePicture(photo, this.getViewModel(), this, true);
    }
}
