/*
 * Stubbed subclass of AdSelector. prepare and createResponse always throw RuntimeException.
 * getTopics calls prepare first, so it throws RuntimeException before its NullPointerException
 * unless a subclass overrides prepare.
 */
package topics

import android.annotation.SuppressLint
import platform.Context2
import platform.TopicsResponse
import app.ads5.AdSelector

@SuppressLint("NewApi")
open class TopicsManager(context: Context2) : AdSelector() {
    open fun prepare() {
        throw RuntimeException("Stub!")
    }

    open fun createResponse(response: TopicsResponse): ClickListenerFactory {
        ArrayList<Any>()
        throw RuntimeException("Stub!")
    }

    open suspend fun getTopics(request: GetTopicsRequest): ClickListenerFactory {
        prepare()
        throw NullPointerException()
    }
}
