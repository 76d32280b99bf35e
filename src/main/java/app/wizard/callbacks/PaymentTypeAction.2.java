// Lines of PaymentTypeAction.java kept out of the build until BasedActivity's showNoEmailDialog and startGooglePay
// (BasedActivity.2.kt: the payment e-mail dialog and the bundled payment SDK's Google Pay) are back; each goes back
// where its comment says.
// ---- case 2, the P24 check, before "return;" after "if (paymentMethod.isP24() && !chosePaymentTypeActivity.hasNoPaymentEmail()) {" ----
                            chosePaymentTypeActivity.showNoEmailDialog("", chosePaymentTypeActivity.getViewModel().paymentLimit);
// ---- case 2, the Google Pay path, after "final String merchantId = step.getMerchantId(); PreconditionsUtil.checkNotNull(merchantId);" ----
                                chosePaymentTypeActivity.startGooglePay(merchantId, price, currencyCode, chosePaymentTypeActivity);
