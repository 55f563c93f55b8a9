package sessions

/**
 * The scan-finished callbacks that start-up steps hand to MediaLibrary.scanStorage, kind choosing
 * which. Kind 1 is the splash's scan once audio access is granted (app.splash.audioPermsCoroutine):
 * the scanned songs reach the screens through the library's own listeners, so whether the count
 * changed asks for nothing more here.
 */
class AdRequest(private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(changed: Boolean) {
    }
}
