/*
 * Fixed field reader that returns 0 for any consent string.
 */
package consent.vendor;

public final class ZeroLookup implements TcfField.FixedField {
  @Override
  public boolean isVariable() {
    return false;
  }

  @Override
  public Object apply(Object cs) {
    ConsentString consentString = (ConsentString) cs;
    return 0;
  }
}
