// Stands in for the synthetic view properties that kotlin-android-extensions made for layout activity_summary_event.
package kotlinx.android.synthetic.main.activity_summary_event

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import pl.bralenor.mka.imka.R

/**
 * Each property calls findViewById on every read without the activity cache
 * kotlin-android-extensions builds, and an id the content view lacks throws NullPointerException
 * instead of yielding null.
 */
val Activity.progressbar: RelativeLayout get() = findViewById(R.id.progressbar)
val Activity.bt_choose_payment: Button get() = findViewById(R.id.bt_choose_payment)
val Activity.bt_change_payment_method: Button get() = findViewById(R.id.bt_change_payment_method)
val Activity.tv_payment_name: TextView get() = findViewById(R.id.tv_payment_name)
val Activity.iv_logo: ImageView get() = findViewById(R.id.iv_logo)
val Activity.count_tickets: TextView get() = findViewById(R.id.count_tickets)
val Activity.total_price: TextView get() = findViewById(R.id.total_price)
val Activity.tv_pln: TextView get() = findViewById(R.id.tv_pln)
val Activity.tv_event_name: TextView get() = findViewById(R.id.tv_event_name)
val Activity.tv_date_start: TextView get() = findViewById(R.id.tv_date_start)
val Activity.tv_event_time_end: TextView get() = findViewById(R.id.tv_event_time_end)
val Activity.scroll_view: NestedScrollView get() = findViewById(R.id.scroll_view)
val Activity.whole_view_app_bar: RelativeLayout get() = findViewById(R.id.whole_view_app_bar)
val Activity.iv_photo: ImageView get() = findViewById(R.id.iv_photo)
val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
val Activity.ticket_event_list: RecyclerView get() = findViewById(R.id.ticket_event_list)
