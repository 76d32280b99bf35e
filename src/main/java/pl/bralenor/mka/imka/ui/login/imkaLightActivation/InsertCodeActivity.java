/*
 * Shows the screen where an activation code sent by e-mail is entered. onCreate sets up the code
 * field and its keyboard, attaches debounced click handlers to the back, resend and authorize
 * views, and observes the live data of two lazily built view models. It copies any
 * ActivateApplicationRequest from the intent into the activation view model and shows the intent's
 * mail address inside an HTML hint. Every view lookup goes through findCachedViewById, so each id
 * is resolved by findViewById at most once after it is found.
 */
package pl.bralenor.mka.imka.ui.login.imkaLightActivation;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.t2_2;

import app.activation.ActivationRequestViewModel;
import app.device.CtaConverter;
import app.elvavo.login.LoginViewModel;
import app.ui.UiUtils;

import activation.ui.InsertCodeAction;
import activation.ui.InsertCodeResultHandler;

import ids.ViewIds;

import proto.PreconditionsUtil;

import java.util.LinkedHashMap;


import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.request.ActivateApplicationRequest;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.util.KeyboardEditText;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class InsertCodeActivity extends BasedActivity {

    public static final int initialState = 0;

    /**
     * Built on the first getValue() call, which in this class first happens in onCreate, after
     * setContentView and the click listeners are in place.
     */
    public final Lazy mailViewModel;
    public final Lazy activationViewModel;
    /**
     * Maps a view id, boxed as an Integer key, to the view found for it; only lookups that found a
     * view are stored.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    public InsertCodeActivity() {
        // Each InsertCodeAction gets this activity and an integer selector: 1 and 0 supply the two
        // lazy view models, cast below to LoginViewModel and ActivationRequestViewModel, and 2 to
        // 4 serve as the click handlers.
        this.mailViewModel = LazyKt.lazy(new InsertCodeAction(this, 1));
        this.activationViewModel = LazyKt.lazy(new InsertCodeAction(this, 0));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insert_code);

        UiUtils.setupMultilineInput((KeyboardEditText) findCachedViewById(ViewIds.et_entry_code), 6);
        int defaultFlag = KeyboardEditText.DEFAULT_FLAG;
        CtaConverter.attachKeyboard(this, new KeyboardEditText[]{(KeyboardEditText) findCachedViewById(ViewIds.et_entry_code)});

        ImageView iv_back_insert_code = (ImageView) findCachedViewById(ViewIds.iv_back_insert_code);
        // findCachedViewById returns null when the layout lacks the id, so this check fails at
        // once instead of when the click listener is attached.
        PreconditionsUtil.checkNotNullWithSuffix(iv_back_insert_code, "iv_back_insert_code");
        UiUtils.setDebouncedClickListener(iv_back_insert_code, new InsertCodeAction(this, 2));

        TextView send_code_again = (TextView) findCachedViewById(ViewIds.send_code_again);
        PreconditionsUtil.checkNotNullWithSuffix(send_code_again, "send_code_again");
        UiUtils.setDebouncedClickListener(send_code_again, new InsertCodeAction(this, 3));

        Button bt_authorization_code = (Button) findCachedViewById(ViewIds.bt_authorization_code);
        PreconditionsUtil.checkNotNullWithSuffix(bt_authorization_code, "bt_authorization_code");
        UiUtils.setDebouncedClickListener(bt_authorization_code, new InsertCodeAction(this, 4));

        ((KeyboardEditText) findCachedViewById(ViewIds.et_entry_code)).addTextChangedListener(
            new t2_2(this, 12));

        ((ActivationRequestViewModel) this.activationViewModel.getValue()).liveData.observe(this, new InsertCodeResultHandler(this, 0));

        ((LoginViewModel) this.mailViewModel.getValue()).result.observe(this, new InsertCodeResultHandler(this, 1));

        // The activation view model's request is replaced only when the extra is present; without
        // it, the model keeps whatever activationRequest it already holds.
        ActivateApplicationRequest activateApplicationRequest = (ActivateApplicationRequest) getIntent().getParcelableExtra("activate_application_request");
        if (activateApplicationRequest != null) {
            ((ActivationRequestViewModel) this.activationViewModel.getValue()).activationRequest = activateApplicationRequest;
        }
        String stringExtra = getIntent().getStringExtra("mail");
        TextView textView = (TextView) findCachedViewById(ViewIds.tv_check_mail_for_activation_code);
        // The mail extra is passed as the format argument of the hint string, and the result is
        // then parsed as HTML.
        String string = getResources().getString(R.string.check_mail_for_activation_code, stringExtra);
        PreconditionsUtil.checkNotNullWithSuffix(string, "resources.getString(R.st\u2026or_activation_code, mail)");
        Spanned fromHtml;
        // The two-argument Html.fromHtml exists only from API level 24, so older devices take the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            fromHtml = Html.fromHtml(string, Html.FROM_HTML_MODE_COMPACT);
            PreconditionsUtil.checkNotNullWithSuffix(fromHtml, "{\n            Html.fromH\u2026L_MODE_COMPACT)\n        }");
        } else {
            fromHtml = Html.fromHtml(string);
            PreconditionsUtil.checkNotNullWithSuffix(fromHtml, "{\n            Html.fromHtml(text)\n        }");
        }
        textView.setText(fromHtml);
        UiUtils uiUtils = UiUtils.INSTANCE;
        Button bt_authorization_code2 = (Button) findCachedViewById(ViewIds.bt_authorization_code);
        PreconditionsUtil.checkNotNullWithSuffix(bt_authorization_code2, "bt_authorization_code");
        // Sets the authorize button's starting state, with false as its flag, after the text
        // listener and observers are attached.
        UiUtils.setButtonState(uiUtils, bt_authorization_code2, this, false, 0, 0, false, 28);
        UiUtils.setTouchListeners(
            (ImageView) findCachedViewById(ViewIds.iv_back_insert_code),
            (TextView) findCachedViewById(ViewIds.send_code_again),
            (Button) findCachedViewById(ViewIds.bt_authorization_code)
        );
    }

    // Looks a view up once and caches it by its id.
    public final View findCachedViewById(int id) {
        LinkedHashMap map = this.viewCache;
        View view = (View) map.get(id);
        // On a cache miss the view is looked up with findViewById; a null result is not cached, so
        // an absent id is searched again on every call.
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }
}
