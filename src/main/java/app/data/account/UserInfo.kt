/*
 * Gson model of a user record. Only id can be read from outside the class; the other mapped fields
 * are private. Each field starts as null and keeps that value when its key is missing from the
 * JSON.
 */
package app.data.account

import com.google.gson.annotations.SerializedName

class UserInfo {
    @SerializedName("id")
    val id: Long? = null
    @SerializedName("account_type")
    private val accountType: String? = null
    @SerializedName("last_time")
    private val lastTime: Long? = null
    @SerializedName("join_time")
    private val joinTime: Long? = null
    @SerializedName("is_new_user")
    private val isNewUser: Int? = null
    @SerializedName("update_fcm_token")
    private val updateFcmToken: Int? = null
}
