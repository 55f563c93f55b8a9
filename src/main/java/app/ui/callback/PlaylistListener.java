/*
 * Callback that receives an updated list of selectable song items.
 */
package app.ui.callback;

import java.util.ArrayList;

import model.SelectableItem;

import org.jetbrains.annotations.NotNull;

public interface PlaylistListener {
    void onSongsChanged(@NotNull ArrayList<SelectableItem> arrayList);
}
