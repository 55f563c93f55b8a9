package providers

import app.callbacks.SwitchAction

/**
 * A typed lazy initializer over [SwitchAction]: invoking it runs the action of [type] on [target]
 * and returns its result as the caller's type (the adapter the chosen case builds).
 */
class AdapterInitializer<T>(private val target: Any?, private val type: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = SwitchAction(target, type).invoke() as T
}
