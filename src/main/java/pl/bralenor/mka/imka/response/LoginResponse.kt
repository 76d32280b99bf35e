/*
 * Gson-mapped login reply pairing a Result status with an AuthorizeApplication payload that may be
 * null.
 */
package pl.bralenor.mka.imka.response

import pl.bralenor.mka.imka.entity.AuthorizeApplication
import com.google.gson.annotations.SerializedName

data class LoginResponse(

    @field:SerializedName("result")
    val result: Result,

    @field:SerializedName("data")
    val data: AuthorizeApplication?
)
