/*
 * Drives the account settings screen: it shows the account's name and photo, wires each row to a
 * numbered SettingsActionLambda action and keeps the profiles switch in step with the view model.
 * A PIN entered in the PIN dialog comes back through onResult, and viewModel.pinRequired decides
 * its path: either profiles are switched off with that PIN, or a signed close-account request is
 * sent. Results come back through live-data observers registered in onCreate, each wrapping an
 * AccountSettingsCallback with its own index. The switch state is set before its listener is
 * attached, so loading the screen never counts as a user toggle.
 */
package pl.bralenor.mka.imka.ui.settings

import app.payments.AccountSettingsCallback
import app.payments.SettingsActionLambda
import app.payments.SettingsClickListener

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.EditText

import app.planner.ObserverWrapper

import app.api.callback.ApiCallback

import app.callbacks2.RefreshCallback

import app.dialog.InfoDialog
import app.dialog.ThreeButtonDialog

import java.io.File
import java.util.Date

import com.google.gson.Gson as JsonConverter

import kotlinx.android.synthetic.main.activity_account_settings.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import network.NetworkChecker.isNetworkAvailable

import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.Account
import pl.bralenor.mka.imka.entity.Reminder
import pl.bralenor.mka.imka.enum_.RequestName
import pl.bralenor.mka.imka.request.CloseAccountRequest
import pl.bralenor.mka.imka.request.event.Pin
import pl.bralenor.mka.imka.ui.BasedActivity

import app.work.WorkUtils.createApiCall as createRequestCall
import app.work.WorkUtils.buildAuthorizeUrlChecked as signRequest

import app.billing.RequestSigner as SigningScheme

import app.ui.loadProfilePhoto
import app.ui.StringCallback
import app.ui.UiUtils.setDebouncedClickListener
import app.ui.UiUtils.setTouchListeners as setTouchListener

import app.viewmodels.EnableProfilesViewModel

