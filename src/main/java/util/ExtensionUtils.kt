package util

import android.webkit.MimeTypeMap

/** File-name helpers for the music space's copies. */
object ExtensionUtils {

    /**
     * The MIME type of a file from the extension after the last dot of its path (case ignored),
     * as the platform's type map knows it, e.g. "audio/x-wav" for "/music/a.WAV"; null for a path
     * with no extension the map knows.
     */
    @JvmStatic
    fun getMimeType(path: String?): String? {
        val extension = path?.substringAfterLast('/')?.substringAfterLast('.', "")?.lowercase().orEmpty()
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    }
}
