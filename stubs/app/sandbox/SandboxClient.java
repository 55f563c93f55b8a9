package app.sandbox;

import android.content.Context;

/** Stand-in for an internal of the Facebook SDK (its privacy-sandbox client) that a copied branch calls. */
public final class SandboxClient {
    public final Context context;

    public SandboxClient(Context context) {
        this.context = context;
    }
}
