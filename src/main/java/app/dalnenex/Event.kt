package app.dalnenex

import androidx.fragment.app.FragmentActivity
import app.dialog.InfoDialog
import pl.bralenor.mka.imka.ui.BasedActivity

/** What the period sheet's error observers take: a message to show. */
sealed class Event {
    class Message(val message: String) : Event()
}

/** Shows the message in the screen's error dialog (BasedActivity.showErrorDialog) and returns that dialog. */
fun showError(activity: FragmentActivity, message: String, errorCode: Int): InfoDialog? {
    (activity as BasedActivity).showErrorDialog(message, errorCode = errorCode)
    return activity.errorDialog
}
