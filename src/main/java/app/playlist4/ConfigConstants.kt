package app.playlist4

import android.webkit.MimeTypeMap
import java.io.File
import java.util.Locale

/**
 * File-path helpers the library scanner, the folder list and the track rows share.
 */
object ConfigConstants {

    /** Read by the track rows before they look at a path; it only makes sure this object is set up. */
    @JvmField
    val value: Int = 0

    /** The folder a file lies in, "/storage/emulated/0/Music/a.mp3" gives "/storage/emulated/0/Music"; "" for a bare name. */
    @JvmStatic
    fun getParentPath(path: String): String = File(path).parent ?: ""

    /** The same folder as getParentPath: the key the excluded-folders setting stores. */
    @JvmStatic
    fun getParentFolder(path: String): String = getParentPath(path)

    /** MIME type from the file extension ("audio/mpeg" for .mp3), "" when the extension is unknown. */
    @JvmStatic
    fun mimeTypeOf(path: String): String {
        val extension = MimeTypeMap.getFileExtensionFromUrl(path).ifEmpty { path.substringAfterLast('.', "") }
        if (extension.isEmpty()) return ""
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase(Locale.ROOT)) ?: ""
    }

    /** The letter shown in a user's round badge: the first letter of the name, upper case; "" for an empty name. */
    @JvmStatic
    fun formatName(name: String?): String {
        val trimmed = name?.trim().orEmpty()
        return if (trimmed.isEmpty()) "" else trimmed.substring(0, 1).uppercase(Locale.getDefault())
    }
}
