/*
 * Lets the user type or scan a code and sends it for authorization through LoginViewModel.
 * onCreate wires the scan area and the authorize, back and registration controls to
 * LoginImkaFullAction variants. It also makes the code field single-line, renders an HTML info
 * text with tappable links, and subscribes ResultDispatcher to the view model's result.
 * onActivityResult copies IntentIntegrator scan contents into the code field. After a permission
 * request with code 1, a full grant leads to onSubmitCode, which checks the field and the network
 * before blocking the UI and calling authorize.
 */
package pl.bralenor.mka.imka.ui.login;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import androidx.appcompat.widget.t2_2;

import app.login.version.KeyboardListener;
import app.login.version.LoginImkaFullAction;
import callbacks.ErrorDialogCallback;
import kotlin.collections.CollectionsKt;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;
import app.dialog.DeleteProfileDialog;
import app.dialog.InfoDialog;
import app.ui.handlers.ImeActionListener;
import app.ui.adapter.SwitchClickListener;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.listeners.ClickHandler;
import network.NetworkChecker;
import app.dispatch.ResultDispatcher;
import text.StringUtils;
import app.ui.UiUtils;
import app.elvavo.login.LoginViewModel;
import views.ViewIds;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.util.KeyboardEditText;

/**
 * Activity for authorization in imka
 */
public final class LoginImkaFullActivity extends BasedActivity {

    public final Lazy viewModel$delegate;
    public LinkedHashMap<Integer, View> viewCache;

    public static final int DEFAULT_STATE = 0;
    /**
     * Its size must match the number of grant results, or onRequestPermissionsResult ignores the
     * callback entirely.
     */
    public ArrayList<String> requiredPermissions = new ArrayList<>();
    /**
     * Holds rationale texts rather than permission names, rebuilt on each matching permission
     * callback; a non-empty list is what opens the settings dialog.
     */
    public final ArrayList<String> deniedPermissions = new ArrayList<>();
    /**
     * Reset to false only in a round where something was denied, then set true if any permission
     * that needs no rationale is still not granted; a fully granted round leaves the old value.
     */
    public boolean showRationale;

    public final ActivityResultLauncher<ScanOptions> scanLauncher;

    public LoginImkaFullActivity() {
        this.viewCache = new LinkedHashMap<>();

        this.viewModel$delegate = LazyKt.lazy(new LoginImkaFullAction(this, 0));

        final ScanContract contract = new ScanContract();

        // registerForActivityResult has to run before the activity starts, which is why the
        // launcher is created in the constructor.
        this.scanLauncher = this.registerForActivityResult(contract, new ErrorDialogCallback(this, 27));
    }

    /*
    * Puts the scanned code into the code field
    */
    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // parseActivityResult returns null for results that do not come from the IntentIntegrator
        // scan, and those go to the superclass; a cancelled scan gives a result with null
        // contents, which leaves the field unchanged.
        final IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

        if (result != null) {
            if (result.getContents() != null) {
                ((KeyboardEditText) this.findCachedView(ViewIds.et_qr_code)).setText(result.getContents());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /*
    * Called when the activity is first created
    */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_login);
        final UiUtils uiUtils = UiUtils.INSTANCE;
        // The same four controls get debounced click listeners below and touch listeners once
        // those are set.
        final View[] buttons = new View[]{(RelativeLayout) this.findCachedView(ViewIds.rel_start_scanning), (Button) this.findCachedView(ViewIds.bt_authorization), (ImageView) this.findCachedView(ViewIds.iv_back), (Button) this.findCachedView(ViewIds.bt_open_registration_page)};

        final RelativeLayout startScanningLayout = (RelativeLayout) this.findCachedView(ViewIds.rel_start_scanning);

        UiUtils.setDebouncedClickListener(startScanningLayout, new LoginImkaFullAction(this, 1));
        final Button authorizationButton = (Button) this.findCachedView(ViewIds.bt_authorization);

        UiUtils.setDebouncedClickListener(authorizationButton, new LoginImkaFullAction(this, 2));
        final ImageView backView = (ImageView) this.findCachedView(ViewIds.iv_back);

        UiUtils.setDebouncedClickListener(backView, new LoginImkaFullAction(this, 3));
        final Button registrationButton = (Button) this.findCachedView(ViewIds.bt_open_registration_page);

        UiUtils.setDebouncedClickListener(registrationButton, new LoginImkaFullAction(this, 4));

        UiUtils.setTouchListeners(buttons);

        ((KeyboardEditText) this.findCachedView(ViewIds.et_qr_code)).addTextChangedListener(new t2_2(this, 9));
        final KeyboardEditText qrCodeEditText = (KeyboardEditText) this.findCachedView(ViewIds.et_qr_code);

        UiUtils.setupMultilineInput(qrCodeEditText, 6);

        final Button stateButton = (Button) this.findCachedView(ViewIds.bt_authorization);
        UiUtils.setButtonState$default(uiUtils, stateButton, this, false, 0, 0, false, 28);
        ((KeyboardEditText) this.findCachedView(ViewIds.et_qr_code)).setListener(new KeyboardListener(this, 0));
        ((KeyboardEditText) this.findCachedView(ViewIds.et_qr_code)).setOnEditorActionListener(new ImeActionListener(this, 2));
        ((KeyboardEditText) this.findCachedView(ViewIds.et_qr_code)).setMaxLines(1);
        ((KeyboardEditText) this.findCachedView(ViewIds.et_qr_code)).setSingleLine(true);

        final TextView activationInfoView = (TextView) this.findCachedView(ViewIds.tv_enter_code_activation);
        activationInfoView.setClickable(true);
        activationInfoView.setMovementMethod(LinkMovementMethod.getInstance());
        // The resource text is parsed as HTML, and the LinkMovementMethod set above makes its
        // links tappable.
        final String authorizeInfo = this.getResources().getText(R.string.authorize_info).toString();
        final CharSequence text;

        // The flag overload exists from API 24; older releases use the single-argument form, which
        // keeps legacy spacing between block elements instead of the compact single line breaks.
        if (Build.VERSION.SDK_INT >= 24) {
            text = Html.fromHtml(authorizeInfo, Html.FROM_HTML_MODE_COMPACT);
        } else {
            text = Html.fromHtml(authorizeInfo);
        }
        activationInfoView.setText(text);
        ((LoginViewModel) this.viewModel$delegate.getValue()).result.e(this, new ResultDispatcher(this, 10));
    }

