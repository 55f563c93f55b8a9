package com.tp.adx.sdk.util;

import android.content.Context;

/** Stand-in for an internal of the TradPlus SDK that a copied branch calls: the privacy page link, which the stand-in doesn't have (a blank page). */
public class JumpUtils {
    public static String getJumpPrivacyUrl(Context context) {
        return "about:blank";
    }
}
