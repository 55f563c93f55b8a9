package il;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for an internal of kotlinx.serialization (the class descriptor builder) that a copied
 * branch calls: b holds the annotations, c the element names.
 */
public final class a_2 {
    public final String a;
    public List<Annotation> b = new ArrayList<>();
    public final ArrayList<String> c = new ArrayList<>();

    public a_2(String serialName) {
        this.a = serialName;
    }
}
