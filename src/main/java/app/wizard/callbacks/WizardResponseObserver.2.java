// Lines of WizardResponseObserver.java kept out of the build until the payment SDK's GooglePayActivity,
// payment.PaymentCallback and BasedActivity.googlePayCallback (BasedActivity.2.kt) compile.
// ---- the two imports, after "import pl.bralenor.mka.imka.ui.wizard.BaseWizardActivity;" ----
import pl.welrilin.p24lib.google_pay.GooglePayActivity;
import payment.PaymentCallback;
// ---- onChanged$lambda$1, inside "if (PreconditionsUtil.equalsNullable(paymentType2, "GOOGLE_PAY")) {": the first line before the comment, the rest after it ----
                    final PaymentCallback callback = activity.googlePayCallback;
                    if (callback != null) {
                        final String googlePayToken = response.getData().getToken();
                        ((GooglePayActivity) callback).z2(googlePayToken);
                    }
