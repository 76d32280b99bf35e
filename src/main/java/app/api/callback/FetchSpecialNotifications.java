/*
 * Stores the server's special-notification queue, resolves its ids into SpecialNotification
 * objects and then delivers the collected list. When the response carries a queue, it is written
 * through NotificationsQueueDao in one transaction. Each non-null id is then looked up in the
 * notifications list, and an id not found there is fetched with a synchronous
 * getSpecialNotification request whose successful result is appended. The final
 * insertAndSendSpecialNotification call runs whether or not a queue was present. ServiceCallback
 * launches this lambda on AppDispatchers.dispatcher, so the blocking calls happen inside that
 * coroutine rather than in onResponse.
 */
package app.api.callback;

import app.billing.RequestSigner;
import app.error.MainActivityRef;
import app.injection2.PaymentUtils;
import app.notifications.db.NotificationDao;
import app.notifications.db.NotificationsQueueDao;
import app.vision.GeneralUtils;
import app.work.WorkUtils;

import api.ImkaApi;

import kotlin.coroutines.Continuation;

import suspending.SuspendLambdaBase;

import kotlin.jvm.functions.Function1;

import proto.PreconditionsUtil;

import com.google.gson.JsonElement;
import com.google.gson.Gson;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.Id;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.Request;
import pl.bralenor.mka.imka.response.Result;
import pl.bralenor.mka.imka.response.notification.NotificationsQueue;
import pl.bralenor.mka.imka.response.notification.SpecialNotification;
import pl.bralenor.mka.imka.response.notification.SpecialNotificationData;
import pl.bralenor.mka.imka.response.notification.SpecialNotificationResponse;
import pl.bralenor.mka.imka.response.notification.SpecialNotificationUtils;
import pl.bralenor.mka.imka.response.notification.SpecialNotificationsQueue;
import pl.bralenor.mka.imka.response.notification.SpecialNotificationsQueueResponse;

import retrofit2.Response;

public final class FetchSpecialNotifications extends SuspendLambdaBase implements Function1 {
    public final SpecialNotificationsQueueResponse response;
    public final NotificationsQueueDao database;
    public final NotificationDao notificationDao;
    /**
     * This list is both searched for known ids and appended to, and the same object goes to
     * insertAndSendSpecialNotification at the end.
     */
    public final ArrayList notifications;
    public final MainActivityRef context;
    public final ImkaApi httpServices;
    public final AuthorizeApplication authorizeApplication;

