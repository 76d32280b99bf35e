package pl.bralenor.mka.imka.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.LiveData;
import app.planner.ObserverWrapper;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.ui.actions.RoomStatement;

import scanning.BeaconLayout;
import scanning.ConsumerBinding;
import scanning.RangeListener;
import scanning.ScanConsumer;
import scanning.ScanState;
import scanning.Scanner;

import app.rx.ObserverAdapter;

import io.reactivex.disposables.Disposable;

import org.altbeacon.beacon.Region;
import jobs.ScanJob;

import sqlite.SqlStatement;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.beacon.BeaconEntityExt;
import pl.bralenor.mka.imka.enum_.CICOState;
import pl.bralenor.mka.imka.ui.MainActivity;

import jobs.ScanJobs;

import api.ImkaApi;

import app.storage.AuthorizeApplicationDao;
import app.storage.AuthorizeApplicationDao2;

import beacon.db.BeaconExtDao;
import beacon.db.BeaconExtQueryCallable;

import app.observable.ObservableList;

import app.beacon3.BeaconUpdateCallback;

import app.logging.LogFacade;

import app.holder.Registry;

/**
 * Foreground service that loads the authorized application, observes beacon rows, configures and
 * binds the Scanner, and registers itself as a range notifier.
 */
public final class BeaconService extends Service implements ScanConsumer, RangeListener, HasAndroidInjector {
    public static boolean isRunning = false;
    public static CICOState currentState = CICOState.OFF;
    public BeaconEntityExt beaconEntity;
    public BeaconExtDao beaconEntityExtDao;
    public Scanner beaconManager;
    public AuthorizeApplicationDao authorizeApplicationDao;
    public AuthorizeApplication authorizeApplication;
    public ImkaApi dispatcher;
    public boolean isStarted;
    public DispatchingAndroidInjector<Object> androidInjector;
    public Disposable subscription;
    public final String channelId = "BeaconService";
    public final ArrayList items = new ArrayList();
    public final LinkedHashMap cache = new LinkedHashMap();

    /**
     * Throws until injection has set the field, so call it only after AndroidInjection.inject has
     * run in onCreate.
     */
    public final BeaconExtDao getBeaconEntityExtDao() {
        BeaconExtDao authorizeDao = this.beaconEntityExtDao;
        if (authorizeDao == null) {
            Intrinsics.throwUninitializedPropertyAccessException("beaconEntityExtDao");
            throw null;
        }
        return authorizeDao;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Must run before getBeaconEntityExtDao below, which throws while the field is unset.
        AndroidInjection.inject(this);
        // The subscription is stored so onDestroy can dispose it.
        Disposable rx = Registry.components.subscribeWith(new ObserverAdapter(this, 3));
        this.subscription = rx;
        LiveData liveData = getBeaconEntityExtDao().getAll();
        BeaconUpdateCallback callback = new BeaconUpdateCallback(this, 0);
        // observeForever has no lifecycle owner, so this observer stays registered until it is
        // removed explicitly.
        liveData.observeForever(new ObserverWrapper(callback, 10));
    }

