/*
 * Section position that ends where the wrapped field ends, at its offset plus its length. Whether
 * it is variable, and so cached, follows the wrapped field.
 */
package consent.vendor;

public final class NextSectionReader extends TcfField.SectionField {
  public final TcfField field;

  public NextSectionReader(TcfField owner) {
    this.field = owner;
  }

  @Override
  public boolean isVariable() {
    return field.isVariable();
  }

  @Override
  public Integer previousSectionEnd(ConsentString consentString) {
    TcfField owner = field;
    int size = owner.length(consentString);
    int offset = owner.offset(consentString);
    return offset + size;
  }
}
