/*
 * Helpers for the card-registration screen and for toggling view visibility. openRegisterCard
 * starts the registration activity for a result, and the static block checks, when the class
 * loads, that the card constants parse as JSON.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.vision.ActivityKeyNine;
import proto.PreconditionsUtil;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.welrilin.p24lib.card.RegisterCardActivity;

public abstract class RegisterCardHelper {
    public static final int version = 0;

    static {
        // Parses both constants and builds a request object as a load-time check; a JSONException
        // is rethrown unchecked, so class initialization fails.
        try {
            new JSONArray(CardConstants.cardSchemes);
            new JSONArray(CardConstants.authMethods);
            JSONObject request = new JSONObject();
            request.put("apiVersion", 2);
            request.put("apiVersionMinor", 0);
        } catch (JSONException e) {
            throw rethrowUnchecked(e);
        }
    }

    public static void openRegisterCard(String registrationUrl, BasedActivity activity) {
        Intent intent;

        PreconditionsUtil.checkNotNullParam(activity, "activity");
        ActivityKeyNine.activityStarted = true;

        Context context = activity.getApplicationContext();
        int ignored = RegisterCardActivity.C0;
        Class targetClass = RegisterCardActivity.class;

        intent = new Intent(context, targetClass);

        intent.putExtra("url", registrationUrl);
        intent.putExtra("card_data", (Serializable) null);

        // The result comes back to the activity's onActivityResult with request code 26, which the
        // handler there must match.
        activity.startActivityForResult(intent, 26);
    }

    public static void setVisible(View view, boolean visible) {
        int visibility;
        if (visible) {
            visibility = View.VISIBLE;
        } else {
            // GONE also frees the view's layout space, unlike INVISIBLE.
            visibility = View.GONE;
        }
        view.setVisibility(visibility);
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original checked exception is thrown
        // unchanged; the RuntimeException return type only lets callers write throw in front of
        // the call.
        throw (T) thrown;
    }
}
