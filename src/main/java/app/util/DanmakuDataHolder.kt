package app.util

import app.music.data.CommentEntity
import app.music.data.NewsInfoEntity

/**
 * The feed item last tapped on the discover tab's news and comment pages, kept for the screen the
 * tap opens (its bullet-comment animation starts from it). Null until an item is tapped.
 */
object DanmakuDataHolder {
    @JvmField
    var animateNewsInfo: NewsInfoEntity? = null

    @JvmField
    var animateComment: CommentEntity? = null
}
