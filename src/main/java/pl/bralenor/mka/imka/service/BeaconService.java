/*
 * Runs as a foreground Android service that ranges for Bluetooth beacons and records check-ins.
 * onCreate injects dependencies, subscribes to Registry.components and observes every beacon row
 * through the DAO. onStartCommand loads the stored AuthorizeApplication, observes the check-in
 * rows, configures the shared Scanner with five layouts, binds to it and posts the foreground
 * notification. startRangingAllBeacons starts the catch-all region and registers this service as a
 * RangeNotifier, so each batch reaches didRangeBeaconsInRegion. That method decodes frames, merges
 * them with the items list and launches BeaconSyncCoroutine for new readings. onDestroy detaches
 * the observers, runs the DAO's unfinished-row delete, and stops ranging and unbinds.
 */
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
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Objects;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.ui.actions.RoomStatement;

import org.altbeacon.beacon.BeaconParser;
import scanning.ConsumerBinding;
import org.altbeacon.beacon.RangeNotifier;
import scanning.ScanConsumer;
import scanning.ScanState;
import scanning.Scanner;

import app.rx.ObserverAdapter;

import io.reactivex.disposables.Disposable;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.Region;
import jobs.ScanJob;

import androidx.sqlite.db.SupportSQLiteStatement;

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

import java.util.List;

import app.beacon3.BeaconSyncCoroutine;
import app.beacon3.BeaconUpdateCallback;

import app.ui.PostJourneyBlock;
import app.vision.ae_2;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import app.vision.kb_2;

import hex.HexUtils;

import kotlinx.coroutines.Dispatchers;

import pl.bralenor.mka.imka.response.cico.StopListItem;

import org.altbeacon.beacon.logging.LogManager;

import app.holder.Registry;

public final class BeaconService extends Service implements ScanConsumer, RangeNotifier, HasAndroidInjector {
    /**
     * These static values are process-wide; no method in this class writes them.
     */
    public static boolean isRunning = false;
    public static CICOState currentState = CICOState.OFF;
    /**
     * The tracked reading. didRangeBeaconsInRegion moves it to a new stop and re-inserts it when a
     * reading with the same relation reports a different current stop; this class never assigns
     * the field itself.
     */
    public BeaconEntityExt beaconEntity;
    public BeaconExtDao beaconEntityExtDao;
    /**
     * Stays null until onStartCommand fetches the shared Scanner, which is why onDestroy tests it
     * before every use.
     */
    public Scanner beaconManager;
    public AuthorizeApplicationDao authorizeApplicationDao;
    public AuthorizeApplication authorizeApplication;
    public ImkaApi dispatcher;
    public boolean isStarted;
    public DispatchingAndroidInjector<Object> androidInjector;
    public Disposable subscription;
    /**
     * The same id creates the channel and builds the notification, so both uses must agree.
     */
    public final String channelId = "BeaconService";
    /**
     * Holds readings already known to the service. didRangeBeaconsInRegion looks them up by
     * relation and may replace one with a newer reading.
     */
    public final ArrayList items = new ArrayList();
    public final LinkedHashMap cache = new LinkedHashMap();
    /**
     * These are kept because observers added with observeForever stay attached until
     * removeObserver is called with the same instance.
     */
    private LiveData allBeaconsLiveData;
    private ObserverWrapper allBeaconsObserver;
    private LiveData checkInLiveData;
    private ObserverWrapper checkInObserver;

