/*
 * Runs the wizard step built around a vehicle-number field, a list of the view model's earlier
 * vehicle numbers and a scan button. The constructor prepares the view cache, the lazy view model
 * and an activity-result launcher. onCreate restores view-model state from the intent and fills
 * the title and level info from the step list. It also configures the number field and attaches
 * debounced click handlers, each a VehicleNumberWizardAction with its own integer argument. The
 * profile photo is reloaded on every resume and whenever onProfileSelected saves a new profile id.
 */
package pl.bralenor.mka.imka.ui.wizard;

import app.work.WorkUtils;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.t2_2;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import views.ViewIds;

import app.callbacks.CallbackDispatcher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.device.CtaConverter;

import app.ui.adapter.MultiViewTypeAdapter;

import app.schedules.PopupPositionListener;

import proto.PreconditionsUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import adapter.ProfileSelectionListener;

import app.dialog.ButtonDialog;

import callbacks.WizardCallback;

import app.wizard.callbacks.VehicleNumberWizardAction;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.profile.Profile;
import pl.bralenor.mka.imka.enum_.LevelType;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;
import pl.bralenor.mka.imka.util.KeyboardEditText;

import app.ui.UiUtils;

import app.stops.wizard.CdmWizardViewModel;
import app.stops.wizard.NewTicketNextStepViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class VehicleNumberWizardActivity extends BaseWizardActivity implements ProfileSelectionListener, WizardCallback {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Id-to-view map used by findCachedView; holds only views that findViewById actually returned.
     */
    public LinkedHashMap viewCache;
    /**
     * Created with VehicleNumberWizardAction argument 5 and resolved on the first getViewModel
     * call, then reused.
     */
    public final Lazy viewModelDelegate;
    /**
     * Built once in the constructor from a StartActivityForResult contract and a
     * CallbackDispatcher, so it exists before onCreate runs.
     */
    public final androidx.activity.result.ActivityResultLauncher scanLauncher;

  public ButtonDialog numberSource;

  /**
   * Assigned in onCreate over the view model's vehicleNumbers list, with this activity as its
   * listener.
   */
  public MultiViewTypeAdapter lastNumbersAdapter;

    public VehicleNumberWizardActivity() {
        super();
        LinkedHashMap map = new LinkedHashMap();
        this.viewCache = map;
        VehicleNumberWizardAction action = new VehicleNumberWizardAction(this, 5);
        this.viewModelDelegate = LazyKt.lazy(action);
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        androidx.activity.result.ActivityResultLauncher scanLauncher = l2(new CallbackDispatcher(this, 6), contract);
        this.scanLauncher = scanLauncher;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_vehicle_number_wizard);
        // Called before any view-model field is read below, so the lookups that follow see the
        // restored state.
        restoreFromIntent(this, getViewModel(), 4);
        CdmWizardViewModel viewModel = getViewModel();
        Bundle extras = getIntent().getExtras();
        String title = null;
        viewModel.currentProductId = extras != null ? extras.getString("current_level") : null;
        RelativeLayout progressbar = (RelativeLayout) findCachedView(ViewIds.progressbar);
        bindViewModel(this, getViewModel(), progressbar);
        ImageView ivPhoto = (ImageView) findCachedView(ViewIds.iv_photo);
        PreconditionsUtil.checkNotNullWithSuffix(ivPhoto, "iv_photo");
        // Passes isFirstStep here; onProfileSelected later passes true in its place when reloading
        // the picture.
        observeProfile(getViewModel(), ivPhoto, getViewModel().isFirstStep);
        UiUtils uiUtils = UiUtils.INSTANCE;
        ImageView ivBack = (ImageView) findCachedView(ViewIds.iv_back);
        PreconditionsUtil.checkNotNullWithSuffix(ivBack, "iv_back");
        // Each of the five controls gets its own debounced click handler, told apart only by the
        // integer 0 to 4 given to VehicleNumberWizardAction.
        UiUtils.setDebouncedClickListener(ivBack, new VehicleNumberWizardAction(this, 0));
        ImageView ivPhotoView = (ImageView) findCachedView(ViewIds.iv_photo);
        PreconditionsUtil.checkNotNullWithSuffix(ivPhotoView, "iv_photo");
        UiUtils.setDebouncedClickListener(ivPhotoView, new VehicleNumberWizardAction(this, 1));
        ImageView ivClear = (ImageView) findCachedView(ViewIds.iv_clear);
        PreconditionsUtil.checkNotNullWithSuffix(ivClear, "iv_clear");
        UiUtils.setDebouncedClickListener(ivClear, new VehicleNumberWizardAction(this, 2));
        Button button = (Button) findCachedView(ViewIds.bt_confirm);
        PreconditionsUtil.checkNotNullWithSuffix(button, "bt_confirm");
        UiUtils.setDebouncedClickListener(button, new VehicleNumberWizardAction(this, 3));
        CardView btnScan = (CardView) findCachedView(ViewIds.btn_scan);
        PreconditionsUtil.checkNotNullWithSuffix(btnScan, "btn_scan");
        UiUtils.setDebouncedClickListener(btnScan, new VehicleNumberWizardAction(this, 4));
        UiUtils.setTouchListeners(
                (ImageView) findCachedView(ViewIds.iv_back),
                (ImageView) findCachedView(ViewIds.iv_photo),
                (Button) findCachedView(ViewIds.bt_confirm),
                (ImageView) findCachedView(ViewIds.iv_clear),
                (CardView) findCachedView(ViewIds.btn_scan)
        );
        ArrayList responseSteps = getViewModel().responseSteps;
        CDMWizzardStepResponse cdmWizzardStepResponse =
                (CDMWizzardStepResponse) WorkUtils.getFromEnd(getViewModel().responseSteps, 1, responseSteps);
        if (cdmWizzardStepResponse != null) {
            title = cdmWizzardStepResponse.getTitle();
        }
        // Throws when the step from getFromEnd is missing or has no title, so this screen cannot
        // start without a title.
        PreconditionsUtil.checkNotNull(title);
        ArrayList responseSteps2 = getViewModel().responseSteps;
        CDMWizzardStepResponse lastStep =
                (CDMWizzardStepResponse) WorkUtils.getFromEnd(getViewModel().responseSteps, 1, responseSteps2);
        String description;
        // A missing step or description becomes the empty string, so the length check below never
        // sees null.
        if (lastStep == null || (description = lastStep.getDescription()) == null) {
            description = "";
        }
        // Level info is shown only for a non-empty description and a product id other than
        // SKA_ROUTE_DEFINITION's value; for example, description "Zone A" with that id stays
        // hidden, as does an empty description for any id.
        if (description.length() > 0 && !PreconditionsUtil.equalsNullable(getViewModel().currentProductId, LevelType.SKA_ROUTE_DEFINITION.getValue())) {
            ((TextView) findCachedView(ViewIds.tv_level_info)).setVisibility(0);
            ((TextView) findCachedView(ViewIds.tv_level_info)).setText(description);
        }
        TextView textView = (TextView) findCachedView(ViewIds.txt_app_bar);
        textView.setText(title);
        ((KeyboardEditText) findCachedView(ViewIds.et_vehicle_nr)).addTextChangedListener(new t2_2(this, 26));
        KeyboardEditText text = (KeyboardEditText) findCachedView(ViewIds.et_vehicle_nr);
        PreconditionsUtil.checkNotNullWithSuffix(text, "et_vehicle_nr");
        text.setImeOptions(6);
        text.setInputType(131072);
        // With horizontal scrolling off and no line limit, long input wraps over several lines
        // instead of scrolling sideways.
        text.setHorizontallyScrolling(false);
        text.setMaxLines(Integer.MAX_VALUE);
        Button confirmButton = (Button) findCachedView(ViewIds.bt_confirm);
        PreconditionsUtil.checkNotNullWithSuffix(confirmButton, "bt_confirm");
        // The confirm button is put in its initial state with the false flag after the text
        // watcher has been attached above.
        UiUtils.setButtonState(uiUtils, confirmButton, this, false, 0, 0, false, 28);
        int defaultFlag = KeyboardEditText.DEFAULT_FLAG;
        KeyboardEditText[] editTexts = new KeyboardEditText[1];
        KeyboardEditText keyboardEditText = (KeyboardEditText) findCachedView(ViewIds.et_vehicle_nr);
        PreconditionsUtil.checkNotNullWithSuffix(keyboardEditText, "et_vehicle_nr");
        editTexts[0] = keyboardEditText;
        // The number field is passed to CtaConverter.attachKeyboard inside a one-element array.
        CtaConverter.attachKeyboard(this, editTexts);
        // An absent preference counts as false, so the branch below runs until
        // display_scan_vehicle_number is stored as true.
        boolean wizard = getViewModel().getPreferences().sharedPreferences.getBoolean("display_scan_vehicle_number", false);
        if (!wizard) {
            // Status bar height, used to position the scan hint
            int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight;
            // getIdentifier returns 0 when the platform dimen is not found; the top of the
            // window's visible display frame then serves as the height.
            if (identifier > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(identifier);
            } else {
                Rect rect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                statusBarHeight = rect.top;
            }
            int[] location = new int[2];
            ((CardView) findCachedView(ViewIds.btn_scan)).getLocationOnScreen(location);
            // The listener receives the computed height and fires on global layout, when btn_scan
            // has been laid out; this lookup uses findViewById directly rather than the cache.
            findViewById(R.id.btn_scan)
                    .getViewTreeObserver()
                    .addOnGlobalLayoutListener(new PopupPositionListener(this, statusBarHeight, 1));
        }
        // The header and list are only switched on here when numbers already exist; nothing in
        // this method hides them.
        if (!getViewModel().vehicleNumbers.isEmpty()) {
            setLastNumbersVisible(true);
        }
        MultiViewTypeAdapter adapter = new MultiViewTypeAdapter(getViewModel().vehicleNumbers, this);
        this.lastNumbersAdapter = adapter;
        RecyclerView lastNumbersList = (RecyclerView) findCachedView(ViewIds.last_vehicle_number_list);
        ((RecyclerView) findCachedView(ViewIds.last_vehicle_number_list)).setAdapter(this.lastNumbersAdapter);
        // Built without a context and given orientation 1 both in the constructor call and again
        // through setOrientation.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(null, 1, false);
        linearLayoutManager.setOrientation(1);
        ((RecyclerView) findCachedView(ViewIds.last_vehicle_number_list)).setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onResume() {
        super.onResume();
        ImageView ivPhotoView = (ImageView) findCachedView(ViewIds.iv_photo);
        PreconditionsUtil.checkNotNullWithSuffix(ivPhotoView, "iv_photo");
        // Runs on every resume, not only after creation, so the picture is reloaded each time the
        // activity returns to the foreground.
        loadProfilePicture(ivPhotoView, getViewModel(), this, getViewModel().isFirstStep);
    }

    public final NewTicketNextStepViewModel getViewModel() {
        // A lazy value of any other type fails here with ClassCastException on first access.
        return (NewTicketNextStepViewModel) viewModelDelegate.getValue();
    }

    public final void setLastNumbersVisible(boolean visible) {
        // True maps to visibility 0 and false to 8, applied to both the header and the list so
        // they always change together.
        int visibility = visible ? 0 : 8;
        ((TextView) findCachedView(ViewIds.last)).setVisibility(visibility);
        ((RecyclerView) findCachedView(ViewIds.last_vehicle_number_list)).setVisibility(visibility);
    }

    // Looks up a view by id, caching the result
    @Override
    public View findCachedView(int id) {
        LinkedHashMap map = this.viewCache;
        View view = (View) map.get(id);
        // Misses are not stored, so an id with no view is searched again on every call.
        if (view == null) {
            View findViewById = findViewById(id);
            if (findViewById == null) {
                return null;
            }
            map.put(id, findViewById);
            return findViewById;
        }
        return view;
    }

    @Override
    public void onProfileSelected(Profile profile) {
        // A null profile throws before anything is saved.
        PreconditionsUtil.checkNotNullParam(profile, "profile");
        // The id is saved before the reload, which passes true where onCreate and onResume pass
        // isFirstStep.
        getViewModel().saveCurrentProfile(profile.getId());
        ImageView ivPhotoView = (ImageView) findCachedView(ViewIds.iv_photo);
        PreconditionsUtil.checkNotNullWithSuffix(ivPhotoView, "iv_photo");
        loadProfilePicture(ivPhotoView, getViewModel(), this, true);
    }
}
