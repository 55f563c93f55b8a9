/*
 * Gson model for one page of results, with a nullable item list and a nullable token.
 */
package app.data.account

import com.google.gson.annotations.SerializedName

/**
 * 分页数据
 * {"list":[],"token":""}
 */
class PageResult<T> {
    @SerializedName("list")
    val items: List<T>? = null
    @SerializedName("token")
    val token: String? = null
}
