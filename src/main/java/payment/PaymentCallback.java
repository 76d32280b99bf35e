package payment;

/**
 * The bundled payment SDK's payment callback, which its payment screens implement (RpcActivity,
 * GooglePayActivity): BasedActivity keeps the Google Pay screen under it in googlePayCallback while
 * a Google Pay purchase goes on.
 */
public interface PaymentCallback {
}
