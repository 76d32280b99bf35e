/*
 * One listener type serving several callbacks, with two untyped fields whose real types depend on
 * the callback and, in k, on kind. b loads a JSON response into a ServiceRegistry, k handles a
 * finished task by moving a map camera or sending a registration id, m retries a failed wearable
 * data request after a delay, and onMarkerClick hands taps to MarkerClickHandler. The casts in
 * each method hold only when the instance was built with the matching constructor and argument
 * order.
 */
package app.ui.handlers;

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
import app.viewmodels.NotificationSettingsViewModel;
import pl.bralenor.mka.imka.ui.settings.NotificationsSettingsActivity;
import app.beacon.MainViewModel;
import pl.bralenor.mka.imka.ui.MainActivity;

public final class TaskCompleteListener implements xa.c_2, z4.d0_2, xa.d_2, com.google.android.gms.maps.GoogleMap.OnMarkerClickListener {
    public final int kind;
    public final Object payload;
    public final Object owner;

    @Override
    public final void b(JSONObject jSONObject, z4.k0_2 response) {
        // Expects payload to be a Context and owner a ServiceRegistry; nothing is loaded when the
        // response carries no JSON in d.
        Context context = (Context) this.payload;
        ServiceRegistry serviceRegistry = (ServiceRegistry) this.owner;
        JSONObject jSONObject2 = response.d;
        if (jSONObject2 != null) {
            try {
                // Lets the compiler accept the JSONException handler below.
                if (false) {
                    throw (JSONException) null;
                }
                UiUtils uiUtils = UiUtils.INSTANCE;
                // A JSONException raised while loading is caught and ignored.
                uiUtils.loadFromJson(context, jSONObject2, serviceRegistry);
            } catch (JSONException e) {
            }
        }
    }

    @Override
    public final void k(xa.h_2 task) {
        switch (this.kind) {
            case 0: {
                com.google.android.gms.maps.GoogleMap googleMap = (com.google.android.gms.maps.GoogleMap) this.payload;
                com.google.android.gms.maps.CameraUpdate cameraUpdate = (com.google.android.gms.maps.CameraUpdate) this.owner;
                // Kind 0 expects a GoogleMap payload and a CameraUpdate owner; a task that did not
                // succeed moves nothing.
                if (task.i()) {
                    Location location = (Location) task.g();
                    if (location != null) {
                        // A known location wins and centres the camera on it at zoom 16; with no
                        // location the owner's update is used, and with neither the camera stays
                        // put.
                        cameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16.0f);
                    } else if (cameraUpdate == null) {
                        return;
                    }
                    googleMap.moveCamera(cameraUpdate);
                }
                return;
            }
            case 2: {
                lh.n_2 token = (lh.n_2) this.payload;
                MainActivity owner = (MainActivity) this.owner;
                if (task.i()) {
                    // For kind 2 the task result is written to the b field of the payload before
                    // the null check, so it is kept even when nothing is sent.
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
            default: {
                // Any other kind expects a NotificationsSettingsActivity owner and makes the same
                // write to b before sending the id.
                lh.n_2 token = (lh.n_2) this.payload;
                NotificationsSettingsActivity owner = (NotificationsSettingsActivity) this.owner;
                if (task.i()) {
                    Object g = task.g();
                    token.b = g;
                    if (g != null) {
                        String registrationId = (String) g;
                        // Without a network nothing is sent and the UI is not blocked.
                        if (NetworkChecker.isNetworkAvailable(owner, false, false, 6)) {
                            owner.blockUI((RelativeLayout) owner.findCachedViewById(ViewIds.progressbar_notification));
                            NotificationSettingsViewModel viewModel2 = owner.getViewModel();
                            boolean isChecked = ((Switch) owner.findCachedViewById(ViewIds.notification_allow_switch)).isChecked();
                            // The flag sent is the opposite of the allow switch, so a checked
                            // switch sends false.
                            SendRegistrationId sendRegistrationId = new SendRegistrationId(registrationId, !isChecked);
                            ImkaApi httpServices = viewModel2.httpServices;
                            AuthorizeApplication authorizeApplication = viewModel2.authorizeApplication;
                            SharedPreferences sharedPreferences = viewModel2.notificationsSettingsRepository.sharedPreferences;
                            androidx.lifecycle.c0_2 errorMsg = viewModel2.settingsResult;
                            RequestName requestName = RequestName.SendRegistrationId;
                            String json = JourneyUtils.toJson2(sendRegistrationId);
                            // The URL is built from the same request name and JSON body that are
                            // sent, plus the signer and the getKeyComms value, and ApiCallback2
                            // receives settingsResult for the reply.
                            WorkUtils.createApiCall(authorizeApplication, requestName, json,
                                    WorkUtils.buildAuthorizeUrl(authorizeApplication, RequestSigner.defaultInstance, requestName, json, String.valueOf(authorizeApplication.getKeyComms())),
                                    httpServices).enqueue(new ApiCallback2(owner, errorMsg, sharedPreferences, sendRegistrationId, 8));
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void m(Exception exc) {
        // Expects a PutDataRequest payload and a Context owner.
        PutDataRequest putDataRequest = (PutDataRequest) this.payload;
        Context context = (Context) this.owner;
        Log.d("sendDataToWatch", "Sending request failed: " + exc);
        // Each failure posts a retry through ParkingRunnable 5000 ms later on a Handler tied to
        // the calling thread's Looper, so that thread must have one.
        new Handler().postDelayed(new ParkingRunnable(putDataRequest, context, 1), 5000L);
    }

    /**
     * Stores the first argument as payload and the last as owner.
     */
    public TaskCompleteListener(Object obj, int i, Object obj2) {
        this.kind = i;
        this.payload = obj;
        this.owner = obj2;
    }

    /**
     * Here the activity becomes owner and the map payload, the reverse of the argument order.
     */
    public TaskCompleteListener(BaseMapActivity baseMapActivity, com.google.android.gms.maps.GoogleMap googleMap, int i) {
        this.kind = i;
        this.owner = baseMapActivity;
        this.payload = googleMap;
    }

    /** A marker tapped on the map the listener was built with: listeners.MarkerClickHandler runs the kind's tap. */
    @Override
    public boolean onMarkerClick(com.google.android.gms.maps.model.Marker marker) {
        return listeners.MarkerClickHandler.onMarkerClick(this, marker);
    }
}
