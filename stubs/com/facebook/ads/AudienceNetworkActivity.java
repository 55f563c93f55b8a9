/*
 * Stand-in for the Meta Audience Network SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.facebook.ads;

import android.app.Activity;

/** Declared so the app can list it among ad activities; never started by the stand-in. */
public class AudienceNetworkActivity extends Activity {}
