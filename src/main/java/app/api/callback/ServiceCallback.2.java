// The parts of ServiceCallback.java that do not compile yet, unchanged and in their order; each moves back
// when its issue brings in what it needs.

// ---- imports ----
import app.error.MainActivityRef;
import pl.bralenor.mka.imka.response.notification.SpecialNotificationUtils;
import pl.bralenor.mka.imka.ui.MainActivity;
import dialog.DialogButtonListener;

// ---- members ----
    /**
     * Mode 0: target is the activity ref, data is the notification list, payload is the
     * NotificationDao, and secondaryLiveData is the queue DAO. completion is later cast to
     * Function0, so the listener passed here must implement it.
     */
    public ServiceCallback(MainActivityRef mainActivityRef, ArrayList notifications, DialogButtonListener completion, Context context, c0_2 liveData, NotificationDao notificationDao, NotificationsQueueDao database, ImkaApi httpServices, AuthorizeApplication authorizeApplication) {
        this.target = mainActivityRef;
        this.data = notifications;
        this.completion = completion;
        this.context = context;
        this.liveData = liveData;
        this.payload = notificationDao;
        this.secondaryLiveData = database;
        this.httpServices = httpServices;
        this.authorizeApplication = authorizeApplication;
        int mode = 0;
        this.mode = mode;
    }

// (original line 133)     public void onFailure(Call call, Throwable t) {
            case 0:
            PreconditionsUtil.checkNotNullParam(call, "call");
            PreconditionsUtil.checkNotNullParam(t, "t");
            MainActivityRef mainActivityRef = (MainActivityRef) this.target;
            ArrayList notifications = (ArrayList) this.data;
            ((MainActivity) mainActivityRef).showSpecialNotifications(notifications);
            ((Function0) this.completion).invoke();
            break;

// (original line 186)     public void onResponse(final Call call, final Response response) {
            case 0:
            PreconditionsUtil.checkNotNullParam(call, "call");
            PreconditionsUtil.checkNotNullParam(response, "response");
            // Starts empty. Every mode 0 path below ends by invoking completion, except code 9.
            ArrayList<SpecialNotification> newSpecialNotifications = new ArrayList<>();

            if (response.isSuccessful() && response.body() != null) {
                SpecialNotificationsQueueResponse notificationsQueueResponse = (SpecialNotificationsQueueResponse)
                    new JsonSerializer().fromJson(
                        (JsonElement) response.body(),
                        SpecialNotificationsQueueResponse.class
                    );

                ErrorMsg errorMsg = ErrorMsgMapper.toErrorMsg(
                    notificationsQueueResponse.getResult(),
                    this.context
                );

                // Code 9 posts the error and returns early, with no insert and no completion call.
                if (errorMsg.getCode() == 9) {
                    this.liveData.k(errorMsg);
                    return;
                } else if (errorMsg.getCode() == 0) {
                    NotificationsQueueDao database =
                        (NotificationsQueueDao) this.secondaryLiveData;

                    NotificationDao notificationDao =
                        (NotificationDao) this.payload;

                    MainActivityRef mainActivityRef = (MainActivityRef) this.target;

                    ImkaApi httpServices = this.httpServices;

                    AuthorizeApplication authorizeApplication =
                        this.authorizeApplication;

                    // Gets the new empty list, so only the notifications resolved by the worker
                    // are delivered.
                    FetchSpecialNotifications specialNotificationsWorker =
                        new FetchSpecialNotifications(
                            notificationsQueueResponse,
                            database,
                            notificationDao,
                            newSpecialNotifications,
                            mainActivityRef,
                            httpServices,
                            authorizeApplication,
                            null
                        );

                    CoroutineLauncher.launch(
                        GeneralUtils.wrapWithDispatcher(AppDispatchers.dispatcher),
                        null,
                        new PostJourneyBlock(specialNotificationsWorker, null),
                        3
                    );

                } else {
                    // Any other result code delivers the empty list.
                    NotificationDao notificationDao =
                        (NotificationDao) this.payload;

                    MainActivityRef mainActivityRef = (MainActivityRef) this.target;

                    SpecialNotificationUtils.INSTANCE
                        .insertAndSendSpecialNotification(
                            notificationDao,
                            newSpecialNotifications,
                            mainActivityRef
                        );
                }

            } else {
                // A non-successful HTTP status or an empty body also delivers the empty list.
                NotificationDao notificationDao =
                    (NotificationDao) this.payload;

                MainActivityRef mainActivityRef = (MainActivityRef) this.target;

                SpecialNotificationUtils.INSTANCE
                    .insertAndSendSpecialNotification(
                        notificationDao,
                        newSpecialNotifications,
                        mainActivityRef
                    );
            }

            // Runs right after the launch, without waiting for the worker to finish.
            Function0 operation = (Function0) this.completion;
            operation.invoke();

            break;
