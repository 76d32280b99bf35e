package wallet

/** The screen that a wallet list's items report to. */
interface WalletItemListener
