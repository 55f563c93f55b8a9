package app.library

import androidx.fragment.app.FragmentActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The in-app review check (invokeSuspend in AppraiseJudgmentCoroutine.kt) as a coroutine body,
 * for the main screen's start-up (g1_2 kind 4).
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun AppraiseJudgmentCoroutine(
    activity: FragmentActivity,
    reviewType: Int,
    completion: Continuation<*>?
): suspend CoroutineScope.() -> Unit = { invokeSuspend(activity, reviewType) }
