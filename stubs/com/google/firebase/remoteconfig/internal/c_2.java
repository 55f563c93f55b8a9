package com.google.firebase.remoteconfig.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Stand-in for an internal of Firebase Remote Config (its fetch handler) that a copied branch reads
 * (app.ads2.RemoteConfigInitializer). No network: the installation task answers at once with no id.
 */
public class c_2 {
    /** The default minimum fetch interval, in seconds (12 hours). */
    public static final long j = 43200L;

    /** The fetch metadata, kept in preferences a. */
    public final Metadata h = new Metadata();
    /** The custom headers sent with each fetch. */
    public final Map<String, String> i = new HashMap<>();
    /** The installations client. */
    public final Installations f = new Installations();
    /** The executor the fetch continues on. */
    public final Executor c = Runnable::run;

    public static class Metadata {
        public final SharedPreferences a = com.blankj.utilcode.util.Utils.getApp()
                .getSharedPreferences("frc_fetch_metadata", Context.MODE_PRIVATE);
    }

    public static class Installations {
        /** The installation id task; the stand-in answers with none. */
        public Task<Object> b() {
            return Tasks.forResult(null);
        }
    }
}
