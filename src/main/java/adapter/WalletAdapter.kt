/*
 * Binds the wallets to rows: the constructor copies them into items, each bind casts its entry to
 * OperatorAndWallet and fills the holder's two text views, and a tap reaches the listener only
 * when it is a MainActivity.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.OperatorAndWallet
import pl.bralenor.mka.imka.ui.MainActivity
import wallet.WalletItemListener

/**
 * The main screen's list of the account's wallets, one row per operator with its balance. A tap
 * hands the wallet to the screen (MainActivity.onWalletLoaded), which opens its top-up.
 */
class WalletAdapter(wallets: List<*>, val listener: WalletItemListener, val context: Context) :
    RecyclerView.Adapter<WalletAdapter.WalletHolder>() {
    /**
     * A copy, so later changes to the passed list never show here; every entry must be an
     * OperatorAndWallet or binding throws.
     */
    val items: ArrayList<Any?> = ArrayList(wallets)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletHolder =
        WalletHolder(LayoutInflater.from(context).inflate(R.layout.item_wallet, parent, false))

    override fun onBindViewHolder(holder: WalletHolder, position: Int) {
        val wallet = items[position] as OperatorAndWallet
        // The operator's name is used only when the wallet's own name is null.
        holder.name.text = wallet.walletData.name ?: wallet.operatorsItem.name
        // A null cash or currency becomes empty and trim drops the spare space: cash 12.50 with no
        // currency shows "12.50".
        holder.cash.text = "${wallet.walletData.walletCash ?: ""} ${wallet.walletData.currency ?: ""}".trim()
        // Any other listener type makes the tap do nothing.
        holder.itemView.setOnClickListener { (listener as? MainActivity)?.onWalletLoaded(wallet) }
    }

    class WalletHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_wallet_name)
        val cash: TextView = view.findViewById(R.id.tv_wallet_cash)
    }
}
