/*
 * Handles signing in with an e-mail address and a password. onCreate prefills the mail field from
 * the intent, renders the forgot-password link, wires the input fields, the back view and the
 * log-in button, and observes the live data of two lazily built view models. logIn checks the
 * network, blocks the UI with the progress view, stores a new ActivateApplicationRequest on the
 * TestServicesViewModel and sends it through RequestFactory with that model's live data as the
 * target. onRequestPermissionsResult calls logIn only when every result for request code 1 is
 * granted; otherwise it lists descriptions of refused permissions in a dialog. It accepts a result
 * only when the number of results equals the size of requestedPermissions.
 */
package pl.bralenor.mka.imka.ui.login.imkaLightActivation;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.t2_2;

import app.activation.TestServicesViewModel;
import app.api.callback.RequestFactory;
import app.billing.RequestSigner;
import app.device.CtaConverter;
import device.KeyboardShowRunnable;
import app.dialog.DeleteProfileDialog;
import app.elvavo.login.LoginViewModel;
import app.listeners.ClickHandler;
import app.ui.UiUtils;
import app.ui.adapter.SwitchClickListener;

import activation.ui.LogInByMailAction;
import activation.ui.LogInByMailResultHandler;

import androidx.core.app.ActivityCompat;

import ids.ViewIds;

import androidx.core.content.ContextCompat;

import network.NetworkChecker;

import proto.PreconditionsUtil;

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

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

public final class LogInByMailActivity extends BasedActivity {

    public static final int initialState = 0;

    public final Lazy loginViewModel$delegate;
    public final Lazy mailViewModel;

    public boolean permissionDenied;
    /**
     * Its size must equal the number of grant results in onRequestPermissionsResult, or that
     * result is ignored.
     */
    public ArrayList requestedPermissions;
    /**
     * Holds the descriptions of refused permissions shown in the settings dialog; it is cleared at
     * the start of each handled result.
     */
    public final ArrayList deniedPermissions;

    public LinkedHashMap viewCache = new LinkedHashMap();

    public LogInByMailActivity() {
        this.loginViewModel$delegate = LazyKt.lazy(new LogInByMailAction(this, 0));
        this.mailViewModel = LazyKt.lazy(new LogInByMailAction(this, 1));
        this.requestedPermissions = new ArrayList();
        this.deniedPermissions = new ArrayList();
    }

