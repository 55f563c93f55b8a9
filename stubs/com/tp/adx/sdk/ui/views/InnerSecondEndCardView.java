package com.tp.adx.sdk.ui.views;

import android.view.View;

/** Stand-in for an internal of the TradPlus SDK that a copied branch calls: the second end-card view's layout helper; it lays nothing out. */
public class InnerSecondEndCardView {
    public static int A;

    public static void a(View view, int margin, float percent, int rule, int anchorRule) {
    }
}
