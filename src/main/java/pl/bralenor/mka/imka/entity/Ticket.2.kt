// The parts of Ticket.kt that do not compile yet, unchanged and in their order; each moves back
// when its issue brings in what it needs.

// ---- imports ----
import callbacks.LifecyclePingCallbacks
import app.ticket.ui.TicketUiHelper

// ---- members ----
    /**
     * Uruchamia wyswietlanie kodu QR biletu do czasu timeDisplay
     */
    fun startQRCodeDisplay(imageView: ImageView,
                           authorizeApplication: AuthorizeApplication,
                           qrCodeIv: ImageView,
                           context: Context,
                           callback: LifecyclePingCallbacks? = null) {
        // The QR code is bound until timeDisplay, which stays null until countStartDateAndStopDate
        // has parsed validToDate.
        TicketUiHelper.bindQrCode(imageView, this, authorizeApplication, qrCodeIv,
                context, timeDisplay, callback)
    }
