package com.dormerex.musicplayer.mp3.audio.player;

import static com.dormerex.musicplayer.mp3.audio.player.AppHost.addAudio;
import static com.dormerex.musicplayer.mp3.audio.player.AppHost.shownTexts;
import static com.dormerex.musicplayer.mp3.audio.player.AppHost.texts;
import static com.dormerex.musicplayer.mp3.audio.player.AppHost.waitUntil;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.detail.BaseDetailActivity;
import app.folder.AlbumListFragment;
import app.folder.FolderFragment;
import app.home.MusicTabsFragment;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.tabs.TabLayout;

import host.MediaStoreProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;

/**
 * The library lists' native ad rows: a list of more than four entries holds an ad row at its fifth place
 * (home_list_native in the main screen's tabs, subpage_list_native in a detail screen's songs), which loads through
 * the app's mediation (the placement's strategy group, the Google stand-in's placeholder native ad) and shows the ad
 * in the row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostMediaScanner.class, qualifiers = "w411dp-h1600dp")
public class ListNativeAdTest {

    @After
    public void resetHost() throws InterruptedException {
        AppHost.stopApp();
        NativeAd.fill = false;
    }

    @Test
    public void theAlbumsListAndAFoldersSongsShowTheNativeAdInTheirAdRows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        File music = new File(app.getExternalFilesDir(null), "Music");
        for (int i = 1; i <= 5; i++) {
            addAudio(app, new File(music, "song" + i + ".mp3"), "Song " + i, "Ann", 1, "Album " + i, 10 + i, 200_000, 3_000_000);
        }
        AppHost.online();
        Activity main = AppHost.startApp();
        NativeAd.fill = true;
        ((TabLayout) main.findViewById(R.id.tab_layout_06b6)).getTabAt(0).select();
        AppHost.idle(500);
        ViewPager2 pages = AppHost.find((FragmentActivity) main, MusicTabsFragment.class).getView().findViewById(R.id.pager);
        pages.setCurrentItem(3, false);
        AppHost.idle(500);
        AlbumListFragment albums = AppHost.find((FragmentActivity) main, AlbumListFragment.class);
        waitUntil(() -> texts(albums.getView()).contains("Album 5"));
        RecyclerView list = albums.getView().findViewById(R.id.list_064e);
        awaitAd(list);
        // the ad row stands after the fourth album
        assertTrue(shownTexts(list.findViewHolderForAdapterPosition(4).itemView).contains(NativeAd.HEADLINE));

        // the folders tab's folder opens its songs (a detail screen); its ad row stands after the fourth song
        pages.setCurrentItem(2, false);
        AppHost.idle(500);
        FolderFragment folders = AppHost.find((FragmentActivity) main, FolderFragment.class);
        waitUntil(() -> texts(folders.getView()).contains("Music"));
        ArrayList<View> found = new ArrayList<>();
        folders.getView().findViewsWithText(found, "Music", View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Activity folderScreen = AppHost.start(AppHost.nextStarted(app));
        RecyclerView songs = folderScreen.findViewById(R.id.songList);
        waitUntil(() -> ((BaseDetailActivity<?>) folderScreen).items.size() == 6);
        songs.scrollToPosition(songs.getAdapter().getItemCount() - 1);
        awaitAd(songs);
    }

    /** Lets the app run until the ad shows in the view: a slot whose load found no fill asks again after its 20 s wait. */
    static void awaitAd(View view) throws InterruptedException {
        for (int i = 0; i < 120 && !shownTexts(view).contains(NativeAd.HEADLINE); i++) {
            Thread.sleep(50);
            AppHost.idle(1000);
        }
        assertTrue(shownTexts(view).toString(), shownTexts(view).contains(NativeAd.HEADLINE));
    }
}
