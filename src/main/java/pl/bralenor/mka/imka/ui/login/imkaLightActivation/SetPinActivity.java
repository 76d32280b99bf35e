/*
 * Screen where a user picks a PIN to finish an activation. onCreate copies an optional account
 * record and an optional prepared activation request from the launching intent into the shared
 * view model. It then wires the back and send buttons, the statute text and checkbox, and
 * subscribes to the view model's event bus and to two live-data results. submitPin builds or
 * completes an activation request carrying the PIN and hands it to the view model.
 * onRequestPermissionsResult resubmits the typed PIN once every requested permission is granted;
 * otherwise it gathers rationale texts and offers a dialog pointing to the app settings.
 */
package pl.bralenor.mka.imka.ui.login.imkaLightActivation;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.t2_2;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.facebook.AccessToken;

import app.ui.adapter.SwitchClickListener;

import app.sdk.AppSupport;

import app.elvavo.login.LoginViewModel;

import app.activation.FacebookActivationViewModel;

import proto.PreconditionsUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;

import network.NetworkChecker;

import com.facebook.login.r_2;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.FacebookAccount;
import pl.bralenor.mka.imka.enum_.ActivationMethod;
import pl.bralenor.mka.imka.enum_.ActivationStep;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.ActivateApplicationRequest;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.util.KeyboardEditText;

import app.ui.UiUtils;

import io.reactivex.schedulers.Schedulers;

import app.api.callback.RequestFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.listeners.ClickHandler;

import activation.ui.ActivationObserver;
import activation.ui.SetPinAction;

import views.ViewIds;

import app.dialog.DeleteProfileDialog;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import app.device.CtaConverter;

import kotlin.collections.CollectionsKt;

import checkbox.StatuteCheckListener;

public final class SetPinActivity extends BasedActivity {

	public static final int DEFAULT_PIN_FLAG = 0;
	/**
	 * Both view models are built lazily on the first getValue call. viewModel is the one read
	 * through getViewModel, and otherViewModel is only observed in onCreate.
	 */
	public final Lazy viewModel = LazyKt.lazy(new SetPinAction(this, 3));
	public final Lazy otherViewModel = LazyKt.lazy(new SetPinAction(this, 0));
	/**
	 * Reset to false and then set for each permission that is not eligible for a rationale, so
	 * after the loop it holds the result for the last such permission.
	 */
	public boolean needsRationale;
	/**
	 * A permission result is handled only when its grant count equals this list's size.
	 */
	public ArrayList pendingPermissions = new ArrayList<>();
	public final ArrayList unusedList = new ArrayList<>();
	/**
	 * Holds the non-empty rationale texts for denied permissions, which are joined into the
	 * settings dialog message.
	 */
	public final ArrayList rationaleMessages = new ArrayList<>();
	/**
	 * Maps a view id to its view for getCachedView.
	 */
	public LinkedHashMap viewCache = new LinkedHashMap<>();


	/**
	 * The first call creates the view model, and later calls return the same instance.
	 */
	public final FacebookActivationViewModel getViewModel() {
		return (FacebookActivationViewModel) viewModel.getValue();
	}


	// Looks up a view by id and caches it for later calls.
	public final View getCachedView(final int id) {
		View viewResult = (View) this.viewCache.get(id);
		if (viewResult == null) {
			viewResult = this.findViewById(id);
			// A view that findViewById cannot find is returned as null and not cached, so each
			// later call for that id searches again.
			if (viewResult != null) {
				viewCache.put(id, viewResult);
			} else {
				viewResult = null;
			}
		}
		return viewResult;
	}


