package app.callback;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import android.content.Context;
import android.os.Bundle;

import com.dormerex.musicplayer.mp3.audio.player.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import s3.b5_2;

public final class CustomCommands {
    @NotNull
    public static final ArrayList commands;

    static {
        // Collects the session command of every CustomCommand entry, in entry order.
        EnumEntries entries = CustomCommand.entries;
        ArrayList destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
        vj.c_2.b_2 iterator = entries.new b_2();
        while (iterator.hasNext()) {
            destination.add(((CustomCommand) iterator.next()).sessionCommand);
        }
        commands = destination;
    }

    /**
     * The layout holds one button for CLOSE_PLAYER, labelled with the close_app string and the
     * cross icon.
     */
    @NotNull
    public static final List<s3.b_2> getCustomLayout(@NotNull Context context) {
        String name = context.getString(R.string.close_app);
        Bundle bundle = Bundle.EMPTY;
        b5_2 sessionCommand = CustomCommand.CLOSE_PLAYER.sessionCommand;
        w1.a_2.d(sessionCommand, "sessionCommand should not be null.");
        s3.b_2 command = new s3.b_2(sessionCommand, -1, 0, R.drawable.ic_cross, null, name, bundle, true);
        // Collections.singletonList returns an immutable list of exactly one element.
        return Collections.singletonList(command);
    }
}
