package app.session;

import java.util.concurrent.Executor;

/** Stand-in for an internal of media3-session that a copied branch calls: an executor bound to a session; it runs each task at once. */
public final class SessionExecutor implements Executor {
    public final LibrarySessionImpl session;
    public final int kind;

    public SessionExecutor(LibrarySessionImpl session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
