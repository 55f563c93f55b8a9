package config;

/**
 * Process-wide numeric settings read by screens and adapters. Both start at 0.
 */
public final class ProcessConfig {

    public static int configValue;

    public static int value;

    private ProcessConfig() {
    }
}
