package app.controller.base

import android.content.Intent
import androidx.media3.common.MediaItem
import androidx.media3.session.MediaController

/**
 * Plays the audio file a screen was opened with: an ACTION_VIEW intent whose data is the file's
 * uri becomes the whole queue and starts playing. Any other intent leaves the queue as it is.
 */
fun MediaController.setQueueAndPlayFromIntent(intent: Intent?) {
    if (intent == null || intent.action != Intent.ACTION_VIEW) return
    val uri = intent.data ?: return
    setMediaItem(MediaItem.fromUri(uri))
    prepare()
    play()
}
