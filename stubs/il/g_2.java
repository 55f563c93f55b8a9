package il;

import java.lang.annotation.Annotation;
import java.util.List;

/**
 * Stand-in for an internal of kotlinx.serialization (a built serial descriptor) that a copied
 * branch calls: k holds the type parameters' descriptors.
 */
public final class g_2 implements f_2 {
    public final String a;
    public final l_2 b;
    public final int c;
    public final f_2[] k;
    public final List<Annotation> annotations;

    public g_2(String serialName, l_2 kind, int elementsCount, List<? extends f_2> typeParameters, a_2 builder) {
        this.a = serialName;
        this.b = kind;
        this.c = elementsCount;
        this.k = typeParameters.toArray(new f_2[0]);
        this.annotations = builder.b;
    }

    @Override
    public String h() {
        return a;
    }
}
