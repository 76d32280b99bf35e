package app.ui.adapter

import android.os.Parcelable

// Click action shared by several lists; kind selects which list the target and item belong to.
class PaymentCardClickAction(val target: Any?, val item: Parcelable, val position: Int, val kind: Int) : () -> Unit {

    /**
     * The casts assume kind matches the target and item types; a mismatch throws
     * ClassCastException.
     */
    override fun invoke() {
        when (kind) {
        }
    }
}
