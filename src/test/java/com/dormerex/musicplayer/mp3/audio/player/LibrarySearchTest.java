package com.dormerex.musicplayer.mp3.audio.player;

import static com.dormerex.musicplayer.mp3.audio.player.AppHost.texts;
import static com.dormerex.musicplayer.mp3.audio.player.AppHost.waitUntil;
import static com.dormerex.musicplayer.mp3.audio.player.AppHost.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.home.SearchFragment;
import app.media3.TrackModel;

import backend.LocalBackend;

import com.google.android.material.tabs.TabLayout;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 4 of the library: the search tab (the main screen's fourth tab, app.home.SearchFragment) searches the songs
 * of the app's backend (fuzzyQueryMusic, answered here by stubs/backend/LocalBackend from its own catalogue).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LibrarySearchTest {

    /** This sandbox's copy of the backend gives the port back for the next class's. */
    @AfterClass
    public static void stopBackend() {
        LocalBackend.stop();
    }

    /**
     * Typed text lists the songs whose title or singer match it; clearing the box shows the start list (recent and
     * hot songs under the preview title) again, as the code handles an empty query.
     */
    @Test
    public void typedTextListsMatchingSongsAndAnEmptyQueryShowsTheStartList() throws Exception {
        LocalBackend.start();
        Activity main = AppHost.startApp();
        TabLayout tabs = main.findViewById(R.id.tab_layout_06b6);
        tabs.getTabAt(3).select();
        AppHost.idle(500);
        SearchFragment search = find((FragmentActivity) main, SearchFragment.class);
        RecyclerView list = search.getView().findViewById(R.id.recycler_view);
        // the start list: recent songs and the backend's hot songs under the preview title
        waitUntil(() -> titles(search).contains("Paper Skies"));
        assertTrue(texts(list).toString(), texts(list).contains(main.getString(R.string.search_preview_title)));

        EditText box = search.getView().findViewById(R.id.search_edit_text);
        box.setText("harbour");
        // the device's title matches (none here) come first, the backend's answer after them
        waitUntil(() -> titles(search).contains("Salt and Stone"));
        assertEquals("[Slow Tide, Lighthouse, Salt and Stone]", titles(search).toString());
        assertTrue(texts(list).toString(), texts(list).contains("Slow Tide"));

        // text that matches nothing shows the empty state
        box.setText("zzz");
        waitUntil(() -> search.searchResults.isEmpty());
        assertTrue(search.getView().findViewById(R.id.linear_container).isShown());

        // an empty box shows the start list again
        box.setText("");
        waitUntil(() -> titles(search).contains("Paper Skies"));
        // the list redraws: a search without songs of the device left no header over it
        waitUntil(() -> texts(list).contains(main.getString(R.string.search_preview_title)));
        assertFalse(search.getView().findViewById(R.id.linear_container).isShown());
    }

    private static List<String> titles(SearchFragment search) {
        List<String> out = new ArrayList<>();
        for (Object row : search.searchResults) {
            out.add(((TrackModel) row).title);
        }
        return out;
    }

}
