package ml;

import java.util.ArrayList;

import ll.i_2;

/**
 * Stand-in for an internal of kotlinx.serialization JSON (a tree encoder) that a copied branch
 * calls: a is its tag stack, N puts an element under a tag.
 */
public class e_2 {
    public final ArrayList<String> a = new ArrayList<>();
    public final java.util.LinkedHashMap<String, i_2> content = new java.util.LinkedHashMap<>();

    public void N(String tag, i_2 element) {
        content.put(tag, element);
    }
}
