/*
 * Keeps a process-wide list of trimmed names. loadWhiteList first parses the comma-separated
 * "white_list" preference value, falls back to the bundled asset white_list.txt when that yields
 * nothing, and then replaces the list's contents. Errors from either source are printed and do not
 * propagate, so a failed load leaves whichever entries were collected, possibly none.
 */
package app.ads2;

import kotlin.collections.CollectionsKt;
import android.text.TextUtils;

import app.callback.WorkHelper;

import kotlin.collections.CollectionsKt;

import com.dormerex.musicplayer.mp3.audio.player.MyApp;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import prefs.PreferenceStore;

import kotlin.io.TextStreamsKt;

public final class WhiteListLoader {

    /**
     * Readers can iterate this list without locking while a reload replaces it. A reader that runs
     * between the clear and addAll at the end of loadWhiteList sees an empty list.
     */
    @NotNull
    public static final CopyOnWriteArrayList<String> whiteList = new CopyOnWriteArrayList<>();

    public static void loadWhiteList(boolean forceReload) {
        CopyOnWriteArrayList<String> copyOnWriteArrayList = whiteList;
        // Without forceReload, a list that already has entries is kept as it is;
        // RunAfterContinuation passes true.
        if (copyOnWriteArrayList.isEmpty() || forceReload) {
            List<String> cachedList = new ArrayList<>();
            try {
                PreferenceStore preferenceStore = PreferenceStore.INSTANCE;
                String key = "white_list";
                preferenceStore.getClass();
                String str = PreferenceStore.getString(key);
                // An empty stored value leaves cachedList empty, which triggers the asset fallback
                // below.
                if (str.length() > 0) {
                    // Entries are trimmed but empty ones are kept. For example, " a, b ,," splits
                    // into " a", " b ", "", "" and becomes "a", "b", "", "".
                    Iterable iterableSplit = (Iterable) kotlin.text.StringsKt.split(str, new String[]{","}, false, 0);
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterableSplit, 10));
                    Iterator it = iterableSplit.iterator();
                    while (it.hasNext()) {
                        String name = (String) it.next();
                        String strI = kotlin.text.StringsKt.trim((CharSequence) name).toString();
                        arrayList.add(strI);
                    }
                    ArrayList<String> copied = new ArrayList<>(arrayList);
                    for (String item : copied) {
                    }
                    cachedList.addAll(copied);
                }
            } catch (Throwable th2) {
                // Because addAll runs only after all parsing succeeds, an exception here leaves
                // cachedList empty and the asset is used instead.
                th2.printStackTrace();
            }
            // Fall back to the bundled asset when no stored list exists
            if (cachedList.isEmpty()) {
                cachedList = new ArrayList<>();

                try {
                    boolean sFirstRun = MyApp.sFirstRun;
                    InputStream inputStream = MyApp.getInstance().getAssets().open("white_list.txt");
                    Charset UTF8 = Charsets.UTF_8;
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, UTF8), 8192);

                    String content;
                    try {
                        // If reading fails, closeFinally closes the reader with the original error
                        // and the error is rethrown to the outer catch. On success the reader is
                        // closed before parsing begins.
                        content = TextStreamsKt.readText(reader);
                    } catch (Throwable th) {
                        WorkHelper.closeFinally(reader, th);
                        throw th;
                    }
                    WorkHelper.closeFinally(reader, null);

                    Iterable data = (Iterable) kotlin.text.StringsKt.split(content, new String[]{","}, false, 0);

                    List<String> filteredData = new ArrayList<>();
                    for (Object item : data) {
                        // Empty pieces are dropped before trimming, so a blank piece survives as
                        // "". For example, "x, ,y\n" gives "x", " ", "y\n", which become "x", "",
                        // "y".
                        if (!TextUtils.isEmpty((String) item)) {
                            filteredData.add((String) item);
                        }
                    }

                    List<String> processed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filteredData, 10));
                    for (String line : filteredData) {
                        String strI = kotlin.text.StringsKt.trim((CharSequence) line).toString();
                        processed.add(strI);
                    }

                    cachedList.addAll(new ArrayList<>(processed));
                } catch (Throwable th3) {
                    // If the asset cannot be opened or read, cachedList stays empty and the list
                    // is cleared below.
                    th3.printStackTrace();
                }
            }
            // The old contents are replaced even when both sources produced nothing.
            copyOnWriteArrayList.clear();
            copyOnWriteArrayList.addAll(cachedList);
        }
    }
}
