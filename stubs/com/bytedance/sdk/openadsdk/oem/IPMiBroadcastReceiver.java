/*
 * Stand-in for a broadcast receiver of the Pangle SDK, which no registry here serves: only its type,
 * which app.bridge.NotificationHelper.registerBroadcast registers.
 */
package com.bytedance.sdk.openadsdk.oem;

import android.content.BroadcastReceiver;

public abstract class IPMiBroadcastReceiver extends BroadcastReceiver {
}
