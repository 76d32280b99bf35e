/*
 * Zero-argument callback that reports a click on a special notification to a NotificationsFragment
 * through onCtaClicked, with kind choosing the code passed along. It returns Unit.INSTANCE after
 * the call.
 */
package app.ui.adapters;

import pl.bralenor.mka.imka.response.notification.SpecialNotification;

import app.notifications2.NotificationsFragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SpecialNotificationAction extends Lambda implements Function0 {
    public final int kind;
    /**
     * Cast to NotificationsFragment on each call, so it must be one.
     */
    public final NotificationBase listener;
    public final SpecialNotification notification;

    public SpecialNotificationAction(NotificationBase notificationBase, SpecialNotification specialNotification, int kind) {
        super(0);
        this.kind = kind;
        this.listener = notificationBase;
        this.notification = specialNotification;
    }

    @Override
    public final Object invoke() {
        // Every branch makes the same call; kind only matters inside performAction.
        switch (this.kind) {
            case 0:
                performAction();
                break;
            case 1:
                performAction();
                break;
            case 2:
                performAction();
                break;
            default:
                performAction();
                break;
        }
        return Unit.INSTANCE;
    }

    public final void performAction() {
        // Kinds 0 and 2 pass 1 to onCtaClicked, and kind 1 or any other value passes 2. For
        // example, kind 5 falls to the default branch and passes 2.
        switch (this.kind) {
            case 0: {
                NotificationBase notificationBase = this.listener;
                SpecialNotification specialNotification = this.notification;
                ((NotificationsFragment) notificationBase).onCtaClicked(specialNotification, 1);
                return;
            }
            case 1: {
                NotificationBase notificationBase = this.listener;
                SpecialNotification specialNotification = this.notification;
                ((NotificationsFragment) notificationBase).onCtaClicked(specialNotification, 2);
                return;
            }
            case 2: {
                NotificationBase notificationBase = this.listener;
                SpecialNotification specialNotification = this.notification;
                ((NotificationsFragment) notificationBase).onCtaClicked(specialNotification, 1);
                return;
            }
            default: {
                NotificationBase notificationBase = this.listener;
                SpecialNotification specialNotification = this.notification;
                ((NotificationsFragment) notificationBase).onCtaClicked(specialNotification, 2);
                return;
            }
        }
    }
}
