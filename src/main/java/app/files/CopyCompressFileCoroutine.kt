/*
 * Copies the bytes of destinationFile into a new download entry named after the song's file name
 * and typed by its mime type, then points the TrackModel at that entry's path, media id and size.
 * It rewrites the history track and moves settings and playlist references from the old media id
 * to the new one. Every path that reports through withIoTask deletes destinationFile first,
 * passing true only after a full update.
 */
package app.files

import android.net.Uri

import com.dormerex.musicplayer.mp3.audio.player.MyApp

import app.base.ActionDispatcher
import app.media3.TrackModel
import app.playlist4.getHistoryDao
import app.playlist4.getPlaylistDao
import app.playlist4.getSettingsDao

import util.ExtensionUtils

import java.io.File

suspend fun copyCompressFile(
    song: TrackModel,
    viewModel: MediaFileUtils,
    destinationFile: File,
    activityRef: ActionDispatcher,
) {
    val sourcePath: String? = song.path
    val sourceMediaId: Long = song.mediaStoreId

    val app = MyApp.instance
    val filename: String =
        if (com.blankj.utilcode.util.StringUtils.isSpace(sourcePath)) {
            ""
        } else {
            // Example: "/music/a.mp3" gives "a.mp3"; a path with no separator is used whole, and a
            // blank path gives "".
            val index = sourcePath!!.lastIndexOf(File.separator)
            if (index == -1) sourcePath else sourcePath.substring(
                index + 1
            )
        }
    val mimeType: String? = ExtensionUtils.getMimeType(sourcePath)
    val contentUri = MediaFileUtils.insertDownloadFile(viewModel, app, filename, mimeType)
    // Returns without deleting destinationFile or calling withIoTask.
    if (contentUri == null) return
    val result = MediaFileUtils.copyContent(
        MyApp.instance,
        Uri.fromFile(destinationFile), contentUri
    )
    if (result) {
        val pair = MediaFileUtils.queryFileIdAndPath(MyApp.instance, contentUri)
        val filePath: String? = pair.second
        val mediaId: Long? = pair.first
        // Both parts of the query result are needed; if either is missing, it is treated like a
        // failed copy.
        if (filePath == null || mediaId == null) {
            destinationFile.delete()
            MediaFileUtils.withIoTask(viewModel, false, activityRef)
            return
        }
        song.path = filePath
        song.mediaStoreId = mediaId
        song.size = File(filePath).length()

        MyApp.instance.getHistoryDao().updateTrack(song)
        MyApp.instance.getSettingsDao().updateTrackId(song.mediaStoreId, sourceMediaId)
        MyApp.instance.getPlaylistDao().updateTrackId(song.mediaStoreId, sourceMediaId)
        destinationFile.delete()
        MediaFileUtils.withIoTask(viewModel, true, activityRef)
    } else {
        destinationFile.delete()
        MediaFileUtils.withIoTask(viewModel, false, activityRef)
    }
}
