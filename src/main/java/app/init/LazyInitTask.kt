package app.init

import app.actions.SwitchLambda

/**
 * Callbacks of the detail screens, chosen by kind, runnable with or without an argument.
 * Kind 1: the folder detail's "hide folder" entry: the folder leaves the library and the screen
 * closes after the refresh (the folder sheet's code 4, SwitchLambda kind 8).
 */
class LazyInitTask(private val target: Any?, private val kind: Int) : () -> Unit, (Any?) -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> SwitchLambda(target, 8).invoke(4)
        }
    }

    override fun invoke(value: Any?) = invoke()
}
