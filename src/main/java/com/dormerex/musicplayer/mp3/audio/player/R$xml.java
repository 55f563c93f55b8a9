/*
 * Empty final class; no fields or methods, and no state.
 */
package com.dormerex.musicplayer.mp3.audio.player;

public final class R$xml {
}
