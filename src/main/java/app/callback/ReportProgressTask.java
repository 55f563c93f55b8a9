package app.callback;

import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService;

import java.util.List;
import java.util.Map;
import java.util.Set;

import s3.c2_2;
import s3.t2_2;

public final class ReportProgressTask implements Runnable {
    public final MediaSessionCallback owner;
    public final PlaybackService service;
    public final t1.q_2 session;
    public final int count;

    public ReportProgressTask(MediaSessionCallback owner, PlaybackService service, t1.q_2 session, int count) {
        this.owner = owner;
        this.service = service;
        this.session = session;
        this.count = count;
    }

    @Override
    public final void run() {
        // For each pending listener and folder pair, sends the folder's current child count, then
        // session.a with the count fixed at construction.
        for (Map.Entry entry : (Set<Map.Entry>) owner.pendingTasks.entrySet()) {
            t2_2.e_2 listener = (t2_2.e_2) entry.getKey();
            String folderId = (String) entry.getValue();
            PlaybackService service = this.service;
            List<t1.q_2> children = service.getMediaItemProvider().getChildren(folderId);
            // A folder whose children lookup returns null reports 0.
            int childCount = children != null ? children.size() : 0;
            c2_2.b_2 librarySession = service.librarySession;
            if (librarySession != null) {
                librarySession.c(listener, folderId, childCount, null);
            }
            // librarySession is read and null-checked again, so the second call is skipped if it
            // became null after the first.
            c2_2.b_2 currentSession = service.librarySession;
            if (currentSession != null) {
                currentSession.c(listener, session.a, count, null);
            }
        }
    }
}
