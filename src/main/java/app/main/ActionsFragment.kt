package app.main

import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The actions page. [LaunchJob] is the start step UiActionHandler mode 20 launches in its
 * lifecycle scope; no code in the app gives the page content yet, so the step has nothing to load.
 */
class ActionsFragment : Fragment() {

    class LaunchJob(private val fragment: ActionsFragment, completion: Continuation<*>? = null) :
        suspend CoroutineScope.() -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
        }
    }
}
