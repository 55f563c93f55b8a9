package com.tp.adx.sdk.ui;

import android.view.View;
import android.widget.TextView;

/** Stand-in for an internal of the TradPlus SDK that a copied branch reads: a banner with a countdown (g = count text, o = seconds left, q = show h, h = the view shown). */
public class m_2 {
    public TextView g;
    public int o;
    public boolean q;
    public View h;
}
