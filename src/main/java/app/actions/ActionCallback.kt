package app.actions

/**
 * A click action chosen by [kind], acting on [target].
 * Kind 6: the "not now" button of the notification explanation dialog
 * (NotificationPermissionHelper): [target] is the launch callback, which gets (false, false):
 * notifications stay off and nothing more is asked.
 */
class ActionCallback(val target: Any?, val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            6 -> (target as (Boolean, Boolean) -> Any?).invoke(false, false)
            else -> throw IllegalArgumentException("Unknown action kind $kind")
        }
    }
}
