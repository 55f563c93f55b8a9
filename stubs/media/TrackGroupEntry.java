package media;

/**
 * Stand-in for a media3 internal (an entry of a track-group list; its real name is lost in the
 * copy) whose group a copied mapping reads (app.bridge.ValueDispatcher kind 14).
 */
public class TrackGroupEntry {
    public final Object group;

    public TrackGroupEntry(Object group) {
        this.group = group;
    }
}
