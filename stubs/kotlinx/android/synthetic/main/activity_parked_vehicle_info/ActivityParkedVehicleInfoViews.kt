// Stands in for the synthetic view properties that kotlin-android-extensions made for layout activity_parked_vehicle_info.
package kotlinx.android.synthetic.main.activity_parked_vehicle_info

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.TextView
import pl.bralenor.mka.imka.R

/**
 * Every read searches anew, without the cache kotlin-android-extensions keeps for activities, and
 * throws NullPointerException for an absent id where the plugin gives null.
 */
val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
val Activity.txt_app_bar: TextView get() = findViewById(R.id.txt_app_bar)
val Activity.tv_vehicle_name: TextView get() = findViewById(R.id.tv_vehicle_name)
val Activity.tv_vehicle_nr: TextView get() = findViewById(R.id.tv_vehicle_nr)
val Activity.tv_short_name_zone: TextView get() = findViewById(R.id.tv_short_name_zone)
val Activity.tv_parking_zone_name: TextView get() = findViewById(R.id.tv_parking_zone_name)
val Activity.tv_chosen_city: TextView get() = findViewById(R.id.tv_chosen_city)
val Activity.info: ConstraintLayout get() = findViewById(R.id.info)
val Activity.tv_info: TextView get() = findViewById(R.id.tv_info)
val Activity.tv_valid_until: TextView get() = findViewById(R.id.tv_valid_until)
val Activity.progressbar: ProgressBar get() = findViewById(R.id.progressbar)
val Activity.bt_stop_parking: Button get() = findViewById(R.id.bt_stop_parking)
val Activity.bt_extend_parking: Button get() = findViewById(R.id.bt_extend_parking)
val Activity.chronometer: Chronometer get() = findViewById(R.id.chronometer)
val Activity.tv_time: TextView get() = findViewById(R.id.tv_time)
val Activity.parking_date: View get() = findViewById(R.id.parking_date)
