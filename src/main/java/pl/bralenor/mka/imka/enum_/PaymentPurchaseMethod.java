/*
 * Enumerates eight purchase payment methods, each holding a string code equal to its name;
 * Companion.fromString resolves a code to an AcceptablePayments constant, not to one of these.
 */
package pl.bralenor.mka.imka.enum_;

import java.util.NoSuchElementException;

public enum PaymentPurchaseMethod {
	TPURSE("TPURSE"),
	P24("P24"),
	PAY_AND_SAVE("PAY_AND_SAVE"),
	PAYMENT_CARD_("PAYMENT_CARD_"),
	GOOGLE_PAY_("GOOGLE_PAY_"),
	GOOGLE_PAY("GOOGLE_PAY"),
	BLIK("BLIK"),
	PAYMENT_CARD("PAYMENT_CARD");

	public static final Companion Companion = new Companion();

	private final String method;

	private PaymentPurchaseMethod(String method) {
		this.method = method;
	}

	public final String getMethod() {
		return this.method;
	}

	public static final class Companion {

		private Companion() {
		}

		/**
		 * Returns the AcceptablePayments constant whose code equals the argument exactly; codes
		 * found only in this enum, such as "BLIK" or "PAYMENT_CARD", and null all throw
		 * NoSuchElementException.
		 */
		public final AcceptablePayments fromString(String value) {

			Object obj;
			AcceptablePayments[] payments = AcceptablePayments.values();

			search: {
				for (AcceptablePayments acceptablePayments : payments) {
					if (acceptablePayments.getValue().equals(value)) {
						obj = acceptablePayments;
						break search;
					}
				}
				throw new NoSuchElementException("Array contains no element matching the predicate.");
			}
			return ((AcceptablePayments) obj);
		}
	}
}
