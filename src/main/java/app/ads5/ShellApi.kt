package app.ads5

import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * The ad config service, at the base URL AdConfigHolder.sessionId. Its answer is the AdResult
 * that AdConfigLoader saves and turns into strategies.
 */
interface ShellApi {
    @GET("ad/config")
    suspend fun getAdConfig(@QueryMap params: Map<String, String>): AdResult?
}
