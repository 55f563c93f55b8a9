/*
 * Section position that ends where the TcfField constant declared just before field ends.
 */
package consent.vendor;

public final class PreviousSectionReader extends TcfField.SectionField {
  public final TcfField field;

  public PreviousSectionReader(TcfField field) {
    this.field = field;
  }

  @Override
  public boolean isVariable() {
    TcfField[] values = TcfField.values();
    // field must not be the first TcfField constant, or index -1 throws
    // ArrayIndexOutOfBoundsException.
    TcfField prevField = values[field.ordinal() - 1];
    return prevField.isVariable();
  }

  @Override
  public Integer previousSectionEnd(ConsentString cs) {
    TcfField[] values = TcfField.values();
    TcfField prevField = values[field.ordinal() - 1];
    int fieldLength = prevField.length(cs);
    int fieldOffset = prevField.offset(cs);
    // For example, a previous field at offset 10 with length 6 gives 16.
    return fieldOffset + fieldLength;
  }
}
