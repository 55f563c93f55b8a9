/*
 * Pairs a stored language code and display name with the language and optional country a Locale
 * must have to match.
 */
package app.library

import java.util.Locale

class LanguageOption(
    val code: String,
    val displayName: String,
    val languageCode: String,
    val countryCode: String = ""
) {
    fun matches(locale: Locale): Boolean {
        if (locale.language == languageCode) {
            return countryCode.isEmpty() || locale.country == countryCode
        }
        return false
    }
}
