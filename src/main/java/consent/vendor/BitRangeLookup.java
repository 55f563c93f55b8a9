/*
 * Variable-length consent field reader whose result depends on a flag bit in the consent string.
 */
package consent.vendor;

public final class BitRangeLookup implements TcfField.FieldReader {
  public final TcfField startField;
  public final TcfField countField;

  public BitRangeLookup(TcfField startField, TcfField countField) {
    this.startField = startField;
    this.countField = countField;
  }

  @Override
  public boolean isVariable() {
    return true;
  }

  @Override
  public Object apply(Object cs) {
    ConsentString consentString = (ConsentString) cs;
    int entriesStart = startField.offset(consentString);
    int maxVendorId = countField.offset(consentString);

    // If the flag at startField's offset is clear, the result is the int read at countField's
    // offset. If it is set, VendorBitReader reads from the bit just after the flag.
    if (! consentString.isBitSet(entriesStart)) {
      return consentString.readInt(maxVendorId);
    }

    int count = entriesStart + 1;
    return TcfField.VendorBitReader.read(consentString, count);
  }
}
