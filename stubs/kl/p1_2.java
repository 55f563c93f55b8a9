package kl;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.List;

/** Stand-in for an internal of kotlinx.serialization (the object serializer) that a copied branch calls: b holds its annotations. */
public final class p1_2 {
    public List<Annotation> b = Collections.emptyList();
}
