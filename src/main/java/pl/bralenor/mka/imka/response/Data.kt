/*
 * Gson fills account from key Account and account2 from key account.
 */
package pl.bralenor.mka.imka.response

import pl.bralenor.mka.imka.entity.Account
import com.google.gson.annotations.SerializedName as b_2

data class Data(
    @b_2("Account")
    val account: Account,
    @b_2("account")
    val account2: Account
)
