package cover.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * One page of the cover list: the covers as the server sends them (they are cached as JSON) and
 * the token of the next page.
 */
class CoverResponse {
    @SerializedName("list")
    val list: List<JsonElement>? = null

    @SerializedName("token")
    private val token: String? = null

    fun getToken(): String = token ?: ""
}
