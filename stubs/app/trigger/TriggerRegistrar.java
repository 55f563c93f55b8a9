package app.trigger;

import app.sandbox.SandboxClient;

/** Stand-in for an internal of the Facebook SDK (its privacy-sandbox trigger registrar) that a copied branch calls. */
public final class TriggerRegistrar {
    public static final TriggerRegistrar INSTANCE = new TriggerRegistrar();
    public static boolean enabled;
    public static SandboxClient client;
    public static String endpoint;

    private TriggerRegistrar() {
    }
}
