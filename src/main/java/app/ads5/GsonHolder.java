/*
 * Single static Gson instance, created when the class loads.
 */
package app.ads5;

import com.google.gson.Gson;

public final class GsonHolder {

    public static final Gson GSON = new Gson();

}
