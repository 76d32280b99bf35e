/*
 * Zero-argument callback that forwards a special notification to a SpecialNotificationsActivity.
 * Kind 0 calls handleCtaClick with 1, kind 1 calls it with 2, and any other kind removes the
 * notification. invoke returns Unit.INSTANCE.
 */
package app.ui.adapters;

import proto.BuildFlags;

import pl.bralenor.mka.imka.response.notification.SpecialNotification;
import pl.bralenor.mka.imka.ui.notification.SpecialNotificationsActivity;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SpecialNotificationNavigation extends Lambda implements Function0 {
    public final int kind;
    /**
     * May be null, in which case invoking does nothing; otherwise it must be a
     * SpecialNotificationsActivity.
     */
    public final ViewFinder listener;
    public final SpecialNotification notification;

    public SpecialNotificationNavigation(ViewFinder viewFinder, SpecialNotification specialNotification, int kind) {
        super(0);
        this.kind = kind;
        this.listener = viewFinder;
        this.notification = specialNotification;
    }

    @Override
    public final Object invoke() {
        // All branches run performAction, which makes the choice from the same kind.
        switch (this.kind) {
            case 0:
                performAction();
                break;
            case 1:
                performAction();
                break;
            default:
                performAction();
                break;
        }
        return Unit.INSTANCE;
    }

    public final void performAction() {
        switch (this.kind) {
            case 0: {
                ViewFinder viewFinder = this.listener;
                if (viewFinder != null) {
                    SpecialNotification specialNotification = this.notification;
                    ((SpecialNotificationsActivity) viewFinder).handleCtaClick(specialNotification, 1);
                }
                return;
            }
            case 1: {
                ViewFinder viewFinder = this.listener;
                if (viewFinder != null) {
                    SpecialNotification specialNotification = this.notification;
                    ((SpecialNotificationsActivity) viewFinder).handleCtaClick(specialNotification, 2);
                }
                return;
            }
            // For example, kind 2 or any value other than 0 and 1 lands here and removes the
            // notification instead of reporting a click.
            default: {
                ViewFinder viewFinder = this.listener;
                if (viewFinder != null) {
                    SpecialNotification specialNotification = this.notification;
                    SpecialNotificationsActivity specialNotificationsActivity = (SpecialNotificationsActivity) viewFinder;
                    // Only this removal path checks the notification for null before using it.
                    BuildFlags.checkNotNullParam(specialNotification, "specialNotification");
                    specialNotificationsActivity.removeNotification(specialNotification);
                }
                return;
            }
        }
    }
}
