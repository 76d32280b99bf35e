// The members of AccountSettingsActivity.kt that reach screens and calls not in the build yet,
// unchanged and in their order; each moves back into the class body when its issue brings them in
// (onRequestPermissionsResult calls onPermissionsGranted, the photo chooser's entry, which stands
// nowhere yet). This file is deleted once all its lines
// stand there again.

// ---- imports ----
import android.content.pm.PackageManager

// ---- class body, after onRefresh ----
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked; an empty result array, as from a cancelled
        // request, is ignored.
        if (requestCode == 1048 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onPermissionsGranted(true)
        }
    }

// ---- onResult and onRefresh, first statement of each ----
        pinDialog?.dismissDialog()

// ---- onResult and onRefresh, after the keyboard is hidden ----
        pinDialog = null
