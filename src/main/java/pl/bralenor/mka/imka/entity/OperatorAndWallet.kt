/*
 * Groups wallet data, an operator item and an optional Organizator.
 */
package pl.bralenor.mka.imka.entity

data class OperatorAndWallet(
        val walletData: WalletData,
        val operatorsItem: OperatorsItem,
        val organizator: Organizator?
)
