package app.network

import app.data.account.LoginResponse
import app.http.BaseResponse
import com.google.gson.JsonObject
import yn.a_2
import yn.o_2

/**
 * A single init call that returns a LoginResponse inside the usual BaseResponse.
 */
interface EnterApi {

    @o_2("api/enter/init")
    suspend fun initEnter(@a_2 body: JsonObject): BaseResponse<LoginResponse>
}
