/*
 * Sets up a screen with one mail field plus back and confirm controls, each wired to an
 * ActiveByMailAction variant. onCreate hides the keyboard at start by giving focus to a dummy
 * view, attaches keyboard handling to the mail field through CtaConverter, and subscribes
 * ResultDispatcher to the live data of the lazily created HttpViewModel.
 */
package pl.bralenor.mka.imka.ui.login.imkaLightActivation;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.t2_2;

import activation.ui.ActiveByMailAction;
import app.activation.HttpViewModel;
import app.device.CtaConverter;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.dispatch.ResultDispatcher;
import app.ui.UiUtils;
import views.ViewIds;

import java.util.LinkedHashMap;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.util.KeyboardEditText;

public final class ActiveByMailActivity extends BasedActivity {

    /**
     * Created on the first getValue() and cast to HttpViewModel when its live data is observed.
     */
    public final Lazy mailViewModel;
    public LinkedHashMap<Integer, View> viewCache;

    public static final int DEFAULT_STATE = 0;

    public ActiveByMailActivity() {

        this.viewCache = new LinkedHashMap<>();

        this.mailViewModel = LazyKt.lazy(new ActiveByMailAction(this, 0));
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_active_by_mail);
        final UiUtils uiUtils = UiUtils.INSTANCE;
        final View[] buttons = new View[]{(ImageView) this.findCachedView(ViewIds.iv_back_by_mail), (Button) this.findCachedView(ViewIds.bt_active)};

        UiUtils.setTouchListeners(buttons);

        final View dummyView = this.findCachedView(ViewIds.dummy_id);

        // Moves focus away from the mail field so the keyboard stays hidden on start
        dummyView.requestFocus();
        // The mail field is then made non-focusable, which drops any focus it still holds, and
        // focusable in touch mode again, which under the View contract also makes it focusable, so
        // a tap still focuses it.
        UiUtils.hideSoftKeyboard(this);

        ((KeyboardEditText) this.findCachedView(ViewIds.et_entry_mail)).setFocusable(false);

        ((KeyboardEditText) this.findCachedView(ViewIds.et_entry_mail)).setFocusableInTouchMode(true);

        final Button activeButton = (Button) this.findCachedView(ViewIds.bt_active);

        UiUtils.setButtonState$default(uiUtils, activeButton, this, false, 0, 0, false, 28);
        ((KeyboardEditText) this.findCachedView(ViewIds.et_entry_mail)).setTransformationMethod(null);
        ((KeyboardEditText) this.findCachedView(ViewIds.et_entry_mail)).addTextChangedListener(new t2_2(this, 11));
        final int defaultState = KeyboardEditText.DEFAULT_STATE;
        final KeyboardEditText[] editTexts = new KeyboardEditText[]{
                (KeyboardEditText) this.findCachedView(ViewIds.et_entry_mail)};

        // The keyboard handling receives the mail field as the only element of its array.
        CtaConverter.attachKeyboard(this, editTexts);

        ((HttpViewModel) this.mailViewModel.getValue()).liveData.e(this, new ResultDispatcher(this, 11));

        final ImageView backView = (ImageView) this.findCachedView(ViewIds.iv_back_by_mail);

        UiUtils.setDebouncedClickListener(backView, new ActiveByMailAction(this, 1));
        final Button confirmButton = (Button) this.findCachedView(ViewIds.bt_active);

        UiUtils.setDebouncedClickListener(confirmButton, new ActiveByMailAction(this, 2));
    }

    public final View findCachedView(int id)
    {
        // Non-null views are cached by id for the life of the activity, and an absent id is looked
        // up again on every call.
        final LinkedHashMap<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            View foundView = this.findViewById(id);
            view = foundView;
            if (foundView != null) {
                cache.put(id, view);
            }
        }
        return view;
    }
}
