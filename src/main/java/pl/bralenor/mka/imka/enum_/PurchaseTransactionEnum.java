/*
 * Enumerates purchase transaction kinds with unique integer type codes 1 to 7, and its Companion
 * singleton converts a code back to the constant.
 */
package pl.bralenor.mka.imka.enum_;

import java.util.NoSuchElementException;

public enum PurchaseTransactionEnum {

	TICKET(1),
	EVENT(2),
	ADD_CARD(3),
	T_PURSE(4),
	PARKING(5),
	FREE_TICKET(6),
	HARVESTED_TICKET(7);

	public static final Companion Companion = new Companion();

	private final int type;


	private PurchaseTransactionEnum(int type) {
		this.type = type;
	}

	public final int getType() {
		return this.type;
	}

	public static final class Companion {

		private Companion() {
		}

		/**
		 * Scans values() and returns the constant whose type equals the argument; e.g. 5 gives
		 * PARKING, while 0 or anything above 7 throws NoSuchElementException.
		 */
		public final PurchaseTransactionEnum fromInt(final int value) {

			for (final PurchaseTransactionEnum pte : PurchaseTransactionEnum.values()) {

				if (pte.getType() == value) {
					return pte;
				}
			}
			throw new NoSuchElementException("Array contains no element matching the predicate.");
		}
	}
}
