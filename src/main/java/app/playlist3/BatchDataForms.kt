package app.playlist3

import app.media3.TrackModel

/**
 * BatchData by the argument names the batch screens use: idList is the group's tracks, cover its
 * cover url; both selection flags start as false. (Collection, not List, so that positional calls
 * keep going to the constructor.)
 */
fun BatchData(id: Long, idList: Collection<TrackModel>, title: String, subTitle: String, cover: String?): BatchData =
    BatchData(false, false, id, idList.toList(), title, subTitle, cover)

/**
 * BatchData by the argument names the batch dispatchers use: songList is the group's tracks, res
 * its subtitle and coverArt its cover. (Iterable, so that it stands apart from the other forms.)
 */
fun BatchData(mediaStoreId: Long, songList: Iterable<TrackModel>, title: String, res: String, coverArt: String?): BatchData =
    BatchData(false, false, mediaStoreId, songList.toList(), title, res, coverArt)
