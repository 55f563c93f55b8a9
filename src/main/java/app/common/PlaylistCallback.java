package app.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** What the classic-playlist header's action text runs when its list is empty. */
public interface PlaylistCallback extends Function0<Unit> {
}
