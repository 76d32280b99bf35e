/*
 * Runs one of three actions for the application-information screen, chosen by selector at
 * construction. It can return the screen's AccountViewModel, open a web address in another app, or
 * close the screen. It takes no arguments and returns Unit for the two actions that produce no
 * value.
 */
package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;

import app.beacon.AccountViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.ui.ApplicationInformationActivity;

public final class ApplicationInformationHandler extends Lambda implements Function0 {
    public final int selector;
    public final ApplicationInformationActivity activity;

    public ApplicationInformationHandler(ApplicationInformationActivity applicationInformationActivity, int i) {
        super(0);
        this.selector = i;
        this.activity = applicationInformationActivity;
    }

    /**
     * Selector 0 builds the view model through ViewModelProvider with the activity's factory, so
     * it is scoped to the activity and repeated calls return the same instance while the activity
     * lives.
     */
    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                ApplicationInformationActivity applicationInformationActivity = this.activity;
                return (AccountViewModel) new ViewModelProvider(applicationInformationActivity, applicationInformationActivity.getViewModelFactory()).get(AccountViewModel.class);
            case 1:
                ApplicationInformationActivity applicationInformationActivity2 = this.activity;
                int defaultValue = ApplicationInformationActivity.DEFAULT_VALUE;
                applicationInformationActivity2.getClass();
                // ACTION_VIEW with the URI from the mka_address_http resource lets the system pick
                // an app for it; if no app can handle it, startActivity throws
                // ActivityNotFoundException.
                applicationInformationActivity2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(applicationInformationActivity2.getResources().getString(R.string.mka_address_http))));
                return Unit.INSTANCE;
            default:
                // Any selector other than 0 and 1 finishes the activity.
                this.activity.finish();
                return Unit.INSTANCE;
        }
    }
}
