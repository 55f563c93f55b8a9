package app.media;

/** Stand-in for an internal of media3 (the player listener a copied branch notifies). */
public final class PlayerEvents {
    private PlayerEvents() {
    }

    public interface Listener {
        void onErrorChanged(Object error);

        void onSnapshotChanged(Object info);

        void onDetailsChanged(Object details);
    }
}
