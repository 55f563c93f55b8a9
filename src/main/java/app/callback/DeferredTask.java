/*
 * Holds work to run later, chosen by kind, with two untyped operands that invoke casts to the
 * types that case needs. Kind 0 looks up a media item by id through a PlaybackService and wraps it
 * in a LibraryResult. Kind 1 builds a TextListAdapter over a QueueSheetFragment's songs and sets
 * its click listener. Every other kind clears a shared boolean flag and asks a SettingFragment's
 * view model to show a message. Operands that do not match the kind make invoke throw
 * ClassCastException.
 */
package app.callback;

import kotlin.jvm.internal.Ref.BooleanRef;
import androidx.fragment.app.FragmentActivity;
import android.os.SystemClock;

import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.list.adapter.TextListAdapter;
import app.lyrics2.QueueSheetFragment;
import app.recycler.base.BindingAdapter;
import app.selection.ManageFileAction;
import app.home.SettingFragment;

public final class DeferredTask implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DeferredTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // first must be the service and second the media id string.
            case 0: {
                PlaybackService service = (PlaybackService) first;
                androidx.media3.common.MediaItem item = service.getMediaItemProvider().getItem((String) second);
                androidx.media3.session.LibraryResult result;
                // A missing item yields result code -3. A found item carries the current
                // elapsedRealtime, which LibraryResult sets itself.
                if (item == null) {
                    result = androidx.media3.session.LibraryResult.ofError(-3);
                } else {
                    result = androidx.media3.session.LibraryResult.ofItem(item, null);
                }
                return result;
            }
            case 1: {
                // first must be the hosting activity and second the queue sheet; the adapter reads
                // the fragment's songItems list as it is at this moment.
                androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) first;
                QueueSheetFragment fragment = (QueueSheetFragment) second;
                ArrayList songItems = fragment.songItems;
                BindingAdapter adapter = new TextListAdapter(activity, songItems);
                // The click handler gets the same activity and fragment, so item clicks act on
                // this queue sheet.
                adapter.onItemClickListener = new ManageFileAction(1, activity, fragment);
                return adapter;
            }
            // Reached by any kind other than 0 or 1. The flag is cleared before the message call,
            // so it is already false even if showMessage throws.
            default: {
                ((kotlin.jvm.internal.Ref.BooleanRef) first).element = false;
                ((SettingFragment) second).getViewModel().showMessage(null, false);
                return Unit.INSTANCE;
            }
        }
    }
}