    /**
     * Throws instead of returning null when injection did not set the DAO, so every caller can
     * rely on a non-null DAO.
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
        AndroidInjection.inject(this);
        // The Disposable is stored so onDestroy can end this subscription.
        Disposable rx = Registry.components.subscribeWith(new ObserverAdapter(this, 3));
        this.subscription = rx;
        LiveData liveData = getBeaconEntityExtDao().getAll();
        BeaconUpdateCallback callback = new BeaconUpdateCallback(this, 0);
        this.allBeaconsLiveData = liveData;
        this.allBeaconsObserver = new ObserverWrapper(callback, 10);
        // observeForever ignores lifecycles, so this observer keeps receiving updates until
        // onDestroy removes it.
        liveData.observeForever(this.allBeaconsObserver);
    }

    @Override
    public final void onDestroy() {
        // Teardown starts by stopping the Rx subscription and both LiveData observers, so no
        // database or Rx callback reaches the service while the rest is released.
        Disposable disposable = this.subscription;
        if (disposable != null) {
            disposable.dispose();
        }
        if (this.allBeaconsLiveData != null) {
            this.allBeaconsLiveData.removeObserver(this.allBeaconsObserver);
        }
        if (this.checkInLiveData != null) {
            this.checkInLiveData.removeObserver(this.checkInObserver);
        }
        BeaconExtDao dao = getBeaconEntityExtDao();
        // This is Room's guard against running the blocking delete inside a suspending
        // transaction. The delete then commits in its own transaction, and the finally block
        // returns the statement to its pool even when the update throws.
        dao.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = dao.deleteUnfinishedStatement.acquire();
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
            // This must equal the region built in startRangingAllBeacons (same id, null
            // identifiers), because removal from rangedRegions depends on Region equality.
            Region region = new Region("all-beacons-region", null, null, null);
            LogManager.d("BeaconManager", "API stopRangingBeacons " + region);
            LogManager.d("BeaconManager", "stopRangingBeaconsInRegion");
            // If the scanner cannot scan, the call is only logged; in a remote process the local
            // region set is left as it is.
            if (!manager.canScan()) {
                LogManager.w("BeaconManager", "Method invocation will be ignored.");
            } else if (!manager.isRemoteProcess()) {
                manager.rangedRegions.remove(region);
                manager.applyRegionChange(3, region);
            }
        }
        Scanner manager2 = this.beaconManager;
        if (manager2 != null) {
            LogManager.d("BeaconManager", "API removeAllRangeNotifiers");
            // This clears every notifier on the shared Scanner, not only this service.
            manager2.rangeNotifiers.clear();
        }
        Scanner manager3 = this.beaconManager;
        if (manager3 != null) {
            LogManager.d("BeaconManager", "API unbind");
            if (!manager3.canScan()) {
                LogManager.w("BeaconManager", "Method invocation will be ignored.");
            } else {
                // Holding the consumers lock keeps this lookup, unbind and removal atomic with
                // respect to other threads touching the same map.
                synchronized (manager3.consumers) {
                    if (manager3.consumers.containsKey(this)) {
                        LogManager.d("BeaconManager", "Unbinding");
                        // With scan jobs there is no service connection to unbind, so only the map
                        // entry is removed.
                        if (!manager3.scanJobsEnabled) {
                            unbindService(((ConsumerBinding) manager3.consumers.get(this)).connection);
                        } else {
                            LogManager.d("BeaconManager", "Not unbinding from scanning service as we are using scan jobs.");
                        }
                        LogManager.d("BeaconManager", "Before unbind, consumer count is " + manager3.consumers.size());
                        manager3.consumers.remove(this);
                        LogManager.d("BeaconManager", "After unbind, consumer count is " + manager3.consumers.size());
                        // Once the last consumer leaves, the scanner drops its service reference.
                        // In scan-job mode it also cancels both scheduled jobs, lowers the active
                        // count and marks ScanJobs as cancelled.
                        if (manager3.consumers.size() == 0) {
                            manager3.service = null;
                            if (manager3.scanJobsEnabled) {
                                LogManager.i("BeaconManager", "Cancelling scheduled jobs after unbind of last consumer.");
                                ScanJobs scanJobs = ScanJobs.getInstance();
                                Context context = manager3.context;
                                JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
                                jobScheduler.cancel(ScanJob.b(context, "immediateScanJobId"));
                                jobScheduler.cancel(ScanJob.b(context, "periodicScanJobId"));
                                ScanState scanState = scanJobs.scanState;
                                if (scanState != null) {
                                    scanState.activeCount--;
                                }
                                scanJobs.cancelled = true;
                            }
                        }
                    } else {
                        // Reached when the scanner exists but this service is not in its consumers
                        // map; the branch only logs the bound consumers.
                        LogManager.d("BeaconManager", "This consumer is not bound to: %s", this);
                        LogManager.d("BeaconManager", "Bound consumers: ");
                        for (Map.Entry entry : (Set<Map.Entry>) manager3.consumers.entrySet()) {
                            LogManager.d("BeaconManager", String.valueOf(entry.getValue()));
                        }
                    }
                }
            }
        }
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command reloads the stored application record and fails fast if injection
        // left the DAO null.
        AuthorizeApplicationDao authorizeApplicationDao2 = this.authorizeApplicationDao;
        if (authorizeApplicationDao2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("authorizeApplicationDao");
            throw null;
        }
        AuthorizeApplication data = ((AuthorizeApplicationDao2) authorizeApplicationDao2).getApplication(0);
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.authorizeApplication = data;
        // Notification channels exist only from API 26, so older versions build the notification
        // without creating one.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel notificationChannel = new NotificationChannel(this.channelId, "Foreground Service Channel", 4);
            NotificationManager systemService = getSystemService(NotificationManager.class);
            Intrinsics.checkNotNull(systemService);
            systemService.createNotificationChannel(notificationChannel);
        }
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
        // whenever beacon_entity_ext changes, and each start command replaces the previous observer.
        RoomStatement statement = RoomStatement.create(0, "SELECT * FROM beacon_entity_ext WHERE ciStopId > 0 AND ciTime > 0");
        LiveData liveData = dao.database.invalidationTracker.createLiveData(new String[]{"beacon_entity_ext"}, new BeaconExtQueryCallable(dao, statement, 0));
        BeaconUpdateCallback callback = new BeaconUpdateCallback(this, 1);
        // The earlier LiveData instance is detached before the field is overwritten, since
        // afterwards the old observer could no longer be removed.
        if (this.checkInLiveData != null) {
            this.checkInLiveData.removeObserver(this.checkInObserver);
        }
        this.checkInLiveData = liveData;
        this.checkInObserver = new ObserverWrapper(callback, 10);
        liveData.observeForever(this.checkInObserver);
        // The Scanner is a shared instance. Its parser list is cleared first, so a repeated start
        // command does not add the same layouts twice.
        this.beaconManager = Scanner.getInstance(getApplicationContext());
        List filters = this.beaconManager.beaconParsers;
        if (filters != null) {
            filters.clear();
        }
        // Beacon layouts to scan for
        Scanner manager2 = this.beaconManager;
        if (manager2 != null) {
            List filters2 = manager2.beaconParsers;
            if (filters2 != null) {
                // Five layouts are added in this order, but didRangeBeaconsInRegion decodes only
                // beacons whose type code is 0x0118 or 0xF00D.
                BeaconParser filter = new BeaconParser();
                filter.setBeaconLayout("m:2-3=beac,i:4-19,i:20-21,i:22-23,p:24-24,d:25-25");
                filters2.add(filter);
            }
        }
        Scanner manager3 = this.beaconManager;
        if (manager3 != null) {
            List filters3 = manager3.beaconParsers;
            if (filters3 != null) {
                BeaconParser filter = new BeaconParser();
                filter.setBeaconLayout("s:0-1=feaa,m:2-2=00,p:3-3:-41,i:4-13,i:14-19");
                filters3.add(filter);
            }
        }
        Scanner manager4 = this.beaconManager;
        if (manager4 != null) {
            List filters4 = manager4.beaconParsers;
            if (filters4 != null) {
                BeaconParser filter = new BeaconParser();
                filter.setBeaconLayout("m:2-3=0118,i:4-19,i:20-21,i:22-23,p:24-24,d:25-25");
                filters4.add(filter);
            }
        }
        Scanner manager5 = this.beaconManager;
        if (manager5 != null) {
            List filters5 = manager5.beaconParsers;
            if (filters5 != null) {
                BeaconParser filter = new BeaconParser();
                filter.setBeaconLayout("x,s:0-1=feaa,m:2-2=20,d:3-3,d:4-5,d:6-7,d:8-11,d:12-15");
                filters5.add(filter);
            }
        }
        Scanner manager6 = this.beaconManager;
        if (manager6 != null) {
            List filters6 = manager6.beaconParsers;
            if (filters6 != null) {
                BeaconParser filter = new BeaconParser();
                filter.setBeaconLayout("s:0-1=feaa,m:2-2=10,p:3-3:-41,i:4-21v");
                filters6.add(filter);
            }
        }
        Scanner manager7 = this.beaconManager;
        if (manager7 != null) {
            // Both scan periods are set to 1100 ms and both between-scan gaps to 0 ms, so scans
            // follow each other without pause.
            LogManager.d("BeaconManager", "API setBackgroundScanPeriod " + 1100);
            manager7.backgroundScanPeriod = 1100L;
        }
        Scanner manager8 = this.beaconManager;
        if (manager8 != null) {
            LogManager.d("BeaconManager", "API setForegroundScanPeriod " + 1100);
            manager8.foregroundScanPeriod = 1100L;
        }
        Scanner manager9 = this.beaconManager;
        if (manager9 != null) {
            LogManager.d("BeaconManager", "API setBackgroundBetweenScanPeriod " + 0);
            manager9.backgroundBetweenScanPeriod = 0L;
            if (Build.VERSION.SDK_INT >= 26) {
                LogManager.w("BeaconManager", "Setting a short backgroundBetweenScanPeriod has no effect on Android 8+, which is limited to scanning every ~15 minutes");
            }
        }
        Scanner manager10 = this.beaconManager;
        if (manager10 != null) {
            LogManager.d("BeaconManager", "API setForegroundBetweenScanPeriod " + 0);
            manager10.foregroundBetweenScanPeriod = 0L;
        }
        Scanner manager11 = this.beaconManager;
        if (manager11 != null) {
            manager11.setStatePersistenceEnabled(false);
        }
        Scanner manager12 = this.beaconManager;
        if (manager12 != null) {
            // This runs after all the period fields above are written and before bind registers
            // the consumer.
            manager12.applySettings();
        }
        Scanner manager13 = this.beaconManager;
        if (manager13 != null) {
            LogManager.d("BeaconManager", "API bind");
            // Registers this service as a consumer; ranging itself begins in
            // startRangingAllBeacons, which this class implements for ScanConsumer.
            manager13.bind(this);
        }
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
        // Returning null means clients cannot bind; the service is used only as a started service.
        return null;
    }

    @Override
    public final void startRangingAllBeacons() {
        // With a fixed id and null identifiers, this region matches any beacon. onDestroy builds
        // an equal region to stop the ranging.
        Region region = new Region("all-beacons-region", null, null, null);
        try {
            // Never taken; keeps the RemoteException handler valid
            if (false) {
                throw (RemoteException) null;
            }
            Scanner manager = this.beaconManager;
            Intrinsics.checkNotNull(manager);
            // Throws if onStartCommand has not yet set the scanner.
            manager.startRanging(region);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        Scanner manager2 = this.beaconManager;
        Intrinsics.checkNotNull(manager2);
        LogManager.d("BeaconManager", "API addRangeNotifier " + this);
        // From here on, ranging results for this service arrive in didRangeBeaconsInRegion.
        manager2.rangeNotifiers.add(this);
    }

    /**
     * The ranging callback: decodes each check-in beacon's frame (stops, relation, device), keeps
     * at most one reading per relation and hands the new ones to BeaconSyncCoroutine. R8 had
     * inlined this body into the library's intent handler (BeaconEventHandlerLibraryParts.java).
     */
    @Override
    public final void didRangeBeaconsInRegion(Collection<Beacon> beacons, Region region) {
        BeaconService app = this;
        // Holds readings that are new for their relation in this batch; they go to
        // BeaconSyncCoroutine together at the end instead of being written one by one.
        ArrayList<BeaconEntityExt> localList = new ArrayList<>();
        // A null or empty batch skips decoding, and because localList stays empty, no coroutine
        // starts.
        if(beacons != null && !beacons.isEmpty()){
            Iterator<Beacon> iterator = beacons.iterator();
            while (iterator.hasNext()) {
                Beacon beacon = iterator.next();
                // Only beacons whose type code equals one of these two values are decoded;
                // every other beacon in the batch is skipped.
                if(beacon.getBeaconTypeCode() == 0x0118 || beacon.getBeaconTypeCode() == 0xF00D){
                    // Each decoded beacon needs at least three identifiers for these get calls;
                    // only the first one feeds the decoding below.
                    Identifier namespaceId = beacon.getIdentifiers().get(0);
                    Identifier beaconInstanceId = beacon.getIdentifiers().get(1);
                    Identifier beaconInstance2Id = beacon.getIdentifiers().get(2);
                    Identifier uuid = beacon.getIdentifiers().get(0);
                    Identifier instanceId = beacon.getIdentifiers().get(1);
                    // Dashes are stripped so only hex digits remain; this dash-free text is also
                    // what setUuid stores.
                    String uuidString = uuid.toString().replace("-", "");
                    boolean valid = true;

                    // parse the hex identifier into bytes, padding an odd length with a leading zero
                    String paddedUuid;
                    // For example, "abc" becomes "0abc" and yields the two bytes 0x0a and 0xbc.
                    if (uuidString.length() % 2 != 0) {
                        paddedUuid = "0" + uuidString;
                    } else {
                        paddedUuid = uuidString;
                    }
                    int dataLength = paddedUuid.length() / 2;
                    byte[] idsData = new byte[dataLength];
                    for (int index = 0; index < dataLength; index++) {
                        int offset = index * 2;
                        // Each pair is parsed in base 16 and cast to byte, so "ff" gives 255 and
                        // then the signed value -1.
                        idsData[index] = (byte) Integer.parseInt(paddedUuid.substring(offset, offset + 2), 16);
                    }

                    // table-driven checksum over the identifier bytes; zero means the frame is valid
                    byte controlSum = 0;
                    for (int index = 0; index < dataLength; index++) {
                        // Bytes are signed, so masking the XOR with 0xff keeps the array index in
                        // 0..255.
                        controlSum = ae_2.a[(controlSum ^ idsData[index]) & 0xff];
                    }
                    int calculatedControlSum = controlSum;

                    if (calculatedControlSum != 0) {
                        valid = false;
                    } else {
                                    valid = true;
                                }

                    double distance;
                    // This fallback estimate is used only when beacon.getDistance() is infinite.
                    // X == 0 gives the value -1. Otherwise the estimate uses X / -59.
                    // Example: X = -59 gives ratio 1.0 and 0.89976 + 0.111 = 1.01076.
                    // X = -30 gives ratio about 0.508 and 0.508^10 is about 0.0011.
                    if (Double.isInfinite(beacon.getDistance())) {
                        if (beacon.getRssi() == 0) {
                            distance = -1;
                        } else {
                            double ratio = beacon.getRssi() * 1.0 / -59;
                            if (ratio < 1.0) {
                                distance = Math.pow(ratio, 10);
                            } else {
                                double accuracy = (0.89976) * Math.pow(ratio, 7.7095) + 0.111;
                                distance = accuracy;
                            }
                        }
                    } else {
                        distance = beacon.getDistance();
                    }
                    
                    if (valid) {
                        BeaconEntityExt beaconEntityExt = new BeaconEntityExt();
                        // Bytes 0-2, 3-5 and 6-8 each form a three-byte value for current stop,
                        // next stop and relation. A leading zero byte is added so HexUtils.toLong
                        // receives four bytes.
                        beaconEntityExt.setCurrentStop(HexUtils.toLong(
                            new byte[] {0x00, idsData[0], idsData[1], idsData[2]}));
                        beaconEntityExt.setNextStop(HexUtils.toLong(
                            new byte[] {0x00, idsData[3], idsData[4], idsData[5]}));
                        beaconEntityExt.setRelation(HexUtils.toLong(
                            new byte[] {0x00, idsData[6], idsData[7], idsData[8]}));

                        // Everything after byte 8 is the device part. It needs at least two bytes,
                        // since the substrings below read bits 0 to 12.
                        byte[] idArray = Arrays.copyOfRange(idsData, 9, idsData.length);

                        StringBuilder sb = new StringBuilder();
                        for (byte idByte : idArray) {
                            // The substrings below parse this text as binary digits, so each table
                            // entry supplies the bits of one unsigned byte value.
                            sb.append(HexUtils.BINARY_STRINGS[idByte & 0xFF]);
                        }
                        String beaconID = sb.toString();
                        // Bits 0-7 give the device id, bits 8-9 the device type, and bits 10, 11
                        // and 12 single flags. For example, text starting 0000010110101 gives
                        // device id 5, type 2, move flag 1, login flag 0 and GPS fix 1.
                        beaconEntityExt.setDeviceId(Integer.parseInt(beaconID.substring(0, 8), 2));
                        beaconEntityExt.setDeviceType(Integer.parseInt(beaconID.substring(8, 10), 2));
                        beaconEntityExt.setMoveFlag(Integer.parseInt(beaconID.substring(10, 11), 2));
                        beaconEntityExt.setLoginFlag(Integer.parseInt(beaconID.substring(11, 12), 2));
                        beaconEntityExt.setGpsFix(Integer.parseInt(beaconID.substring(12, 13), 2));

                        // Epoch milliseconds at the moment of decoding.
                        beaconEntityExt.setLastTime(new Date().getTime());

                        beaconEntityExt.setDistance(distance);
                        beaconEntityExt.setUuid(uuidString);

                        // Set when the relation is unknown or its reading moved further along the
                        // course; a reading at the same stop only refreshes the stored entry.
                        boolean needInsert = false;

                        BeaconEntityExt local = null;
                        // The first stored item with the same relation wins.
                        Iterator iterator1 = app.items.iterator();
                        while (iterator1.hasNext()){
                            BeaconEntityExt localObject = (BeaconEntityExt) iterator1.next();
                            if(localObject.getRelation() == beaconEntityExt.getRelation()){
                                local = localObject;
                                break;
                            }
                        }

                        if (local != null) {
                            // After the two searches, localStopItem is the course stop matching
                            // the new reading and stopItem is the one matching the stored reading.
                            // Both stay null when the course or its stop list is missing.
                            if (local.getCurrentStop() != beaconEntityExt.getCurrentStop()) {
                                StopListItem localStopItem = null;
                                if (local.getCourse() != null) {
                                    StopListItem stopItem = null;
                                    if (local.getCourse().getStopList() != null) {
                                        Iterator<StopListItem> iterator2 = local.getCourse().getStopList().iterator();
                                        StopListItem currentStopItem = null;
                                        while (iterator2.hasNext()) {
                                            currentStopItem = iterator2.next();
                                            if (currentStopItem != null && currentStopItem.getId() != null && currentStopItem.getId() == beaconEntityExt.getCurrentStop()) {
                                                stopItem = currentStopItem;
                                                break;
                                            }
                                        }
                                        localStopItem = stopItem;
                                    }
                                }
                                StopListItem stopItem = null;
                                if (local.getCourse() != null) {
                                    StopListItem stopItem2 = null;
                                    if (local.getCourse().getStopList() != null) {
                                        Iterator<StopListItem> localIterator = local.getCourse().getStopList().iterator();
                                        StopListItem stopListItem = null;

                                        while (localIterator.hasNext()) {
                                            stopListItem = localIterator.next();
                                            if (stopListItem != null && stopListItem.getId() != null && stopListItem.getId() == local.getCurrentStop()) {
                                                stopItem2 = stopListItem;
                                                break;
                                            }
                                        }

                                        stopItem = stopItem2;
                                    }
                                }

                                // Objects.equals treats two nulls as equal, so an item without a
                                // course or stop list never triggers an insert here.
                                boolean correctStop = Objects.equals(stopItem, localStopItem);
                                if (!correctStop) {
                                    // insert only when the new stop lies further along the course than the stored one
                                    int storedStopIndex = local.getCourse().getStopList().indexOf(stopItem);
                                    // For example, a stored stop at index 2 and a new stop at
                                    // index 4 set needInsert, while a new stop at index 1 does
                                    // not.
                                    if (local.getCourse().getStopList().indexOf(localStopItem) > storedStopIndex) {
                                        needInsert = true;
                                    }
                                }
                            } else {
                                // Same stop as before: only the stored item's lastTime is
                                // refreshed, and nothing is queued.
                                local.setLastTime(new Date().getTime());
                            }
                        } else {
                            // There is no stored item for this relation yet, so the reading is
                            // always a candidate.
                            needInsert = true;
                        }

                        if (needInsert) {
                            BeaconEntityExt newObject = null;
                            // Looks for an earlier reading of the same relation already queued in
                            // this batch, so each relation is queued at most once per call.
                            Iterator localIterator3 = localList.iterator();

                            while(localIterator3.hasNext()) {
                                BeaconEntityExt localObject3 = (BeaconEntityExt) localIterator3.next();
                                if(localObject3.getRelation() == beaconEntityExt.getRelation()){
                                    newObject = localObject3;
                                    break;
                                }
                            }

                            // When the reading belongs to the tracked beaconEntity and its stop
                            // changed, the tracked row gets the new stops and time and is inserted
                            // directly; the reading itself is not queued.
                            if (app.beaconEntity != null && beaconEntityExt.getRelation() == app.beaconEntity.getRelation()
                                    && app.beaconEntity.getCurrentStop() != beaconEntityExt.getCurrentStop()) {
                                if (app.beaconEntity != null) {
                                    app.beaconEntity.setCurrentStop(beaconEntityExt.getCurrentStop());
                                }
                                if (app.beaconEntity != null) {
                                    app.beaconEntity.setNextStop(beaconEntityExt.getNextStop());
                                }
                                if (app.beaconEntity != null) {
                                    app.beaconEntity.setLastTime(new Date().getTime());
                                }
                                app.getBeaconEntityExtDao().insert(app.beaconEntity);
                            } else {
                                // This is the first reading of the relation in the batch, so it is
                                // queued for BeaconSyncCoroutine.
                                if (newObject == null) {
                                    localList.add(beaconEntityExt);
                                } else {
                                    // Only a queued reading with flag 2 is swapped out of items
                                    // for the new reading, which inherits its course and is
                                    // inserted through the DAO.
                                    if (newObject.getFlag() == 2) {
                                        beaconEntityExt.setLastTime(new Date().getTime());
                                        beaconEntityExt.setCourse(newObject.getCourse());
                                        app.items.remove(newObject);
                                        app.items.add(beaconEntityExt);
                                        app.getBeaconEntityExtDao().insert(beaconEntityExt);
                                    }

                                    // The queued reading's time is refreshed whether or not it was
                                    // swapped.
                                    newObject.setLastTime(new Date().getTime());
                                }
                            }
                        }
                    }
                }
            }
        }

        // One coroutine per non-empty batch, launched on the IO dispatcher, receives the queued
        // readings. The DAO inserts above run synchronously inside this callback instead.
        if (!localList.isEmpty()) {
            BeaconSyncCoroutine synccoroutine = new BeaconSyncCoroutine(app, localList, app, null);
            BuildersKt.launch(kb_2.a(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostJourneyBlock(synccoroutine, null));
        }
    }
}
