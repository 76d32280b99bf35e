/*
 * Enumerates payment options, each carrying a string code equal to its constant name, and offers a
 * lookup from such a code back to the constant through the Companion singleton.
 */
package pl.bralenor.mka.imka.enum_;

import java.util.NoSuchElementException;

public enum AcceptablePayments {
	TPURSE("TPURSE"),
	P24("P24"),
	PAY_AND_SAVE("PAY_AND_SAVE"),
	PAYMENT_CARD_("PAYMENT_CARD_"),
	GOOGLE_PAY_("GOOGLE_PAY_"),
	GOOGLE_PAY("GOOGLE_PAY");

	public static final Companion Companion = new Companion();

	private final String value;

	private AcceptablePayments(String value) {
		this.value = value;
	}

	public final String getValue() {
		return this.value;
	}

	public static final class Companion {

		private Companion() {
		}

		/**
		 * Scans values() in declaration order and returns the constant whose code equals the
		 * argument exactly, case included; e.g. "P24" yields P24, while "p24" or null matches
		 * nothing and throws NoSuchElementException.
		 */
		public final AcceptablePayments fromString(String value) {

			Object obj;
			AcceptablePayments[] payments = AcceptablePayments.values();

			search: {
				for (AcceptablePayments acceptablePayments : payments) {
					if (acceptablePayments.getValue().equals(value)) {
						obj = acceptablePayments;
						// Leaving the labeled block skips the throw placed after the loop.
						break search;
					}
				}
				throw new NoSuchElementException("Array contains no element matching the predicate.");
			}
			return ((AcceptablePayments) obj);
		}
	}
}
