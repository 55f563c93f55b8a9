/*
 * Adapts a SupportSQLiteDatabase to the SQLiteConnection interface: prepare wraps the SQL in a
 * SupportSQLiteStatement, and close closes the database. Before that, prepare scans the trimmed,
 * upper-cased SQL past whitespace and comments to take the first three letters of the statement.
 * It matches them against SEL, WIT and PRA.
 */
package sqlite

import androidx.room.driver.SupportSQLiteStatement
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase

internal class BundledConnection(
    val delegate: SupportSQLiteDatabase
) : SQLiteConnection {
    override fun prepare(sql: String): SQLiteStatement {
        val normalizedSql = sql.trim().uppercase()
        val len = normalizedSql.length
        var startIndex = -1
        var i = 0
        // Stops two characters before the end so the i + 1 lookahead stays in bounds; SQL shorter
        // than three characters gets no keyword.
        loop@ while (i < len - 2) {
            val char = normalizedSql[i]
            // skip whitespace and control characters
            if (char.code <= 32) {
                i++
                continue
            }
            when (char) {
                '/' -> if (normalizedSql[i + 1] == '*') {
                    // skip the block comment; stop when it is never closed
                    var end = i + 1
                    do {
                        // Jumps from one '*' to the next until one is followed by '/', then i
                        // lands just past the closing pair.
                        end = normalizedSql.indexOf('*', end + 1)
                        if (end < 0) {
                            break@loop
                        }
                    } while (end + 1 < len - 2 && normalizedSql[end + 1] != '/')
                    i = end + 2
                    continue@loop
                } else {
                    startIndex = i
                    break@loop
                }

                '-' -> if (normalizedSql[i + 1] == '-') {
                    // With no newline after the line comment, i becomes -1 and falls through to
                    // startIndex = -1, so keyword is null.
                    i = normalizedSql.indexOf('\n', i + 2)
                    if (i >= 0) {
                        continue@loop
                    }
                } else {
                    startIndex = i
                    break@loop

                }
            }
            // Any other character starts the statement: "  -- X\nSELECT 1" gives keyword SEL.
            startIndex = i
            break
        }

        val keyword =  if (startIndex >= 0 && startIndex <= normalizedSql.length) {
            normalizedSql.substring(startIndex, (startIndex + 3).coerceAtMost(normalizedSql.length))
        } else {
            null
        }
        return when (keyword) {
            "SEL", "WIT", "PRA" -> {
                SupportSQLiteStatement.create(delegate, sql)
            }

            else -> {
                SupportSQLiteStatement.create(delegate, sql)
            }
        }
    }

    override fun close() {
        delegate.close()
    }
}
