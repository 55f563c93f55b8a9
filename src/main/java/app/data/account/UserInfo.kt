package app.data.account

import sd.b_2

/**
 * All fields default to null; isNewUser and updateFcmToken are Ints, not Booleans.
 */
class UserInfo {
    @b_2("id")
    val id: Long? = null
    @b_2("account_type")
    private val accountType: String? = null
    @b_2("last_time")
    private val lastTime: Long? = null
    @b_2("join_time")
    private val joinTime: Long? = null
    @b_2("is_new_user")
    private val isNewUser: Int? = null
    @b_2("update_fcm_token")
    private val updateFcmToken: Int? = null
}
