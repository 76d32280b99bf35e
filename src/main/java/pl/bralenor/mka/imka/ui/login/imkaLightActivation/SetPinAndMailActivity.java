/*
 * Screen where a user enters both a PIN and an e-mail address during activation. onCreate copies
 * an optional account record from the intent into the shared view model. When a "step" extra is
 * present, it also switches the view model to SEND_CODE. It then wires the statute text, both
 * input fields, the checkbox, the buttons and a live-data observer. updateSubmitButton recomputes
 * whether the send button is enabled from the current field texts and checkbox state. Views are
 * read through getCachedView, which caches them by id.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.t2_2;

import app.device.CtaConverter;

import app.activation.FacebookActivationViewModel;

import proto.PreconditionsUtil;

import java.util.LinkedHashMap;

import app.dialog.InfoDialog;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.FacebookAccount;
import pl.bralenor.mka.imka.enum_.ActivationStep;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.util.KeyboardEditText;

import app.dispatch.ResultDispatcher;

import app.ui.UiUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

import activation.ui.ActivationLambda;

import views.ViewIds;

import checkbox.StatuteCheckListener;

public final class SetPinAndMailActivity extends BasedActivity {

	/**
	 * Built lazily; the first getViewModel call creates the view model, and later calls reuse it.
	 */
	public final Lazy viewModel = LazyKt.lazy(new ActivationLambda(this, 2));
	public static final int DEFAULT_MAIL_FLAG = 0;
	/**
	 * Maps a view id to its view for getCachedView.
	 */
	public LinkedHashMap viewCache = new LinkedHashMap<>();
	public InfoDialog dialog;

	public final FacebookActivationViewModel getViewModel() {
		return (FacebookActivationViewModel)this.viewModel.getValue();
	}

	// Looks up a view by id and caches it for later calls.
	public final View getCachedView(final int id) {
		View viewResult = (View)this.viewCache.get(id);
		if (viewResult == null) {
			viewResult = this.findViewById(id);
			// Ids that findViewById cannot resolve are not stored, so null comes back and the id
			// is searched again next time.
			if (viewResult != null) {
				viewCache.put(id, viewResult);
			} else {
				viewResult = null;
			}
		}
		return viewResult;
	}

	@Override
	public final void  onCreate(Bundle bundle) {
		super.onCreate(bundle);
		this.setContentView(R.layout.activity_set_pin_and_mail);
		FacebookAccount facebookAccount = this.getIntent().getParcelableExtra("facebook_account");
		if (facebookAccount != null) {
			FacebookActivationViewModel vm = this.getViewModel();
			vm.facebookAccount = facebookAccount;
		}

		// Only the presence of the "step" extra matters, not its text: any non-null value sets
		// SEND_CODE.
		boolean result = this.getIntent().getStringExtra("step") != null;
		if (result) {
			FacebookActivationViewModel vm4 = this.getViewModel();
			ActivationStep step = ActivationStep.SEND_CODE;
			PreconditionsUtil.checkNotNullParam(step, "<set-?>");
			vm4.activationStep = step;
		}
		UiUtils uiUtils = UiUtils.INSTANCE;
		View[] allViews = new View[]{(ImageView) this.getCachedView(ViewIds.iv_back), (Button) this.getCachedView(ViewIds.btn_send_authorize)};
		UiUtils.setTouchListeners(allViews);

		Button buttonSend = (Button) this.getCachedView(ViewIds.btn_send_authorize);
		PreconditionsUtil.checkNotNullWithSuffix(buttonSend, "btn_send_authorize");
		// The send button starts disabled, the same state updateSubmitButton sets when validation
		// fails.
		UiUtils.setButtonState(uiUtils, buttonSend, this, false, 0, 0, false, 28);

		String statuteText = this.getResources().getText(R.string.statute_info).toString();
		Object statuteTV;
		Spanned statuteSpanned;
		// API 24 and later use the compact-mode fromHtml overload, while older versions use the
		// single-argument form.
		if (Build.VERSION.SDK_INT >= 24) {
			statuteTV = this.getCachedView(ViewIds.tv_statute_info);
			statuteSpanned = Html.fromHtml(statuteText, Html.FROM_HTML_MODE_COMPACT);
		} else {
			statuteTV = this.getCachedView(ViewIds.tv_statute_info);
			statuteSpanned = Html.fromHtml(statuteText);
		}

		((TextView) statuteTV).setText(statuteSpanned);
		((TextView) this.getCachedView(ViewIds.tv_statute_info)).setMovementMethod(LinkMovementMethod.getInstance());
		int defaultMode = KeyboardEditText.DEFAULT_MODE;

		KeyboardEditText pin = (KeyboardEditText) this.getCachedView(ViewIds.et_pin);
		PreconditionsUtil.checkNotNullWithSuffix(pin, "et_pin");

		KeyboardEditText mail = (KeyboardEditText) this.getCachedView(ViewIds.et_entry_mail);
		PreconditionsUtil.checkNotNullWithSuffix(mail, "et_entry_mail");

		// Both fields are attached in one call, PIN first, then mail.
		KeyboardEditText[] arr = new KeyboardEditText[] {pin, mail};
		CtaConverter.attachKeyboard(this, arr);



		// Each field gets its own watcher instance built with the same arguments, so a change in
		// either field is handled alike.
		EditText[] arrET = new KeyboardEditText[]{(KeyboardEditText) this.getCachedView(ViewIds.et_entry_mail), (KeyboardEditText) this.getCachedView(ViewIds.et_pin)};
		for(int i = 0; i < 2; i++) {
			arrET[i].addTextChangedListener(new t2_2(this, 16));
		}

		((KeyboardEditText) this.getCachedView(ViewIds.et_entry_mail)).setImeOptions(5);
		((KeyboardEditText) this.getCachedView(ViewIds.et_entry_mail)).setInputType(131072);
		((KeyboardEditText) this.getCachedView(ViewIds.et_entry_mail)).setHorizontallyScrolling(false);
		((KeyboardEditText) this.getCachedView(ViewIds.et_entry_mail)).setMaxLines(Integer.MAX_VALUE);
		((KeyboardEditText) this.getCachedView(ViewIds.et_entry_mail)).setInputType(33);

		((CheckBox) this.getCachedView(ViewIds.statute_checkbox)).setOnCheckedChangeListener(new StatuteCheckListener(this, 5));

		ImageView btnBack = (ImageView) this.getCachedView(ViewIds.iv_back);
		PreconditionsUtil.checkNotNullWithSuffix(btnBack, "iv_back");

		UiUtils.setDebouncedClickListener(btnBack, new ActivationLambda(this, 0));
		Button buttonSend2 = (Button) this.getCachedView(ViewIds.btn_send_authorize);
		PreconditionsUtil.checkNotNullWithSuffix(buttonSend2, "btn_send_authorize");

		// The live-data observer is bound to this activity's lifecycle.
		UiUtils.setDebouncedClickListener(buttonSend2, new ActivationLambda(this, 1));
		(this.getViewModel()).liveData.observe(this, new ResultDispatcher(this, 13));
	}


	// Enables the send button only for a 4-digit PIN, a valid e-mail and an accepted statute.
	public final void updateSubmitButton() {

		String mailText = String.valueOf(((KeyboardEditText) this.getCachedView(ViewIds.et_entry_mail)).getText());
		String pin = String.valueOf(((KeyboardEditText) this.getCachedView(ViewIds.et_pin)).getText());

		// Only the length is checked, so any four characters pass, not just digits. Example: "123"
		// with a valid mail fails, while "1234" with a valid mail passes this step but still needs
		// the checkbox.
		boolean enable = !UiUtils.isNullOrEmpty(pin) && 4 == pin.length() && UiUtils.isValidEmail(mailText);
		final UiUtils uiUtils = UiUtils.INSTANCE;
		boolean enabled;
		Button btn_send_authorize;

		// Because && short-circuits, the checkbox is read only after the PIN and mail checks pass.
		if (enable && ((CheckBox) this.getCachedView(ViewIds.statute_checkbox)).isChecked()) {
			btn_send_authorize = (Button) this.getCachedView(ViewIds.btn_send_authorize);
			PreconditionsUtil.checkNotNullWithSuffix(btn_send_authorize, "btn_send_authorize");
			enabled = true;
		} else {
			btn_send_authorize = (Button) this.getCachedView(ViewIds.btn_send_authorize);
			PreconditionsUtil.checkNotNullWithSuffix(btn_send_authorize, "btn_send_authorize");
			enabled = false;
		}

		// Both branches reach this same call and differ only in the enabled flag.
		UiUtils.setButtonState(uiUtils, btn_send_authorize, this, enabled, 0, 0, false, 28);
	}
}
