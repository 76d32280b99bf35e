// Stands in for the synthetic view properties that kotlin-android-extensions made for layout fragment_period_wizard (on View).
package kotlinx.android.synthetic.main.fragment_period_wizard.view

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import pl.bralenor.mka.imka.R

/**
 * An absent id throws NullPointerException here, where kotlin-android-extensions gives null.
 */
val View.item_list: RecyclerView get() = findViewById(R.id.item_list)
val View.step_list: RecyclerView get() = findViewById(R.id.step_list)
val View.view_holder_item: ConstraintLayout get() = findViewById(R.id.view_holder_item)
val View.view_holder_icon: TextView get() = findViewById(R.id.view_holder_icon)
val View.view_holder_text: TextView get() = findViewById(R.id.view_holder_text)
val View.no_results_msg: TextView get() = findViewById(R.id.no_results_msg)
