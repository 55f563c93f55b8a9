package app.encode;

/** Stand-in for an internal of Firebase transport (a payload transformer) that a copied branch implements. */
public interface PayloadEncoder {
    Object apply_2(Object obj);
}
