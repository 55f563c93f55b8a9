/*
 * Creates and looks up rows in the MediaStore Files collection and copies content between Uris.
 * insertDownloadFile builds a relative path of Downloads plus the app's label. It asks
 * queryExistingFile whether that display name already exists there, and on a clash tries numbered
 * names until the query finds none. It then inserts a row and returns its Uri. queryFileIdAndPath
 * reads the id and DATA columns of one Uri, copyContent streams bytes from one Uri to another, and
 * withIoTask runs a callback on the main dispatcher.
 */
package app.files

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import app.base.ActionDispatcher
import com.blankj.utilcode.util.FileUtils
import app.ui.base.StatusViewModel
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.google.android.gms.common.util.IOUtils
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MediaFileUtils : StatusViewModel() {

    companion object {

        @JvmStatic
        suspend fun withIoTask(
            host: MediaFileUtils,
            enabled: Boolean,
            action: ActionDispatcher
        ) {
            // The action runs on Dispatchers.Main with the enabled flag, and the caller stays
            // suspended until it returns.
            withContext(Dispatchers.Main) {
                action.invoke(enabled)
            }
        }

        @JvmStatic
        fun insertDownloadFile(
            host: MediaFileUtils,
            app: MyApp,
            fileName: String,
            mimeType: String?
        ) :Uri? {
            //获取包名
            val packageName = Utils.getApp().packageName
            //包名为空时应用名称为空
            val appName = if (StringUtils.isSpace(packageName)) {
                ""
            } else {
                try {
                    val pm = Utils.getApp().packageManager
                    // Flags of 0 fetch only basic package info, which is enough to load the
                    // application label.
                    val pi = pm.getPackageInfo(packageName, 0)
                    //获取应用程序的名称
                    pi?.applicationInfo?.loadLabel(pm)?.toString() ?: ""
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    ""
                }
            }
            //保存路径
            val relativePath =
                "${Environment.DIRECTORY_DOWNLOADS}${File.separator}$appName${File.separator}"
            val contentUri = MediaStore.Files.getContentUri("external")
            val fileExtension = FileUtils.getFileExtension(fileName)
            // For "song.mp3" this gives ".mp3"; a name without an extension gives "", so later
            // candidates get no trailing dot.
            val dotExtension = if (fileExtension.isNullOrEmpty()) "" else ".$fileExtension"
            // 判断是否存在同名文件
            val resultIsExists: Boolean =
                queryExistingFile(app, MediaStore.Files.getContentUri("external"), fileName, relativePath).first
            var fileName2 = fileName
            // Renaming happens only on a clash; otherwise the requested name is inserted as given.
            if (resultIsExists) {
                var tempFileName = ""
                if (!StringUtils.isSpace(fileName2)) {
                    // The base name is the text after the last separator and before the last dot:
                    // "dir/track.mp3" gives "track", and "v1.0/track", whose dot comes before the
                    // separator, gives "track".
                    val extensionIndex = fileName2.lastIndexOf('.')
                    val fileStartIndex = fileName2.lastIndexOf(File.separator)

                    //name
                    if (fileStartIndex == -1) {
                        tempFileName =
                            if (extensionIndex != -1) {
                                fileName2.substring(0, extensionIndex)
                            } else {
                                fileName2
                            }
                    } else {
                        if (extensionIndex != -1 && fileStartIndex <= extensionIndex) {
                            tempFileName = fileName2.substring(fileStartIndex + 1, extensionIndex)
                        } else {
                            tempFileName = fileName2.substring(fileStartIndex + 1)
                        }
                    }
                }
                // The base and the original extension are joined again, for example "track.mp3",
                // before the numbered retries.
                fileName2 = "$tempFileName$dotExtension"
                var num = 0
                // Each candidate is queried in turn; if "track.mp3" exists the next try is
                // "track-1.mp3", then "track-2.mp3". A base that contains a dash keeps only the
                // text before its first dash, so "my-song" becomes "my-1.mp3".
                while (queryExistingFile(app, MediaStore.Files.getContentUri("external"), fileName2, relativePath).first) {
                    num++
                    fileName2 = if (num == 0) {
                        "$tempFileName.$fileExtension"
                    } else {
                        val dashIndex = tempFileName.indexOf('-')
                        if (dashIndex == -1) {
                            "$tempFileName-$num$dotExtension"
                        } else {
                            "${tempFileName.substring(0, dashIndex)}-$num$dotExtension"
                        }
                    }
                }
            }
            val contentValues = ContentValues()
            contentValues.put(
                MediaStore.MediaColumns.DISPLAY_NAME,
                fileName2
            )
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
            // insert returns the new row's Uri, or null if the provider did not create one, and
            // the caller gets that value unchanged.
            val buildUri = app.contentResolver.insert(contentUri, contentValues)
            return buildUri
        }

        /**
         * 查询是否存在同名文件
         *
         * @param contentUri  查询的 ContentUri
         * @param name        需要查询的文件名
         * @param relativePath 相对路径
         * @return 是否存在同名文件及其路径
         */
        @SuppressLint("Range")
        @JvmStatic
        fun queryExistingFile(
            app: MyApp,
            contentUri: Uri,
            name: String,
            relativePath: String?
        ): Pair<Boolean, String?> {
            var exists = false
            var absolutePath: String? = null
            val projection = arrayOf(MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA)
            // The name and path go in as bound arguments, so quotes in a file name are not read as
            // SQL.
            var selection = "${MediaStore.MediaColumns.DISPLAY_NAME} = ?"
            var selectionArgs = arrayOf(name)

            // When the path is null or empty the match is by display name alone, in any folder.
            if (!relativePath.isNullOrEmpty()) {
                selection += " AND ${MediaStore.MediaColumns.RELATIVE_PATH} = ?"
                selectionArgs = arrayOf(name, relativePath)
            }

            // Any query failure is swallowed, so it reads as (false, null), the same as "no such
            // file".
            try {
                app.contentResolver?.query(contentUri, projection, selection, selectionArgs, null)
                    ?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            exists = true
                            absolutePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
                        }
                    }
            } catch (e: Exception) {
                // 忽略查询异常
            }
            return exists to absolutePath
        }

        @SuppressLint("Range")
        @JvmStatic
        fun queryFileIdAndPath(app: MyApp, uri: Uri): Pair<Long?, String?> {
            var id: Long? = null
            var path: String? = null
            try {
                // The Uri is queried with no selection, and only the first row is used; no row or
                // any thrown error leaves both results null.
                app.contentResolver.query(
                    uri,
                    arrayOf(MediaStore.MediaColumns.DATA, MediaStore.MediaColumns._ID), null,
                    null,
                    null
                )?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        id = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
                        path =
                            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return id to path
        }

        /**
         * 将内容从一个 Uri 复制到另一个 Uri
         */
        @JvmStatic
        fun copyContent(app: MyApp, contentUri: Uri, imageUri: Uri): Boolean {
            val mediaStore = app.contentResolver
            var os: OutputStream? = null
            var inputStream: InputStream? = null
            val numBytes: Long

            // If either stream fails to open as null, nothing is copied and numBytes stays 0;
            // exceptions from opening or copying reach the caller after cleanup.
            try {
                inputStream = mediaStore.openInputStream(contentUri)
                os = mediaStore.openOutputStream(imageUri)

                if (inputStream != null && os != null) {
                    // 当输入流与输出流不为空时，我们才开始拷贝
                    numBytes = IOUtils.copyStream(inputStream, os)
                } else {
                    numBytes = 0
                }
            } finally {
                // The nested finally closes both streams even when flush throws.
                try {
                    os?.flush()
                } finally {
                    IOUtils.closeQuietly(os)
                    IOUtils.closeQuietly(inputStream)
                }
            }

            // 当复制操作返回的字节数大于 0，说明复制成功
            return numBytes > 0
        }
    }

}
