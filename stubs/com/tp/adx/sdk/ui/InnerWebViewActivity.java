package com.tp.adx.sdk.ui;

import android.app.Activity;

/** Stand-in for an internal of the TradPlus SDK that a copied branch names: its in-app web view activity (not declared in the manifest; nothing starts it here). */
public class InnerWebViewActivity extends Activity {
}
