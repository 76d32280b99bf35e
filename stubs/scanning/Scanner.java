// Stands in for org.altbeacon.beacon.BeaconManager as BeaconService reaches it, where R8 inlined its setters, bind/unbind and stopRanging: the fields hold the values the service sets and applySettings() hands them to the real manager; the parser, notifier, region and consumer fields are views of the real manager's own.
package scanning;

import android.content.Context;

import org.altbeacon.beacon.BeaconConsumer;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;

import java.lang.reflect.Field;
import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.altbeacon.beacon.BeaconParser;

/**
 * Copies the manager's four scan periods and its scan-job flag when it is built, then hands the
 * periods back only through applySettings, while the notifier, region and consumer views read the
 * manager's live collections. This differs from BeaconManager, whose period setters store the new
 * value on the manager at once.
 */
public final class Scanner {
    private static Scanner instance;

    public final BeaconManager manager;
    /** mContext */
    public final Context context;
    /** getBeaconParsers() */
    public final java.util.List<BeaconParser> beaconParsers;
    public long backgroundScanPeriod;
    public long foregroundScanPeriod;
    public long backgroundBetweenScanPeriod;
    public long foregroundBetweenScanPeriod;
    /** getScheduledScanJobsEnabled() */
    public boolean scanJobsEnabled;
    /** serviceMessenger */
    public Object service;

    /** rangeNotifiers: add is addRangeNotifier, clear removeAllRangeNotifiers. */
    public final Set<RangeNotifier> rangeNotifiers = new AbstractSet<RangeNotifier>() {
        @Override
        public Iterator<RangeNotifier> iterator() {
            return manager.getRangingNotifiers().iterator();
        }

        @Override
        public int size() {
            return manager.getRangingNotifiers().size();
        }

        @Override
        public boolean add(RangeNotifier notifier) {
            boolean added = !manager.getRangingNotifiers().contains(notifier);
            manager.addRangeNotifier(notifier);
            return added;
        }

        @Override
        public void clear() {
            manager.removeAllRangeNotifiers();
        }
    };

    /** rangedRegions: the regions stay until applyRegionChange hands the change to the manager. */
    public final java.util.Collection<Region> rangedRegions = new AbstractCollection<Region>() {
        @Override
        public Iterator<Region> iterator() {
            return manager.getRangedRegions().iterator();
        }

        @Override
        public int size() {
            return manager.getRangedRegions().size();
        }

        @Override
        public boolean remove(Object region) {
            // Unlike a removal from BeaconManager's own ranged-region set, this only reports
            // whether the region is ranged and leaves it in place.
            return manager.getRangedRegions().contains(region);
        }
    };

    /** consumers: the manager's own consumer map, each entry's ServiceConnection as ConsumerBinding. */
    public final Map consumers = new AbstractMap<Object, Object>() {
        @SuppressWarnings("unchecked")
        private Map<Object, Object> real() {
            try {
                Field field = BeaconManager.class.getDeclaredField("consumers");
                field.setAccessible(true);
                return (Map<Object, Object>) field.get(manager);
            } catch (ReflectiveOperationException e) {
                // When the manager's consumer map cannot be read, this view is empty, whereas
                // BeaconManager always keeps its own map of bound consumers.
                return Collections.emptyMap();
            }
        }

        @Override
        public Set<Map.Entry<Object, Object>> entrySet() {
            return real().entrySet();
        }

        @Override
        public Object get(Object consumer) {
            Object info = real().get(consumer);
            if (info == null) {
                return null;
            }
            try {
                Field field = info.getClass().getField("beaconServiceConnection");
                return new ConsumerBinding((android.content.ServiceConnection) field.get(info));
            } catch (ReflectiveOperationException e) {
                // A consumer whose connection cannot be read still yields a binding, but with a
                // null connection, where the manager's own entry holds one.
                return new ConsumerBinding(null);
            }
        }

        @Override
        public Object remove(Object consumer) {
            return real().remove(consumer);
        }
    };

    private Scanner(BeaconManager manager, Context context) {
        this.manager = manager;
        this.context = context;
        this.beaconParsers = manager.getBeaconParsers();
        this.backgroundScanPeriod = manager.getBackgroundScanPeriod();
        this.foregroundScanPeriod = manager.getForegroundScanPeriod();
        this.backgroundBetweenScanPeriod = manager.getBackgroundBetweenScanPeriod();
        this.foregroundBetweenScanPeriod = manager.getForegroundBetweenScanPeriod();
        this.scanJobsEnabled = manager.getScheduledScanJobsEnabled();
    }

    /** getInstanceForApplication(context) */
    public static synchronized Scanner getInstance(Context context) {
        BeaconManager manager = BeaconManager.getInstanceForApplication(context);
        if (instance == null || instance.manager != manager) {
            instance = new Scanner(manager, context.getApplicationContext());
        }
        return instance;
    }

    /** getInstanceForApplication(context), under the name the main screen's startup task calls it by. */
    public static Scanner init(Context context) {
        return getInstance(context);
    }

    /** isBleAvailableOrSimulated() */
    public boolean canScan() {
        if (BeaconManager.getBeaconSimulator() != null) {
            return true;
        }
        try {
            return manager.checkAvailability();
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** isScannerInDifferentProcess() */
    public boolean isRemoteProcess() {
        return manager.isScannerInDifferentProcess();
    }

    /** applyChangesToServices(type, region): 2 starts ranging, 3 stops it. */
    public void applyRegionChange(int type, Region region) {
        // Any type other than 2 or 3 is ignored here.
        if (type == 3) {
            manager.stopRangingBeacons(region);
        } else if (type == 2) {
            manager.startRangingBeacons(region);
        }
    }

    /** setRegionStatePersistenceEnabled(enabled) */
    public void setStatePersistenceEnabled(boolean enabled) {
        manager.setRegionStatePersistenceEnabled(enabled);
    }

    /** applySettings(), after the scan periods set on the fields. */
    public void applySettings() {
        manager.setBackgroundScanPeriod(backgroundScanPeriod);
        manager.setForegroundScanPeriod(foregroundScanPeriod);
        manager.setBackgroundBetweenScanPeriod(backgroundBetweenScanPeriod);
        manager.setForegroundBetweenScanPeriod(foregroundBetweenScanPeriod);
        manager.applySettings();
    }

    /** bind(consumer) */
    public void bind(BeaconConsumer consumer) {
        manager.bind(consumer);
        scanJobsEnabled = manager.getScheduledScanJobsEnabled();
    }

    /** startRangingBeacons(region) */
    public void startRanging(Region region) throws android.os.RemoteException {
        manager.startRangingBeacons(region);
    }

    /** stopRangingBeacons for every region being ranged. */
    public void stopRanging() {
        for (Region region : new java.util.ArrayList<>(manager.getRangedRegions())) {
            manager.stopRangingBeacons(region);
        }
    }
}
