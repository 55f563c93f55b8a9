/*
 * Unchecked installations error subtype that carries only a message.
 */
package installations.exception;

public final class ConfigurationException extends InstallationsException {
    public ConfigurationException(String str) {
        super(str);
    }
}
