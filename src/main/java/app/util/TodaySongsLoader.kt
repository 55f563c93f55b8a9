/*
 * Returns today's cached playlist, or, when that is empty, the hot online songs mapped through
 * PlaylistItemMapper.
 */
package app.util

import app.playlist3.PlaylistItemMapper

class TodaySongsLoader {
  suspend fun load(): List<*> {
    var list: List<*>? = SongCache.todayPlaylist().let { if (it.isEmpty()) null else it }
    if (list == null) {
      list = SongCache.getHotOnlineSongs().map { PlaylistItemMapper.map(it) }
    }
    return list
  }
}
