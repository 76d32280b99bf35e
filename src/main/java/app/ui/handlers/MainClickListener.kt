/*
 * Click handler for MainActivity whose mode selects one of several actions: answering the
 * permission dialog, the rate-app dialog buttons, expanding or collapsing the search bar, opening
 * the registration page, or resetting the screen. Modes 5 and 6 act on the same card, text field
 * and two icons, setting width, visibility and focus to opposite states, so the two branches are
 * kept in step.
 */
package app.ui.handlers

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import activation.ui.UiPostAction
import app.parking.ParkingRunnable
import app.ui.ids.ViewIds
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.ui.MainActivity

class MainClickListener(
    val activity: MainActivity,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            // Bluetooth is enabled first, then checkLocationAndStartCico runs, and the permission
            // dialog is closed last.
            0 -> with(activity) {
                BluetoothAdapter.getDefaultAdapter().enable()
                checkLocationAndStartCico()
                dismissPermissionDialog()
            }

            1 -> with(activity) {
                dismissPermissionDialog()
            }

            2 -> with(activity) {
                dialogHelper?.dismiss()
                openPlayStore()
            }

            3 -> with(activity) {
                dialogHelper?.dismiss()
            }

            4 -> with(activity) {
                // The rate_app flag is written as false; the core-ktx edit helper uses apply by
                // default, so the write completes asynchronously.
                viewModel.mainRepository.sharedPreferences.edit {
                    putBoolean("rate_app", false)
                }
                dialogHelper?.dismiss()
            }

            5 -> with(activity) {
                // Expands only while the search icon is visible, meaning the bar is collapsed; a
                // click while expanded does nothing.
                if ((findCachedViewById(ViewIds.iv_search_line) as ImageView).visibility == View.VISIBLE) {
                    // Params are read, changed and assigned back because setting layoutParams is
                    // what requests a new layout; the cast requires the card's parent to be a
                    // ConstraintLayout.
                    val params = (findCachedViewById(ViewIds.search) as CardView?)?.layoutParams as ConstraintLayout.LayoutParams
                    params.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                    (findCachedViewById(ViewIds.search) as CardView?)?.layoutParams = params

                    (findCachedViewById(ViewIds.et_search_line) as EditText).visibility = View.VISIBLE
                    (findCachedViewById(ViewIds.iv_clear_line) as ImageView).visibility = View.VISIBLE
                    (findCachedViewById(ViewIds.iv_search_line) as ImageView).visibility = View.GONE
                    (findCachedViewById(ViewIds.et_search_line) as EditText).requestFocus()

                    with(findCachedViewById(ViewIds.et_search_line) as EditText) {
                        // UiPostAction mode 5 is queued on the field so it runs after this click
                        // handler has finished and the focus request has been made.
                        post(UiPostAction(this, 5))
                    }
                }
            }

            6 -> with(activity) {
                val params = (findCachedViewById(ViewIds.search) as CardView?)?.layoutParams as ConstraintLayout.LayoutParams
                // getDimension gives pixels as a Float and toInt truncates, so a value of 52.5
                // becomes 52.
                params.width = resources.getDimension(R.dimen.text_dp_40).toInt()
                (findCachedViewById(ViewIds.search) as CardView?)?.layoutParams = params

                (findCachedViewById(ViewIds.et_search_line) as EditText).visibility = View.GONE
                (findCachedViewById(ViewIds.iv_clear_line) as ImageView).visibility = View.GONE
                (findCachedViewById(ViewIds.iv_search_line) as ImageView).visibility = View.VISIBLE
                (findCachedViewById(ViewIds.et_search_line) as EditText).setText("")
                (findCachedViewById(ViewIds.et_search_line) as EditText).clearFocus()

                with(findCachedViewById(ViewIds.et_search_line) as EditText) {
                    post(ParkingRunnable(this, this@MainClickListener.activity, 2))
                }
            }

            7 -> with(activity) {
                // If no app can handle the VIEW intent, startActivity throws and an error dialog
                // is shown instead; the permission dialog is dismissed either way.
                try {
                    val url = getString(R.string.kk_register_link)
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                } catch (ex: Exception) {
                    showInfoDialog(this, getString(R.string.error), getString(R.string.error_opening_page))
                }

                permissionDialog?.dismiss()
            }

            8 -> with(activity) {
                permissionDialog?.dismiss()
            }

            9 -> {
                activity.resetAndRefresh()
            }

            else -> with(activity) {
                // Any mode outside 0 to 9, including negatives, dismisses the permission dialog
                // like mode 1.
                dismissPermissionDialog()
            }
        }
    }
}
