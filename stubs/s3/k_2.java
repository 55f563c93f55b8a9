package s3;

import android.os.IInterface;

/** Stand-in for an internal of media3-session that a copied branch names: a controller's remote interface. */
public interface k_2 extends IInterface {
}
