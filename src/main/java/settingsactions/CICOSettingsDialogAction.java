package settingsactions;

import android.app.Dialog;
import android.view.View;

import pl.bralenor.mka.imka.ui.settings.CICOSettingsActivity;

/**
 * The buttons of the CICO settings' "not saved" question (written from CICOSettingsActivity's
 * back press, which shows it): kind 0 leaves without saving, kind 1 stays on the screen; both close
 * the question.
 */
public final class CICOSettingsDialogAction implements View.OnClickListener {
    public final CICOSettingsActivity activity;
    public final int kind;

    public CICOSettingsDialogAction(CICOSettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = activity.permissionDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (kind == 0) {
            activity.finish();
        }
    }
}
