/*
 * Lets the user switch notifications on or off and guards against leaving with an unsaved choice.
 * onCreate ensures the view model holds settings, defaulting to enabled, and mirrors them into the
 * switch. The save button starts in its false state. On back, confirmExitIfChanged builds settings
 * from the switch and compares them with the stored ones to decide between a confirmation dialog
 * and finishing. Save results arrive through settingsResultLive.
 */
package pl.bralenor.mka.imka.ui.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import app.dialog.DeleteProfileDialog;
import app.dispatch.ResultDispatcher;
import app.payments.NotificationsSettingsAction;
import app.payments.NotificationsSettingsClickListener;
import app.ui.UiUtils;
import app.viewmodels.NotificationSettingsViewModel;

import ids.ViewIds;

import checkbox.StatuteCheckListener;

import proto.PreconditionsUtil;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.LinkedHashMap;
import java.util.Map;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.NotificationSettings;
import pl.bralenor.mka.imka.ui.BasedActivity;

public final class NotificationsSettingsActivity extends BasedActivity {
    public static final int $r8$clinit = 0;
    /**
     * Maps a view id to the View already found for it, so repeated lookups skip findViewById.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();
    public final Lazy viewModelLazy = LazyKt.lazy(new NotificationsSettingsAction(this, 0));

    /**
     * Returns the cached view or searches the layout, caching only non-null hits; an absent id
     * returns null each time.
     */
    public final View findCachedViewById(final int n) {
        final Map viewCache = this.viewCache;
        View viewById = (View)viewCache.get(n);
        if (viewById == null) {
            viewById = this.findViewById(n);
            if (viewById != null) {
                viewCache.put(n, (Object)viewById);
            }
            else {
                viewById = null;
            }
        }
        return viewById;
    }

    /**
     * Builds a fresh settings object from the switch and compares it with the stored one. Example:
     * stored enabled true and switch unchecked are unequal, so the leave/stay dialog opens. Equal
     * settings finish the activity at once.
     */
    public final void confirmExitIfChanged() {
        final NotificationSettings notificationSettings = new NotificationSettings(1, true);
        notificationSettings.setEnableNotifications(((Switch)this.findCachedViewById(ViewIds.notification_allow_switch)).isChecked());
        if (!PreconditionsUtil.equalsNullable((Object)notificationSettings, (Object)this.getViewModel().notificationSettings)) {
            final NotificationsSettingsClickListener notificationsSettingsClickListener = new NotificationsSettingsClickListener(this, 0);
            final NotificationsSettingsClickListener notificationsSettingsClickListener2 = new NotificationsSettingsClickListener(this, 1);
            final String string = this.getString(R.string.do_you_want_to_go_back);
            PreconditionsUtil.checkNotNullWithSuffix((Object)string, "getString(R.string.do_you_want_to_go_back)");
            final String string2 = this.getString(R.string.leave_activity_cause_lost_data);
            PreconditionsUtil.checkNotNullWithSuffix((Object)string2, "getString(R.string.leave_activity_cause_lost_data)");
            final String string3 = this.getString(R.string.left_dialog);
            PreconditionsUtil.checkNotNullWithSuffix((Object)string3, "getString(R.string.left_dialog)");
            final String string4 = this.getString(R.string.stay_dialog);
            PreconditionsUtil.checkNotNullWithSuffix((Object)string4, "getString(R.string.stay_dialog)");
            // The dialog is kept in the inherited permissionDialog field, replacing any earlier
            // one, then shown.
            this.permissionDialog = new DeleteProfileDialog(this, notificationsSettingsClickListener, notificationsSettingsClickListener2, string, string2, string3, string4, 128);
            this.permissionDialog.show();
        }
        else {
            this.finish();
        }
    }

    public final NotificationSettingsViewModel getViewModel() {
        return (NotificationSettingsViewModel)this.viewModelLazy.getValue();
    }

    @Override
    public final void onBackPressed() {
        // Back presses go through the same unsaved-choice check instead of closing straight away.
        this.confirmExitIfChanged();
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_notifications_settings);
        UiUtils.setTouchListeners(new View[] { (ImageView)this.findCachedViewById(ViewIds.iv_back), (Button)this.findCachedViewById(ViewIds.save_notification_settings) });
        final NotificationSettings notificationSettings = this.getViewModel().notificationSettings;
        ((Switch)this.findCachedViewById(ViewIds.notification_allow_switch)).setOnCheckedChangeListener(new StatuteCheckListener(this, 7));
        // A missing value becomes the default enabled settings, so both the switch setup and
        // confirmExitIfChanged always have something to read and compare.
        if (notificationSettings == null) {
            this.getViewModel().notificationSettings = new NotificationSettings(1, true);
        }
        ((Switch)this.findCachedViewById(ViewIds.notification_allow_switch)).setChecked((boolean)this.getViewModel().notificationSettings.getEnableNotifications());
        final ScrollView scrollView = (ScrollView)this.findCachedViewById(ViewIds.scroll_view);
        PreconditionsUtil.checkNotNullWithSuffix((Object)scrollView, "scroll_view");
        final RelativeLayout relativeLayout = (RelativeLayout)this.findCachedViewById(ViewIds.whole_view_app_bar);
        PreconditionsUtil.checkNotNullWithSuffix((Object)relativeLayout, "whole_view_app_bar");
        this.attachScrollListener(scrollView, relativeLayout);
        final Button button = (Button)this.findCachedViewById(ViewIds.save_notification_settings);
        PreconditionsUtil.checkNotNullWithSuffix((Object)button, "save_notification_settings");
        // The save button starts in its false state whatever the stored settings are.
        UiUtils.setButtonState(UiUtils.INSTANCE, button, this, false, 0, 0, false, 28);
        final ImageView imageView = (ImageView)this.findCachedViewById(ViewIds.iv_back);
        PreconditionsUtil.checkNotNullWithSuffix((Object)imageView, "iv_back");
        // Selectors 1 and 2 tell apart the back and save actions built from the same action class.
        UiUtils.setDebouncedClickListener((View)imageView, new NotificationsSettingsAction(this, 1));
        final Button button2 = (Button)this.findCachedViewById(ViewIds.save_notification_settings);
        PreconditionsUtil.checkNotNullWithSuffix((Object)button2, "save_notification_settings");
        UiUtils.setDebouncedClickListener((View)button2, new NotificationsSettingsAction(this, 2));

        // Selector 22 picks how save results are handled; the observer is tied to this activity's
        // lifecycle.
        this.getViewModel().settingsResultLive.observe(this, new ResultDispatcher(this, 22));
    }
}
