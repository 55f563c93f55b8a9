package db;

import android.content.Context;
import android.content.IntentFilter;

/** Stand-in for an internal of Play Core (in-app updates) that a copied branch calls: a broadcast-backed listener registry; this stand-in never registers a receiver. */
public class m_2 {
    public final n_2 logger;
    public final IntentFilter intentFilter;
    public final Context context;

    public m_2(n_2 logger, IntentFilter intentFilter, Context context) {
        this.logger = logger;
        this.intentFilter = intentFilter;
        this.context = context;
    }
}
