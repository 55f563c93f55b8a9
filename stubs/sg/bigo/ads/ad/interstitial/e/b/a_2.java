package sg.bigo.ads.ad.interstitial.e.b;

import android.content.Context;
import android.widget.LinearLayout;

/** Stand-in for a layout internal of the Bigo Ads SDK that a copied helper adds views to (app.bridge.ValueDispatcher.addSpaceView). */
public class a_2 extends LinearLayout {
    public a_2(Context context) {
        super(context);
    }
}
