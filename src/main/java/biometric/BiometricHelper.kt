package biometric

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import pl.bralenor.mka.imka.R

/**
 * The system biometric prompt as the PIN dialog (BasedActivity.showPinDialog) and the CICO slide
 * start it: the outcome goes to the callback, whose negative button (error 13) stands for
 * "cancel", so the caller can fall back to its PIN.
 */
object BiometricHelper {
    /**
     * Shows the prompt over [activity] and returns it, so the caller can cancel it.
     * [confirmationRequired] asks for an explicit confirmation after a passive biometric; without
     * a [title] the app's own is shown.
     */
    @JvmStatic
    @JvmOverloads
    fun authenticate(
        activity: FragmentActivity,
        callback: BiometricPrompt.AuthenticationCallback,
        confirmationRequired: Boolean = true,
        title: String? = null
    ): BiometricPrompt {
        val prompt = BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), callback)
        val info = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title ?: activity.getString(R.string.biometric_title))
            .setNegativeButtonText(activity.getString(R.string.cancel))
            .setConfirmationRequired(confirmationRequired)
            .build()
        prompt.authenticate(info)
        return prompt
    }
}
