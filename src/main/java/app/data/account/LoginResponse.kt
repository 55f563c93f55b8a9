/*
 * Gson-mapped login reply holding a token string and optional user details.
 */
package app.data.account

import com.google.gson.annotations.SerializedName

class LoginResponse {
    @SerializedName("token")
    val token: String = ""
    @SerializedName("user")
    val user: UserInfo? = null
}
