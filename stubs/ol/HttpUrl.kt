// Stand-in for an internal of OkHttp that a copied branch calls: HttpUrl's Builder.parse(input, base)
// is internal in OkHttp 4, so this does the same through the public okhttp3.HttpUrl API (an input
// that is not an http/https url throws IllegalArgumentException, like the original).
package ol

import okhttp3.HttpUrl.Companion.toHttpUrl

class HttpUrl(private val url: okhttp3.HttpUrl) {
    val host: String get() = url.host

    override fun toString(): String = url.toString()

    class Builder {
        private var parsed: okhttp3.HttpUrl? = null

        /** Parses [input], relative to [base] when one is given. */
        fun parse(input: String, base: HttpUrl?): Builder {
            parsed = if (base != null) {
                base.url.resolve(input) ?: throw IllegalArgumentException("Invalid URL: $input")
            } else {
                input.toHttpUrl()
            }
            return this
        }

        fun build(): HttpUrl = HttpUrl(parsed ?: throw IllegalStateException("scheme == null"))
    }
}
