package app.folder

import app.library.MediaLibrary

/**
 * [MediaLibrary.scanStorage] by the argument names the songs tab uses: onComplete gets whether the
 * scan found changes.
 */
suspend fun MediaLibrary.scanStorage(forceRescan: Boolean, onComplete: (Boolean) -> Any?) =
    scanStorage(force = forceRescan, callback_block = { onComplete(it) })
