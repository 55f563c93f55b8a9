package androidx.appcompat.view.menu;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Stand-in for an obfuscated internal (a kind-switch listener) that a copied branch
 * (app.discover.CallbackAdapter, kind 22: the end of the in-app review flow) names and that no file
 * of the tree holds; kept so CallbackAdapter compiles. Its completion does nothing.
 */
public class d_2 implements OnCompleteListener<Object> {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Object> task) {
    }
}
