package app.ui.adapter;

/**
 * The listener PaymentCardAdapter holds: the source-of-cash screen, which implements it. The
 * adapter's row click (ItemClickAction kind 0) casts it back to that screen; nothing calls a member
 * on it, so it has none.
 */
public interface WalletView {
}
