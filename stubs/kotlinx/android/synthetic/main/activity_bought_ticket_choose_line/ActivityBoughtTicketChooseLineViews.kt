// Stands in for the synthetic view properties that kotlin-android-extensions made for layout activity_bought_ticket_choose_line.
package kotlinx.android.synthetic.main.activity_bought_ticket_choose_line

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.util.KeyboardEditText

/**
 * Reads redo findViewById, and an absent id throws NullPointerException here;
 * kotlin-android-extensions caches an activity's views and gives null for an absent one.
 */
val Activity.bt_confirm: Button get() = findViewById(R.id.bt_confirm)
val Activity.line_bus_list: RecyclerView get() = findViewById(R.id.line_bus_list)
val Activity.last: ConstraintLayout get() = findViewById(R.id.last)
val Activity.last_lines: RecyclerView get() = findViewById(R.id.last_lines)
val Activity.choose_line: TextView get() = findViewById(R.id.choose_line)
val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
val Activity.iv_photo: ImageView get() = findViewById(R.id.iv_photo)
val Activity.iv_clear: ImageView get() = findViewById(R.id.iv_clear)
val Activity.et_line: KeyboardEditText get() = findViewById(R.id.et_line)
val Activity.place_holder: ConstraintLayout get() = findViewById(R.id.place_holder)
val Activity.progressbar: RelativeLayout get() = findViewById(R.id.progressbar)
val Activity.chosen_line: ConstraintLayout get() = findViewById(R.id.chosen_line)
val Activity.tv_line: TextView get() = findViewById(R.id.tv_line)
