/*
 * Shows and edits the CICO authorisation settings. onCreate fills a switch and a vertical list of
 * options from the view model, and hands the adapter this activity as its CICOSettingsListener.
 * The list always begins with the no-authorisation entry. Two biometric entries and one automatic
 * entry are added only when the loaded settings allow them. The save button's state follows the
 * view model's hasChanges, and leaving with unsaved changes first asks for confirmation. Results
 * come back through two LiveData observers registered at the end of onCreate, scoped to this
 * activity's lifecycle.
 */
package pl.bralenor.mka.imka.ui.settings;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.biometric.BiometricManager;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.di3.CicoAuthHolder;
import app.payments.CICOSettingsAction;
import settingsactions.CICOSettingsDialogAction;
import app.payments.CICOSettingsResultHandler;
import app.planner.ObserverWrapper;
import app.transport.stops.CICOSettingsAdapter;
import cico.CICOSettingsListener;
import app.ui.UiUtils;
import app.viewmodels.CICOSettingsViewModel;

import ids.ViewIds;

import checkbox.StatuteCheckListener;

import proto.PreconditionsUtil;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.cico.CICOSettings;
import pl.bralenor.mka.imka.enum_.CustomerCICOAuthorizationTypeEnum;
import pl.bralenor.mka.imka.request.settings.GetCICOSettings;
import pl.bralenor.mka.imka.ui.BasedActivity;

public final class CICOSettingsActivity extends BasedActivity implements CICOSettingsListener {
    public static final int STABILITY = 0;
    /** The class-initialisation marker R8 left its helpers reading; nothing reads its value. */
    public static int $r8$clinit;
    /**
     * Assigned once in onCreate when the list is built; it stays null before that.
     */
    public CICOSettingsAdapter adapter;
    /**
     * Maps a view id to the View already found for it, so repeated lookups skip findViewById.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * The view model is created by the selector-0 action on the first getViewModel call and reused
     * after that, so every caller shares one instance.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new CICOSettingsAction(this, 0));

    /**
     * Returns the cached view when there is one. Otherwise it searches the layout and caches only
     * a non-null hit, so a missing id is searched again on every call and yields null.
     */
    public final View findCachedViewById(final int n) {
        final Map viewCache = this.viewCache;
        View viewById = (View)viewCache.get(n);
        if (viewById == null) {
            viewById = this.findViewById(n);
            if (viewById != null) {
                viewCache.put(n, (Object)viewById);
            }
            else {
                viewById = null;
            }
        }
        return viewById;
    }

    /**
     * Recomputes the save button's state from hasChanges. Call it again after anything that
     * changes the view model's pending settings.
     */
    public final void updateSaveButton() {
        final UiUtils instance = UiUtils.INSTANCE;
        final Button button = (Button)this.findCachedViewById(ViewIds.bt_save);
        PreconditionsUtil.checkNotNullWithSuffix((Object)button, "bt_save");
        UiUtils.setButtonState(instance, button, this, this.getViewModel().hasChanges(), 0, 0, false, 28);
    }

    public final CICOSettingsViewModel getViewModel() {
        return (CICOSettingsViewModel)this.viewModelLazy.getValue();
    }

    /**
     * With pending changes, a yes/no dialog offers to go back without saving, using one action
     * instance per answer. With no changes, the activity simply finishes.
     */
    public final void handleBackPress() {
        if (this.getViewModel().hasChanges()) {
            final CICOSettingsDialogAction confirmAction = new CICOSettingsDialogAction(this, 0);
            final CICOSettingsDialogAction cancelAction = new CICOSettingsDialogAction(this, 1);
            final String string = this.getString(R.string.cico_settings_are_not_saved);
            final String string2 = this.getString(R.string.go_back_and_not_save);
            BasedActivity.showYesNoDialog(this, confirmAction, cancelAction, string, string2, null, null, false, 112);
        }
        else {
            this.finish();
        }
    }

