package app.folder

/**
 * A play-history row by the names the songs tab writes it with; the arguments keep the order of
 * the [app.media3.TrackRecord] constructor (id, track, count, four times, then five texts).
 */
fun TrackRecord(
    id: Long?,
    mediaStoreId: Long,
    playCount: Int,
    cumulativePlaytime: Long,
    cumulativeStartTime: Long,
    insertTime: Long,
    modifiedTime: Long,
    exceptionInfo: String,
    localPath: String,
    onlineId: String,
    lastKnownDiffSample: String,
    lastKnownUri: String,
): app.media3.TrackRecord = app.media3.TrackRecord(
    id, mediaStoreId, playCount, cumulativePlaytime, cumulativeStartTime, insertTime, modifiedTime,
    exceptionInfo, localPath, onlineId, lastKnownDiffSample, lastKnownUri
)
