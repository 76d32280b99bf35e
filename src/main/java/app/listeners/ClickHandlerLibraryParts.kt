// Cases 0-9 of ClickHandler.onClick's when(kind), moved here unchanged with the imports only they use:
// R8 merged them from library classes whose own copies the served libraries hold (Facebook's button,
// web and device-auth dialogs and crash shield, ExoPlayer's StyledPlayerControlView track popups,
// Material's text-field end icons). Kept out of the build.
import com.facebook.login.DeviceAuthDialog
import android.text.method.PasswordTransformationMethod
import appevents.EventTracker
import crashshield.CrashShield
import payment.WaitingPaymentListener
import player.ExoPlayerImpl
import receipt.PaymentReceiptDialog
import trackselection.ParametersBuilder

            /**
             * Case 0 logs the click as an implicit event, then hands it to the view's own listener
             * or else its default one, sending any failure to CrashShield.
             */
            0 -> {
                val view = target as ActionView
                // A class flagged as crashing drops the click entirely, neither logged nor
                // dispatched.
                if (CrashShield.isObjectCrashing(ActionView::class.java)) return
                try {
                    val context = view.context
                    // Logging has its own guard and catch, so a logging error never stops the
                    // dispatch below.
                    if (!CrashShield.isObjectCrashing(view)) {
                        try {
                            val tracker = EventTracker(context, null)
                            val eventName = view.label
                            // The event is logged only when auto-logging is on, though the tracker
                            // is built either way.
                            if (FeatureFlags.isAutoLogEnabled()) {
                                tracker.logImplicitEvent(eventName, null)
                            }
                        } catch (t: Throwable) {
                            CrashShield.handleCrash(view, t)
                        }
                    }
                    val listener = view.onClickListener
                    if (listener != null) {
                        listener.onClick(v)
                    } else {
                        view.defaultOnClickListener?.onClick(v)
                    }
                } catch (t: Throwable) {
                    CrashShield.handleCrash(ActionView::class.java, t)
                }
            }
            /**
             * Cases 1 and 2 only forward the click; a target of another type throws
             * ClassCastException.
             */
            1 ->
                (target as WaitingPaymentListener).cancel()

            2 ->
                (target as DeviceAuthDialog).r0()

            3 -> {
                val dialog = target as PaymentReceiptDialog
                // As in case 0, a flagged class skips the click and errors from handleClick go to
                // the class-level handler.
                if (CrashShield.isObjectCrashing(PaymentReceiptDialog::class.java)) return
                try {
                    dialog.handleClick()
                } catch (e: Throwable) {
                    CrashShield.handleCrash(PaymentReceiptDialog::class.java, e)
                }
            }

            4 -> {
                val listener = target as com.google.android.exoplayer2.ui.b0_2
                // While g.g1 is null the click does nothing and the popup stays open.
                if (listener.g.g1 != null) {
                    val selector = (listener.g.g1 as ExoPlayerImpl).getTrackSelectionParameters()
                    val builder = ParametersBuilder(selector)
                    // Clearing overrides of track type 1 and enabling it returns that type to
                    // default selection; the label at index 1 is then set to the auto string.
                    builder.clearOverridesOfType(1)
                    builder.enableTrackType(1)
                    (listener.g.g1 as ExoPlayerImpl).setTrackSelectionParameters(builder.build())
                    (listener.g.h0.f as Array<String>)[1] =
                        listener.g.resources.getString(com.google.android.exoplayer2.ui.u_2.exo_track_selection_auto)
                    listener.g.m0.dismiss()
                }
            }

            5 -> {
                val listener = target as com.google.android.exoplayer2.ui.h0_2
                val controlView = listener.w0
                // e() picks the adapter: 0 gives i0, 1 gives k0, and any other value, say 2, just
                // closes the popup and returns.
                val adapter: androidx.recyclerview.widget.m0_2 = when (listener.e()) {
                    0 -> controlView.i0
                    1 -> controlView.k0
                    else -> {
                        controlView.m0.dismiss()
                        return
                    }
                }
                // B0 must be set here, or the !! throws NullPointerException.
                controlView.e(adapter, controlView.B0!!)
            }

            6 -> {
                val listener = target as com.google.android.exoplayer2.ui.b0_2
                if (listener.g.g1 != null) {
                    val selector = (listener.g.g1 as ExoPlayerImpl).getTrackSelectionParameters()
                    val builder = ParametersBuilder(selector)
                    // Same steps as case 4 for track type 3, except it sets
                    // ignoredTextSelectionFlags to -3 instead of enabling the type.
                    builder.clearOverridesOfType(3)
                    builder.ignoredTextSelectionFlags = -3
                    (listener.g.g1 as ExoPlayerImpl).setTrackSelectionParameters(builder.build())
                    listener.g.m0.dismiss()
                }
            }

            7 -> {
                val listener = target as com.google.android.material.textfield.c_2
                // A null i ignores the click; otherwise the text is cleared before q() runs.
                listener.i?.let {
                    it.text?.clear()
                    listener.q()
                }
            }

            8 -> (target as com.google.android.material.textfield.i_2).u()

            9 -> {
                val listener = target as com.google.android.material.textfield.q_2
                var selection: Int
                listener.f?.let {
                    // The cursor end is saved before the transformation changes so it can be put
                    // back afterwards.
                    selection = it.selectionEnd
                    val hasPasswordTransformation = listener.f != null && listener.f.transformationMethod is PasswordTransformationMethod
                    // Toggles masking: a password-masked field becomes plain text, and a plain one
                    // becomes masked.
                    listener.f.transformationMethod = if (hasPasswordTransformation)  null else PasswordTransformationMethod.getInstance()
                    // selectionEnd is -1 when there is no selection, and setSelection rejects
                    // negative offsets, so that case is skipped.
                    if (selection >= 0) {
                        listener.f.setSelection(selection)
                    }
                    listener.q()
                }
            }
