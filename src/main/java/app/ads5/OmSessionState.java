/*
 * Lists the four states an OM session can be in.
 */
package app.ads5;

public enum OmSessionState {
    OM_NONE,
    OM_PENDING,
    OM_FAILED,
    OM_SUCCESS
}
