package com.applovin.impl.mediation.debugger.ui.testmode;

import android.view.View;

/**
 * Stand-in for an internal of the AppLovin SDK that a copied branch calls: the text header's badge
 * click listener (TextHeaderAdapter). The real SDK has no class of this name; the click does
 * nothing.
 */
public final class d_2 implements View.OnClickListener {
    public d_2(Object owner, int kind) {
    }

    @Override
    public void onClick(View view) {
    }
}
