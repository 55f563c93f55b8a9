/*
 * Stand-in for the Pangle (PAG) SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.bytedance.sdk.openadsdk.activity;

import android.app.Activity;

/** Declared so the app can list it among ad activities; never started by the stand-in. */
public class TTAdActivity extends Activity {}
