package app.callback

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/*
 * Cursor-style names for androidx.sqlite's prepared statements, as the callbacks of this package
 * read query results: query prepares, moveToFirst steps to the first row, bindString/getString
 * bind and read text (a NULL column reads as an empty string).
 */

fun SQLiteConnection.query(sql: String): SQLiteStatement = prepare(sql)

fun SQLiteStatement.bindString(index: Int, value: String) = bindText(index, value)

fun SQLiteStatement.moveToFirst(): Boolean = step()

fun SQLiteStatement.getString(index: Int): String = if (isNull(index)) "" else getText(index)
