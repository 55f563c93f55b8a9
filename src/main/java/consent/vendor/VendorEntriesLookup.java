/*
 * Applies the same rule as BitRangeLookup to fixed V1 vendor fields. A clear flag reads the int at
 * V1_VENDOR_MAX_VENDOR_ID's offset; a set flag reads from V1_VENDOR_NUM_ENTRIES's offset.
 */
package consent.vendor;

public final class VendorEntriesLookup implements TcfField.FieldReader {
  @Override
  public boolean isVariable() {
    return true;
  }

  @Override
  public Object apply(Object o) {
    ConsentString str = (ConsentString) o;
    return !str.isBitSet(TcfField.V1_VENDOR_IS_RANGE_ENCODING.offset(str)) ? Integer.valueOf(str.readInt(TcfField.V1_VENDOR_MAX_VENDOR_ID.offset(str))) : Integer.valueOf(TcfField.VendorBitReader.read(str, TcfField.V1_VENDOR_NUM_ENTRIES.offset(str)));
  }
}
