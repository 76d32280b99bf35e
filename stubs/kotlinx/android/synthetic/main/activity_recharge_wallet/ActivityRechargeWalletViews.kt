// Stands in for the synthetic view properties that kotlin-android-extensions made for layout activity_recharge_wallet.
package kotlinx.android.synthetic.main.activity_recharge_wallet

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.NestedScrollView
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.util.KeyboardEditText

/**
 * Found views are not cached as kotlin-android-extensions does, and an absent id throws
 * NullPointerException instead of giving null.
 */
val Activity.et_funding_amount: KeyboardEditText get() = findViewById(R.id.et_funding_amount)
val Activity.switch_wallet: SwitchCompat get() = findViewById(R.id.switch_wallet)
val Activity.progressbar: RelativeLayout get() = findViewById(R.id.progressbar)
val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
val Activity.bt_add_cash: Button get() = findViewById(R.id.bt_add_cash)
val Activity.scroll_view: NestedScrollView get() = findViewById(R.id.scroll_view)
val Activity.app_bar: RelativeLayout get() = findViewById(R.id.app_bar)
val Activity.operator_name: TextView get() = findViewById(R.id.operator_name)
val Activity.tv_pln: TextView get() = findViewById(R.id.tv_pln)
val Activity.wallet_name: TextView get() = findViewById(R.id.wallet_name)
