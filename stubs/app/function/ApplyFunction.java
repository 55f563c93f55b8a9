package app.function;

/** Stand-in for an internal function type (value in, value out) that a copied branch implements. */
public interface ApplyFunction {
    Object apply_2(Object obj);
}
