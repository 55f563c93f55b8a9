package app.discover

import androidx.fragment.app.Fragment
import org.greenrobot.eventbus.EventBus

/**
 * Hands an action of the discover tab's feed pages (news, comments) to whichever screen handles it:
 * the action goes out on the EventBus as a [FeedActionEvent] naming the page it came from. The item
 * it concerns was stored in DanmakuDataHolder just before.
 */
class FeedActionDispatcher(private val fragment: Fragment) {

    enum class Action { MESSAGE }

    class FeedActionEvent(@JvmField val action: Action, @JvmField val source: Class<out Fragment>)

    fun dispatch(action: Action) {
        EventBus.getDefault().post(FeedActionEvent(action, fragment.javaClass))
    }
}
