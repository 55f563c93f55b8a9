/*
 * Builds, once at class load, a list holding each CustomCommand's session command in the enum's
 * declaration order. It also supplies the session's custom layout: one close button bound to the
 * CLOSE_PLAYER command.
 */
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

import androidx.media3.session.CommandButton;
import androidx.media3.session.SessionCommand;

public final class CustomCommands {
    @NotNull
    public static final ArrayList commands;

    static {
        // The result list is sized to the entry count, so it never grows, and it keeps entry
        // order.
        java.util.List<CustomCommand> entries = CustomCommand.getEntries();
        ArrayList destination = new ArrayList(entries.size());
        java.util.Iterator<CustomCommand> iterator = entries.iterator();
        while (iterator.hasNext()) {
            destination.add(((CustomCommand) iterator.next()).sessionCommand);
        }
        commands = destination;
    }

    @NotNull
    public static final List<CommandButton> getCustomLayout(@NotNull Context context) {
        // The label comes from the current context's resources, so it follows the device locale
        // each time a layout is built.
        String name = context.getString(R.string.close_app);
        Bundle bundle = Bundle.EMPTY;
        SessionCommand sessionCommand = CustomCommand.CLOSE_PLAYER.sessionCommand;
        // If CLOSE_PLAYER has no session command, this throws NullPointerException here instead of
        // building a button with no action.
        java.util.Objects.requireNonNull(sessionCommand, "sessionCommand should not be null.");
        CommandButton command = new CommandButton.Builder(CommandButton.ICON_UNDEFINED)
                .setSessionCommand(sessionCommand)
                .setCustomIconResId(R.drawable.ic_cross)
                .setDisplayName(name)
                .setExtras(bundle)
                .setEnabled(true)
                .build();
        // The layout always holds exactly one button; Collections.singletonList makes it
        // unmodifiable.
        return Collections.singletonList(command);
    }
}
