package model;

/**
 * Outcome of one ad load request, handed to the load listeners (onLoadFinished, onResult).
 */
public enum AdLoadResult {
    OM_SUCCESS,
    OM_FAILED
}
