package app.actions

import androidx.sqlite.SQLiteStatement

/*
 * The text accessors of a prepared statement under the names the kind-switch queries of this
 * package use (SwitchLambda kind 17): bindString and getString are SQLiteStatement's bindText and
 * getText.
 */

internal fun SQLiteStatement.bindString(index: Int, value: String) = bindText(index, value)

internal fun SQLiteStatement.getString(index: Int): String = getText(index)
