package app.ui.adapters;

import pl.bralenor.mka.imka.response.notification.SpecialNotification;

/**
 * The notifications list's host: a tap on a notification's first or second call to action.
 */
public interface NotificationBase {
    void onCtaClicked(SpecialNotification specialNotification, int ctaNumber);
}
