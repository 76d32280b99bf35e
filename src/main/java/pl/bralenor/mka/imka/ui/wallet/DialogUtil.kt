package pl.bralenor.mka.imka.ui.wallet

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import app.dialog.InfoDialog
import pl.bralenor.mka.imka.R

/** The recharge screen's dialogs. */
object DialogUtil {

    /**
     * Tells that the top-up was accepted. The dialog cannot be cancelled; its button closes it
     * and runs [onClose].
     */
    fun showRegisterSuccessDialog(activity: Activity, layoutInflater: LayoutInflater, onClose: () -> Unit) {
        var dialog: InfoDialog? = null
        dialog = InfoDialog(
            activity,
            activity.getString(R.string.bravo),
            activity.getString(R.string.wallet_recharge_accepted),
            View.OnClickListener {
                dialog?.dismiss()
                onClose()
            },
            activity.getString(R.string.ok)
        )
        dialog.setCancelable(false)
        dialog.show()
    }
}
