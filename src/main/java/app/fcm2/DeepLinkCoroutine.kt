/*
 * Sends the deep link and channel with an empty camp field, then records the returned page_id and
 * parm1 in DeepLinkHandler. A failed request or a non-zero code changes nothing. Only the GG
 * channel also posts a DeepLinkEvent on the default EventBus.
 */
package app.fcm2

import app.http.ApiException2
import com.google.gson.JsonObject
import org.greenrobot.eventbus.EventBus
import app.util.DeepLinkHandler
import di.services.ServiceLocator
import app.data.account.DeepLinkEvent

/**
 * 上报深层链接与渠道，并保存返回的 page_id 与 parm1
 */
suspend fun deepLink(deepLink: String, channel: String) {
    val request = JsonObject().apply {
        addProperty("deep_link", deepLink)
        addProperty("channel", channel)
        addProperty("camp", "")
    }
    val result: Result<Any> = try {
        val response = ServiceLocator.secondService.getDeepLink(request)
        try {
            val data = response.data
            if (response.code == 0 && data != null) {
                Result.success(data)
            } else {
                Result.failure(ApiException2(response.message, null))
            }
        } catch (e: Throwable) {
            Result.failure(e)
        }
    } catch (e: Throwable) {
        Result.failure(e)
    }
    if (result.isSuccess) {
        val res = result.getOrNull() as JsonObject
        res.toString()
        // A missing field or a value that can't be read as an int becomes -1, so the previous id
        // is still overwritten, with -1.
        val  id = try{  res.get("page_id")?.asInt?: -1 }catch (e: Throwable){ e.printStackTrace();  -1}
        DeepLinkHandler.lastLinkId = id
        // parm1 follows the same rule: absent or unreadable gives -1.
        val  parm1 = try{ res.get("parm1")?.asInt?:-1 }catch (e: Throwable){ e.printStackTrace();-1}
        DeepLinkHandler.lastLinkType = parm1
        if (channel == "GG") {
            EventBus.getDefault().post(DeepLinkEvent())
        }
    }
}