	/**
	 * Sends the activation request for the given PIN, but only when the network check passes. With
	 * an account record in the view model, a fresh request is built from its profile fields, the
	 * device id and the current access token. Otherwise the prepared request is moved to the
	 * SET_PIN step and given the PIN. If neither is present, no request is sent, and the disabled
	 * button and window flags set above remain as they are.
	 */
	public final void submitPin(String pin) {
		if (NetworkChecker.isNetworkAvailable(this, false, false, 6)) {

			((Button) this.getCachedView(ViewIds.btn_send_authorize)).setEnabled(false);
			// Window flags are set before the request goes out and are not cleared anywhere in
			// this method.
			this.getWindow().setFlags(16, 16);

			// The account record is checked first, so when both it and a prepared request exist,
			// the account path is taken.
			boolean result = this.getViewModel().facebookAccount != null;
			if (result) {
				FacebookActivationViewModel facebookActivationVM = this.getViewModel();
				FacebookAccount facebookAccount = facebookActivationVM.facebookAccount;

				if (facebookAccount == null) {
					PreconditionsUtil.throwLateinitError("facebookAccount");
				}

				String mail = facebookAccount.getMail();
				ActivationMethod activationMethod = ActivationMethod.FACEBOOK;
				ActivationStep step = ActivationStep.SET_PIN;
				String firstName = facebookAccount.getName();
				String lastName = facebookAccount.getLastName();
				String photo = facebookAccount.getPhotoBase64();
				String id = facebookAccount.getId();
				String deviceId = RequestFactory.getDeviceId(this);
				AccessToken token = AppSupport.getCurrentAccessToken();
				// With no current access token, the request carries a null token string.
				String token_string = token != null ? token.getToken() : null;

				ActivateApplicationRequest activateApplicationRequest = new ActivateApplicationRequest(mail, null, activationMethod, step, id, firstName, lastName, pin, deviceId, photo, token_string);
				facebookActivationVM.requestActivation(activateApplicationRequest, this, RequestName.setPin);
				((RelativeLayout) this.getCachedView(ViewIds.progressbar_pin)).setVisibility(0);

			} else {
				boolean result2 = this.getViewModel().activationRequest != null;
				if(result2) {
					((RelativeLayout) this.getCachedView(ViewIds.progressbar_pin)).setVisibility(0);
					FacebookActivationViewModel basedActivationVM = this.getViewModel();

					ActivateApplicationRequest activateApplicationRequest = basedActivationVM.activationRequest;
					if (activateApplicationRequest == null) {
						PreconditionsUtil.throwLateinitError("activateApplicationRequest");
					}

					// The prepared request taken from the intent is changed in place, then passed
					// back to requestActivation.
					activateApplicationRequest.setActivationStep(ActivationStep.SET_PIN);
					ActivateApplicationRequest activateApplicationRequest_ = basedActivationVM.activationRequest;
					if (activateApplicationRequest_ == null) {
						PreconditionsUtil.throwLateinitError("activateApplicationRequest");
					}

					activateApplicationRequest_.setPin(pin);
					ActivateApplicationRequest request = activateApplicationRequest_;
					basedActivationVM.requestActivation(request, this, RequestName.setPin);

				}
			}
		} else {
			((Button) this.getCachedView(ViewIds.btn_send_authorize)).setEnabled(true);
		}

	}

	/**
	 * Intent extras are copied into the view model before any observer is attached, so handlers
	 * and later submitPin calls see them. A missing extra leaves that view model field unchanged.
	 * Bus events are subscribed on an io thread and delivered on the main thread.
	 */
	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		this.setContentView(R.layout.activity_complete_personal_details);
		FacebookAccount facebookAccount = this.getIntent().getParcelableExtra("facebook_account");
		if (facebookAccount != null) {
			FacebookActivationViewModel vm = this.getViewModel();
			vm.facebookAccount = facebookAccount;
		}

