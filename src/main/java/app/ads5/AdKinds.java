/*
 * Six ResourceCache instances created once and kept as static constants, so every caller that
 * names a kind, such as AdapterFactory2 with kindE, shares the same cache object.
 */
package app.ads5;

public final class AdKinds {
    public static final ResourceCache kindA = new ResourceCache<>();
    public static final ResourceCache kindB = new ResourceCache<>();
    public static final ResourceCache kindC = new ResourceCache<>();
    public static final ResourceCache kindD = new ResourceCache<>();
    public static final ResourceCache kindE = new ResourceCache<>();
    public static final ResourceCache kindF = new ResourceCache<>();
}
