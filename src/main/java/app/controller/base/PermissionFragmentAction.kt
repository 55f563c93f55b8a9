package app.controller.base

import app.media3.TrackModel

/**
 * What a track delete does once the rescan has answered (PermissionCheckAction hands it to
 * BaseControllerActivity.rescanMediaFiles): when confirmed, deletes the tracks with onBusy around
 * the work, then tells onDone, as the activity's deleteTracksConfirmJob does.
 */
class PermissionFragmentAction(
    tracks: List<TrackModel>,
    onBusy: ((Boolean) -> Unit)?,
    onDone: ((Boolean) -> Unit)?,
    activity: BaseControllerActivity<*, *>,
) : (Boolean) -> Unit by activity.deleteTracksConfirmJob(tracks, onBusy, onDone)
