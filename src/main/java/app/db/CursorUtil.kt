package app.db

import androidx.sqlite.SQLiteStatement

/**
 * Column lookups on a prepared statement's result, by column name. Room's own helpers for this
 * live in a Kotlin file facade (SQLiteStatementUtil) that Java reaches but Kotlin code cannot
 * name as a class; this object hands the Kotlin callers on to them.
 */
object CursorUtil {
    fun getColumnIndexOrThrow(stmt: SQLiteStatement, name: String): Int =
        androidx.room.util.getColumnIndexOrThrow(stmt, name)

    fun getColumnIndex(stmt: SQLiteStatement, name: String): Int =
        androidx.room.util.getColumnIndex(stmt, name)
}
