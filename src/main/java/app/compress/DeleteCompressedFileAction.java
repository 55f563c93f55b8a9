/*
 * Handles a delete tap on a compressed file: it logs a remote analytics event, then asks the
 * controller activity to rescan just this track, with a CompressedFileCallback built from the
 * track, the file and the constant 1.
 */
package app.compress;

import app.compress.CompressedFileCallback;

import app.controller.base.BaseControllerActivity;
import app.media3.TrackModel;
import app.util.AnalyticsLogger;

import com.dormerex.musicplayer.mp3.audio.player.function.space.CompressSetActivity;

import java.io.File;
import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteCompressedFileAction implements Function0 {
  public final CompressSetActivity activity;

  public final TrackModel item;

  public final File file;

  public DeleteCompressedFileAction(CompressSetActivity activity, TrackModel item, File file) {
    this.activity = activity;
    this.item = item;
    this.file = file;
  }

  @Override
  public final Object invoke() {
    AnalyticsLogger.logRemoteEvent("storage_compress_delete_click");
    TrackModel track = this.item;
    BaseControllerActivity controller = this.activity;
    // singletonList gives an immutable one-element list, so the rescan gets exactly this track and
    // cannot add to the list.
    controller.rescanMediaFiles(Collections.singletonList(track),
        new CompressedFileCallback(controller, track, this.file, 1));
    return Unit.INSTANCE;
  }
}
