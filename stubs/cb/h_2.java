package cb;

import android.content.Context;

import db.m_2;

/** Stand-in for an internal of Play Core (in-app updates) that a copied branch calls: the app-update manager made from its parts; it reports no update. */
public class h_2 {
    public final r_2 client;
    public final m_2 receiver;
    public final Context context;

    public h_2(r_2 client, m_2 receiver, Context context) {
        this.client = client;
        this.receiver = receiver;
        this.context = context;
    }
}
