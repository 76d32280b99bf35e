package callbacks;

import androidx.activity.result.ActivityResultCallback;

import com.journeyapps.barcodescanner.ScanIntentResult;

import pl.bralenor.mka.imka.ui.login.LoginImkaFullActivity;
import pl.bralenor.mka.imka.util.KeyboardEditText;
import views.ViewIds;

/**
 * Activity-result callback shared by several screens; [kind] selects the screen. Kind 24 is the text
 * scan screen's camera permission answer, kind 27 takes the code read by the QR scanner into the full
 * version's code field (a cancelled scan brings none).
 * As a Task failure listener, kinds 28 and 29 (the notification screens' last location for the free
 * tickets) show the screen's error dialog with the failure's message.
 */
public final class ErrorDialogCallback implements ActivityResultCallback, com.google.android.gms.tasks.OnFailureListener, com.google.android.gms.maps.GoogleMap.OnMapClickListener {
    public final Object target;
    public final int kind;

    public ErrorDialogCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object answer) {
        switch (kind) {
            case 24:
                // The camera's binding (ProcessCameraProvider, the analysis use case with the
                // screen's analyzer) stands nowhere in the tree; a camera is a device, and the
                // stand-in delivers no frame whatever the answer.
                return;
            case 27: {
                LoginImkaFullActivity activity = (LoginImkaFullActivity) target;
                ScanIntentResult result = (ScanIntentResult) answer;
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

    /** Kind 26, the CICO stop screen's map: a tap beside the markers shows the group's lines again. */
    @Override
    public void onMapClick(com.google.android.gms.maps.model.LatLng latLng) {
        pl.bralenor.mka.imka.ui.cico.CICOStopActivity activity = (pl.bralenor.mka.imka.ui.cico.CICOStopActivity) target;
        activity.getViewModel().selectedMarker = null;
        ((androidx.recyclerview.widget.RecyclerView) activity.findViewByIdCached(pl.bralenor.mka.imka.R.id.rv_transports)).setAdapter(activity.schedulesTransportsAdapter);
    }
}
