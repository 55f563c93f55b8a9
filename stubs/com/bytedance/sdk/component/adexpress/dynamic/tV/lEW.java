package com.bytedance.sdk.component.adexpress.dynamic.tV;

/** Stand-in for an internal of the Pangle SDK that a copied helper reads (app.bridge.ValueDispatcher.matchesName). */
public class lEW {
    private final Node node = new Node();

    public Node NV() {
        return node;
    }

    /** The part holding the name. */
    public static class Node {
        public String name;

        public String MY() {
            return name;
        }
    }
}
