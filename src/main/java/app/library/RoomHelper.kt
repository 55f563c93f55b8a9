package app.library

import android.content.Context

/**
 * The database helper the library's table callbacks act on: it holds the application context the
 * DAO accessors (app.playlist4.ContextExt) are reached through.
 */
class RoomHelper(context: Context) {
    @JvmField
    val context: Context = context.applicationContext ?: context
}
