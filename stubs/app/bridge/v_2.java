package app.bridge;

import android.app.Service;

/**
 * Stand-in for an obfuscated internal of media3-session (not in the served version under this name)
 * that app.playback.control.ServiceBinding extends: it only keeps the service it is built with.
 */
public class v_2 {
    public final Service service;

    public v_2(Service service) {
        this.service = service;
    }
}
