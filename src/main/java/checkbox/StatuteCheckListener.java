package checkbox;

import pl.bralenor.mka.imka.ui.wizard.SubscriptionWizardActivity;
import pl.bralenor.mka.imka.ui.tickets.SubscriptionSettingsActivity;
import pl.bralenor.mka.imka.entity.NotificationSettings;
import pl.bralenor.mka.imka.ui.settings.CICOSettingsActivity;
import pl.bralenor.mka.imka.ui.settings.NotificationsSettingsActivity;

import android.widget.Button;
import android.widget.CompoundButton;

import app.ui.UiUtils;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.LogInByMailFillDataActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.SetPinActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.SetPinAndMailActivity;

/**
 * The terms-of-use check box of the activation screens (R8 merged them into one listener; the
 * screen is {@code kind}): ticking or unticking it re-decides whether the screen's send button is
 * on. Kind 3 and 5 run the screen's own form check; kind 4 (the PIN screen, whose PIN goes out as
 * typed) turns the button on exactly while the box is ticked. Kind 6 is the CICO settings
 * screen's switch (CICO on or off in its edited settings). Kind 7 is the notification settings
 * screen's switch: its save button is on while the switch differs from the stored setting. Kind 8
 * is the subscription settings screen's renewal switch.
 */
public final class StatuteCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public StatuteCheckListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (kind) {
            case 3:
                ((LogInByMailFillDataActivity) target).validateForm();
                return;
            case 4: {
                SetPinActivity activity = (SetPinActivity) target;
                UiUtils.setButtonState(UiUtils.INSTANCE, (Button) activity.getCachedView(R.id.btn_send_authorize), activity,
                        isChecked, 0, 0, false, 28);
                return;
            }
            case 5:
                ((SetPinAndMailActivity) target).updateSubmitButton();
                return;
            case 6: {
                // The CICO settings' switch: CICO on or off in the edited settings; the
                // authorization types show only while it is on.
                CICOSettingsActivity activity = (CICOSettingsActivity) target;
                activity.getViewModel().editedSettings.setCicoEnabled(isChecked);
                int shown = isChecked ? android.view.View.VISIBLE : android.view.View.GONE;
                activity.findCachedViewById(R.id.tv_cico_biometric_authorization).setVisibility(shown);
                activity.findCachedViewById(R.id.cico_settings).setVisibility(shown);
                if (activity.adapter != null) {
                    activity.adapter.enabled = isChecked;
                    activity.adapter.notifyDataSetChanged();
                }
                activity.updateSaveButton();
                return;
            }
            case 7: {
                NotificationsSettingsActivity activity = (NotificationsSettingsActivity) target;
                NotificationSettings stored = activity.getViewModel().notificationSettings;
                UiUtils.setButtonState(UiUtils.INSTANCE, (Button) activity.findCachedViewById(R.id.save_notification_settings), activity,
                        stored == null || stored.getEnableNotifications() != isChecked, 0, 0, false, 28);
                return;
            }
            case 10: {
                // The subscription step: it can be confirmed once the terms are accepted.
                SubscriptionWizardActivity activity = (SubscriptionWizardActivity) target;
                UiUtils.setButtonState(UiUtils.INSTANCE, (Button) activity.findCachedView(R.id.bt_confirm), activity,
                        isChecked, 0, 0, false, 28);
                return;
            }
            case 8:
                // The subscription settings' renewal switch: the save button is on while the
                // switch or the card differs from the subscription's own.
                ((SubscriptionSettingsActivity) target).bindSaveButton();
                return;
            default:
                throw new IllegalArgumentException("kind " + kind + " belongs to a screen not built yet");
        }
    }
}
