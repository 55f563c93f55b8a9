package com.dormerex.musicplayer.mp3.audio.player.views.lyrics;

/** Told the time of the line the user chose to play from; returns whether it handled the tap. */
public interface OnPlayClickListener {
    boolean onPlayClick(long time);
}
