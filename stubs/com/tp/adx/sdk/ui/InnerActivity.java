package com.tp.adx.sdk.ui;

import android.app.Activity;
import android.graphics.Bitmap;

import com.tp.vast.VastVideoConfig;

/** Stand-in for an internal of the TradPlus SDK that a copied branch reads (ads.TaskRunnable kind 10): its full-screen ad activity. */
public class InnerActivity extends Activity {
    public static int y0;
    public VastVideoConfig v;
    public Bitmap s0;
}
