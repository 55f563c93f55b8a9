package ui.binding;

import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.dormerex.musicplayer.mp3.audio.player.ads.view.NativeOrBannerView;
import com.frame.arch.view.shapeview.ShapeTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the compress settings screen (layout activity_compress_set): the song's cover, title,
 * artist and size line, the output format (MP3 / WAV) and quality (best / normal / save space)
 * choices, the current size estimate, the confirm button and the ad views.
 */
public final class CompressSetBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeTextView ibBack;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageFilterView ivCover;

  @NonNull
  public final NativeOrBannerView nativeBanner;

  @NonNull
  public final RadioButton rbBestQuality;

  @NonNull
  public final RadioButton rbWav;

  @NonNull
  public final RadioButton rbSaveSpace;

  @NonNull
  public final RadioButton rbNormalQuality;

  @NonNull
  public final RadioButton rbMp3;

  @NonNull
  public final AppCompatTextView tvArtist;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvCurrentSize;

  @NonNull
  public final AppCompatTextView tvTitle;

  /** The MP3 choice under the name the compress switch listener (kind 0) turns on. */
  @NonNull
  public final RadioButton enableCheck;

  /** The WAV, best, smallest and normal choices under the names the MP3 choice's listener (CompressTypeCheckListener) sets. */
  @NonNull
  public final RadioButton exclusiveModeCheck;

  @NonNull
  public final RadioButton topOptionCheck;

  @NonNull
  public final RadioButton middleOptionCheck;

  @NonNull
  public final RadioButton defaultOptionCheck;

  public CompressSetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeTextView ibBack,
      @NonNull FrameLayout adContainer,
      @NonNull ImageFilterView ivCover,
      @NonNull NativeOrBannerView nativeBanner,
      @NonNull RadioButton rbBestQuality,
      @NonNull RadioButton rbWav,
      @NonNull RadioButton rbSaveSpace,
      @NonNull RadioButton rbNormalQuality,
      @NonNull RadioButton rbMp3,
      @NonNull AppCompatTextView tvArtist,
      @NonNull AppCompatTextView tvInfo,
      @NonNull AppCompatTextView tvCurrentSize,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.adContainer = adContainer;
    this.ivCover = ivCover;
    this.nativeBanner = nativeBanner;
    this.rbBestQuality = rbBestQuality;
    this.rbWav = rbWav;
    this.rbSaveSpace = rbSaveSpace;
    this.rbNormalQuality = rbNormalQuality;
    this.rbMp3 = rbMp3;
    this.tvArtist = tvArtist;
    this.tvInfo = tvInfo;
    this.tvCurrentSize = tvCurrentSize;
    this.tvTitle = tvTitle;
    this.enableCheck = rbMp3;
    this.exclusiveModeCheck = rbWav;
    this.topOptionCheck = rbBestQuality;
    this.middleOptionCheck = rbSaveSpace;
    this.defaultOptionCheck = rbNormalQuality;
  }

  @Override
  @NonNull
  public final LinearLayoutCompat getRoot() {
    return rootView;
  }
}
