package app.http

import app.json.JsonParser
import app.data.account.AccountSaver
import app.data.account.LoginResponse
import com.google.gson.JsonObject
import di.services.ServiceLocator
import kotlinx.coroutines.runBlocking
import app.http.ApiClient
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import prefs.PreferenceStore
import java.io.IOException
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Logs in again as a tourist and repeats the request when the server answers with code -8
 * while no token is stored.
 */
class TouristInvalidInterceptor : Interceptor {

    companion object {

        @JvmField
        val lock = ReentrantLock()
    }

    /**
     * Returns null when saving or repeating the request throws. That error is printed, not
     * rethrown.
     */
    suspend fun doIntercept(
        request: Request,
        chain: Interceptor.Chain
    ): Response? {
        var response: Response? = null
        try {
            val result: Result<LoginResponse> = try {
                val baseResponse = ServiceLocator.firstService.initEnter(JsonObject())
                val data = baseResponse.data
                if (baseResponse.code == 0 && data != null) {
                    Result.success(data)
                } else {
                    Result.failure(ApiException2(baseResponse.message, null))
                }
            } catch (e: Throwable) {
                Result.failure(e)
            }
            // After a successful login the request is sent as a new call, not through
            // chain.proceed. After a failed login the original request goes down the chain once
            // more.
            result.onSuccess {
                AccountSaver.saveAccount(it)
                response = executeRequest(request)
            }.onFailure {
                response = chain.proceed(request)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return response
    }

    fun executeRequest(request: Request): Response {
        val factory = ApiClient.interceptedClient.newCall(
            request.newBuilder().apply {
                // The builder already copies headers, and method and url are set again from the
                // original.
                method(request.method, request.body)
                url(request.url)
            }.build()
        )
        return factory.execute()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)
        // Only HTTP 200 replies are checked, because the -8 code sits in the JSON body.
        if (response.code == 200) {
            PreferenceStore.getString("uZm4aC1Ym3XCxvDm").takeIf { it.isEmpty() }?.let {
                // Peek so the body stays readable for the caller
                val status: Int = try {
                    JsonParser.getGson().fromJson(
                        response.peekBody(Long.MAX_VALUE).string(),
                        BaseResponse::class.java
                    ).code
                } catch (e: Throwable) {
                    // Bodies that do not parse as BaseResponse are returned untouched.
                    return response
                }
                if (-8 == status) {
                    // Polls every 2 s and gives up after 19 waits (about 38 s), returning the -8
                    // response.
                    if (lock.isLocked) {
                        // Another request is already logging in; wait for it, then repeat once
                        var count = 1
                        do {
                            if (count >= 20) {
                                return response
                            }
                            count++
                            Thread.sleep((2000).toLong())
                        } while (lock.isLocked)
                        response.close()
                        response = executeRequest(request)
                    } else if (lock.tryLock()) {
                        response.close()
                        try {
                            // This blocks the calling thread until login and retry finish.
                            // Unlocking in finally keeps waiting requests from polling until their
                            // limit.
                            // The -8 reply is closed above, so a failed login or repeat is an error.
                            runBlocking(EmptyCoroutineContext) {
                                response = doIntercept(request, chain)
                                    ?: throw IOException("Tourist re-login or the repeated request failed")
                            }
                        } finally {
                            lock.unlock()
                        }
                    }
                }
            }
        }
        return response
    }
}
