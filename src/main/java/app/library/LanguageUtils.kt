/*
 * Resolves the app language from a stored setting or the system locale and orders the supported
 * list so the active language comes first. getLanguageCode yields a setting code,
 * getLocaleForSetting turns the stored code into a Locale, and getLanguagesSortedForLocale builds
 * on it, which getLanguageName reads.
 */
package app.library

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.Utils
import prefs.PreferenceStore
import java.util.Locale

object LanguageUtils {
    val SUPPORTED_LANGUAGES = listOf(
        LanguageOption("en", "English", "en"),
        LanguageOption("es", "Español", "es"),
        LanguageOption("pt_BR", "Português", "pt", "BR"),
        LanguageOption("de", "Deutsch", "de"),
        LanguageOption("fr", "Français", "fr"),
        LanguageOption("id", "Indonesian", "in", "ID"),
        LanguageOption("tl", "Filipino", "fil", "PH"),
        LanguageOption("jp", "日本語", "ja"),
        LanguageOption("kr", "한국어", "ko"),
        LanguageOption("tr", "Türkçe", "tr"),
        LanguageOption("hi", "हिंदी", "hi", "IN"),
        LanguageOption("vn", "Việt", "vi"),
        LanguageOption("th", "ภาษาไทย", "th"),
        LanguageOption("ar", "العربية", "ar")
    )

    val languageChanged = MutableLiveData(false)

    @JvmStatic
    fun getLanguageName(): String {
        // With no matching locale, the order is unchanged and this returns "English", the first
        // declared entry.
        val language = getLanguagesSortedForLocale().firstOrNull()
        return language?.displayName ?: ""
    }

    /**
     * Returns the stored code unchanged when non-empty; otherwise the first supported entry
     * matching the context's first locale, else "en". A pt_PT locale fails the pt_BR entry's
     * country check and gives "en".
     */
    fun getLanguageCode(forcedContext: Context?): String {
        val setting = PreferenceStore.getString("Rr1ELHJf1R")
        if (setting.isNotEmpty()) {
            return setting
        }

        // A null context, or one without locales, leads straight to "en".
        val systemLocale = forcedContext?.resources?.configuration?.locales?.get(0)
        val matchedLanguage = systemLocale?.let { locale ->
            SUPPORTED_LANGUAGES.firstOrNull { it.matches(locale) }
        }
        return matchedLanguage?.code ?: "en"
    }

    /**
     * Recognises more codes than SUPPORTED_LANGUAGES lists, such as "it" or "ru"; an empty or
     * unknown setting gives null, which callers treat as "follow the system".
     */
    fun getLocaleForSetting(): Locale? {
        return when (PreferenceStore.getString("Rr1ELHJf1R")) {
            "en" -> Locale.ENGLISH
            "es" -> Locale("es")
            "pt_BR" -> Locale("pt", "BR")
            "de" -> Locale.GERMANY
            "fr" -> Locale.FRENCH
            "id" -> Locale("in", "ID")
            "tl" -> Locale("fil", "PH")
            "jp" -> Locale.JAPANESE
            "kr" -> Locale.KOREAN
            "hi" -> Locale("hi", "IN")
            "tr" -> Locale("tr")
            "vn" -> Locale("vi")
            "it" -> Locale.ITALIAN
            "ar" -> Locale("ar")
            "ur" -> Locale("ur")
            "ms" -> Locale("ms")
            "th" -> Locale("th")
            "ru" -> Locale("ru")
            "bn" -> Locale("bn")
            "uk" -> Locale("uk")
            "zh_TW" -> Locale.TAIWAN
            else -> null
        }
    }

    /**
     * Returns a fresh copy of SUPPORTED_LANGUAGES with the entry matching the active locale moved
     * to the front; the shared list is never reordered.
     */
    fun getLanguagesSortedForLocale(): ArrayList<LanguageOption> {
        val languages = ArrayList(SUPPORTED_LANGUAGES)
        var activeLocale = getLocaleForSetting()
        if (activeLocale == null) {
            val context = Utils.getApp().let { context ->
                getLocaleForSetting()?.let { locale ->
                    val config = context.resources.configuration
                    config.setLocale(locale)
                    context.createConfigurationContext(config)
                } ?: context
            }
            // With no stored setting, the active locale is the first one in the app context's
            // configuration.
            activeLocale = context?.resources?.configuration?.locales?.get(0)
        }

        if (activeLocale != null) {
            val matchIndex = languages.indexOfFirst { it.matches(activeLocale!!) }
            // Index 0 is already first and -1 means no match, so both leave the order as declared.
            // A Korean locale moves "kr" from index 8 to 0.
            if (matchIndex > 0) {
                val item = languages.removeAt(matchIndex)
                languages.add(0, item)
            }
        }

        return languages
    }
}
