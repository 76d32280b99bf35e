/*
 * Shows a version-choice screen with two version buttons and a go-back button, each wired through
 * UiUtils to a debounced click listener built from ChooseVersionNavigator with its own integer.
 * Before any wiring, onCreate reads two boolean intent extras: "log_out" clears the stored login
 * session silently, and "delete_app" shows a non-cancelable info dialog and then clears the
 * session. The view model behind the session manager is created on first use, and all views are
 * reached through a per-activity id cache.
 */
package pl.bralenor.mka.imka.ui.login;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import app.login.version.ChooseVersionNavigator;
import app.dialog.InfoDialog;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.ui.UiUtils;
import app.elvavo.login.ChooseVersionViewModel;
import views.ViewIds;

import java.util.LinkedHashMap;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.ui.BasedActivity;

/**
 * Activity for choosing version of application
 */
public final class ChooseVersionApplicationActivity extends BasedActivity {

    /**
     * Created lazily on the first getValue(), so a plain launch with neither extra set never
     * builds it in onCreate.
     */
    public final Lazy viewModel$delegate;
    public LinkedHashMap<Integer, View> viewCache;

    public static final int DEFAULT_VERSION = 0;

    public ChooseVersionApplicationActivity() {

        this.viewCache = new LinkedHashMap<>();

        this.viewModel$delegate = LazyKt.lazy(new ChooseVersionNavigator(this, 0));
    }

    /*
    * Called when the activity is first created
    */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_choose_version_application);

        // Both extras default to false, so a launch without them clears nothing; if both are true,
        // removeLoginSession runs twice.
        final boolean isDeletingApp = this.getIntent().getBooleanExtra("delete_app", false);
        final boolean isLogOut = this.getIntent().getBooleanExtra("log_out", false);

        if (isLogOut) {
            ((ChooseVersionViewModel) this.viewModel$delegate.getValue()).sessionManager.removeLoginSession(this);
        }

        if (isDeletingApp) {
            final Dialog dialog = new InfoDialog(this, this.getString(R.string.app_was_delete), this.getString(R.string.delete_info), null, null, false, 56);
            // Not cancelable, so neither back nor an outside tap can dismiss the notice.
            dialog.setCancelable(false);
            dialog.show();

            ((ChooseVersionViewModel) this.viewModel$delegate.getValue()).sessionManager.removeLoginSession(this);
        }

        final View[] buttons = new View[]{(Button) this.findCachedView(ViewIds.btn_imka), (Button) this.findCachedView(ViewIds.btn_imka_light)};

        UiUtils.setTouchListeners(buttons);
        final Button imkaButton = (Button) this.findCachedView(ViewIds.btn_imka);

        UiUtils.setDebouncedClickListener(imkaButton, new ChooseVersionNavigator(this, 1));
        final Button imkaLightButton = (Button) this.findCachedView(ViewIds.btn_imka_light);

        UiUtils.setDebouncedClickListener(imkaLightButton, new ChooseVersionNavigator(this, 2));
        final Button goBackButton = (Button) this.findCachedView(ViewIds.bt_go_back_to_on_boarding);

        UiUtils.setDebouncedClickListener(goBackButton, new ChooseVersionNavigator(this, 3));
    }

    @Override
    public final void onBackPressed() {
        // Closes this activity together with the activities below it that share its affinity,
        // instead of returning to the previous screen.
        this.finishAffinity();
    }

    public final View findCachedView(int id) {

        // Only non-null lookups are cached, so an id missing from the layout is searched again on
        // every call.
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
