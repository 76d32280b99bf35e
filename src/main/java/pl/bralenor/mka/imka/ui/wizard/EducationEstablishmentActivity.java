/*
 * Shows one wizard step in which the user picks an education establishment by filtering on a
 * school text field and a city field, then sends the chosen item to the server as the next step.
 * onCreate wires the list, the buttons and the text watchers, and restores wizard state into the
 * lazily created view model. It then titles the app bar from the last step response and, when that
 * response has items, shows its first item as the last choice. Establishments arriving through the
 * view model's LiveData are forwarded to a callback while this activity is started. selectItem
 * turns a pick into a next-step request once the network is available, and views are looked up
 * through a per-activity cache.
 */
package pl.bralenor.mka.imka.ui.wizard;

import app.work.WorkUtils;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.w0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ProfileSelectionListener;

import app.stops.wizard.CdmWizardViewModel;
import app.stops.wizard.EstablishmentViewModel;
import app.transport.wizard.EducationEstablishmentListener;
import app.ui.UiUtils;
import app.wallet.recharge.ForwardingObserver;
import app.wizard.callbacks.EducationEstablishmentClickListener;
import app.wizard.callbacks.EducationEstablishmentTask;
import app.wizard.callbacks.EducationEstablishmentTextWatcher;

import synthetic.ViewIds;

import calendar.CalendarUtils;

import app.ui.adapter.MultiTypeAdapter2;

