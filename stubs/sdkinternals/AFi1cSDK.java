package sdkinternals;

/**
 * Stand-in for an internal of the AppsFlyer SDK (a private static helper of AFi1cSDK, which the
 * served SDK names differently) that a copied branch calls: it runs the task at once.
 */
public class AFi1cSDK {
    public static void f(AFi1cSDK sdk, Runnable task) {
        task.run();
    }
}
