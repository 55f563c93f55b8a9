package app.ads5

/** Runs a step only when its condition holds. */
object ConditionalRunner {
    fun runIf(condition: Boolean, block: () -> Unit) {
        if (condition) block()
    }
}