import network.NetworkChecker;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.profile.Profile;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;
import pl.bralenor.mka.imka.util.KeyboardEditText;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class EducationEstablishmentActivity extends BaseWizardActivity implements ProfileSelectionListener, EducationEstablishmentListener {
    /**
     * Created on the first getValue by the initializer set in the constructor; getViewModel casts
     * its value to EstablishmentViewModel.
     */
    public final Lazy viewModelDelegate;
    /**
     * Assigned in onCreate and bound to the item_list RecyclerView, so it is null until onCreate
     * runs.
     */
    public MultiTypeAdapter2 stepAdapter;
    /**
     * Maps a view id to the View found for it and is filled by findCachedView.
     */
    public LinkedHashMap viewCache26 = new LinkedHashMap();

    /**
     * Lazy defers creating the view model until getViewModel is first called.
     */
    public EducationEstablishmentActivity() {
        final EducationEstablishmentTask initializer = new EducationEstablishmentTask(this, 0);
        viewModelDelegate = LazyKt.lazy(initializer);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_education_establishment);
        final RecyclerView stepRecyclerView = (RecyclerView) this.findCachedView(ViewIds.item_list);
        final MultiTypeAdapter2 stepAdapter = new MultiTypeAdapter2(this);
        this.stepAdapter = stepAdapter;
        stepRecyclerView.setAdapter(stepAdapter);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the layout unreversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(null, 1, false);
        ((RecyclerView)findCachedView(ViewIds.item_list)).setLayoutManager((RecyclerView.LayoutManager)layoutManager);
        ((RecyclerView)findCachedView(ViewIds.item_list)).setNestedScrollingEnabled(false);
        CalendarUtils.setupList(1, (RecyclerView)this.findCachedView(ViewIds.item_list));
        UiUtils uiUtils = UiUtils.INSTANCE;
        UiUtils.setTouchListeners(new View[]{(ImageView) this.findCachedView(ViewIds.iv_back), (ImageView) this.findCachedView(ViewIds.iv_photo), (Button)this.findCachedView(ViewIds.bt_search)});

        BaseWizardActivity.restoreFromIntent(this, this.getViewModel(), 4);
        CdmWizardViewModel wizardViewModel = this.getViewModel();
        BaseBundle extras = getIntent().getExtras();
        // currentProductId comes from the "current_level" extra and is null when the intent
        // carries no extras at all.
        wizardViewModel.currentProductId = extras != null ? extras.getString("current_level") : null;
        final ArrayList responseSteps = this.getViewModel().responseSteps;
        // responseSteps must hold at least one entry here, because on an empty list get(-1) throws
        // IndexOutOfBoundsException. The last entry may itself be null, and the next check covers
        // that case.
        final CDMWizzardStepResponse lastResponse = (CDMWizzardStepResponse)responseSteps.get(responseSteps.size() - 1);
        String lastItemName;
        // The app bar title falls back to an empty string when either the last response or its
        // title is null.
        if (lastResponse == null || (lastItemName = lastResponse.getTitle()) == null) {
            lastItemName = "";
        }
        ((TextView)this.findCachedView(ViewIds.txt_app_bar)).setText(lastItemName);
        ImageView imageView = (ImageView)this.findCachedView(ViewIds.iv_back);
        UiUtils.setDebouncedClickListener(imageView, new EducationEstablishmentTask(this, 1));
        imageView = (ImageView)this.findCachedView(ViewIds.iv_photo);
        UiUtils.setDebouncedClickListener(imageView, new EducationEstablishmentTask(this, 2));
        Button searchButton = (Button)this.findCachedView(ViewIds.bt_search);
        UiUtils.setDebouncedClickListener(searchButton, new EducationEstablishmentTask(this, 3));
        ((ConstraintLayout)this.findCachedView(ViewIds.last_choose_whole)).setOnClickListener((View.OnClickListener)(new EducationEstablishmentClickListener(this, 0)));
        ((ImageView)this.findCachedView(ViewIds.iv_cancel_school_info)).setOnClickListener((View.OnClickListener)(new EducationEstablishmentClickListener(this, 1)));
        ((ImageView)this.findCachedView(ViewIds.iv_cancel_city)).setOnClickListener((View.OnClickListener)(new EducationEstablishmentClickListener(this, 2)));
        BaseWizardActivity.bindViewModel(this, getViewModel(), (RelativeLayout)this.findCachedView(ViewIds.progressbar));

        LiveData establishments = getViewModel().establishments;
        w0_2 establishmentsCallback = new w0_2(this, 23);
        // The observer is bound to this activity's lifecycle, so updates reach the callback only
        // while the activity is at least started, and the observer is removed on destroy.
        establishments.observe(this, new ForwardingObserver(establishmentsCallback, 6));

        ArrayList responseSteps2 = getViewModel().responseSteps;
        CDMWizzardStepResponse lastResponse2 = (CDMWizzardStepResponse)WorkUtils.getFromEnd(getViewModel().responseSteps, 1, responseSteps2);
        boolean stepsExist = false;

        List items = null;
        if(lastResponse2 != null){
            items = lastResponse2.getItems();
        }

        // stepsExist is true only for a non-null last response whose item list is non-null and
        // non-empty, so items.get(0) below never meets an empty list.
        if(items!=null && !items.isEmpty()){
            stepsExist = true;
        }

        if (stepsExist) {
            CDMWizzardStepItemResponse lastStepItem = (CDMWizzardStepItemResponse)items.get(0);
            ((ConstraintLayout)this.findCachedView(ViewIds.last_choose_whole)).setVisibility(0);
            TextView nameView = (TextView)this.findCachedView(ViewIds.educational_establishment_name);
            String label;
            // The label and the description each fall back to an empty string, so a null first
            // item leaves both text views blank instead of throwing.
            if (lastStepItem == null || (label = lastStepItem.getLabel()) == null) {
                label = "";
            }
            nameView.setText(label);
            TextView addressView = (TextView)this.findCachedView(ViewIds.educational_establishment_address);
            String address = "";
            if (lastStepItem != null) {
                String description = lastStepItem.getDescription();
                if (description != null) {
                    address = description;
                }
            }
            addressView.setText(address);
        } else {
            ((ConstraintLayout)this.findCachedView(ViewIds.last_choose_whole)).setVisibility(8);
            ((ConstraintLayout)this.findCachedView(ViewIds.too_many_search_results_view)).setVisibility(0);
            ((TextView)this.findCachedView(ViewIds.search_results)).setVisibility(0);
        }

        ((TextView)this.findCachedView(ViewIds.search_results)).setVisibility(8);
        Button searchButton2 = (Button)this.findCachedView(ViewIds.bt_search);
        UiUtils.setButtonState(uiUtils, searchButton2, this, false, 0, 0, false, 28);
        ((EditText)this.findCachedView(ViewIds.et_school_info)).addTextChangedListener(new EducationEstablishmentTextWatcher(this, 0));
        ((KeyboardEditText)this.findCachedView(ViewIds.et_city)).addTextChangedListener(new EducationEstablishmentTextWatcher(this, 1));
    }

    /**
     * The first call runs the lazy initializer and later calls return the same instance, so the
     * repeated calls in onCreate all share one view model.
     */
    public final EstablishmentViewModel getViewModel() {
        return (EstablishmentViewModel)this.viewModelDelegate.getValue();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ImageView photoView = (ImageView)findCachedView(ViewIds.iv_photo);
        // The last argument is the view model's isFirstStep flag, whereas onProfileSelected always
        // passes true.
        this.loadProfilePicture(photoView, this.getViewModel(), this, this.getViewModel().isFirstStep);
    }

    /**
     * The body runs only when NetworkChecker reports the network as available. Otherwise the call
     * does nothing, leaving the UI unblocked and selectedItem unchanged.
     */
    public final void selectItem(CDMWizzardStepItemResponse item) {
        if (NetworkChecker.isNetworkAvailable(this, false, false, 6)) {
            blockUI((RelativeLayout) this.findCachedView(ViewIds.progressbar));
            // selectedItem is stored before the request arguments are gathered, so it is already
            // set whenever sendGoNextStep runs.
            getViewModel().selectedItem = item;
            EstablishmentViewModel viewModel = getViewModel();
            ArrayList responseSteps = getViewModel().responseSteps;
            String currentProductId = getViewModel().currentProductId;
            CDMWizzardNextStepRequest request = getViewModel().getSingleRequest();
            c0_2 validationState = getViewModel().validationState;
            // responseSteps must be non-empty here, the same precondition as in onCreate.
            CDMWizzardStepResponse lastResponse = (CDMWizzardStepResponse)getViewModel().responseSteps.get(getViewModel().responseSteps.size() - 1);
            Long productIndex = lastResponse == null ? null : lastResponse.getProductIndex();
            // The product index defaults to 0. For example, a null last response, or one whose
            // getProductIndex returns null, sends 0L.
            long productIndexValue = productIndex == null ? 0L : productIndex.longValue();
            CdmWizardViewModel.sendGoNextStep(viewModel, this, item, responseSteps, currentProductId, request, validationState, productIndexValue, null, 832);
        }
    }

    @Override
    public final View findCachedView(final int i) {
        final LinkedHashMap viewCache26 = this.viewCache26;
        View view;
        // Only non-null lookups are cached, so an id missing from the layout is searched again on
        // every call and keeps returning null. The int id is boxed to an Integer key.
        if ((view = (View) viewCache26.get(i)) == null) {
            final View viewById = this.findViewById(i);
            if (viewById != null) {
                viewCache26.put(i, viewById);
                view = viewById;
            }
            else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public final void onProfileSelected(final Profile profile) {
        // The chosen profile's id is saved first, and the photo is then reloaded with true as the
        // last argument.
        this.getViewModel().saveCurrentProfile(profile.getId());
        final ImageView imageView = (ImageView)this.findCachedView(ViewIds.iv_photo);
        this.loadProfilePicture(imageView, this.getViewModel(), this, true);
    }
}
