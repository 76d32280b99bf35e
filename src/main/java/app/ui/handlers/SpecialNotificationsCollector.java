/*
 * Coroutine step that takes a list of SpecialNotification entries for MainActivity, drops null
 * entries and passes the rest to the main view model's notificationLiveData through its k method.
 * An empty input list sends nothing, so observers keep their previous value; a list of only nulls
 * sends an empty list. Like the other steps, invoke makes a fresh copy and runs it at once.
 */
package app.ui.handlers;

import app.vision.GeneralUtils;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import pl.bralenor.mka.imka.response.notification.SpecialNotification;
import pl.bralenor.mka.imka.ui.MainActivity;

public final class SpecialNotificationsCollector extends SuspendLambda implements Function1<Object, Object> {
    public final MainActivity activity;
    /**
     * Only read: a new list is built for publishing, so the caller's list keeps its null entries.
     */
    public final ArrayList notifications;

    public SpecialNotificationsCollector(ArrayList arrayList, MainActivity mainActivity, Continuation continuation) {
        super(1, continuation);
        this.notifications = arrayList;
        this.activity = mainActivity;
    }

    public final Continuation create(Continuation continuation) {
        // The copy shares the same list object rather than a duplicate.
        return new SpecialNotificationsCollector(this.notifications, this.activity, continuation);
    }

    public final Object invoke(Object obj) {
        SpecialNotificationsCollector specialNotificationsCollector = (SpecialNotificationsCollector) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        specialNotificationsCollector.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        GeneralUtils.throwIfFailed(obj);
        ArrayList arrayList = this.notifications;
        // Example: [a, null, b] publishes [a, b]; [null] publishes an empty list; [] publishes
        // nothing.
        if (!arrayList.isEmpty()) {
            // Drop null entries before publishing the list.
            ArrayList arrayList2 = new ArrayList();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                SpecialNotification it2 = (SpecialNotification) it.next();
                if (it2 != null) {
                    arrayList2.add(it2);
                }
            }
            // Read by the observer attached to notificationLiveData in MainActivityLiveDataBinder.
            MainActivity mainActivity = this.activity;
            mainActivity.getViewModel().notificationLiveData.k(arrayList2);
        }
        return Unit.INSTANCE;
    }
}
