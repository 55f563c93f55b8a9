package com.dormerex.musicplayer.mp3.audio.player;

import static com.dormerex.musicplayer.mp3.audio.player.AppHost.texts;
import static com.dormerex.musicplayer.mp3.audio.player.AppHost.waitUntil;
import static com.dormerex.musicplayer.mp3.audio.player.AppHost.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.home.SearchFragment;
import app.media3.TrackModel;

import backend.LocalBackend;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The library's search tab (the main screen's fourth tab, app.home.SearchFragment) searches the titles of
 * the device's songs (the library's title search) and the songs of the app's backend (fuzzyQueryMusic, answered here
 * by stubs/backend/LocalBackend from its own catalogue), each into a list of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LibrarySearchTest {

    @After
    public void stopApp() throws InterruptedException {
        AppHost.stopApp();
    }

    /** This sandbox's copy of the backend gives the port back for the next class's. */
    @AfterClass
    public static void stopBackend() {
        LocalBackend.stop();
    }

    /**
     * Part of a title finds the device's song with the backend down; with it up, the device's song and the backend's
     * matches show under their own headers, and a tap plays the one and opens the web search for the other. Text
     * that matches nothing shows the empty state; clearing the box shows the start list again. A bracket is plain text.
     */
    @Test
    public void typedTextListsTheDevicesAndTheBackendsMatchingSongs() throws Exception {
        LocalBackend.start();
        FragmentActivity main = (FragmentActivity) AppHost.startApp();
        PlaybackTest.librarySongs("Kite String", "Orchard at Dusk", "Harbor (Live)");
        ((TabLayout) main.findViewById(R.id.tab_layout_06b6)).getTabAt(3).select();
        AppHost.idle(500);
        SearchFragment search = find(main, SearchFragment.class);
        RecyclerView list = search.getView().findViewById(R.id.recycler_view);
        EditText box = search.getView().findViewById(R.id.search_edit_text);
        // the start list: recent songs and the backend's hot songs under the preview title
        waitUntil(() -> titles(search.searchResults).contains("Paper Skies"));

        LocalBackend.stop();
        box.setText("kite");
        waitUntil(() -> titles(search.searchResults).equals(List.of("Kite String")));
        SongRowTapTest.tap(list, search.searchResults, "Kite String");
        SongRowTapTest.assertPlays("Kite String");
        waitUntil(() -> !search.isSearching()); // the backend's (failed) answer came

        LocalBackend.start();
        box.setText("");
        box.setText("kite");
        // the backend matches the singer Kite Season
        waitUntil(() -> titles(search.filteredResults).equals(List.of("Paper Skies", "Open Field")));
        assertEquals(List.of("Kite String"), titles(search.searchResults));
        waitUntil(() -> texts(list).contains(main.getString(R.string.search_online_header)));
        assertTrue(texts(list).toString(), texts(list).contains(main.getString(R.string.search_device_header)));
        SongRowTapTest.tap(list, search.filteredResults, "Open Field");
        SongRowTapTest.assertWebSearch("Open Field");

        // text that matches nothing shows the empty state
        box.setText("zzz");
        waitUntil(() -> search.searchResults.isEmpty() && search.filteredResults.isEmpty());
        assertTrue(search.getView().findViewById(R.id.linear_container).isShown());

        // an empty box shows the start list again
        box.setText("");
        waitUntil(() -> titles(search.searchResults).contains("Paper Skies"));
        waitUntil(() -> texts(list).contains(main.getString(R.string.search_preview_title)));
        assertFalse(search.getView().findViewById(R.id.linear_container).isShown());

        // a bracket is searched and highlighted as plain text
        box.setText("(live");
        waitUntil(() -> titles(search.searchResults).equals(List.of("Harbor (Live)")));
        waitUntil(() -> texts(list).contains("Harbor (Live)"));
    }

    private static List<String> titles(List<?> rows) {
        List<String> out = new ArrayList<>();
        for (Object row : rows) {
            out.add(((TrackModel) row).title);
        }
        return out;
    }

}
