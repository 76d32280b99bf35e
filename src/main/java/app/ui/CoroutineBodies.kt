package app.ui

import android.content.Context
import android.widget.ImageView
import app.parking.dao.VehiclesDao
import kotlin.jvm.internal.Ref
import lh.n_2

// The blocks that loadImageUrl (ImageUrlLoadCoroutine.kt) and updateItems (ListUpdateCoroutine.kt)
// run in their dispatchers: each runs the body of the lambda class the app holds for that block.

/** FetchDataCoroutine's body: the Aztec bitmap of [data] goes into [holder]. */
internal fun fetchDataCoroutine(holder: n_2, data: String?) {
    val ref = Ref.ObjectRef<Any?>()
    FetchDataCoroutine(ref, data, null).invokeSuspend(Unit)
    holder.b = ref.element
}

/** ImageLoadCoroutine's body: the bitmap in [holder] becomes the view's background. */
internal fun imageLoadCoroutine(context: Context, imageView: ImageView, holder: n_2) {
    val ref = Ref.ObjectRef<Any?>()
    ref.element = holder.b
    ImageLoadCoroutine(context, imageView, null, ref).invokeSuspend(Unit)
}

/** ReplaceAllEntriesTask's body: the vehicles table is cleared and [vehicles] inserted. */
internal fun replaceAllEntriesTask(vehiclesDao: VehiclesDao, vehicles: List<*>?) {
    ReplaceAllEntriesTask(vehiclesDao, vehicles, null).invokeSuspend(Unit)
}
