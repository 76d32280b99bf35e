package beacon

import android.content.Context
import android.content.pm.PackageManager

/** Whether the device has Bluetooth LE, which the check-in/check-out beacons need. */
fun isBluetoothLeSupported(context: Context): Boolean =
    context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
