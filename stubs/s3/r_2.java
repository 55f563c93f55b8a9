package s3;

import android.app.Activity;

/** Stand-in for an internal of media3-session that a copied branch calls: a source told to act for an activity. Does nothing. */
public class r_2 {
    public void R(Activity activity) {
    }
}
