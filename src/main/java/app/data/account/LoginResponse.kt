package app.data.account

import sd.b_2

class LoginResponse {
    /**
     * token defaults to an empty string and is never null; user may be null.
     */
    @b_2("token")
    val token: String = ""
    @b_2("user")
    val user: UserInfo? = null
}
