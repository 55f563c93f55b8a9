/*
 * Holds the discover tab's views as typed fields: the coordinator root, its app bar, the tab row,
 * two title texts and the pager. The constructor only stores what it is given; nothing here looks
 * views up or checks them for null.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dormerex.musicplayer.mp3.audio.player.views.tablayout.MyTabLayout2;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Views of the discover tab (layout fragment_find), looked up by FindFragment.createViewBinding.
 */
public final class FindBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final MyTabLayout2 tabLayout;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final AppCompatTextView title1;
    @NonNull
    public final ViewPager2 viewPager;

    public FindBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull MyTabLayout2 tabLayout, @NonNull AppCompatTextView title,
            @NonNull AppCompatTextView title1, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.tabLayout = tabLayout;
        this.title = title;
        this.title1 = title1;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returned as View, so a caller that needs the CoordinatorLayout reads rootView directly
        // instead of casting.
        return rootView;
    }
}
