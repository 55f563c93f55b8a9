/*
 * Empty base type; its int constructor ignores the argument.
 */
package collections;

public class FacadeBase {
    public FacadeBase() {}

    public FacadeBase(int i) {}
}
