package transform;

/**
 * Stand-in for a one-method mapping interface of a library (its real name is lost in the copy) that
 * the copied kind-switch classes in app.bridge implement: apply maps one value to another.
 */
public interface Transformer {
    Object apply(Object value);
}
