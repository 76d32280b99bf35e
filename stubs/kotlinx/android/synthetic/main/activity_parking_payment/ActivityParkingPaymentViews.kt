// Stands in for the synthetic view properties that kotlin-android-extensions made for layout activity_parking_payment.
package kotlinx.android.synthetic.main.activity_parking_payment

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import pl.bralenor.mka.imka.R

/**
 * No lookup is cached, so each read walks the current content view again; an id missing from it
 * throws NullPointerException, where kotlin-android-extensions' platform-typed property yields
 * null.
 */
val Activity.progressbar: RelativeLayout get() = findViewById(R.id.progressbar)
val Activity.bt_choose_payment: Button get() = findViewById(R.id.bt_choose_payment)
val Activity.bt_change_payment_method: ConstraintLayout get() = findViewById(R.id.bt_change_payment_method)
val Activity.tv_payment_name: TextView get() = findViewById(R.id.tv_payment_name)
val Activity.iv_logo: ImageView get() = findViewById(R.id.iv_logo)
val Activity.info: LinearLayout get() = findViewById(R.id.info)
val Activity.tv_info: TextView get() = findViewById(R.id.tv_info)
val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
val Activity.total_price: TextView get() = findViewById(R.id.total_price)
val Activity.tv_parking_type: TextView get() = findViewById(R.id.tv_parking_type)
val Activity.tv_vehicle: TextView get() = findViewById(R.id.tv_vehicle)
val Activity.tv_city: TextView get() = findViewById(R.id.tv_city)
val Activity.tv_zone: TextView get() = findViewById(R.id.tv_zone)
val Activity.tv_parking_start: TextView get() = findViewById(R.id.tv_parking_start)
val Activity.tv_parking_end: TextView get() = findViewById(R.id.tv_parking_end)
val Activity.parking_end: TextView get() = findViewById(R.id.parking_end)
val Activity.circular_progress_bar: ProgressBar get() = findViewById(R.id.circular_progress_bar)
