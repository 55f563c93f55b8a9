/*
 * Adds no behaviour of its own; the constructor forwards the registry, intent filter and context
 * to its base class.
 */
package app.core;

import android.content.Context;
import android.content.IntentFilter;

public final class InstallStatusReceiver extends db.m_2 {
    public InstallStatusReceiver(db.n_2 registry, IntentFilter intentFilter, Context context) {
        super(registry, intentFilter, context);
    }
}
