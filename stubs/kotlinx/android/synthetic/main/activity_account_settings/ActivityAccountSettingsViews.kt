// Stands in for the synthetic view properties that kotlin-android-extensions made for layout activity_account_settings.
package kotlinx.android.synthetic.main.activity_account_settings

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import pl.bralenor.mka.imka.R

/**
 * Each read here calls findViewById afresh, unlike kotlin-android-extensions, which caches the
 * views it has found per activity in a map until clearFindViewByIdCache is called.
 */
val Activity.switch_profile: Switch get() = findViewById(R.id.switch_profile)
val Activity.progressbar: RelativeLayout get() = findViewById(R.id.progressbar)
val Activity.account_name: TextView get() = findViewById(R.id.account_name)
val Activity.profile_photo: ImageView get() = findViewById(R.id.profile_photo)
val Activity.upgrade_to_full_version: View get() = findViewById(R.id.upgrade_to_full_version)
val Activity.delete_account: View get() = findViewById(R.id.delete_account)
val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
val Activity.log_out: View get() = findViewById(R.id.log_out)
val Activity.app_info: View get() = findViewById(R.id.app_info)
val Activity.billing: View get() = findViewById(R.id.billing)
val Activity.rate_us: View get() = findViewById(R.id.rate_us)
val Activity.notifications: View get() = findViewById(R.id.notifications)
val Activity.history_transaction: View get() = findViewById(R.id.history_transaction)
val Activity.my_account: View get() = findViewById(R.id.my_account)
val Activity.rebate_program: View get() = findViewById(R.id.rebate_program)
val Activity.payment_methods: View get() = findViewById(R.id.payment_methods)
val Activity.iv_edit_profile: ImageView get() = findViewById(R.id.iv_edit_profile)
val Activity.history_cico: View get() = findViewById(R.id.history_cico)
val Activity.intro_imka: View get() = findViewById(R.id.intro_imka)
val Activity.intro_cico: View get() = findViewById(R.id.intro_cico)
val Activity.scroll_view: NestedScrollView get() = findViewById(R.id.scroll_view)
val Activity.whole_view_app_bar: RelativeLayout get() = findViewById(R.id.whole_view_app_bar)
