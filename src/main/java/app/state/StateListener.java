package app.state;

import androidx.annotation.NonNull;

import install.InstallStateImpl;

/**
 * Implementations receive the new state as an InstallStateImpl.
 */
public interface StateListener<StateT> {

    /**
     * Receives a state change.
     *
     * @param state the new state
     */
    void onStateChanged(@NonNull InstallStateImpl state);
}
