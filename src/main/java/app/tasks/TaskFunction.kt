package app.tasks

import app.common.SharedSQLiteStatement

/**
 * A small task whose body [kind] selects. Kind 1 compiles the shared statement of a
 * [SharedSQLiteStatement] from its query, for its lazy statement field.
 */
class TaskFunction(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        1 -> {
            val statement = target as SharedSQLiteStatement
            statement.database.compileStatement(statement.createQuery())
        }
        else -> throw IllegalArgumentException("Unknown task kind $kind")
    }
}
