/*
 * Read-only wallet entry: only id must be non-null; the other fields may be null.
 */
package pl.bralenor.mka.imka.entity

data class WalletData(
    val id: String,
    val name: String?,
    val walletCash: String?,
    val currency: String?
)
