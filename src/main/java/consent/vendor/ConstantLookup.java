/*
 * Fixed field reader that returns the same int for any consent string; because isVariable is
 * false, ConsentLookupCache never stores its value.
 */
package consent.vendor;

public final class ConstantLookup implements TcfField.FieldReader {
  public final int value;

  public ConstantLookup(int value) {
    this.value = value;
  }

  @Override
  public boolean isVariable() {
    return false;
  }

  @Override
  public Object apply(Object cs) {
    ConsentString consentString = (ConsentString) cs;
    return value;
  }
}