    @Override
    public final Object invokeSuspend(Object obj) {
        GeneralUtils.throwIfFailed(obj);
        SpecialNotificationsQueue specialNotificationsQueue = this.response.getData();

        // getData() is null-checked only here; the later getData() calls rely on this test.
        if ((specialNotificationsQueue != null ? specialNotificationsQueue.getNotificationsQueue() : null) != null) {
            NotificationsQueueDao notificationsQueueDao = this.database;
            NotificationsQueue notificationsQueue = this.response.getData().getNotificationsQueue();
            // The insert commits only if setTransactionSuccessful is reached. endTransaction in
            // finally closes the transaction even when insertAdapter.E throws, and that exception
            // then leaves invokeSuspend before any id is resolved.
            notificationsQueueDao.database.assertNotSuspendingTransaction();
            notificationsQueueDao.database.beginTransaction();
            try {
                notificationsQueueDao.insertAdapter.E(notificationsQueue);
                notificationsQueueDao.database.setTransactionSuccessful();
            } finally {
                notificationsQueueDao.database.endTransaction();
            }
            // A null id list skips all lookups, but the list is still delivered below.
            Iterable ids = this.response.getData().getNotificationsQueue().getIds();

            if (ids != null) {
                ArrayList specialNotifications = this.notifications;
                ImkaApi httpServices = this.httpServices;
                AuthorizeApplication authorizeApplication = this.authorizeApplication;

                for (Object element : ids) {
                    // Elements are cast to Long, and a null element is skipped.
                    Long notificationId = (Long) element;

                    if (notificationId != null) {
                        long id = notificationId.longValue();
                        // A fresh iterator is made per id and left by break before the list is
                        // modified, so the append below never disturbs an active iteration.
                        Iterator<SpecialNotification> iterator = specialNotifications.iterator();
                        SpecialNotification specialNotification = null;
                        while (iterator.hasNext()) {
                            SpecialNotification candidate = iterator.next();
                            if (candidate != null && candidate.getId() == id) {
                                specialNotification = candidate;
                                break;
                            }
                        }

                        // A match is added without any request; only unmatched ids cost a network
                        // call.
                        if (specialNotification != null) {
                            specialNotifications.add(specialNotification);
                        } else {
                            PreconditionsUtil.checkNotNullParam(httpServices, "httpServices");
                            PreconditionsUtil.checkNotNullParam(authorizeApplication, "authorizeApplication");
                            Id idObject = new Id(id);
                            // The id is serialized to JSON and used both as the request data and
                            // in building the signed URL with "requestTemp" and keyComms.
                            String data = new Gson().toJson(idObject);
                            RequestSigner requestSigner = RequestSigner.defaultInstance;
                            String keyComms = String.valueOf(authorizeApplication.getKeyComms());
                            RequestName requestName = RequestName.getSpecialNotification;
                            Request request = PaymentUtils.buildCardRequest(authorizeApplication, requestName, data, WorkUtils.buildAuthorizeUrlChecked(authorizeApplication, data, "requestTemp", requestSigner, requestName, data, keyComms));

                            // Any exception from the request or its parsing is caught, so the
                            // remaining ids are still processed and the failed id adds nothing.
                            try {
                                // execute() blocks this coroutine's thread until the reply
                                // arrives, so ids are fetched one at a time.
                                Response response = RequestFactory.createCall(httpServices, request).execute();

                                if (response.isSuccessful() && response.body() != null) {
                                    SpecialNotificationResponse notificationResponse = (SpecialNotificationResponse) new Gson().fromJson((JsonElement) response.body(), SpecialNotificationResponse.class);
                                    Result result = notificationResponse.getResult();
                                    Integer code;
                                    // Same success rule as for the queue: a non-null result whose
                                    // code is 0; a missing code skips the id.
                                    boolean status = result != null && (code = result.getCode()) != null && code.intValue() == 0;

                                    if (status) {
                                        SpecialNotificationData specialNotificationsData = notificationResponse.getData();
                                        if (specialNotificationsData != null) {
                                            SpecialNotification snd = specialNotificationsData.getSpecialNotification();
                                            if (snd != null) {
                                                specialNotifications.add(snd);
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        }
        // Reached on every path that does not throw, including an absent queue or failed lookups,
        // so the list is delivered with whatever it holds.
        SpecialNotificationUtils.INSTANCE.insertAndSendSpecialNotification(this.notificationDao, this.notifications, this.context);
        return Unit.INSTANCE;
    }

    /**
     * The list passed in is stored as a reference and mutated in place; the 1 matches the
     * one-argument invoke.
     */
    public FetchSpecialNotifications(SpecialNotificationsQueueResponse specialNotificationsQueueResponse, NotificationsQueueDao database, NotificationDao notificationDao, ArrayList notifications, MainActivityRef mainActivityRef, ImkaApi httpServices, AuthorizeApplication authorizeApplication, Continuation continuation) {
        super(1, continuation);
        this.response = specialNotificationsQueueResponse;
        this.database = database;
        this.notificationDao = notificationDao;
        this.notifications = notifications;
        this.context = mainActivityRef;
        this.httpServices = httpServices;
        this.authorizeApplication = authorizeApplication;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new FetchSpecialNotifications(response, database, notificationDao, notifications, context, httpServices, authorizeApplication, continuation);
    }

    @Override
    public final Object invoke(Object object) {
        return ((FetchSpecialNotifications) create((Continuation) object)).invokeSuspend(Unit.INSTANCE);
    }
}
