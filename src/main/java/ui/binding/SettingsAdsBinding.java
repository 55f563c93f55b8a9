package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.dormerex.musicplayer.mp3.audio.player.ads.view.NativeOrBannerView;

/**
 * Keeps thirteen view references, including the ad slot. All are final and assigned once in the
 * constructor.
 */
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

    /**
     * The four SwitchCompat arguments and the three AppCompatTextView arguments are told apart
     * only by position. optionsRow and switchRow share a type as well. Any swap within a group
     * compiles, and later code then works on the wrong control.
     */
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

    /**
     * Returns rootLayout, not adContainer.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
