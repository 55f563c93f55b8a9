package app.home.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.tencent.mmkv.MMKV;

import app.tasks.VideoPlayer;
import cover.model.VideoItem;
import prefs.PreferenceStore;
import ui.binding.VideoItemBinding;

/**
 * Row of the short-video list. The player is set once the row's YouTube view is ready; while a
 * video plays, the second reached is stored under its id, so a row attached again resumes there.
 */
public final class VideoViewHolder extends RecyclerView.ViewHolder {
  @NonNull
  public final VideoItemBinding binding;
  /** Copied from the adapter at attach time: true keeps the row from starting playback. */
  public boolean autoPlay;
  public VideoItem item;
  public VideoPlayer player;

  public VideoViewHolder(@NonNull VideoItemBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
    binding.youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
      @Override
      public void onReady(@NonNull YouTubePlayer youTubePlayer) {
        player = new VideoPlayer(youTubePlayer);
        VideoItem current = item;
        // A row attached before its player was ready starts now, from the stored second.
        if (current != null && !autoPlay && current.getSrcVideoId() != null) {
          MMKV kv = PreferenceStore.getMmkv();
          float start = kv != null ? kv.decodeFloat(current.getSrcVideoId(), 0.0F) : 0.0F;
          player.playAt(current.getSrcVideoId(), start);
        }
      }

      @Override
      public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState state) {
        // The cover and loading animation stay until the video really plays.
        boolean playing = state == PlayerConstants.PlayerState.PLAYING;
        binding.sivCover.setVisibility(playing ? View.GONE : View.VISIBLE);
        binding.lottieView.setVisibility(playing || state == PlayerConstants.PlayerState.PAUSED ? View.GONE : View.VISIBLE);
      }

      @Override
      public void onCurrentSecond(@NonNull YouTubePlayer youTubePlayer, float second) {
        VideoItem current = item;
        MMKV kv = PreferenceStore.getMmkv();
        if (current != null && current.getSrcVideoId() != null && kv != null) {
          kv.encode(current.getSrcVideoId(), second);
        }
      }
    });
  }
}
