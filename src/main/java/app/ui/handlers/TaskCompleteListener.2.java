// The parts of TaskCompleteListener.java that do not compile yet, unchanged and in their order; each moves back
// when its issue brings in what it needs (MainActivity).

// ---- imports ----
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Handler;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.Switch;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.wearable.PutDataRequest;
import app.api.callback.ApiCallback2;
import app.beacon.MainViewModel;
import app.billing.RequestSigner;
import app.holder.ServiceRegistry;
import network.NetworkChecker;
import app.parking.ParkingRunnable;
import app.ui.UiUtils;
import app.views.ViewIds;
import app.wizard.JourneyUtils;
import app.work.WorkUtils;
import api.ImkaApi;
import java.util.Objects;
import org.json.JSONException;
import org.json.JSONObject;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.settings.SendRegistrationId;
import pl.bralenor.mka.imka.ui.BaseMapActivity;
import pl.bralenor.mka.imka.ui.MainActivity;

// ---- k(task): cases ----
            case 2: {
                lh.n_2 token = (lh.n_2) this.payload;
                MainActivity owner = (MainActivity) this.owner;
                // The token is stored in token.b before use, so the holder keeps it even when it
                // is null.
                if (task.i()) {
                    token.b = task.g();
                    if (token.b != null) {
                        MainViewModel viewModel = owner.getViewModel();
                        Object obj2 = token.b;
                        Objects.requireNonNull(obj2);
                        viewModel.sendRegistrationToken(owner, (String) obj2);
                    }
                }
                return;
            }
        }

// ---- the class also implemented pa.c_2 (no member of it is left in the class) and xa.d_2 (OnFailureListener: m); m needs app.parking.ParkingRunnable, missing ----
    @Override
    public final void m(Exception exc) {
        PutDataRequest putDataRequest = (PutDataRequest) this.payload;
        Context context = (Context) this.owner;
        Log.d("sendDataToWatch", "Sending request failed: " + exc);
        // Retries after 5000 ms (5 s). A Handler made with no arguments uses the calling thread's
        // Looper, so this must run on a thread that has one.
        new Handler().postDelayed(new ParkingRunnable(putDataRequest, context, 1), 5000L);
    }

