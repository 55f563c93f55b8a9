package componentregistry;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.sessions.FirebaseSessions;

/**
 * Stand-in for an internal of Firebase Sessions (FirebaseSessionsRegistrar's private component
 * factory) that a copied branch calls: it hands back the container's FirebaseSessions.
 */
public final class FirebaseSessionsRegistrar {
    private FirebaseSessionsRegistrar() {
    }

    public static Object b(ComponentContainer container) {
        return container.get(FirebaseSessions.class);
    }
}
