/*
 * Retrofit service with one suspend POST, api/enter/init, which takes a JSON body and returns a
 * BaseResponse holding a LoginResponse.
 */
package app.network

import app.data.account.LoginResponse
import app.http.BaseResponse
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.POST

interface EnterApi {

    @POST("api/enter/init")
    suspend fun initEnter(@Body body: JsonObject): BaseResponse<LoginResponse>
}
