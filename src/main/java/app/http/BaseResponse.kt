/*
 * Generic reply envelope that Gson fills from the code, message and data fields.
 */
package app.http

import com.google.gson.annotations.SerializedName

open class BaseResponse<R> {

    @SerializedName("code")
    var code: Int = 0

    @SerializedName("message")
    val message: String? = null

    @SerializedName("data")
    var data: R? = null
}
