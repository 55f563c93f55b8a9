package app.library;

import androidx.lifecycle.j0;

import org.jetbrains.annotations.NotNull;

/**
 * One shared static instance that every reader sees.
 */
public final class NumberLiveDataHolder {
    @NotNull
    public static final j0<Integer> intLiveData = new j0<>();
}
