/*
 * An abstract serializable base with no members. PaymentTask runs receive arrays of PaymentEvent.
 */
package app.payment;

import java.io.Serializable;

public abstract class PaymentEvent implements Serializable {
}
