package data;

/**
 * Stand-in for an internal of Firebase Sessions that a copied branch builds: the state holder the
 * sessions controller starts with. It holds nothing.
 */
public final class StateHolder {
}