    /**
     * Takes the mail and the plain password; only the SHA-256 hex of the password is put into the
     * request.
     */
    public final void logIn(String str, String str2) {
        if (NetworkChecker.isNetworkAvailable(this, false, false, 6)) {
            // The progress view blocks the UI before the request is sent, so the form cannot be
            // submitted twice while it is in flight.
            blockUI((RelativeLayout) findCachedViewById(ViewIds.progressbar_login));
            TestServicesViewModel loginViewModel = getLoginViewModel();
            loginViewModel.getClass();
            // A null mail is rejected here with an exception before any request is built.
            PreconditionsUtil.checkNotNullParam(str, "mail");
            // The request is assigned to activationRequest inside the constructor call, so the
            // view model keeps exactly the request that is sent, tagged as activateApplication,
            // and the response goes to mutableLiveData.
            RequestFactory.sendRequest(
                new ActivationDataRequest(loginViewModel.activationRequest = new ActivateApplicationRequest(
                    str,
                    RequestSigner.defaultInstance.sha256Hex(str2),
                    ActivationMethod.EMAIL,
                    ActivationStep.LOGIN,
                    null,
                    null,
                    null,
                    null,
                    RequestFactory.getDeviceId(this),
                    null,
                    null
                )),
                this,
                loginViewModel.mutableLiveData,
                loginViewModel.httpServices,
                RequestName.activateApplication
            );
        } else {
            ((Button) findCachedViewById(ViewIds.bt_log_in)).setEnabled(true);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_in_by_mail);

        Intent intent = getIntent();
        // getIntent() is checked for null, and the mail field is prefilled only when a "mail"
        // extra exists.
        String stringExtra = intent != null ? intent.getStringExtra("mail") : null;
        if (stringExtra != null) {
            getLoginViewModel().getClass();
            ((EditText) findCachedViewById(ViewIds.et_entry_mail)).setText(stringExtra);
        }

        UiUtils uiUtils = UiUtils.INSTANCE;
        Button bt_log_in = (Button) findCachedViewById(ViewIds.bt_log_in);
        PreconditionsUtil.checkNotNullWithSuffix(bt_log_in, "bt_log_in");
        UiUtils.setButtonState(uiUtils, bt_log_in, this, false, 0, 0, false, 28);

        ((TextView) findCachedViewById(ViewIds.tv_forgot_password)).setClickable(true);
        ((TextView) findCachedViewById(ViewIds.tv_forgot_password)).setMovementMethod(LinkMovementMethod.getInstance());
        // The forgot-password text is parsed as HTML and the view gets LinkMovementMethod, so
        // links inside the text can be tapped.
        String charSequence = getResources().getText(R.string.forgot_password).toString();
        ((TextView) findCachedViewById(ViewIds.tv_forgot_password)).setText(
            Build.VERSION.SDK_INT >= 24
                ? Html.fromHtml(charSequence, Html.FROM_HTML_MODE_COMPACT)
                : Html.fromHtml(charSequence)
        );
        int defaultFlag = KeyboardEditText.DEFAULT_FLAG;
        // Only the password field is attached to this keyboard; the mail field is configured
        // separately below.
        CtaConverter.attachKeyboard(this, new KeyboardEditText[]{(KeyboardEditText) findCachedViewById(ViewIds.et_entry_password)});

        UiUtils.setupMultilineInput((EditText) findCachedViewById(ViewIds.et_entry_mail), 5);
        ((EditText) findCachedViewById(ViewIds.et_entry_mail)).addTextChangedListener(new t2_2(this, 13));
        ((KeyboardEditText) findCachedViewById(ViewIds.et_entry_password)).addTextChangedListener(new t2_2(this, 13));
        ((EditText) findCachedViewById(ViewIds.et_entry_mail)).setInputType(33);
        ((KeyboardEditText) findCachedViewById(ViewIds.et_entry_password)).postDelayed(new KeyboardShowRunnable(this, 29), 500L);

        // Only the back view and the log-in button get these touch listeners.
        UiUtils.setTouchListeners((ImageView) findCachedViewById(ViewIds.iv_back_by_mail), (Button) findCachedViewById(ViewIds.bt_log_in));

        ImageView iv_back_by_mail = (ImageView) findCachedViewById(ViewIds.iv_back_by_mail);
        PreconditionsUtil.checkNotNullWithSuffix(iv_back_by_mail, "iv_back_by_mail");
        UiUtils.setDebouncedClickListener(iv_back_by_mail, new LogInByMailAction(this, 2));

        Button bt_log_in2 = (Button) findCachedViewById(ViewIds.bt_log_in);
        PreconditionsUtil.checkNotNullWithSuffix(bt_log_in2, "bt_log_in");
        UiUtils.setDebouncedClickListener(bt_log_in2, new LogInByMailAction(this, 3));

        // The observers are attached last, after every view they may touch has been set up.
        getLoginViewModel().liveData.observe(this, new LogInByMailResultHandler(this, 0));
        ((LoginViewModel) this.mailViewModel.getValue()).result.observe(this, new LogInByMailResultHandler(this, 1));
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        PreconditionsUtil.checkNotNullParam(strArr, "permissions");
        PreconditionsUtil.checkNotNullParam(iArr, "grantResults");
        super.onRequestPermissionsResult(i, strArr, iArr);
        // Results with another request code, or with a length other than the number of permissions
        // asked for, are ignored.
        if (i == 1 && iArr.length == this.requestedPermissions.size()) {
            // z stays true only if every grant result is 0, the granted value; an empty array also
            // leaves it true. Example: results {0, -1} make z false.
            boolean z = true;
            for (int areEqual : iArr) {
                if (areEqual != 0) {
                    z = false;
                }
            }
            this.deniedPermissions.clear();
            if (!z) {
                this.permissionDenied = false;
                // Collect descriptions of denied permissions for the settings dialog.
                for (String str : strArr) {
                    // Only permissions for which the system advises no rationale are checked; of
                    // these, a permission not granted adds its description. Example: permissions
                    // {A, B}, results {0, -1}, with no rationale advised for either: A is granted
                    // and only logged, B adds its description, and the dialog lists B.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, str)) {
                        if (ContextCompat.checkSelfPermission(this, str) == 0) {
                            Log.d("allowed", str);
                            this.permissionDenied = false;
                        } else {
                            this.permissionDenied = true;
                        }
                        if (this.permissionDenied) {
                            String permissionRationale = UiUtils.getPermissionRationale(this, str);
                            // A permission whose rationale text is empty is left out of the list.
                            if (permissionRationale.length() > 0) {
                                this.deniedPermissions.add(permissionRationale);
                            }
                        }
                    }
                }
            }
            // The dialog is shown only if at least one description was collected; the descriptions
            // are joined with a new line and a bullet between them, and it has a go-to-settings
            // button and a cancel button.
            if (this.deniedPermissions.size() > 0) {
                (this.permissionDialog = new DeleteProfileDialog(
                    this,
                    new SwitchClickListener(this, 26, this),
                    new ClickHandler(this, 25),
                    getString(R.string.app_permissions),
                    getString(
                        R.string.needed_permissions,
                        CollectionsKt.joinToString(this.deniedPermissions, "\n\u2022 ", "", "", -1, "...", null)
                    ),
                    getString(R.string.go_to_app_setting),
                    getString(R.string.cancel),
                    128
                )).show();
            }
            // The log-in runs only when every permission was granted, using the current text of
            // the mail and password fields.
            if (z) {
                logIn(
                    ((EditText) findCachedViewById(ViewIds.et_entry_mail)).getText().toString(),
                    String.valueOf(((KeyboardEditText) findCachedViewById(ViewIds.et_entry_password)).getText())
                );
            }
        }
    }

    // Looks a view up once and caches it by its id.
    public final View findCachedViewById(int i) {
        LinkedHashMap map = this.viewCache;
        View view = (View) map.get(i);
        if (view == null) {
            view = findViewById(i);
            if (view != null) {
                map.put(i, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    /**
     * The view model is created on the first call, through LogInByMailAction with selector 0, and
     * the same instance is returned afterwards.
     */
    public final TestServicesViewModel getLoginViewModel() {
        return (TestServicesViewModel) this.loginViewModel$delegate.getValue();
    }
}
