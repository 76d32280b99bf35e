/*
 * Models a JSON reply: Gson fills result and data from the keys named in the annotations. code is
 * a var and can change after construction.
 */
package pl.bralenor.mka.imka.response

import pl.bralenor.mka.imka.entity.WalletsList
import com.google.gson.annotations.SerializedName as b_2

data class WalletResponse(
    @b_2("result")
    val result: Result?,
    @b_2("data")
    val data: WalletsList?,
    var code: Int? = null
)
{
    override fun toString(): String {
        return "WalletResponse(result=$result, data=$data, code=$code)"
    }
}
