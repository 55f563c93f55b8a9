package app.mapping;

/** Stand-in for an internal function type (value in, value out) that a copied branch implements. */
public interface ValueMapper {
    Object apply_2(Object obj);
}
