package com.google.gson;

/**
 * Stand-in for an obfuscated internal of Gson that copied app code builds events with
 * (app.ads5.AdEventForwarder): a JSON object written through two short setters, g(key, text) for
 * strings and f(number, key) for numbers. It keeps the properties in a real JsonObject.
 */
public final class l_2 {
    public final JsonObject json = new JsonObject();

    /** Sets a string property. */
    public void g(String key, String value) {
        json.addProperty(key, value);
    }

    /** Sets a number property; the value comes first. */
    public void f(Number value, String key) {
        json.addProperty(key, value);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
