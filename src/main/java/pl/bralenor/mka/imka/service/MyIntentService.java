/*
 * Handles intents on the IntentService worker thread. For the "ACTION_SI_ID" action it reads the
 * "id" long extra and launches a TicketReminderCoroutine for that id on the IO dispatcher. Dagger
 * injection runs in onCreate, before any intent is handled. androidInjector() raises an
 * uninitialized-property exception if the injector field was never set.
 */
package pl.bralenor.mka.imka.service;

import android.app.IntentService;
import android.content.Intent;

import storage.SiPeriodCycleTicketDao;

import storage.SiDao;

import dagger.android.AndroidInjection;
import app.vision.CoroutineLauncher;
import app.vision.GeneralUtils;

import app.injection2.SwitchingInjector;

import proto.PreconditionsUtil;

import app.ui.PostJourneyBlock;

import app.dispatch2.AppDispatchers;

import app.beacon3.TicketReminderCoroutine;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

public final class MyIntentService extends IntentService implements HasAndroidInjector {

    public DispatchingAndroidInjector<Object> androidInjector;

    public SiDao siAlarmDao;

    public SiPeriodCycleTicketDao siDao;

    public MyIntentService() {
        super("MyIntentService");
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        // getLongExtra returns 0 when "id" is missing, so id is null only for a null intent, and
        // an id of 0 still reaches the reminder.
        Long id = intent != null ? intent.getLongExtra("id", 0L) : null;

        if (intent != null) {
            String action = intent.getAction();
            // The hash comparison is a quick pre-check; equals makes the final decision, and every
            // other action is ignored.
            if (action != null && action.hashCode() == 788926555 && action.equals("ACTION_SI_ID")) {
                if (id != null) {
                    long idValue = id;
                    CoroutineLauncher.launch(
                            GeneralUtils.wrapWithDispatcher(AppDispatchers.io), null,
                            new PostJourneyBlock(new TicketReminderCoroutine(this, idValue, null), null), 3);

                }
            }
        }
    }

    @Override
    public final AndroidInjector<Object> androidInjector() {
        DispatchingAndroidInjector<Object> injector = this.androidInjector;
        if (injector != null) {
            return injector;
        } else {
            PreconditionsUtil.throwUninitializedPropertyAccessException("androidInjector");
            throw null;
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Injection has to follow super.onCreate and has to finish before onHandleIntent reads the
        // injected DAO fields.
        AndroidInjection.inject(this);
    }
}
