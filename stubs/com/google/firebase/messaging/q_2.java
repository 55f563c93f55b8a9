package com.google.firebase.messaging;

import com.google.android.gms.cloudmessaging.Rpc;

/** Stand-in for an internal of Firebase Messaging that a copied branch reads (ads.TaskRunnable kind 8): its client, holding the cloud-messaging Rpc in c. */
public class q_2 {
    public Rpc c;
}
