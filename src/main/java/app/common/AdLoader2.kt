package app.common

/**
 * Completion listeners of the library scans started from the app's coroutines, chosen by kind.
 * The scan itself reports its changes through LibraryChangedEvent, so the listeners only receive
 * whether the song list changed. Kind 9: the music space scan, which needs nothing more.
 */
class AdLoader2(private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(changed: Boolean) {
    }
}
