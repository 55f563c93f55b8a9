package kl;

import kotlinx.serialization.KSerializer;

/**
 * Stand-in for a kotlinx.serialization internal (the serializer of a three-part value; its real
 * name is lost in the copy) whose part serializers a copied branch of app.common.ActionDispatcher
 * (kind 6) reads.
 */
public class l2_2 {
    public final KSerializer<?> a;
    public final KSerializer<?> b;
    public final KSerializer<?> c;

    public l2_2(KSerializer<?> a, KSerializer<?> b, KSerializer<?> c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
