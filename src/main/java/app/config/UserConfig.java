package app.config;

import prefs.PreferenceStore;

/**
 * The user's settings switched on by the app's start (DeferredTask kind 9 stores enabledPref once
 * the initializer and the ad sources are up). Each preference is kept in PreferenceStore under
 * its key.
 */
public final class UserConfig {
    public static final UserConfig INSTANCE = new UserConfig();

    /** Whether the app's start-up finished enabling the user configuration. */
    public static final BooleanPref enabledPref = new BooleanPref("user_config_enabled", false);

    private UserConfig() {
    }

    /** One boolean preference of a config object, in the (value, owner) form the callers write. */
    public static final class BooleanPref {
        public final String key;
        public final boolean defaultValue;

        public BooleanPref(String key, boolean defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public void put(boolean value, UserConfig owner) {
            PreferenceStore.putBoolean(key, value);
        }

        public boolean get(UserConfig owner) {
            return PreferenceStore.getBoolean(key, defaultValue);
        }
    }
}
