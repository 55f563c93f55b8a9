package sessions;

import kotlin.Lazy;

/**
 * Stand-in for an internal of Firebase Sessions (a data store owner holding a lazily made value)
 * that copied branches read: e is the lazy value (app.callbacks.SecondaryAction), a its context
 * (app.factory.ComponentProvider kind 4).
 */
public class b0_2 {
    public Lazy e;
    public Object a;
}
