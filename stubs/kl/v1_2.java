package kl;

import il.f_2;

/**
 * Stand-in for an internal of kotlinx.serialization (a plugin-generated descriptor) that a copied
 * branch calls: e holds the element names, g(i) the element descriptors.
 */
public class v1_2 implements f_2 {
    public final String serialName;
    public final String[] e;
    public final f_2[] elements;

    public v1_2(String serialName, String[] names, f_2[] elements) {
        this.serialName = serialName;
        this.e = names;
        this.elements = elements;
    }

    public f_2 g(int index) {
        return elements[index];
    }

    @Override
    public String h() {
        return serialName;
    }
}