    /*
    * Callback for the result from requesting permissions. This method is invoked for
    * every call on [requestPermissions]
    */
    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty requiredPermissions list with empty results still passes, leaves allGranted
        // true and submits the code.
        if (requestCode == 1 && grantResults.length == this.requiredPermissions.size()) {

            final int resultCount = grantResults.length;
            boolean allGranted = true;

            // Every entry is checked without stopping early; grants of [GRANTED, DENIED] give
            // allGranted false.
            for (int index = 0; index < resultCount; ++index) {
                final int grantResult = grantResults[index];
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }

            // Cleared on every matching callback, so texts from an earlier round never reappear in
            // the dialog.
            this.deniedPermissions.clear();

            if (!allGranted) {
                this.showRationale = false;
                final String[] requested = permissions;
                final int requestedCount = permissions.length;

                for (int index = 0; index < requestedCount; ++index) {
                    final String permission = requested[index];
                    // Only permissions for which no rationale should be shown are examined; of
                    // those, only the ones still not granted are listed.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                            this.showRationale = true;
                        }
                        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                            // Permissions whose rationale text is empty are left out, so
                            // permissions can stay denied without any dialog appearing.
                            final String rationale = UiUtils.getPermissionRationale(this, permission);

                            if (rationale.length() > 0) {
                                this.deniedPermissions.add(rationale);
                            }
                        }
                    }
                }
            }
            // When something was denied but no rationale text was collected, neither the dialog
            // opens nor the code is submitted.
            if (this.deniedPermissions.size() > 0) {
                final SwitchClickListener okClickListener = new SwitchClickListener(this, 24, this);
                final ClickHandler cancelClickListener = new ClickHandler(this, 23);
                final String title = this.getString(R.string.app_permissions);
                // Texts are joined with a newline and bullet between items and no limit;
                // ["Camera", "Storage"] becomes "Camera\n• Storage" before it goes into the
                // needed_permissions format.
                final String message = this.getString(R.string.needed_permissions, CollectionsKt.joinToString(this.deniedPermissions, "\n• ", "", "", -1, "...", null));
                final String settingsText = this.getString(R.string.go_to_app_setting);
                final String cancelText = this.getString(R.string.cancel);

                // Assigned to the inherited permissionDialog field before it is shown.
                this.permissionDialog = new DeleteProfileDialog(this, okClickListener, cancelClickListener, title, message, settingsText, cancelText, 128);

                this.permissionDialog.show();
            }

            // A full grant submits the code at once, so authorization continues right after the
            // permission prompt.
            if (allGranted) {
                this.onSubmitCode();
            }
        }
    }

    public final void onSubmitCode() {
        // The value after StringUtils.trim is the one that is both checked for emptiness and sent
        // to authorize.
        final String qrCodeText = StringUtils.trim(String.valueOf(((KeyboardEditText) this.findCachedView(ViewIds.et_qr_code)).getText())).toString();

        final boolean isNotEmpty = qrCodeText != null && qrCodeText.length() > 0;

        if (isNotEmpty) {
            // Without network, only the button is re-enabled so the user can try again; nothing is
            // sent.
            if (NetworkChecker.isNetworkAvailable(this, false, false, 6)) {
                this.blockUI((RelativeLayout) this.findCachedView(ViewIds.progressbar_view));

                ((LoginViewModel) this.viewModel$delegate.getValue()).authorize(this, qrCodeText);
            } else {
                ((Button) this.findCachedView(ViewIds.bt_authorization)).setEnabled(true);
            }
        } else {
            ((Button) this.findCachedView(ViewIds.bt_authorization)).setEnabled(true);
            // Empty input re-enables the button and shows a non-cancelable error dialog instead of
            // sending a request.
            final Dialog dialog = new InfoDialog(this, this.getString(R.string.error), this.getString(R.string.empty_code), null, null, false, 56);

            dialog.setCancelable(false);
            dialog.show();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back does nothing while the progress view passed to blockUI is visible, so the screen
        // cannot be left mid-request.
        if (((RelativeLayout) this.findCachedView(ViewIds.progressbar_view)).getVisibility() != View.VISIBLE) {
            this.finish();
        }
    }

    public final LoginViewModel getViewModel() {
        // The first call goes through the lazy delegate and creates the view model.
        return (LoginViewModel) this.viewModel$delegate.getValue();
    }

    public final View findCachedView(int id) {

        // Only successful lookups enter the cache, so an absent id is searched again each time.
        View view = this.viewCache.get(id);
        if (view == null) {
            View foundView = this.findViewById(id);
            view = foundView;

            if (foundView != null) {
                this.viewCache.put(id, view);
            }
        }
        return view;
    }
}
