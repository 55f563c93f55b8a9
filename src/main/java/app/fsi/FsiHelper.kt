package app.fsi

/**
 * State of the full-screen "today" page (TodayFsiActivity), shown over the lock screen from a
 * push: [isShowing] is cleared when the page is closed.
 */
object FsiHelper {
    @JvmStatic
    var isShowing: Boolean = false
}
