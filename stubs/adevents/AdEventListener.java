package adevents;

/** Stand-in for an internal listener of the AppLovin SDK that a copied branch passes on (app.bridge.SwitchRunnable kind 1). */
public interface AdEventListener {
}
