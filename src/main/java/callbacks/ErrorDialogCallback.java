package callbacks;

import androidx.activity.result.ActivityResultCallback;

import com.journeyapps.barcodescanner.ScanIntentResult;

import pl.bralenor.mka.imka.ui.login.LoginImkaFullActivity;
import pl.bralenor.mka.imka.util.KeyboardEditText;
import views.ViewIds;

/**
 * Activity-result callback shared by several screens; [kind] selects the screen. Kind 27 takes the
 * code read by the QR scanner into the full version's code field (a cancelled scan brings none).
 */
public final class ErrorDialogCallback implements ActivityResultCallback<ScanIntentResult> {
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
}
