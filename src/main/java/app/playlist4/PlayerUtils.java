/*
 * Helpers that read and change a Media3 Player's playlist. They rebuild the list around one item,
 * list the timeline items, compute the shuffle play order, and wrap playback at either end of that
 * order. They also load a filtered list into a MediaController and map a PlaybackMode to a repeat
 * mode. When shuffle is on, the wrap helpers use getShuffleOrder to find the first and last item,
 * and reorderAroundIndex defers its player changes to the player's application looper.
 */
package app.playlist4;

import app.callback.PlaybackMode;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import app.media3.MediaItemMapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.session.MediaController;


public final class PlayerUtils {
    public static boolean enabled;

    /**
     * Places the items before and after index around whatever the player holds at position 0.
     * Example: with five tracks and index 2, before holds tracks 0 and 1 and is inserted at 0,
     * which moves the existing item to 2. Then after holds tracks 3 and 4 and is inserted at 3. An
     * index outside the list does nothing.
     */
    public static final void reorderAroundIndex(@NotNull final Player player, @NotNull final List<MediaItem> tracks, final int index) {

        if (index < 0 || index >= tracks.size()) return;
        // A copy, so later changes to tracks do not reach the deferred insert.
        final List before = new ArrayList<>(tracks.subList(0, index));
        // Items after the index, taken from the end of the list
        int count = tracks.size() - (index + 1);
        if (count < 0) {
            count = 0;
        }
        if (count < 0) {
            String message = "Requested element count " + count + " is less than zero.";
            throw new IllegalArgumentException(message.toString());
        }
        final List after;
        // The count is size - index - 1, which is 0 for the last index and gives an empty tail.
        if (count == 0) {
            after = Collections.emptyList();
        } else {
            int size = tracks.size();
            if (count >= size) {
                after = new ArrayList<>(tracks);
            } else if (count == 1) {
                after = Collections.singletonList(tracks.get(tracks.size() - 1));
            } else {
                ArrayList tail = new ArrayList<>(count);
                // Random-access lists are read by index; other lists are walked with a list
                // iterator from the first tail position.
                if (tracks instanceof RandomAccess) {
                    for (int i = size - count; i < size; i++) {
                        tail.add(tracks.get(i));
                    }
                } else {
                    Iterator iterator = tracks.listIterator(size - count);
                    while (iterator.hasNext()) {
                        tail.add(iterator.next());
                    }
                }
                after = tail;
            }
        }

        // Both inserts run in one task on the player's application looper. before goes in first,
        // so index + 1 already accounts for it.
        LooperPoster.post2(player.getApplicationLooper(), new Function0() {
            @Override
            public final Object invoke() {
                player.addMediaItems(0, before);
                player.addMediaItems(index + 1, after);
                return Unit.INSTANCE;
            }
        });
    }

