/*
 * Mutable holder for an id, name, description and count, with no behavior.
 */
package app.analytics2;

public final class AppInfo {

    public int id;
    public String name;
    public String description;
    public int count;
}
