/*
 * Inflates or wraps the settings_ads layout and holds its root LinearLayoutCompat plus twelve
 * children: a FrameLayout, two rows, an ad view, four switches, three text views and a plain View.
 * Both inflate overloads end in bind, which finds every child by id in one pass and then calls the
 * constructor. A binding is therefore built only after all twelve children are found and cast. The
 * ids array, the views indices and the constructor parameters must stay in the same order.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.dormerex.musicplayer.mp3.audio.player.R;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.dormerex.musicplayer.mp3.audio.player.ads.view.NativeOrBannerView;

public final class SettingsAdsBinding implements ViewBinding {
    @NonNull public final LinearLayoutCompat rootLayout;

    @NonNull public final FrameLayout adContainer;

    @NonNull public final LinearLayoutCompat optionsRow;

    @NonNull public final LinearLayoutCompat switchRow;

    @NonNull public final NativeOrBannerView adView;

    @NonNull public final SwitchCompat shuffleSwitch;

    @NonNull public final SwitchCompat repeatSwitch;

    @NonNull public final SwitchCompat gaplessSwitch;

    @NonNull public final SwitchCompat crossfadeSwitch;

    @NonNull public final AppCompatTextView optionOneText;

    @NonNull public final AppCompatTextView optionTwoText;

    @NonNull public final AppCompatTextView optionThreeText;

    @NonNull public final View separator;

    public SettingsAdsBinding(
        @NonNull LinearLayoutCompat rootView,
        @NonNull FrameLayout adContainer,
        @NonNull LinearLayoutCompat optionsRow,
        @NonNull LinearLayoutCompat switchRow,
        @NonNull NativeOrBannerView adView,
        @NonNull SwitchCompat shuffleSwitch,
        @NonNull SwitchCompat repeatSwitch,
        @NonNull SwitchCompat gaplessSwitch,
        @NonNull SwitchCompat crossfadeSwitch,
        @NonNull AppCompatTextView optionOneText,
        @NonNull AppCompatTextView optionTwoText,
        @NonNull AppCompatTextView optionThreeText,
        @NonNull View separator
    ) {
        this.rootLayout = rootView;
        this.adContainer = adContainer;
        this.optionsRow = optionsRow;
        this.switchRow = switchRow;
        this.adView = adView;
        this.shuffleSwitch = shuffleSwitch;
        this.repeatSwitch = repeatSwitch;
        this.gaplessSwitch = gaplessSwitch;
        this.crossfadeSwitch = crossfadeSwitch;
        this.optionOneText = optionOneText;
        this.optionTwoText = optionTwoText;
        this.optionThreeText = optionThreeText;
        this.separator = separator;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SettingsAdsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater drops the root's own layout attributes. Because
        // attachToParent is false, the null never reaches parent.addView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's own root rather than parent,
        // and bind needs that root. parent still supplies layout params, and attaching is done by
        // hand below.
        View root = inflater.inflate(R.layout.settings_ads, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the views of settings_ads; throws naming the first id the layout lacks. */
    @NonNull
    public static SettingsAdsBinding bind(@NonNull View rootView) {
        // A position in this array is the position bind uses in views and in the casts below. For
        // example, ids[3] is adView, and its result, views[3], is cast to NativeOrBannerView.
        int[] ids = {R.id.adContainer, R.id.optionsRow, R.id.switchRow, R.id.adView, R.id.shuffleSwitch,
            R.id.repeatSwitch, R.id.gaplessSwitch, R.id.crossfadeSwitch, R.id.optionOneText,
            R.id.optionTwoText, R.id.optionThreeText, R.id.separator};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The loop stops at the first missing id, so only that one is named, even if several
            // are absent.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // Each cast throws ClassCastException if the view found under that id has another type.
        // views[11] goes in uncast because the separator field is a plain View.
        return new SettingsAdsBinding((LinearLayoutCompat) rootView, (FrameLayout) views[0],
            (LinearLayoutCompat) views[1], (LinearLayoutCompat) views[2], (NativeOrBannerView) views[3],
            (SwitchCompat) views[4], (SwitchCompat) views[5], (SwitchCompat) views[6], (SwitchCompat) views[7],
            (AppCompatTextView) views[8], (AppCompatTextView) views[9], (AppCompatTextView) views[10], views[11]);
    }
}
