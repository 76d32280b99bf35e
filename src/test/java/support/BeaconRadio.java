package support;

import android.content.Context;
import android.content.Intent;

import java.util.Arrays;
import java.util.Collections;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.IntentHandler;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.Region;
import org.altbeacon.beacon.service.RangingData;

/**
 * The Bluetooth radio, a device: it reports the beacons a test names through the beacon library's
 * own ranging callback path (the intent its scanner hands to IntentHandler, which calls every range
 * notifier registered with the BeaconManager), as a scan cycle on a device does.
 *
 * <p>A check-in beacon's frame is its first identifier, 16 bytes: the current stop, the next stop
 * and the relation (3 bytes each), the beacon's device number, a byte of bits (device type, move,
 * login and GPS flags), four empty bytes and a CRC-8 (polynomial 0x07) over the rest.
 */
public final class BeaconRadio {
    /** The type code of the vehicles' beacons. */
    public static final int CHECK_IN_BEACON = 0x0118;

    private BeaconRadio() {
    }

    /** A vehicle's beacon: at {@code currentStop} going to {@code nextStop}, of device type 1 (TI). */
    public static Beacon beacon(long currentStop, long nextStop, long relation, int device) {
        byte[] frame = new byte[16];
        put3(frame, 0, currentStop);
        put3(frame, 3, nextStop);
        put3(frame, 6, relation);
        frame[9] = (byte) device;
        frame[10] = (byte) 0x40;
        int crc = 0;
        for (int i = 0; i < 15; i++) {
            crc ^= frame[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) & 0xFF : (crc << 1) & 0xFF;
            }
        }
        frame[15] = (byte) crc;
        return new Beacon.Builder()
                .setIdentifiers(Arrays.asList(Identifier.fromBytes(frame, 0, 16, false), Identifier.fromInt(1), Identifier.fromInt(2)))
                .setBeaconTypeCode(CHECK_IN_BEACON)
                .setRssi(-60)
                .setTxPower(-59)
                .build();
    }

    /** One scan cycle that saw these beacons, reported while the app ranges the region (as the scanner does). */
    public static void inRange(Context context, Beacon... beacons) {
        Region region = new Region("all-beacons-region", null, null, null);
        if (!BeaconManager.getInstanceForApplication(context).getRangedRegions().contains(region)) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("rangingData", new RangingData(Arrays.asList(beacons), region).toBundle());
        new IntentHandler().convertIntentsToCallbacks(context, intent);
    }

    /** One scan cycle that saw none. */
    public static void noneInRange(Context context) {
        inRange(context, Collections.<Beacon>emptyList().toArray(new Beacon[0]));
    }

    private static void put3(byte[] frame, int at, long value) {
        frame[at] = (byte) (value >> 16);
        frame[at + 1] = (byte) (value >> 8);
        frame[at + 2] = (byte) value;
    }
}
