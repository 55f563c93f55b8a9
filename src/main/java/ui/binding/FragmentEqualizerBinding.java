/*
 * Binds the equalizer fragment's layout: a LinearLayout root with a MyTabLayout2 tab row and a
 * ViewPager2. inflate builds the view tree and hands it to bind. bind looks up both children by id
 * and throws when either is absent, so a binding made through bind holds all three views.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.dormerex.musicplayer.mp3.audio.player.R;
import com.dormerex.musicplayer.mp3.audio.player.views.tablayout.MyTabLayout2;

/** Binding of fragment_equalizer: the equalizer screen's tab row above its page pager. */
public final class FragmentEqualizerBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final MyTabLayout2 tabLayout;
    @NonNull public final ViewPager2 pager;

    public FragmentEqualizerBinding(@NonNull LinearLayout rootView, @NonNull MyTabLayout2 tabLayout,
            @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.pager = pager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEqualizerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches the view here. The root is added by hand only when asked, so
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_equalizer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEqualizerBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception names the first missing one:
        // the tab layout if it is absent, otherwise the pager.
        int id = R.id.tabLayout;
        MyTabLayout2 tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout != null) {
            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager != null) {
                // The root is cast to LinearLayout, so a root of any other type fails here with a
                // ClassCastException.
                return new FragmentEqualizerBinding((LinearLayout) rootView, tabLayout, pager);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