    @Override
    public final void onBackPressed() {
        // Routes the system back gesture through the same unsaved-changes check.
        this.handleBackPress();
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_c_i_c_o_settings);
        final NestedScrollView nestedScrollView = (NestedScrollView)this.findCachedViewById(ViewIds.scroll_view);
        PreconditionsUtil.checkNotNullWithSuffix((Object)nestedScrollView, "scroll_view");
        final RelativeLayout relativeLayout = (RelativeLayout)this.findCachedViewById(ViewIds.whole_view_app_bar);
        PreconditionsUtil.checkNotNullWithSuffix((Object)relativeLayout, "whole_view_app_bar");
        this.attachNestedScrollListener(nestedScrollView, relativeLayout);
        // Runs before any listener is attached, so the button first reflects whatever changes the
        // view model already holds.
        this.updateSaveButton();
        final Switch switch_cico = (Switch)this.findCachedViewById(ViewIds.switch_cico);
        Boolean b;
        // A stored TRUE checks the switch. Any other value passes a not-null check and is used as
        // is, so FALSE leaves the switch unchecked.
        if (PreconditionsUtil.equalsNullable((Object)this.getViewModel().currentSettings.getCicoEnabled(), (Object)Boolean.TRUE)) {
            b = true;
        }
        else {
            final Boolean cicoEnabled = this.getViewModel().currentSettings.getCicoEnabled();
            PreconditionsUtil.checkNotNull(cicoEnabled);
            b = cicoEnabled;
        }
        switch_cico.setChecked((boolean)b.booleanValue());
        final RecyclerView recyclerView = (RecyclerView)this.findCachedViewById(ViewIds.cico_settings);
        final CicoAuthHolder cicoSettingsRepository = this.getViewModel().cicoSettingsRepository;
        final GetCICOSettings loadedSettings = this.getViewModel().loadedSettings;
        cicoSettingsRepository.getClass();
        // Builds the choices for the adapter in display order. The no-authorisation entry is added
        // first and unconditionally.
        final ArrayList list = new ArrayList();
        final CICOSettings element = new CICOSettings(CustomerCICOAuthorizationTypeEnum.NONE.getValue(), this.getString(R.string.no_authorization));
        list.add((Object)element);
        Boolean cicoBiometricImka;
        // With no loaded settings, the biometric entries count as allowed. Example: loadedSettings
        // null gives the list NONE, BIOMETRIC_START_END, BIOMETRIC_START_END_CONFIRM_PAY.
        if (loadedSettings == null) {
            cicoBiometricImka = true;
        }
        else {
            cicoBiometricImka = loadedSettings.getCicoBiometricImka();
        }
        if (PreconditionsUtil.equalsNullable((Object)cicoBiometricImka, (Object)Boolean.TRUE)) {
            final CICOSettings element2 = new CICOSettings(CustomerCICOAuthorizationTypeEnum.BIOMETRIC_START_END.getValue(), this.getString(R.string.use_biometrics_to_start_end_trip));
            list.add((Object)element2);
            final CICOSettings element3 = new CICOSettings(CustomerCICOAuthorizationTypeEnum.BIOMETRIC_START_END_CONFIRM_PAY.getValue(), this.getString(R.string.use_biometrics_to_start_end_trip_confirm_payment));
            list.add((Object)element3);
        }
        Boolean cicoAutoImka;
        // Unlike the biometric flag, a missing automatic flag stays null and fails the TRUE test.
        // Example: loaded settings with biometric false and auto true give NONE, AUTOMATIC.
        if (loadedSettings == null) {
            cicoAutoImka = null;
        }
        else {
            cicoAutoImka = loadedSettings.getCicoAutoImka();
        }
        if (PreconditionsUtil.equalsNullable((Object)cicoAutoImka, (Object)Boolean.TRUE)) {
            // The automatic entry is built and added to the list.
            list.add((Object)new CICOSettings(CustomerCICOAuthorizationTypeEnum.AUTOMATIC.getValue(), this.getString(R.string.use_cico_automatic)));
        }
        final pl.bralenor.mka.imka.entity.settings.CICOSettings currentSettings = this.getViewModel().currentSettings;
        // canAuthenticate returning 0 (BIOMETRIC_SUCCESS) tells the adapter that this device can
        // authenticate now.
        final boolean b2 = BiometricManager.from(this).canAuthenticate() == 0;
        // Read after the switch was set above, so the adapter starts with the same enabled state
        // the user sees.
        final boolean checked = ((Switch)this.findCachedViewById(ViewIds.switch_cico)).isChecked();
        recyclerView.setAdapter((RecyclerView.Adapter)(this.adapter = new CICOSettingsAdapter(list, currentSettings, (CICOSettingsListener)this, b2, checked)));
        // Orientation 1 is VERTICAL, so the options are stacked one under another.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(null, 1, false);
        layoutManager.setOrientation(1);
        ((RecyclerView)this.findCachedViewById(ViewIds.cico_settings)).setHasFixedSize(true);
        ((RecyclerView)this.findCachedViewById(ViewIds.cico_settings)).setLayoutManager((RecyclerView.LayoutManager)layoutManager);
        // The intent extra "cico_start" can mark the settings as changed from the start. Without
        // the extra it is false.
        this.getViewModel().settingsChanged = this.getIntent().getBooleanExtra("cico_start", false);

        final ImageView imageView = (ImageView)this.findCachedViewById(ViewIds.iv_back);
        PreconditionsUtil.checkNotNullWithSuffix((Object)imageView, "iv_back");
        // Back, save and history each get their own action instance, told apart by the selector
        // argument.
        UiUtils.setDebouncedClickListener((View)imageView, new CICOSettingsAction(this, 1));
        final Button button = (Button)this.findCachedViewById(ViewIds.bt_save);
        PreconditionsUtil.checkNotNullWithSuffix((Object)button, "bt_save");
        UiUtils.setDebouncedClickListener((View)button, new CICOSettingsAction(this, 2));
        final ConstraintLayout constraintLayout = (ConstraintLayout)this.findCachedViewById(ViewIds.history_cico);
        PreconditionsUtil.checkNotNullWithSuffix((Object)constraintLayout, "history_cico");
        UiUtils.setDebouncedClickListener((View)constraintLayout, new CICOSettingsAction(this, 3));
        ((Switch)this.findCachedViewById(ViewIds.switch_cico)).setOnCheckedChangeListener(new StatuteCheckListener(this, 6));
        UiUtils.setTouchListeners((ImageView)this.findCachedViewById(ViewIds.iv_back), (ConstraintLayout)this.findCachedViewById(ViewIds.history_cico), (Button)this.findCachedViewById(ViewIds.bt_save));

        // Both observers are bound to this activity, so they stop delivering when it is destroyed.
        this.getViewModel().settingsStore.observe(this, new ObserverWrapper(new CICOSettingsResultHandler(this, 0), 15));
        this.getViewModel().settingsResultLive.observe(this, new ObserverWrapper(new CICOSettingsResultHandler(this, 1), 15));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Closes an error dialog that is still showing, so it does not stay attached to the
        // destroyed activity's window.
        final Dialog errorDialog = ((BasedActivity)(BasedActivity)this).errorDialog;
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
    }
}
