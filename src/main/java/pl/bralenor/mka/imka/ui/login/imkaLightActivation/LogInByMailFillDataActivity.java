/*
 * Collects the PIN, first and last name and password for an e-mail activation, checks them on the
 * device and sends them as one activation request. onCreate fills the read-only mail field and the
 * password rules from the launching intent, keeps those rules in ActivationStateViewModel and
 * wires the fields, checkbox, buttons and two view-model observers. validateForm reads the same
 * rule fields back to switch the activate button on or off. submitActivation builds the request
 * from the field texts, either directly or once a code-1 permission request comes back fully
 * granted.
 */
package pl.bralenor.mka.imka.ui.login.imkaLightActivation;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.t2_2;

import androidx.core.app.ActivityCompat;

import com.google.android.material.textfield.TextInputEditText;

import androidx.core.content.ContextCompat;

import app.device.CtaConverter;

import app.ui.adapter.SwitchClickListener;

import app.activation.ActivationStateViewModel;

import app.elvavo.login.LoginViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.dialog.DeleteProfileDialog;
import app.dialog.InfoDialog;

import checkbox.StatuteCheckListener;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.Activation;
import pl.bralenor.mka.imka.enum_.ActivationMethod;
import pl.bralenor.mka.imka.enum_.ActivationStep;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.ActivateApplicationRequest;
import pl.bralenor.mka.imka.request.ActivationDataRequest;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.util.KeyboardEditText;

import app.api.callback.RequestFactory;
import app.billing.RequestSigner;
import app.ui.DateInputFilter;
import app.ui.UiUtils;

import ids.ViewIds;

import network.NetworkChecker;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import activation.ui.LogInByMailFillDataAction;
import activation.ui.LogInByMailFillDataClickListener;
import activation.ui.LogInByMailFillDataResultHandler;
import activation.ui.UiPostAction;

/**
 * A screen on which the user completes the e-mail activation data (PIN, name, password).
 */
public final class LogInByMailFillDataActivity extends BasedActivity implements View.OnFocusChangeListener {

    public static final int INITIAL_VALUE = 0;
    public InfoDialog customDialogClass;
    /**
     * Set to true in onRequestPermissionsResult when a permission is still refused and the system
     * will show no rationale for it; reset to false at the start of each partly refused result.
     */
    public boolean permissionDenied;
    /**
     * Views found so far, keyed by view id; filled by _$_findCachedViewById.
     */
    public LinkedHashMap _$_findViewCache;
    /**
     * Both view models are built lazily on first getValue, by LogInByMailFillDataAction codes 0
     * and 1; code 0 gives the ActivationStateViewModel that holds the password rules and the last
     * request.
     */
    public final Lazy viewModel;
    public final Lazy secondViewModel;
    /**
     * onRequestPermissionsResult acts only when the number of grant results equals this list's
     * size.
     */
    public ArrayList<String> missingPermissions;
    /**
     * Readable names of permissions left refused, cleared and rebuilt on each permission result
     * and listed in the settings dialog.
     */
    public final ArrayList<String> deniedPermissionNames;

    public LogInByMailFillDataActivity() {
        _$_findViewCache = new LinkedHashMap<>();
        viewModel = LazyKt.lazy(new LogInByMailFillDataAction(this, 0));
        secondViewModel = LazyKt.lazy(new LogInByMailFillDataAction(this, 1));
        missingPermissions = new ArrayList<>();
        deniedPermissionNames = new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_in_by_mail_fill_data);
        // The intent itself may be null here, so the mail extra is read only when it exists; a
        // missing extra leaves the mail field as the layout has it.
        String mail = getIntent() != null ? getIntent().getStringExtra("mail") : null;
        if (mail != null) {
            ((EditText) _$_findCachedViewById(ViewIds.et_entry_mail)).setText(mail);
        }

