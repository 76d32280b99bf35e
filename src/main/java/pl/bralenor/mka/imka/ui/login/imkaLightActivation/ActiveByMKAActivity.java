/*
 * Activates the application from a login and password. activateByMka checks the network, blocks
 * the UI and disables the activate button. It builds an ActivateApplicationRequest from the login,
 * the password hashed by RequestSigner, the device id, and the MKA method with the LOGIN step,
 * then sends it under RequestName.activateApplication. onCreate sets up the forgot-password link,
 * the back and activate controls, and the two input fields. It observes the activation live data
 * and the login view model's result with two ActiveByMkaResultHandler variants. A permission
 * result with code 1 that grants everything reruns activateByMka with the current field texts.
 */
package pl.bralenor.mka.imka.ui.login.imkaLightActivation;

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

import androidx.appcompat.widget.t2_2;

import activation.ui.ActiveByMkaActionFunction;
import activation.ui.ActiveByMkaResultHandler;
import app.activation.ActivationViewModel;
import app.api.callback.RequestFactory;
import kotlin.collections.CollectionsKt;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.billing.RequestSigner;
import app.dialog.DeleteProfileDialog;
import app.ui.adapter.SwitchClickListener;
import app.discount.sheet.EditTextFocusHandler;
import app.discount.sheet.EditorActionListener;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.listeners.ClickHandler;
import network.NetworkChecker;
import app.ui.UiUtils;
import app.elvavo.login.LoginViewModel;
import views.ViewIds;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.enum_.ActivationMethod;
import pl.bralenor.mka.imka.enum_.ActivationStep;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.ActivateApplicationRequest;
import pl.bralenor.mka.imka.request.ActivationDataRequest;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.util.KeyboardEditText;

/**
 * Activity for activating the application with MKA login and password
 */
public final class ActiveByMKAActivity extends BasedActivity {

    /**
     * Both view models are created lazily; requests go through the activation model, while the
     * login model is only observed for its result.
     */
    public final Lazy activationViewModel$delegate;
    public final Lazy loginViewModel$delegate;
    public LinkedHashMap<Integer, View> viewCache;

    public static final int DEFAULT_STATE = 0;
    /**
     * Its size must equal the number of grant results, or the permission callback is ignored.
     */
    public ArrayList<String> requiredPermissions = new ArrayList<>();
    public final ArrayList<String> deniedPermissions = new ArrayList<>();
    /**
     * Reset only in a round where something was denied, and set true when a permission that needs
     * no rationale is still not granted.
     */
    public boolean showRationale;

    /*
    * Returning the activationViewModel
    */
    public final ActivationViewModel getActivationViewModel()
    {
        // The first call creates the activation view model through the lazy delegate, and later
        // calls return the same instance.
        return (ActivationViewModel) this.activationViewModel$delegate.getValue();
    }

    public ActiveByMKAActivity() {

        this.viewCache = new LinkedHashMap<>();

        this.activationViewModel$delegate = LazyKt.lazy(new ActiveByMkaActionFunction(this, 0));

        this.loginViewModel$delegate = LazyKt.lazy(new ActiveByMkaActionFunction(this, 1));
    }


    /*
    * Activating app with user login and password through MKA
    */
    public final void activateByMka(final String login, final String password) {
        // Without network, only the activate button is re-enabled and no request is built.
        if (NetworkChecker.isNetworkAvailable(this, false, false, 6)) {
            // Blocking the UI and disabling the button keeps a second request from starting while
            // this one runs.
            this.blockUI((RelativeLayout) this.findCachedView(ViewIds.progressbar_mka));
            ((Button) this.findCachedView(ViewIds.bt_active)).setEnabled(false);

            // The password goes into the request only after RequestSigner.sha256Hex, next to the
            // login, device id, MKA method and LOGIN step; every other slot is null.
            final ActivateApplicationRequest applicationRequest = new ActivateApplicationRequest(login, RequestSigner.INSTANCE.sha256Hex(password),
                    ActivationMethod.MKA, ActivationStep.LOGIN, null, null, null, null, RequestFactory.getDeviceId(this), null, null);

            // Stored on the view model before sendRequest runs, so it is already there when the
            // request is in flight.
            this.getActivationViewModel().activationRequest = applicationRequest;
            final ActivationViewModel activationViewModel = this.getActivationViewModel();
            // The liveData passed here is the same one onCreate observes with
            // ActiveByMkaResultHandler variant 0.
            RequestFactory.sendRequest(new ActivationDataRequest(applicationRequest), this, activationViewModel.liveData, activationViewModel.httpServices, RequestName.activateApplication);
        } else {
            ((Button) this.findCachedView(ViewIds.bt_active)).setEnabled(true);
        }
    }

