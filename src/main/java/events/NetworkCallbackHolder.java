/*
 * Mutable holder for one NetworkRetryCallback, null until assigned.
 */
package events;

public final class NetworkCallbackHolder {
    public NetworkRetryCallback networkCallback;
}