    @Override
    public final void onDestroy() {
        // Disposing first stops component events from reaching the service while it tears down.
        Disposable disposable = this.subscription;
        if (disposable != null) {
            disposable.dispose();
        }
        BeaconExtDao dao = getBeaconEntityExtDao();
        // Runs deleteUnfinishedStatement in a transaction. endTransaction commits only if
        // setTransactionSuccessful was reached, and the statement is released even if the delete
        // throws.
        dao.database.assertNotSuspendingTransaction();
        SqlStatement statement = dao.deleteUnfinishedStatement.acquire();
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
            dao.deleteUnfinishedStatement.release(statement);
        }
        Scanner manager = this.beaconManager;
        if (manager != null) {
            Region region = new Region("myRangingUniqueId", null, null, null);
            LogFacade.debug("BeaconManager", "API stopRangingBeacons " + region);
            LogFacade.debug("BeaconManager", "stopRangingBeaconsInRegion");
            // Region removal happens only when scanning is available and only in the local
            // process. Otherwise it is logged or skipped.
            if (!manager.canScan()) {
                LogFacade.warn("BeaconManager", "Method invocation will be ignored.");
            } else if (!manager.isRemoteProcess()) {
                manager.rangedRegions.remove(region);
                manager.applyRegionChange(3, region);
            }
        }
        Scanner manager2 = this.beaconManager;
        if (manager2 != null) {
            LogFacade.debug("BeaconManager", "API removeAllRangeNotifiers");
            // Clearing all notifiers also drops this service, which startRangingAllBeacons added.
            manager2.rangeNotifiers.clear();
        }
        Scanner manager3 = this.beaconManager;
        if (manager3 != null) {
            LogFacade.debug("BeaconManager", "API unbind");
            if (!manager3.canScan()) {
                LogFacade.warn("BeaconManager", "Method invocation will be ignored.");
            } else {
                // The lock keeps the lookup, unbind and removal of this consumer atomic against
                // other bind and unbind calls.
                synchronized (manager3.consumers) {
                    if (manager3.consumers.containsKey(this)) {
                        LogFacade.debug("BeaconManager", "Unbinding");
                        // The service connection is unbound only when scan jobs are off.
                        if (!manager3.scanJobsEnabled) {
                            unbindService(((ConsumerBinding) manager3.consumers.get(this)).connection);
                        } else {
                            LogFacade.debug("BeaconManager", "Not unbinding from scanning service as we are using scan jobs.");
                        }
                        LogFacade.debug("BeaconManager", "Before unbind, consumer count is " + manager3.consumers.size());
                        manager3.consumers.remove(this);
                        LogFacade.debug("BeaconManager", "After unbind, consumer count is " + manager3.consumers.size());
                        // After the last consumer leaves, the service reference is cleared. With
                        // scan jobs on, both scheduled jobs are also cancelled.
                        if (manager3.consumers.size() == 0) {
                            manager3.service = null;
                            if (manager3.scanJobsEnabled) {
                                LogFacade.info("BeaconManager", "Cancelling scheduled jobs after unbind of last consumer.");
                                ScanJobs scanJobs = ScanJobs.getInstance();
                                Context context = manager3.context;
                                JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
                                jobScheduler.cancel(ScanJob.b(context, "immediateScanJobId"));
                                jobScheduler.cancel(ScanJob.b(context, "periodicScanJobId"));
                                ScanState scanState = scanJobs.scanState;
                                // ScanState may be null. In that case the decrement is skipped,
                                // but cancelled is still set.
                                if (scanState != null) {
                                    scanState.activeCount--;
                                }
                                scanJobs.cancelled = true;
                            }
                        }
                    } else {
                        LogFacade.debug("BeaconManager", "This consumer is not bound to: %s", this);
                        LogFacade.debug("BeaconManager", "Bound consumers: ");
                        for (Map.Entry entry : (Set<Map.Entry>) manager3.consumers.entrySet()) {
                            LogFacade.debug("BeaconManager", String.valueOf(entry.getValue()));
                        }
                    }
                }
            }
        }
        // Called last, after every cleanup step.
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Relies on onCreate having injected the DAO. Otherwise this throws.
        AuthorizeApplicationDao authorizeApplicationDao2 = this.authorizeApplicationDao;
        if (authorizeApplicationDao2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("authorizeApplicationDao");
            throw null;
        }
        // Requires a non-null application for argument 0. A null result throws before any
        // notification or scanner setup.
        AuthorizeApplication data = ((AuthorizeApplicationDao2) authorizeApplicationDao2).getApplication(0);
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.authorizeApplication = data;
        // Notification channels exist only from API 26. Creating one again with the same id reuses
        // the existing channel.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel notificationChannel = new NotificationChannel(this.channelId, "Foreground Service Channel", 4);
            NotificationManager systemService = getSystemService(NotificationManager.class);
            Intrinsics.checkNotNull(systemService);
            systemService.createNotificationChannel(notificationChannel);
        }
        // Tapping the notification opens MainActivity.
        PendingIntent activity = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), 201326592);
        NotificationCompat.Builder notification = new NotificationCompat.Builder(this, this.channelId);
        notification.setContentTitle(getString(R.string.cico_module_is_turned_on));
        notification.setSmallIcon(R.drawable.imka_icon);
        notification.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.imka_icon));
        notification.setContentIntent(activity);
        notification.setPriority(-2);
        notification.setVisibility(-1);
        Notification foregroundNotification = notification.build();
        Intrinsics.checkNotNullExpressionValue(foregroundNotification, "Builder(this, CHANNEL_ID…RET)\n            .build()");
        BeaconExtDao dao = getBeaconEntityExtDao();
        // Only rows where both ciStopId and ciTime are above zero are observed. The query re-runs
        // whenever beacon_entity_ext changes, and each start command adds another observer.
        RoomStatement statement = RoomStatement.create(0, "SELECT * FROM beacon_entity_ext WHERE ciStopId > 0 AND ciTime > 0");
        LiveData liveData = dao.database.invalidationTracker.createLiveData(new String[]{"beacon_entity_ext"}, new BeaconExtQueryCallable(dao, statement, 0));
        BeaconUpdateCallback callback = new BeaconUpdateCallback(this, 1);
        liveData.observeForever(new ObserverWrapper(callback, 10));
        this.beaconManager = Scanner.getInstance(getApplicationContext());
        // Clearing first keeps the parser list to exactly the layouts added below, even if the
        // instance already held some.
        ObservableList filters = this.beaconManager.beaconParsers;
        if (filters != null) {
            filters.clear();
        }
        // Beacon layouts to scan for
        Scanner manager2 = this.beaconManager;
        if (manager2 != null) {
            ObservableList filters2 = manager2.beaconParsers;
            if (filters2 != null) {
                BeaconLayout filter = new BeaconLayout();
                filter.setLayout("m:2-3=beac,i:4-19,i:20-21,i:22-23,p:24-24,d:25-25");
                filters2.add(filter);
            }
        }
        Scanner manager3 = this.beaconManager;
        if (manager3 != null) {
            ObservableList filters3 = manager3.beaconParsers;
            if (filters3 != null) {
                BeaconLayout filter = new BeaconLayout();
                filter.setLayout("s:0-1=feaa,m:2-2=00,p:3-3:-41,i:4-13,i:14-19");
                filters3.add(filter);
            }
        }
        Scanner manager4 = this.beaconManager;
        if (manager4 != null) {
            ObservableList filters4 = manager4.beaconParsers;
            if (filters4 != null) {
                BeaconLayout filter = new BeaconLayout();
                filter.setLayout("s:0-1=feaa,m:2-2=00,p:3-3:-41,i:4-13,i:14-19");
                filters4.add(filter);
            }
        }
        Scanner manager5 = this.beaconManager;
        if (manager5 != null) {
            ObservableList filters5 = manager5.beaconParsers;
            if (filters5 != null) {
                BeaconLayout filter = new BeaconLayout();
                filter.setLayout("x,s:0-1=feaa,m:2-2=20,d:3-3,d:4-5,d:6-7,d:8-11,d:12-15");
                filters5.add(filter);
            }
        }
        Scanner manager6 = this.beaconManager;
        if (manager6 != null) {
            ObservableList filters6 = manager6.beaconParsers;
            if (filters6 != null) {
                BeaconLayout filter = new BeaconLayout();
                filter.setLayout("s:0-1=feaa,m:2-2=10,p:3-3:-41,i:4-21v");
                filters6.add(filter);
            }
        }
        Scanner manager7 = this.beaconManager;
        if (manager7 != null) {
            // A 1100 scan period with a 0 between-period makes scan cycles run back to back in
            // both foreground and background.
            LogFacade.debug("BeaconManager", "API setBackgroundScanPeriod " + 1100);
            manager7.backgroundScanPeriod = 1100L;
        }
        Scanner manager8 = this.beaconManager;
        if (manager8 != null) {
            LogFacade.debug("BeaconManager", "API setForegroundScanPeriod " + 1100);
            manager8.foregroundScanPeriod = 1100L;
        }
        Scanner manager9 = this.beaconManager;
        if (manager9 != null) {
            LogFacade.debug("BeaconManager", "API setBackgroundBetweenScanPeriod " + 0);
            manager9.backgroundBetweenScanPeriod = 0L;
            if (Build.VERSION.SDK_INT >= 26) {
                LogFacade.warn("BeaconManager", "Setting a short backgroundBetweenScanPeriod has no effect on Android 8+, which is limited to scanning every ~15 minutes");
            }
        }
        Scanner manager10 = this.beaconManager;
        if (manager10 != null) {
            LogFacade.debug("BeaconManager", "API setForegroundBetweenScanPeriod " + 0);
            manager10.foregroundBetweenScanPeriod = 0L;
        }
        Scanner manager11 = this.beaconManager;
        if (manager11 != null) {
            manager11.setStatePersistenceEnabled(false);
        }
        // Settings are applied after every value above is set and before bind.
        Scanner manager12 = this.beaconManager;
        if (manager12 != null) {
            manager12.applySettings();
        }
        Scanner manager13 = this.beaconManager;
        if (manager13 != null) {
            LogFacade.debug("BeaconManager", "API bind");
            manager13.bind(this);
        }
        // The notification id must be non-zero for startForeground.
        startForeground(1, foregroundNotification);
        return 2;
    }

    @Override
    public final AndroidInjector<Object> androidInjector() {
        DispatchingAndroidInjector<Object> dispatchingAndroidInjector = this.androidInjector;
        if (dispatchingAndroidInjector != null) {
            return dispatchingAndroidInjector;
        }
        Intrinsics.throwUninitializedPropertyAccessException("androidInjector");
        throw null;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        return null;
    }

    @Override
    public final void startRangingAllBeacons() {
        Region region = new Region("all-beacons-region", null, null, null);
        try {
            // Never taken; keeps the RemoteException handler valid
            if (false) {
                throw (RemoteException) null;
            }
            Scanner manager = this.beaconManager;
            Intrinsics.checkNotNull(manager);
            manager.startRanging(region);
        } catch (RemoteException e) {
            // The failure is only printed. The range notifier below is still added.
            e.printStackTrace();
        }
        Scanner manager2 = this.beaconManager;
        Intrinsics.checkNotNull(manager2);
        LogFacade.debug("BeaconManager", "API addRangeNotifier " + this);
        manager2.rangeNotifiers.add(this);
    }
}