		ActivateApplicationRequest activateApplicationRequest = this.getIntent().getParcelableExtra("activate_application_request");
		if (activateApplicationRequest != null) {
			FacebookActivationViewModel vm = this.getViewModel();
			vm.activationRequest = activateApplicationRequest;
		}
		(this.getViewModel()).bus.events.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new r_2(this, 5));
		UiUtils uiUtils = UiUtils.INSTANCE;
		ImageView btnBack = (ImageView) this.getCachedView(ViewIds.iv_back);
		PreconditionsUtil.checkNotNullWithSuffix(btnBack, "iv_back");
		UiUtils.setDebouncedClickListener(btnBack, new SetPinAction(this, 1));

		Button btnSave = (Button) this.getCachedView(ViewIds.btn_send_authorize);
		PreconditionsUtil.checkNotNullWithSuffix(btnSave, "btn_send_authorize");
		UiUtils.setDebouncedClickListener(btnSave, new SetPinAction(this, 2));
		UiUtils.setTouchListeners(btnBack, btnSave);

		Button buttonSend = (Button) this.getCachedView(ViewIds.btn_send_authorize);
		PreconditionsUtil.checkNotNullWithSuffix(buttonSend, "btn_send_authorize");
		// The send button starts disabled; the fourth argument is the enabled flag, as
		// updateSubmitButton in the mail variant shows.
		UiUtils.setButtonState(uiUtils, buttonSend, this, false, 0, 0, false, 28);
		String statuteText = this.getResources().getText(R.string.statute_info).toString();
		Object tv_statute_info;
		Spanned statuteSpanned;

		// API 24 and later use the two-argument fromHtml with compact mode, while older versions
		// only offer the single-argument form.
		if (Build.VERSION.SDK_INT >= 24) {
			tv_statute_info = this.getCachedView(ViewIds.tv_statute_info);
			statuteSpanned = Html.fromHtml(statuteText, Html.FROM_HTML_MODE_COMPACT);
		} else {
			tv_statute_info = this.getCachedView(ViewIds.tv_statute_info);
			statuteSpanned = Html.fromHtml(statuteText);
		}

		((TextView) tv_statute_info).setText(statuteSpanned);
		((TextView) this.getCachedView(ViewIds.tv_statute_info)).setMovementMethod(LinkMovementMethod.getInstance());
		int defaultMode = KeyboardEditText.DEFAULT_MODE;
		CtaConverter.attachKeyboard(this, new KeyboardEditText[]{(KeyboardEditText) getCachedView(ViewIds.et_pin)});

		((KeyboardEditText) getCachedView(ViewIds.et_pin)).addTextChangedListener(new t2_2(this, 15));

		((CheckBox) this.getCachedView(ViewIds.statute_checkbox)).setOnCheckedChangeListener(new StatuteCheckListener(this, 4));



		// Both observers are bound to this activity's lifecycle: one on the activation view
		// model's live data, the other on the login view model's result.
		getViewModel().liveData.observe(this, (new ActivationObserver(this, 0)));
		((LoginViewModel) otherViewModel.getValue()).result.observe(this, new ActivationObserver(this, 1));
	}


	@Override
	public final void onRequestPermissionsResult(int i, String[] permision, int[] grantedPermission) {
		PreconditionsUtil.checkNotNullParam(permision, "permissions");
		PreconditionsUtil.checkNotNullParam(grantedPermission, "grantResults");

		super.onRequestPermissionsResult(i, permision, grantedPermission);
		// Only request code 1 is handled, and only when the result count matches
		// pendingPermissions. Example: two pending permissions with grant results [0, -1] fail the
		// all-granted check, so no PIN is sent and rationale collection runs.
		if (i == 1 && grantedPermission.length == this.pendingPermissions.size()) {
			boolean permissionsGranted = true;

			// Any non-zero result marks the whole set as not granted. The loop does not stop
			// early, but the outcome is the same.
			for (int grantPermission : grantedPermission) {
				if (grantPermission != 0) {
					permissionsGranted = false;
				}
			}
			// When everything is granted, the PIN currently in the field is submitted again
			// through submitPin.
			if (permissionsGranted) {
				String pin = String.valueOf(((KeyboardEditText) getCachedView(ViewIds.et_pin)).getText());
				submitPin(pin);
			}

			// The list is cleared even when all permissions are granted, so texts left from an
			// earlier denial never reach a later dialog.
			rationaleMessages.clear();
			if (!permissionsGranted) {
				this.needsRationale = false;

				for (String currentPermission : permision) {
					// Permissions for which the system would still show a rationale are skipped.
					// Only the others are checked against their current grant state.
					boolean grunted = ActivityCompat.shouldShowRequestPermissionRationale(this, currentPermission);
					if (!grunted) {
						int permissionState = ContextCompat.checkSelfPermission(this, currentPermission);
						this.needsRationale = false;
						// A permission that is still not granted gets its text from UiUtils, and
						// empty texts are left out at the length check.
						if (permissionState != 0) {
							this.needsRationale = true;
						}
						if (this.needsRationale) {
							String permissionRationale = UiUtils.getPermissionRationale(this, currentPermission);
							int len = permissionRationale.length();
							boolean checkLength = false;
							if (len > 0) {
								checkLength = true;
							}
							if (checkLength) {
								rationaleMessages.add(permissionRationale);
							}
						}
					}
				}
				// The dialog appears only if at least one text was collected. Example: texts "A"
				// and "B" are joined with the newline-bullet separator into "A\n• B", which fills
				// the needed_permissions string.
				if (rationaleMessages.size() > 0) {
					SwitchClickListener settingsListener = new SwitchClickListener(this, 28, this);
					ClickHandler cancelListener = new ClickHandler(this, 26);
					String title = this.getString(R.string.app_permissions);
					PreconditionsUtil.checkNotNullWithSuffix(title, "getString(R.string.app_permissions)");
					String message = this.getString(R.string.needed_permissions, CollectionsKt.joinToString(this.rationaleMessages, "\n\u2022 ", "", "", -1, "...", null));
					PreconditionsUtil.checkNotNullWithSuffix(message, "getString(\n             …\"\\n\u2022 \")\n                )");
					String okButtonText = this.getString(R.string.go_to_app_setting);
					PreconditionsUtil.checkNotNullWithSuffix(okButtonText, "getString(R.string.go_to_app_setting)");
					String cancelButtonText = this.getString(R.string.cancel);
					PreconditionsUtil.checkNotNullWithSuffix(cancelButtonText, "getString(R.string.cancel)");
					DeleteProfileDialog version = new DeleteProfileDialog(this, settingsListener, cancelListener, title, message, okButtonText, cancelButtonText, 128);
					this.permissionDialog = version;
					version.show();
				}

			}
		}
	}
}
