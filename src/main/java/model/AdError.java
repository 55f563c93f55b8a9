package model;

import admodel.AdLoadError;

/**
 * A failed ad load's code and message as the load coroutines report it (LoadWaterfallCoroutine's
 * -10006 when a round pooled nothing): an AdLoadError, so the load listeners take it as such.
 */
public final class AdError extends AdLoadError {
    public AdError(Integer code, String message) {
        super(code, message);
    }
}