    @NotNull
    public static final ArrayList<MediaItem> getTimelineItems(@NotNull Player player) {
        // Copies the items in timeline order, ignoring shuffle.
        int count = player.getMediaItemCount();
        ArrayList<MediaItem> items = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            items.add(player.getMediaItemAt(i));
        }
        return items;
    }

    @NotNull
    public static final List<Integer> getShuffleOrder(@NotNull Player player) {
        ArrayList<Integer> shuffleOrder = new ArrayList<>();
        // With shuffle on, the first window is the start of the shuffled order. An empty timeline
        // gives -1 and so an empty list.
        int current = player.getCurrentTimeline().getFirstWindowIndex(player.getShuffleModeEnabled());
        if (current == -1) return Collections.emptyList();

        // Tạo thứ tự đại diện cho toàn bộ playlist
        int totalItems = player.getCurrentTimeline().getWindowCount();
        // Follows next-window links with repeat off, once per window, so the list holds the window
        // indexes in play order. The index computed after the last item is never added.
        for (int i = 0; i < totalItems; i++) {
            shuffleOrder.add(current);
            current = player.getCurrentTimeline().getNextWindowIndex(current, Player.REPEAT_MODE_OFF, player.getShuffleModeEnabled());
        }
        return shuffleOrder;
    }

    /**
     * States 1 (idle) and 4 (ended) always count as not playing. In any other state, a player that
     * is buffering with playWhenReady set still counts as playing.
     */
    public static final boolean isActuallyPlaying(@NotNull Player player) {
        int state = player.getPlaybackState();
        return state != 1 && state != 4 && (player.isPlaying() || player.getPlayWhenReady());
    }

    /**
     * Acts only at the end of the play order: it seeks to the first item, taking shuffle into
     * account, and returns true. It returns false without moving the player when there is no
     * current item or the current item is not the last.
     */
    public static final boolean seekToNextOrFirst(@NotNull Player player) {
        boolean result = false;
        int currentIndex = player.getCurrentMediaItemIndex();
        if (currentIndex != -1) {
            int currentShuffleIndex = player.getCurrentMediaItemIndex();

            // Kiểm tra nếu đang ở bài cuối cùng trong danh sách phát lặp lại
            int lastIndex;
            // In shuffle mode, the last item is the last entry of the shuffle order, not the
            // highest index.
            if (player.getShuffleModeEnabled()) {
                Integer last = kotlin.collections.CollectionsKt.lastOrNull(getShuffleOrder(player));
                lastIndex = last != null ? last.intValue() : -1;
            } else {
                lastIndex = player.getMediaItemCount() - 1;
            }
            boolean isAtLastItem = currentShuffleIndex == lastIndex;

            if (isAtLastItem) {
                // Quay về đầu playlist
                int firstIndex;
                if (player.getShuffleModeEnabled()) {
                    Integer first = kotlin.collections.CollectionsKt.firstOrNull(getShuffleOrder(player));
                    firstIndex = first != null ? first.intValue() : -1;
                } else {
                    firstIndex = 0;
                }
                player.seekTo(firstIndex, 0L);
                result = true;
            }
        }
        return result;
    }

    /**
     * Mirror of seekToNextOrFirst. When a current item exists and is the first in play order, it
     * seeks to the last item and returns true; otherwise it leaves the player alone and returns
     * false.
     */
    public static final boolean seekToPreviousOrLast(@NotNull Player player) {
        boolean result = false;
        int currentIndex = player.getCurrentMediaItemIndex();
        int firstShuffleIndex;
        if (player.getShuffleModeEnabled()) {
            Integer first = kotlin.collections.CollectionsKt.firstOrNull(getShuffleOrder(player));
            firstShuffleIndex = first != null ? first.intValue() : -1;
        } else {
            firstShuffleIndex = 0;
        }

        if (currentIndex == firstShuffleIndex && player.getCurrentMediaItem() != null) {
            int lastIndex = -1;
            if (player.getShuffleModeEnabled()) {
                Integer last = kotlin.collections.CollectionsKt.lastOrNull(getShuffleOrder(player));
                if (last != null) {
                    lastIndex = last;
                }
            } else {
                lastIndex = player.getMediaItemCount() - 1;
            }
            player.seekTo(lastIndex, 0L);
            result = true;
        }
        return result;
    }

    /**
     * Loads mediaItems into the controller and starts preparing it. Items that convert to a
     * MediaItem without a localConfiguration, meaning no playback URI, are dropped. The callback
     * gets false when nothing is playable and true after prepare. If anything throws, the error is
     * printed and the callback is not called.
     */
    public static final void playSafely(@NotNull MediaController source, @NotNull List mediaItems, int startIndex, long positionMs, boolean playWhenReady, Function1 callback) {
        try {
            ArrayList converted = MediaItemMapper.toMediaItems((Collection) mediaItems);
            ArrayList playable = new ArrayList<>();
            int originalStart = startIndex;
            int position = 0;
            for (Object item : converted) {
                if (((MediaItem) item).localConfiguration != null) {
                    playable.add(item);
                } else if (position < originalStart) {
                    startIndex--;
                }
                position++;
            }
            // startIndex is shifted back by the items dropped before it, then checked against
            // the filtered list.
            if (startIndex < 0 || startIndex >= playable.size()) {
                startIndex = 0;
            }

            // Checked after the index adjustment, so an empty list reports false without touching
            // the controller.
            if (playable.isEmpty()) {
                if (callback != null) {
                    callback.invoke(Boolean.FALSE);
                }
                return;
            }

            // The items and start position are set first, then playWhenReady, and then prepare
            // starts loading.
            source.setMediaItems(playable, startIndex, positionMs);
            source.setPlayWhenReady(playWhenReady);
            source.prepare();
            if (callback != null) {
                callback.invoke(Boolean.TRUE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ordinal 0 maps to Player.REPEAT_MODE_OFF (0), ordinal 1 maps to REPEAT_MODE_ALL (2), and any
     * other ordinal maps to REPEAT_MODE_ONE (1).
     */
    public static final void exosetRepeatMode(@NotNull Player player, @NotNull PlaybackMode mode) {
        int ordinal = mode.ordinal();
        int exoMode;
        if (ordinal != 0) {
            exoMode = 1;
            if (ordinal == 1) {
                exoMode = 2;
            }
        } else {
            exoMode = 0;
        }
        player.setRepeatMode(exoMode);
    }
}