    /*
    * Called when the activity is first created
    */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_active_by_mka);
        final UiUtils uiUtils = UiUtils.INSTANCE;
        final Button stateButton = (Button) this.findCachedView(ViewIds.bt_active);
        UiUtils.setButtonState$default(uiUtils, stateButton, this, false, 0, 0, false, 28);
        ((TextView) this.findCachedView(ViewIds.tv_forgot_password)).setClickable(true);
        ((TextView) this.findCachedView(ViewIds.tv_forgot_password)).setMovementMethod(LinkMovementMethod.getInstance());
        // The resource text is parsed as HTML so its links can be tapped; from API 24 the compact
        // flag is used, and older releases use the single-argument form.
        final String forgotPassword = this.getResources().getText(R.string.forgot_password).toString();
        final CharSequence text;
        if (Build.VERSION.SDK_INT >= 24) {
            text = Html.fromHtml(forgotPassword, Html.FROM_HTML_MODE_COMPACT);
        } else {
            text = Html.fromHtml(forgotPassword);
        }

        ((TextView) this.findCachedView(ViewIds.tv_forgot_password)).setText(text);

        // Touch listeners are shared by the back and activate controls, and both also get
        // debounced click listeners below.
        final View[] buttons = new View[]{(ImageView) this.findCachedView(ViewIds.iv_back_by_mka), (Button) this.findCachedView(ViewIds.bt_active)};
        UiUtils.setTouchListeners(buttons);

        final ImageView backView = (ImageView) this.findCachedView(ViewIds.iv_back_by_mka);
        UiUtils.setDebouncedClickListener(backView, new ActiveByMkaActionFunction(this, 2));
        final Button activeButton = (Button) this.findCachedView(ViewIds.bt_active);

        UiUtils.setDebouncedClickListener(activeButton, new ActiveByMkaActionFunction(this, 3));

        // Login field moves to the next field and wraps long input instead of scrolling
        final TextView loginView = (KeyboardEditText) this.findCachedView(ViewIds.et_entry_login);

        // 5 is EditorInfo.IME_ACTION_NEXT and 1 is InputType.TYPE_CLASS_TEXT.
        loginView.setImeOptions(5);
        loginView.setInputType(1);
        loginView.setHorizontallyScrolling(false);
        loginView.setMaxLines(Integer.MAX_VALUE);

        ((KeyboardEditText) this.findCachedView(ViewIds.et_entry_password)).addTextChangedListener(new t2_2(this, 10));
        ((KeyboardEditText) this.findCachedView(ViewIds.et_entry_login)).addTextChangedListener(new t2_2(this, 10));
        // Password and login get the same editor-action and focus handlers, each built with its
        // own field.
        final KeyboardEditText[] editTexts = new KeyboardEditText[]{
                (KeyboardEditText) this.findCachedView(ViewIds.et_entry_password),
                (KeyboardEditText) this.findCachedView(ViewIds.et_entry_login)
        };
        final int count = editTexts.length;

        for (int index = 0; index < count; ++index) {
            final KeyboardEditText editText = editTexts[index];
            editText.setOnEditorActionListener(new EditorActionListener(this, editText, 3));
            editText.setListener(new EditTextFocusHandler(this, editText, 2));
        }

        // The activation live data and the login result are observed separately, each with its own
        // handler variant.
        this.getActivationViewModel().liveData.e(this, new ActiveByMkaResultHandler(this, 0));
        ((LoginViewModel) this.loginViewModel$delegate.getValue()).result.e(this, new ActiveByMkaResultHandler(this, 1));
    }

    /*
    * Callback for the result from requesting permissions. This method is invoked for
    * every call on [requestPermissions]
    */
    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled, and only when the result count matches
        // requiredPermissions; with both empty, activation runs straight away.
        if (requestCode == 1 && grantResults.length == this.requiredPermissions.size()) {

            final int resultCount = grantResults.length;
            boolean allGranted = true;

            // All entries are checked; a single non-granted result such as [GRANTED, DENIED] makes
            // allGranted false.
            for (int index = 0; index < resultCount; ++index) {
                final int grantResult = grantResults[index];
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }

            // Cleared on each matching callback so earlier rationale texts never carry over.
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
                            // Permissions with an empty rationale text are skipped, so a denial
                            // can end with neither a dialog nor a retry.
                            final String rationale = UiUtils.getPermissionRationale(this, permission);

                            if (rationale.length() > 0) {
                                this.deniedPermissions.add(rationale);
                            }
                        }
                    }
                }
            }
            if (this.deniedPermissions.size() > 0) {
                final SwitchClickListener okClickListener = new SwitchClickListener(this, 25, this);
                final ClickHandler cancelClickListener = new ClickHandler(this, 24);
                final String title = this.getString(R.string.app_permissions);
                // Rationale texts are joined with a newline and bullet between items, for example
                // "Camera\n• Storage", and then inserted into the needed_permissions format.
                final String message = this.getString(R.string.needed_permissions, CollectionsKt.joinToString(this.deniedPermissions, "\n• ", "", "", -1, "...", null));
                final String settingsText = this.getString(R.string.go_to_app_setting);
                final String cancelText = this.getString(R.string.cancel);

                this.permissionDialog = new DeleteProfileDialog(this, okClickListener, cancelClickListener, title, message, settingsText, cancelText, 128);

                this.permissionDialog.show();
            }


            // On a full grant, activation is retried with the raw field texts; no trim or empty
            // check happens before sending.
            if (allGranted) {
                this.activateByMka(String.valueOf(((KeyboardEditText) this.findCachedView(ViewIds.et_entry_login)).getText()),
                        String.valueOf(((KeyboardEditText) this.findCachedView(ViewIds.et_entry_password)).getText()));
            }
        }
    }

    public final View findCachedView(int id)
    {

        // Only non-null lookups are stored, so a missing id is searched again each time.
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