class AccountSettingsActivity : BasedActivity(), CompoundButton.OnCheckedChangeListener, StringCallback,
    RefreshCallback {

    companion object {
        const val defaultMode = 0
    }

    /**
     * Starts true, so a plain resume opens nothing; while false, the next onResume opens
     * CICOSettingsActivity with the current profilesEnabled flag and sets it back to true.
     */
    private var cicoLaunched = true

    /**
     * Built by the screen's action 0 from the graph's view model factory on first access.
     */
    val viewModelLazy = lazy { SettingsActionLambda(this, 0).produce() as EnableProfilesViewModel }
    /**
     * Delegates to viewModelLazy, so every read returns the one instance built on first access.
     */
    val viewModel: EnableProfilesViewModel
        get() = viewModelLazy.value

    /**
     * Exposed as a plain field so Java code can read and assign it directly.
     */
    @JvmField var helper: InfoDialog? = null

    /**
     * Runs with the PIN the user typed. It always closes the PIN dialog and hides the keyboard
     * first, then takes the disable-profiles path or the close-account path depending on
     * pinRequired.
     */
    override fun onResult(pin: String) {
        pinDialog?.dismiss()
        val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = this.currentFocus
        // The keyboard can only be hidden through a focused EditText that has a window token;
        // otherwise the window is told to keep the soft input hidden.
        if (view != null && view.windowToken != null && EditText::class.java.isAssignableFrom(view::class.java)) {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        } else
            this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // Cleared so later safe-call dismissals do nothing.
        pinDialog = null

        // With pinRequired false the PIN confirms turning profiles off. The switch is reset with
        // its listener detached, so the reset does not re-enter onCheckedChanged.
        if (!viewModel.pinRequired) {
            switch_profile.setOnCheckedChangeListener(null)
            switch_profile.isChecked = false
            switch_profile.setOnCheckedChangeListener(this@AccountSettingsActivity)
            viewModel.enableProfiles(this, pin, false, true)
            blockUI(progressbar)
            dialogHelper?.dismiss()
        } else {
            // Reset before sending, so the next PIN goes to the disable-profiles path unless the
            // flag is set again.
            viewModel.pinRequired = false
            blockUI(progressbar)
            val request = CloseAccountRequest(Pin(pin))
            val authorizeApplication = viewModel.authorizeApplication
            val httpServices = viewModel.httpServices
            val errorMsg = viewModel.pinResult
            val closeAccountState = viewModel._closeAccountState
            // Serialized once; the same JSON is both the request body and the signed payload.
            val json = JsonConverter().toJson(request)
            val keyComms = authorizeApplication.keyComms.toString()
            val requestName = RequestName.closeAccount
            // The signed close-account request reports back through the view model's live data
            createRequestCall(authorizeApplication, requestName, json,
                signRequest(authorizeApplication, json, "requestTemp", SigningScheme.DEFAULT, requestName, json, keyComms),
                httpServices)
                .enqueue(ApiCallback(this, errorMsg, closeAccountState, 16))
        }
    }

    fun showAccountInfo(account: Account) {
        account_name.text = account.nameSurname
        // The path is built with a string template, so a null photo becomes the path "null", which
        // falls to the placeholder image when no such file exists.
        if (File("${account.photo}").exists()) {
            CoroutineScope(Dispatchers.Main).launch { loadProfilePhoto(this@AccountSettingsActivity, File("${account.photo}"), profile_photo) }
        }
        else
            profile_photo.setImageResource(R.drawable.ic_no_photo)
    }

    fun updateUpgradeVisibility() {
        // Compared with true, so a null light flag hides both rows.
        if (viewModel.light == true) {
            upgrade_to_full_version.visibility = View.VISIBLE
            delete_account.visibility = View.VISIBLE
        }
        else {
            upgrade_to_full_version.visibility = View.GONE
            delete_account.visibility = View.GONE
        }
    }
    /**
     * Runs after the switch has already changed. Online, checking it enables profiles at once, and
     * unchecking it asks through a dialog what to do with the profiles. Offline, the change is
     * undone.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isNetworkAvailable(this)) {
            if (switch_profile.isChecked == true) {
                viewModel.enableProfiles(this, null, true, false)
                blockUI(progressbar)
            } else {
                // Stores a reminder stamped with the current time before the dialog appears.
                viewModel.accountSettingsRepository.reminderDao.insert(Reminder(2, Date().time, true, 4))
                dialogHelper = ThreeButtonDialog(this@AccountSettingsActivity, SettingsClickListener(this@AccountSettingsActivity, 2), SettingsClickListener(this@AccountSettingsActivity, 3), SettingsClickListener(this@AccountSettingsActivity, 4),
                    getString(R.string.do_you_want_delete_profiles), getString(R.string.delete_profiles_info), getString(R.string.no_turn_off_profiles),
                    getString(R.string.yes_delete_profiles), getString(R.string.cancel), false).apply {
                    // Not cancelable, so the user must pick one of the three buttons.
                    setCancelable(false)
                    show()
                }
            }
        } else {
            // Revert the switch without triggering this listener again
            switch_profile.setOnCheckedChangeListener(null)
            // Flipping restores the earlier state, because the listener sees the new one: a switch
            // turned on while offline is set back to off.
            switch_profile.isChecked = !switch_profile.isChecked
            switch_profile.setOnCheckedChangeListener(this@AccountSettingsActivity)
        }
    }


    /** The view cache the synthetic-views plugin gave this class, which its Java handlers read. */
    fun findCachedView(id: Int): View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_settings)

        updateUpgradeVisibility()

        // Kept in the view model so onResume can pass it on to CICOSettingsActivity.
        viewModel.profilesEnabled = intent.getBooleanExtra("cico_start", false)

        // Set while no listener is attached; the listener is attached further down.
        switch_profile.isChecked = viewModel.account?.profilesEnabled ?: false
        viewModel.account?.let {
            showAccountInfo(it)
        }

        // Each row runs the action with its own number, and debouncing keeps rapid taps from
        // starting it twice.
        iv_back.setDebouncedClickListener(SettingsActionLambda(this, 8))
        log_out.setDebouncedClickListener(SettingsActionLambda(this, 9))
        delete_account.setDebouncedClickListener(SettingsActionLambda(this, 10))
        app_info.setDebouncedClickListener(SettingsActionLambda(this, 11))
        upgrade_to_full_version.setDebouncedClickListener(SettingsActionLambda(this, 12))
        billing.setDebouncedClickListener(SettingsActionLambda(this, 13))
        rate_us.setDebouncedClickListener(SettingsActionLambda(this, 14))
        notifications.setDebouncedClickListener(SettingsActionLambda(this, 15))
        history_transaction.setDebouncedClickListener(SettingsActionLambda(this, 16))
        my_account.setDebouncedClickListener(SettingsActionLambda(this, 1))
        rebate_program.setDebouncedClickListener(SettingsActionLambda(this, 2))
        payment_methods.setDebouncedClickListener(SettingsActionLambda(this, 3))
        iv_edit_profile.setDebouncedClickListener(SettingsActionLambda(this, 4))
        history_cico.setDebouncedClickListener(SettingsActionLambda(this, 5))
        intro_imka.setDebouncedClickListener(SettingsActionLambda(this, 6))
        intro_cico.setDebouncedClickListener(SettingsActionLambda(this, 7))

        attachNestedScrollListener(scroll_view, whole_view_app_bar)

        switch_profile.setOnCheckedChangeListener(this@AccountSettingsActivity)

        // Touch feedback goes on the same views that got click actions above.
        setTouchListener(iv_back, log_out, delete_account, app_info, upgrade_to_full_version, billing, rate_us,
            notifications, history_transaction, my_account, rebate_program, payment_methods, iv_edit_profile,
            history_cico, intro_imka, intro_cico)

        // Each live-data stream goes to its own numbered callback on this activity.
        viewModel.pinResultLive.observe(this, ObserverWrapper(AccountSettingsCallback(this, 3), 0))

        viewModel.settingsRepositoryStore.observe(this, ObserverWrapper(AccountSettingsCallback(this, 0), 0))

        viewModel.loadingState.observe(this, ObserverWrapper(AccountSettingsCallback(this, 2), 0))

        // The rebate row is always hidden; light accounts also lose both cico rows.
        rebate_program.visibility = View.GONE
        viewModel.account?.let {
            if (it.isLight) {
                history_cico.visibility = View.GONE
                intro_cico.visibility = View.GONE
            }
        }
        viewModel.profilesResultLive.observe(this, ObserverWrapper(AccountSettingsCallback(this, 1), 0))
    }

    override fun onResume() {
        super.onResume()
        // Opens the cico settings only once per time the flag is cleared.
        if (!cicoLaunched) {
            val intent =  Intent(this, CICOSettingsActivity::class.java)
            intent.putExtra("cico_start", viewModel.profilesEnabled)
            startActivity(intent)
            cicoLaunched = true
        }
    }

    /**
     * Does the same cleanup as onResult without acting on a PIN, so a refresh leaves no PIN dialog
     * or keyboard open.
     */
    override fun onRefresh() {
        pinDialog?.dismiss()
        val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = this.currentFocus
        if (view != null && view.windowToken != null && EditText::class.java.isAssignableFrom(view::class.java)) {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        } else
            this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        pinDialog = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grant array, as when the request is dismissed, does nothing; only a granted
        // first permission for request 1048 opens the picture chooser.
        if (requestCode == 1048 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openPictureChooser(true)
        }
    }
}
