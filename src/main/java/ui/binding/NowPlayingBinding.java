/*
 * Holds final references to a ConstraintLayout root and twenty-six child views: eight
 * AppCompatImageView icons, an ImageFilterView, two check boxes, a Lottie animation view, a seek
 * bar, six text views, a LinearLayout, a FrameLayout, two views from the app's ads package and
 * three plain View dividers. The constructor stores each argument as given and getRoot returns the
 * root, so no view is created or located here. Callers must pass views already found in one
 * layout, in parameter order rather than field order.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.frame.arch.view.shapeview.ShapeTextView;
import com.dormerex.musicplayer.mp3.audio.player.ads.view.Native3StyleView;
import com.dormerex.musicplayer.mp3.audio.player.ads.view.NativeOrBannerView;
import com.dormerex.musicplayer.mp3.audio.player.views.checkbox.TriStateCheckBox;
import com.dormerex.musicplayer.mp3.audio.player.views.seekbar.MySeekBar;

public final class NowPlayingBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootLayout;

    @NonNull public final AppCompatCheckBox checkBox;

    @NonNull public final AppCompatTextView artistText;

    @NonNull public final AppCompatImageView leftIcon;

    @NonNull public final AppCompatImageView rightIcon;

    @NonNull public final TriStateCheckBox stateCheckBox;

    @NonNull public final LottieAnimationView lottieAnimation;

    @NonNull public final AppCompatImageView nextIcon;

    @NonNull public final AppCompatImageView playIcon;

    @NonNull public final AppCompatImageView previousIcon;

    @NonNull public final ImageFilterView loopIcon;

    @NonNull public final AppCompatImageView shuffleIcon;

    @NonNull public final AppCompatTextView titleText;

    @NonNull public final ShapeTextView badgeText;

    @NonNull public final MySeekBar seekBar;

    @NonNull public final AppCompatTextView albumText;

    @NonNull public final AppCompatTextView elapsedText;

    @NonNull public final AppCompatTextView durationText;

    @NonNull public final LinearLayout controlsRow;

    @NonNull public final AppCompatImageView closeIcon;

    /**
     * nativeAdView and bannerView are separate fields of distinct types, and both are declared
     * non-null, so a layout without either cannot be represented by this binding.
     */
    @NonNull public final Native3StyleView nativeAdView;

    @NonNull public final NativeOrBannerView bannerView;

    @NonNull public final FrameLayout mediaContainer;

    @NonNull public final AppCompatImageView moreIcon;

    /**
     * topDivider, middleDivider and bottomDivider are typed only as View, so callers get no
     * subtype methods through them.
     */
    @NonNull public final View topDivider;

    @NonNull public final View middleDivider;

    @NonNull public final View bottomDivider;

    /**
     * Argument order differs sharply from field order, and many parameters share a type: eight
     * AppCompatImageView, five AppCompatTextView and three View. A misplaced icon, text or divider
     * therefore compiles and lands in the wrong field. For example, passing the view meant for
     * previousIcon in the playIcon slot makes the playIcon field hold it.
     */
    public NowPlayingBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatCheckBox checkBox,
        @NonNull Native3StyleView nativeAdView,
        @NonNull FrameLayout mediaContainer,
        @NonNull AppCompatImageView leftIcon,
        @NonNull AppCompatImageView rightIcon,
        @NonNull ImageFilterView loopIcon,
        @NonNull AppCompatImageView nextIcon,
        @NonNull LottieAnimationView lottieAnimation,
        @NonNull AppCompatImageView playIcon,
        @NonNull AppCompatImageView previousIcon,
        @NonNull AppCompatImageView shuffleIcon,
        @NonNull AppCompatImageView closeIcon,
        @NonNull AppCompatImageView moreIcon,
        @NonNull LinearLayout controlsRow,
        @NonNull NativeOrBannerView bannerView,
        @NonNull MySeekBar seekBar,
        @NonNull TriStateCheckBox stateCheckBox,
        @NonNull AppCompatTextView artistText,
        @NonNull ShapeTextView badgeText,
        @NonNull AppCompatTextView titleText,
        @NonNull AppCompatTextView albumText,
        @NonNull AppCompatTextView elapsedText,
        @NonNull AppCompatTextView durationText,
        @NonNull View topDivider,
        @NonNull View middleDivider,
        @NonNull View bottomDivider
    ) {
        // These assignments follow field order, not parameter order, and each field receives the
        // argument of the same name. Reordering these lines changes nothing, but reordering the
        // parameter list changes the meaning of every existing call.
        this.rootLayout = rootView;
        this.checkBox = checkBox;
        this.artistText = artistText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.stateCheckBox = stateCheckBox;
        this.lottieAnimation = lottieAnimation;
        this.nextIcon = nextIcon;
        this.playIcon = playIcon;
        this.previousIcon = previousIcon;
        this.loopIcon = loopIcon;
        this.shuffleIcon = shuffleIcon;
        this.titleText = titleText;
        this.badgeText = badgeText;
        this.seekBar = seekBar;
        this.albumText = albumText;
        this.elapsedText = elapsedText;
        this.durationText = durationText;
        this.controlsRow = controlsRow;
        this.closeIcon = closeIcon;
        this.nativeAdView = nativeAdView;
        this.bannerView = bannerView;
        this.mediaContainer = mediaContainer;
        this.moreIcon = moreIcon;
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
