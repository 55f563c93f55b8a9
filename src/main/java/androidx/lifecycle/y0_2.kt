package androidx.lifecycle

/**
 * One no-argument callback of the app's own code, [kind] choosing which; [target] is what that
 * kind works on. Kind 2 (the "not now" button of MainActivity's full-screen notification guide):
 * target is the guide's result callback, told false.
 */
class y0_2(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Boolean) -> Any?).invoke(false)
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
