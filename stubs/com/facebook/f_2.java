package com.facebook;

/**
 * Stand-in for an internal of the Facebook SDK (a graph request) that a copied branch builds and
 * sends (app.bridge.ValueDispatcher). No network: sending does nothing.
 */
public class f_2 {
    public final String graphPath;

    public f_2(Object accessToken, String graphPath, Object parameters, HttpMethod method, Object callback, int flags) {
        this.graphPath = graphPath;
    }

    /** Sends the request; the stand-in does nothing. */
    public void d() {
    }

    /** The request's log tag. */
    public static final String j = "GraphRequest";

    /** Sends the request and waits for its response; no network here, so the response has no body. */
    public Response c() {
        return new Response(null);
    }

    /** A graph response: b is its JSON body, or null. */
    public static class Response {
        public final org.json.JSONObject b;

        public Response(org.json.JSONObject body) {
            this.b = body;
        }
    }
}
