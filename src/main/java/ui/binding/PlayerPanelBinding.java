/*
 * Holds the views of a player panel as final fields set once by the constructor: an ad slot, cover
 * and title area, a controls row, a song list and three separator lines. The binding performs no
 * lookup or checking of its own. Whatever views the caller passes are what every later field
 * access returns.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerex.musicplayer.mp3.audio.player.ads.view.NativeOrBannerView;

import androidx.viewbinding.ViewBinding;

public final class PlayerPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * adContainer is a FrameLayout and adView a NativeOrBannerView. They are kept as two separate
   * fields, and this class does not relate one to the other.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final LinearLayoutCompat controlsLayout;

  @NonNull
  public final NativeOrBannerView adView;

  @NonNull
  public final RecyclerView songList;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView artistText;

  /**
   * The three separators are typed only as View, so any view fits each slot. Their constructor
   * order, top, middle and bottom, alone decides which field gets which view.
   */
  @NonNull
  public final View separatorTop;

  @NonNull
  public final View separatorMiddle;

  @NonNull
  public final View separatorBottom;

  public PlayerPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull AppCompatImageView coverImage,
      @NonNull AppCompatImageView shareIcon, @NonNull LinearLayoutCompat controlsLayout,
      @NonNull NativeOrBannerView adView, @NonNull RecyclerView songList,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView artistText,
      @NonNull View separatorTop, @NonNull View separatorMiddle,
      @NonNull View separatorBottom) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.coverImage = coverImage;
    this.shareIcon = shareIcon;
    this.controlsLayout = controlsLayout;
    this.adView = adView;
    this.songList = songList;
    this.titleText = titleText;
    this.artistText = artistText;
    this.separatorTop = separatorTop;
    this.separatorMiddle = separatorMiddle;
    this.separatorBottom = separatorBottom;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
