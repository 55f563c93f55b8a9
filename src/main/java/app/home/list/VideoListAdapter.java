/*
 * Adapter for VideoItem rows, each made of a Lottie view, a cover image, an overlay and a YouTube
 * player view. Creating a row inflates and checks it, and binding only makes nested WebViews
 * transparent. The real work happens on attach: the holder receives autoPlay and its item, the
 * cover loads through Glide, any player is paused, and playback may resume at a stored position.
 * Detaching pauses the player again.
 */
package app.home.list;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.tencent.mmkv.MMKV;

import cover.model.VideoItem;

import prefs.PreferenceStore;

import app.tasks.VideoPlayer;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import ui.binding.VideoItemBinding;

import androidx.viewbinding.ViewBindings;

public final class VideoListAdapter extends RecyclerView.Adapter {
  @NotNull
  public final ArrayList<VideoItem> items;

  /**
   * Copied into each holder on attach, so a change affects only rows attached afterwards. When
   * true, attach returns after pausing and never calls playAt.
   */
  public boolean autoPlay;

  /** Cover URL from the home model's news cover, set by ShortFragment. */
  public String finishUrl;

  public VideoListAdapter(@NotNull LifecycleOwner owner, @NotNull ArrayList<VideoItem> items) {
    this.items = items;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
    ConstraintLayout itemView = ((VideoViewHolder) holder).binding.getRoot();

    WebViewBackgroundHelper.makeWebViewsTransparent(itemView);
  }

  @NotNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
    // Inflated with attach false because RecyclerView adds the row to its parent itself.
    View root = LayoutInflater.from(parent.getContext()).inflate(2131558861, parent, false);
    // Each required child is looked up in turn; the first missing one is reported.
    int missingId = 2131362977;
    LottieAnimationView lottieView = ViewBindings.findChildViewById(root, 2131362977);
    if (lottieView != null) {
      missingId = 2131363347;
      AppCompatImageView coverView = ViewBindings.findChildViewById(root, 2131363347);
      if (coverView != null) {
        missingId = 2131363348;
        View overlayView = ViewBindings.findChildViewById(root, 2131363348);
        if (overlayView != null) {
          missingId = 2131363843;
          YouTubePlayerView youTubePlayerView = ViewBindings.findChildViewById(root, 2131363843);
          if (youTubePlayerView != null) {
            VideoItemBinding binding = new VideoItemBinding(
                (ConstraintLayout) root, lottieView, coverView, overlayView, youTubePlayerView);
            return new VideoViewHolder(binding);
          }
        }
      }
    }
    // Reached only when a lookup returned null, and missingId then holds that lookup's id. For
    // example, a missing cover leaves 2131363347, and the message names that resource.
    String name = root.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  @Override
  public void onViewAttachedToWindow(@NotNull RecyclerView.ViewHolder holder) {
    VideoViewHolder h = ((VideoViewHolder) holder);
    super.onViewAttachedToWindow(h);
    // items.get throws if the list shrank without the adapter being told, since the layout
    // position can then exceed its size.
    int pos = h.getLayoutPosition();
    VideoItem item = items.get(pos);
    boolean autoPlay = this.autoPlay;
    h.autoPlay = autoPlay;
    h.item = item;

    // A null item skips the cover load, and the next check then ends the method.
    if (item != null) {
      VideoItemBinding binding = h.binding;
      Glide.with(binding.sivCover)
          .load(item.getCoverImgUrl())
          .into(binding.sivCover);
    }
    VideoItem binder = h.item;
    if (binder == null) {
      return;
    }
    // Without a source video id, the row shows only its cover, and no pause or playback happens.
    String videoId = binder.getSrcVideoId();
    if (videoId == null) {
      return;
    }

    // The pause comes before the autoPlay check, so every attach with a video id pauses an
    // existing player.
    if (h.player != null) {
      h.player.pause();
    }

    if (autoPlay) {
      return;
    }
    VideoPlayer player = h.player;
    if (player == null) {
      return;
    }

    // The start position stays 0 when the id is empty, MMKV is absent, nothing is stored for the
    // id, or the read throws. A stored 42.5 gives playAt(videoId, 42.5).
    float startSeconds = 0.0F;
    if (!TextUtils.isEmpty(videoId)) {
      try {
        MMKV kv = PreferenceStore.getMmkv();
        if (kv != null) {
          startSeconds = kv.decodeFloat(videoId, 0.0F);
        }
      } catch (Throwable ignored) {
        // 存储失败就当 0
      }
    }
    player.playAt(videoId, startSeconds);
  }

  @Override
  public void onViewDetachedFromWindow(@NotNull RecyclerView.ViewHolder holder) {
    VideoViewHolder h = ((VideoViewHolder) holder);
    super.onViewDetachedFromWindow(h);
    // Pausing here stops a row's video once it leaves the window.
    if (h.player != null) {
      h.player.pause();
    }
  }


}