        // Without an Activation parcel no rule is copied, so the view-model fields keep their
        // starting values and the hint texts stay as in the layout.
        Activation activation = getIntent().getParcelableExtra("activation");
        if (activation != null) {
            ActivationStateViewModel activationStateViewModel = getViewModel();
            activationStateViewModel.activation = activation;
            Integer minPassLen = activationStateViewModel.activation.getMinPassLen();
            Integer minPassNum = activationStateViewModel.activation.getMinPassNum();
            Integer minPassUppercase = activationStateViewModel.activation.getMinPassUppercase();
            // Each rule is copied only when present: the minimum length goes to state, the minimum
            // uppercase count to step and the minimum digit count to retryLimit, the same meanings
            // validateForm reads them with. Each copied count is also shown in a hint text built
            // by UiUtils.formatCount from three string forms.
            if (minPassLen != null) {
                ActivationStateViewModel activationStateViewModel2 = getViewModel();
                activationStateViewModel2.state = minPassLen;
                ((TextView) _$_findCachedViewById(ViewIds.tv_password_info)).setText(getString(R.string.password_info,
                        UiUtils.formatCount(getViewModel().state, getString(R.string.sign), getString(R.string.signs), getString(R.string.signs_few))));
            }
            if (minPassUppercase != null) {
                ActivationStateViewModel activationStateViewModel3 = getViewModel();
                activationStateViewModel3.step = minPassUppercase;
                ((TextView) _$_findCachedViewById(ViewIds.tv_one_digit)).setText(getString(R.string.one_digit,
                        UiUtils.formatCount(getViewModel().step, getString(R.string.letter), getString(R.string.letters), getString(R.string.letters_few))));
            }
            if (minPassNum != null) {
                ActivationStateViewModel activationStateViewModel5 = getViewModel();
                activationStateViewModel5.retryLimit = minPassNum;
                ((TextView) _$_findCachedViewById(ViewIds.tv_one_big_letter)).setText(getString(R.string.one_big_letter,
                        UiUtils.formatCount(getViewModel().retryLimit, getString(R.string.digit), getString(R.string.digits), getString(R.string.digits_few))));
            }
        }
        UiUtils uiUtils = UiUtils.INSTANCE;
        UiUtils.setTouchListeners((ImageView) _$_findCachedViewById(ViewIds.iv_back_log_by_mail), (Button) _$_findCachedViewById(ViewIds.bt_active));

        Button button = (Button) _$_findCachedViewById(ViewIds.bt_active);
        // The activate button starts disabled; only validateForm and the offline branch of
        // submitActivation turn it on again.
        UiUtils.setButtonState$default(uiUtils, button, this, false, 0, 0, false, 28);

