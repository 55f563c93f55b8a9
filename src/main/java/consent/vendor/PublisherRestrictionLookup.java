/*
 * Computes the bit length of the publisher-restrictions section by walking its entries from
 * startField's offset.
 */
package consent.vendor;

public final class PublisherRestrictionLookup implements TcfField.FieldReader {
  public final TcfField startField;

  public PublisherRestrictionLookup(TcfField startField) {
    this.startField = startField;
  }

  @Override
  public boolean isVariable() {
    return true;
  }

  @Override
  public Object apply(Object o) {
    ConsentString consentString = (ConsentString) o;
    int startOffset = startField.offset(consentString);
    int count = consentString.readNumEntries(startOffset);
    int currentOffset = startOffset + TcfField.CORE_NUM_PUB_RESTRICTION.length(consentString);

    for (int i = 0; i < count; i++) {
      int purposeIdSize = TcfField.PURPOSE_ID.length(consentString);
      int restrictionTypeSize = TcfField.RESTRICTION_TYPE.length(consentString);
      int offset = currentOffset + purposeIdSize + restrictionTypeSize;
      // Each entry is a purpose id, then a restriction type, then a vendor part whose length
      // VendorBitReader returns; the next entry starts right after that part.
      currentOffset = TcfField.VendorBitReader.read(consentString, offset) + offset;
    }
    // With zero entries, the result is just the length of CORE_NUM_PUB_RESTRICTION.
    return currentOffset - startOffset;
  }
}
