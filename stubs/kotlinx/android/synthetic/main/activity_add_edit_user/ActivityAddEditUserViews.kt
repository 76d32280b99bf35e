// Stands in for the synthetic view properties that kotlin-android-extensions made for layout activity_add_edit_user.
package kotlinx.android.synthetic.main.activity_add_edit_user

import android.app.Activity
import android.widget.Button
import android.widget.RelativeLayout
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.util.KeyboardEditText

val Activity.progressbar_user: RelativeLayout get() = findViewById(R.id.progressbar_user)
val Activity.bt_add_user: Button get() = findViewById(R.id.bt_add_user)
val Activity.et_entry_user_name: KeyboardEditText get() = findViewById(R.id.et_entry_user_name)
