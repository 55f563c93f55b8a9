package app.helper

/** Small text helpers for names the user types. */
object TextUtil {
    /** Joins [text] to [prefix], trimmed, with one space between them; a blank side is left out. */
    @JvmStatic
    fun combine(prefix: String, text: String): String =
        listOf(prefix.trim(), text.trim()).filter { it.isNotEmpty() }.joinToString(" ")
}
