package helpers

/**
 * Helpers for the app's own push and deep-link urls ("img://newsInfo?newsId=7&webUrl=...").
 */
object UrlUtils {
    /**
     * The query parameters of [url] by name, values as written (not URL-decoded). A url without
     * "?" or a null url gives an empty map; a parameter without "=" maps to ""; a repeated name
     * keeps its last value.
     */
    fun parseParams(url: String?): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        if (url == null) return params
        val start = url.indexOf('?')
        if (start < 0) return params
        val query = url.substring(start + 1).substringBefore('#')
        for (part in query.split('&')) {
            if (part.isEmpty()) continue
            val eq = part.indexOf('=')
            if (eq < 0) {
                params[part] = ""
            } else {
                params[part.substring(0, eq)] = part.substring(eq + 1)
            }
        }
        return params
    }
}
