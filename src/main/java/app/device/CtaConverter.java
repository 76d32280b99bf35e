package app.device;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;

import com.google.gson.Gson;

import app.ui.UiUtils;
import pl.bralenor.mka.imka.util.KeyboardEditText;

import pl.bralenor.mka.imka.db.converters.CtaConverter$storedStringToMyObjects$listType$1;
import pl.bralenor.mka.imka.response.notification.SpecialNotificationCta;

/**
 * Room type converter of the SpecialNotification table's call-to-action columns (cta1, cta2), and
 * (R8 put them in one class) the screens' keyboard handling of their entry fields.
 */
public final class CtaConverter {
    public static String fromCta(SpecialNotificationCta cta) {
        return new Gson().toJson(cta);
    }

    public static String getCtaJson(SpecialNotificationCta cta) {
        return fromCta(cta);
    }

    public static SpecialNotificationCta parseCta(String json) {
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, new CtaConverter$storedStringToMyObjects$listType$1().getType());
    }

    /**
     * Closing a field's keyboard with back, or its DONE key, hides the keyboard and takes the
     * focus off the field (DONE is not consumed, so the field's own action still runs).
     */
    public static void attachKeyboard(Activity activity, KeyboardEditText[] fields) {
        for (KeyboardEditText field : fields) {
            field.setListener(editText -> {
                UiUtils.hideSoftKeyboard(activity);
                editText.clearFocus();
            });
            field.setOnEditorActionListener((view, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    UiUtils.hideSoftKeyboard(activity);
                    view.clearFocus();
                }
                return false;
            });
        }
    }
}
