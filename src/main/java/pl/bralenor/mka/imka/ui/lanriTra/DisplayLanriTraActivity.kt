/*
 * Shows the city card passed in the "kk_card" extra. onCreate stores the card in the view model,
 * then fills three text views from the stored copy. If the extra is missing, all three views get
 * null, which TextView shows as empty. It also wires the back and photo clicks and starts
 * observing the profile for the photo. Choosing a profile saves it as current and reloads the
 * photo from the same view model.
 */
package pl.bralenor.mka.imka.ui.lanriTra

import adapter.ProfileSelectionListener
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import app.beacon.LanriTraViewModel
import app.lanritra.ui.LanriTraViewModelProvider
import app.listeners.ClickHandler
import app.ui.UiUtils
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.profile.Profile
import pl.bralenor.mka.imka.response.LanriTraResponse
import pl.bralenor.mka.imka.ui.BasedActivity
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The city card the main screen downloaded (extra "kk_card", a LanriTraResponse): its contract
 * number, expiry date and message. The back arrow closes it (ClickHandler kind 22); the profile
 * picture opens the profile list (LanriTraViewModelProvider's second kind).
 */
class DisplayLanriTraActivity : BasedActivity(), ProfileSelectionListener {
    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Built on first access by LanriTraViewModelProvider kind 0; getViewModel casts the result on
     * every call.
     */
    private val lanriTraViewModel by lazy(LanriTraViewModelProvider(this, 0))

    fun getViewModel(): LanriTraViewModel = lanriTraViewModel as LanriTraViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_display_lanri_tra)
        // The card goes into the view model first, and the views are filled from that copy.
        getViewModel().lanriTraResponse = intent.getParcelableExtra<LanriTraResponse>("kk_card")
        val card = getViewModel().lanriTraResponse
        findViewById<TextView>(R.id.tv_contract).text = card?.contract
        // expirationDate is taken as epoch milliseconds and formatted in the default time zone; 0
        // gives "01.01.1970" where that zone is UTC.
        findViewById<TextView>(R.id.tv_expiration_date).text =
            card?.expirationDate?.let { SimpleDateFormat("dd.MM.yyyy").format(Date(it)) }
        findViewById<TextView>(R.id.tv_message).text = card?.message
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(ClickHandler(this, 22))
        UiUtils.setDebouncedClickListener(findViewById<ImageView>(R.id.iv_photo), LanriTraViewModelProvider(this, 1))
        UiUtils.setTouchListeners(findViewById<ImageView>(R.id.iv_back), findViewById<ImageView>(R.id.iv_photo))
        observeProfile(getViewModel(), findViewById(R.id.iv_photo), true)
    }

    override fun onProfileSelected(profile: Profile) {
        getViewModel().saveCurrentProfile(profile.id)
        loadProfilePicture(findViewById(R.id.iv_photo), getViewModel(), this, true)
    }
}
