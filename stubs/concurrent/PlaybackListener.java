package concurrent;

/** Stand-in for a media-session internal callback (its real name is lost in the copy) that gets a converted legacy item (app.bridge.SwitchRunnable kind 4). */
public interface PlaybackListener {
    void onResult(Object item);
}