        // The flagged Html.fromHtml overload exists from API 24; older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            TextView textView = (TextView) _$_findCachedViewById(ViewIds.tv_statute_info);
            String string = getResources().getText(R.string.statute_info).toString();
            textView.setText(Html.fromHtml(string, Html.FROM_HTML_MODE_COMPACT));
        } else {
            TextView textView2 = (TextView) _$_findCachedViewById(ViewIds.tv_statute_info);
            String string2 = getResources().getText(R.string.statute_info).toString();
            textView2.setText(Html.fromHtml(string2));
        }
        TextView tv_statute_info = (TextView) _$_findCachedViewById(ViewIds.tv_statute_info);
        // LinkMovementMethod makes the links in the rendered statute text respond to taps.
        tv_statute_info.setMovementMethod(LinkMovementMethod.getInstance());

        KeyboardEditText et_pin = (KeyboardEditText) _$_findCachedViewById(ViewIds.et_pin);
        // All four typed fields get the same kind of text watcher, each through attachTextWatcher.
        attachTextWatcher(et_pin);
        TextInputEditText et_entry_first_name = (TextInputEditText) _$_findCachedViewById(ViewIds.et_entry_first_name);
        attachTextWatcher(et_entry_first_name);
        TextInputEditText et_entry_last_name = (TextInputEditText) _$_findCachedViewById(ViewIds.et_entry_last_name);
        attachTextWatcher(et_entry_last_name);
        EditText et_entry_password = (EditText) _$_findCachedViewById(ViewIds.et_entry_password);
        attachTextWatcher(et_entry_password);
        ((CheckBox) _$_findCachedViewById(ViewIds.statute_checkbox)).setOnCheckedChangeListener(new StatuteCheckListener(this, 3));
        ((EditText) _$_findCachedViewById(ViewIds.et_entry_password)).postDelayed(new UiPostAction(this, 0), 500L);
        // et_pin goes to CtaConverter.attachKeyboard in a one-element array. The two name fields
        // then share one DateInputFilter(0), and the mail field loses its key listener, so the
        // address taken from the intent cannot be typed over.
        KeyboardEditText[] keyboardEditTextArr = new KeyboardEditText[1];
        KeyboardEditText et_pin2 = (KeyboardEditText) _$_findCachedViewById(ViewIds.et_pin);
        keyboardEditTextArr[0] = et_pin2;
        CtaConverter.attachKeyboard(this, keyboardEditTextArr);
        ((TextInputEditText) _$_findCachedViewById(ViewIds.et_entry_first_name)).setFilters(new InputFilter[]{new DateInputFilter(0)});
        ((TextInputEditText) _$_findCachedViewById(ViewIds.et_entry_last_name)).setFilters(new InputFilter[]{new DateInputFilter(0)});
        ((EditText) _$_findCachedViewById(ViewIds.et_entry_mail)).setKeyListener(null);
        ImageView iv_back_log_by_mail = (ImageView) _$_findCachedViewById(ViewIds.iv_back_log_by_mail);
        // Back and activate use debounced listeners, so a quick double tap does not run the action
        // twice.
        UiUtils.setDebouncedClickListener(iv_back_log_by_mail, new LogInByMailFillDataAction(this, 2));
        Button bt_active = (Button) _$_findCachedViewById(ViewIds.bt_active);
        UiUtils.setDebouncedClickListener(bt_active, new LogInByMailFillDataAction(this, 3));
        ActivationStateViewModel viewModel2 = getViewModel();
        LogInByMailFillDataResultHandler action = new LogInByMailFillDataResultHandler(this, 0);
        // Both observers are bound to this activity's lifecycle, so LiveData delivers only while
        // it is started and drops them when it is destroyed.
        viewModel2.liveData.observe(this, action);
        LoginViewModel loginViewModel = (LoginViewModel) secondViewModel.getValue();
        LogInByMailFillDataResultHandler action2 = new LogInByMailFillDataResultHandler(this, 1);
        loginViewModel.result.observe(this, action2);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes, and results whose length differs from missingPermissions, are
        // ignored entirely, with no dialog and no submission.
        if (requestCode == 1 && grantResults.length == this.missingPermissions.size()) {
            // result stays 1 only when every grant equals 0 (PERMISSION_GRANTED); for grants [0,
            // -1] it becomes 0 and no request is sent.
            int result = 1;
            for (int it : grantResults) {
                if (it != 0) {
                    result = 0;
                }
            }
            this.deniedPermissionNames.clear();
            if (result == 0) {
                this.permissionDenied = false;
                for (String permission : permissions) {
                    // Only permissions for which the system would no longer show a rationale are
                    // examined; those still not granted set permissionDenied, and their readable
                    // names are collected when non-empty.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        if (ContextCompat.checkSelfPermission(this, permission) != 0) {
                            this.permissionDenied = true;
                        } else {
                            Log.d("allowed", permission);
                        }
                        if (ContextCompat.checkSelfPermission(this, permission) != 0) {
                            String permName = UiUtils.getPermissionRationale(this, permission);
                            if (permName.length() > 0) {
                                this.deniedPermissionNames.add(permName);
                            }
                        }
                    }
                }
            }
            // Any collected name opens a dialog with a go-to-settings action and a cancel action;
            // it is kept in permissionDialog.
            if (this.deniedPermissionNames.size() > 0) {
                SwitchClickListener switchClickListener = new SwitchClickListener(this, 27, this);
                LogInByMailFillDataClickListener logInByMailFillDataClickListener = new LogInByMailFillDataClickListener(this, 0);
                String string = getString(R.string.app_permissions);
                // Names are joined with a newline and bullet between them and no limit; for two
                // names A and B the text gets "A\n• B".
                String string2 = getString(R.string.needed_permissions, CollectionsKt.joinToString(this.deniedPermissionNames, "\n• ", "", "", -1, "...", null));
                String string3 = getString(R.string.go_to_app_setting);
                String string4 = getString(R.string.cancel);
                DeleteProfileDialog deleteProfileDialog = new DeleteProfileDialog(this, switchClickListener, logInByMailFillDataClickListener, string, string2, string3, string4, 128);
                this.permissionDialog = deleteProfileDialog;
                deleteProfileDialog.show();
            }
            // With every permission granted, the current field texts are read again and submitted
            // exactly as an activate tap would.
            if (result != 0) {
                String mail = ((EditText) _$_findCachedViewById(ViewIds.et_entry_mail)).getText().toString();
                String password = ((EditText) _$_findCachedViewById(ViewIds.et_entry_password)).getText().toString();
                String firstName = String.valueOf(((TextInputEditText) _$_findCachedViewById(ViewIds.et_entry_first_name)).getText());
                String lastName = String.valueOf(((TextInputEditText) _$_findCachedViewById(ViewIds.et_entry_last_name)).getText());
                submitActivation(mail, password, firstName, lastName, String.valueOf(((KeyboardEditText) _$_findCachedViewById(ViewIds.et_pin)).getText()));
            }
        }
    }

    public final void submitActivation(String mail, String password, String firstName, String lastName, String pin) {
        // Offline, nothing is sent and the UI is never blocked, so only the activate button needs
        // to be enabled again.
        if (NetworkChecker.isOnline$default(this, false, false, 6)) {
            blockUI((RelativeLayout) _$_findCachedViewById(ViewIds.progressbar_view_fill_data));
            ActivationStateViewModel viewModel2 = getViewModel();
            // The password enters the request only as the output of sha256Hex. The request is also
            // stored in the view model before it is sent, so later code can read what was sent.
            ActivateApplicationRequest activationRequest = viewModel2.activationRequest = new ActivateApplicationRequest(mail,
                    RequestSigner.defaultInstance.sha256Hex(password), ActivationMethod.EMAIL, ActivationStep.CREATE, null,
                    firstName, lastName, pin, RequestFactory.getDeviceId(this), null, null);
            ActivationDataRequest activationDataRequest = new ActivationDataRequest(activationRequest);
            // The response is delivered to the view model's mutableLiveData under the
            // activateApplication request name.
            RequestFactory.sendRequest(activationDataRequest, this, viewModel2.mutableLiveData, viewModel2.httpServices, RequestName.activateApplication);
            return;
        }
        ((Button) _$_findCachedViewById(ViewIds.bt_active)).setEnabled(true);
    }

    public final void validateForm() {
        String pin = String.valueOf(((KeyboardEditText) _$_findCachedViewById(ViewIds.et_pin)).getText());
        String firstName = String.valueOf(((TextInputEditText) _$_findCachedViewById(ViewIds.et_entry_first_name)).getText());
        String lastName = String.valueOf(((TextInputEditText) _$_findCachedViewById(ViewIds.et_entry_last_name)).getText());
        String mail = ((EditText) _$_findCachedViewById(ViewIds.et_entry_mail)).getText().toString();
        String password = ((EditText) _$_findCachedViewById(ViewIds.et_entry_password)).getText().toString();
        // First stage: the PIN must be exactly 4 characters, both names and the password
        // non-empty, and the mail must match Patterns.EMAIL_ADDRESS. Any failure falls through to
        // disabling the button.
        if (!(((pin.length() > 0) ^ true) || pin.length() != 4 || !(firstName.length() > 0) || !(lastName.length() > 0) || !(mail.length() > 0) || !(!TextUtils.isEmpty(mail) && Patterns.EMAIL_ADDRESS.matcher(mail).matches()) || (!(password != null && (password.length() > 0))))) {
            int minLength = getViewModel().state;
            int minDigits = getViewModel().retryLimit;
            int minUppercase = getViewModel().step;
            // The password needs a minimum length and minimum counts of digits and uppercase letters
            boolean passwordValid = false;
            // Second stage against the stored rules. With minimum length 8, 1 digit and 1
            // uppercase, "Abcdefg1" passes (8 characters, 1 digit, 1 uppercase) but "abcdefg1"
            // fails with no uppercase letter.
            if (password.length() >= minLength) {
                int length = password.length();
                int digits = 0;
                int upperLetters = 0;
                for (int index = 0; index < length; index++) {
                    char c = password.charAt(index);
                    if (Character.isDigit(c)) {
                        digits++;
                    }
                    if (Character.isUpperCase(c)) {
                        upperLetters++;
                    }
                }
                if (digits >= minDigits && upperLetters >= minUppercase) {
                    passwordValid = true;
                }
            }
            // The statute checkbox must also be ticked; a valid form with it unticked still ends
            // with the button disabled.
            if (passwordValid && ((CheckBox) _$_findCachedViewById(ViewIds.statute_checkbox)).isChecked()) {
                UiUtils uiUtils = UiUtils.INSTANCE;
                Button bt_active = (Button) _$_findCachedViewById(ViewIds.bt_active);
                UiUtils.setButtonState$default(uiUtils, bt_active, this, true, 0, 0, false, 28);
                return;
            }
        }
        UiUtils uiUtils2 = UiUtils.INSTANCE;
        Button bt_active2 = (Button) _$_findCachedViewById(ViewIds.bt_active);
        UiUtils.setButtonState$default(uiUtils2, bt_active2, this, false, 0, 0, false, 28);
    }

    public final View _$_findCachedViewById(int id) {
        LinkedHashMap viewCache = this._$_findViewCache;
        View view = (View) viewCache.get(id);
        // Only found views are cached, so an id with no view is looked up again with findViewById
        // on every call and returns null each time.
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    public final ActivationStateViewModel getViewModel() {
        return (ActivationStateViewModel) this.viewModel.getValue();
    }

    public final void attachTextWatcher(EditText view) {
        view.addTextChangedListener(new t2_2(this, 14));
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        String pin = String.valueOf(((KeyboardEditText) _$_findCachedViewById(ViewIds.et_pin)).getText());
        String pinFirstName = String.valueOf(((TextInputEditText) _$_findCachedViewById(ViewIds.et_entry_first_name)).getText());
        String pinLastName = String.valueOf(((TextInputEditText) _$_findCachedViewById(ViewIds.et_entry_last_name)).getText());
        String mail = ((EditText) _$_findCachedViewById(ViewIds.et_entry_mail)).getText().toString();
        String password = ((EditText) _$_findCachedViewById(ViewIds.et_entry_password)).getText().toString();
        // When a focused field's form already passes the first validateForm stage (mail checked
        // with UiUtils.isValidEmail here), the field goes to UiUtils.setupMultilineInput with 6.
        if (hasFocus && (view instanceof EditText) && !UiUtils.isNullOrEmpty(pin) && pin.length() == 4 && pinFirstName.length() > 0 && pinLastName.length() > 0 && mail.length() > 0 && UiUtils.isValidEmail(mail) && !UiUtils.isNullOrEmpty(password)) {
            UiUtils.setupMultilineInput((EditText) view, 6);
        } else if ((view instanceof EditText) && hasFocus && ((EditText) view).getId() != ((KeyboardEditText) _$_findCachedViewById(ViewIds.et_pin)).getId()) {
            EditText editText = (EditText) view;
            editText.setImeOptions(5);
            editText.setInputType(1);
            editText.setHorizontallyScrolling(false);
            editText.setMaxLines(Integer.MAX_VALUE);
        }
    }
}
