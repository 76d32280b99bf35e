// Stands in for Play Core's in-app update check (com.google.android.play.core.appupdate) under the name MainActivity constructs: the check runs on construction and an update the store offers starts its immediate flow; where the store cannot answer (no Play Store, as under Robolectric) the task fails and nothing happens: no update.
package update;

import android.app.Activity;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

public final class AppUpdateManager {
    public AppUpdateManager(Activity activity) {
        com.google.android.play.core.appupdate.AppUpdateManager manager = AppUpdateManagerFactory.create(activity);
        manager.getAppUpdateInfo().addOnSuccessListener(info -> {
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                try {
                    manager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, 0);
                } catch (android.content.IntentSender.SendIntentException e) {
                    // The store's flow could not start: the app goes on without the update.
                }
            }
        });
    }
}
