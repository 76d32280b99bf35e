// Lines of ErrorMsgObserver.java kept out of the build until the payment SDK's GooglePayActivity,
// payment.PaymentCallback, BasedActivity.googlePayCallback (BasedActivity.2.kt) and app.parking.DialogClickListener
// compile; each goes back where its comment says.
// ---- the three imports, after "import pl.bralenor.mka.imka.ui.wizard.BaseWizardActivity;" / before "import app.stops.wizard..." / after it ----
import pl.welrilin.p24lib.google_pay.GooglePayActivity;
import payment.PaymentCallback;
import app.parking.DialogClickListener;
// ---- onChanged$lambda$0, after "baseWizardActivity.unBlockUI(baseWizardActivity.progressBar);" ----
        final PaymentCallback callback = baseWizardActivity.googlePayCallback;
        if (callback != null) {
            ((GooglePayActivity) callback).finish();
        }
// ---- code 8 / "PIN" branch, after "msg = errorMsg.getMsg();" (then "View.OnClickListener listener = null;" goes back to "View.OnClickListener listener;") ----
                                    listener = new DialogClickListener(baseWizardActivity, 3);
