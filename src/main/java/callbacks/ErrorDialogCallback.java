package callbacks;

import androidx.activity.result.ActivityResultCallback;

import com.journeyapps.barcodescanner.ScanIntentResult;

import pl.bralenor.mka.imka.ui.login.LoginImkaFullActivity;
import pl.bralenor.mka.imka.util.KeyboardEditText;
import views.ViewIds;

/**
 * Activity-result callback shared by several screens; [kind] selects the screen. Kind 27 takes the
 * code read by the QR scanner into the full version's code field (a cancelled scan brings none).
 * As a Task failure listener, kinds 28 and 29 (the notification screens' last location for the free
 * tickets) show the screen's error dialog with the failure's message.
 */
public final class ErrorDialogCallback implements ActivityResultCallback<ScanIntentResult>, com.google.android.gms.tasks.OnFailureListener {
    public final Object target;
    public final int kind;

    public ErrorDialogCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ScanIntentResult result) {
        switch (kind) {
            case 27: {
                LoginImkaFullActivity activity = (LoginImkaFullActivity) target;
                if (result != null && result.getContents() != null) {
                    ((KeyboardEditText) activity.findCachedView(ViewIds.et_qr_code)).setText(result.getContents());
                }
                return;
            }
            default:
                throw new IllegalArgumentException("not built yet: kind " + kind);
        }
    }

    @Override
    public void onFailure(Exception e) {
        switch (kind) {
            case 28:
            case 29: {
                pl.bralenor.mka.imka.ui.BasedActivity activity = (pl.bralenor.mka.imka.ui.BasedActivity) target;
                activity.showInfoDialog(activity, activity.getString(pl.bralenor.mka.imka.R.string.error),
                        String.valueOf(e.getLocalizedMessage()), null, activity.getString(pl.bralenor.mka.imka.R.string.ok));
                return;
            }
            default:
                throw new IllegalArgumentException("not built yet: kind " + kind);
        }
    }
}
