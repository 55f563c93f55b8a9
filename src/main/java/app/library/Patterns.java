/*
 * Shared regexes: a 32-character hex id, and a title of 2 to 80 letters, digits, spaces or the
 * listed punctuation.
 */
package app.library;

import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;

public final class Patterns {
    @NotNull
    public static final Regex hexId32Pattern = new Regex("^[a-fA-F0-9]{32}$");
    @NotNull
    public static final Regex titleRegex = new Regex("^[\\p{L}\\p{N}\\s\\-()'：:·.,!?！？。，、]{2,80}$");
}
