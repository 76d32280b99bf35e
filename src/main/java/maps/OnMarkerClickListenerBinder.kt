// Play services maps' IOnMarkerClickListener binder stub (a copy of the library's internals, out of
// the build): R8 merged the app's marker taps into it; they stand in listeners/MarkerClickHandler.kt.
package maps

import android.os.Parcel
import app.ui.handlers.TaskCompleteListener
import listeners.MarkerClickHandler

abstract class OnMarkerClickListenerStub : z9.b_2 {

    constructor() : super("com.google.android.gms.maps.internal.IOnMarkerClickListener", 3)

    /**
     * Only transaction code 1 is handled; any other code returns false without writing to reply.
     */
    final override fun S(code: Int, data: Parcel, reply: Parcel): Boolean {
        when (code) {
            1 -> {
                // Reads the clicked marker's delegate from the transaction
                val binder = data.readStrongBinder()
                val marker: da.a_2? = if (binder == null) {
                    null
                } else {
                    val localInterface =
                        binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate")
                    // A delegate living in this process is used directly; a remote binder is
                    // wrapped instead.
                    if (localInterface is da.a_2) localInterface else da.o_2(binder)
                }
                da.k_2.b(data)

                val callback = this as pa.j_2

                val animationJob = ra.c_2(marker)

                // kind decides which owner class the casts below expect; a kind that disagrees
                // with owner's class throws ClassCastException.

                reply.writeNoException()
                // 1 tells the map that the click was handled
                reply.writeInt(if (MarkerClickHandler.onMarkerClick(callback, animationJob)) 1 else 0)
                return true
            }
            else -> {
                return false
            }
        }
    }

}
