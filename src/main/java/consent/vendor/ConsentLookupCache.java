/*
 * Memoizes field values computed for one ConsentString. The caller picks which of the two maps,
 * field or section, a lookup uses.
 */
package consent.vendor;

import java.util.EnumMap;
import java.util.function.Function;

public final class ConsentLookupCache {
  public final EnumMap<TcfField, Integer> fieldCache = new EnumMap<>(TcfField.class);
  public final EnumMap<TcfField, Integer> sectionCache = new EnumMap<>(TcfField.class);
  public final ConsentString consentString;

  public ConsentLookupCache(ConsentString consentString) {
    this.consentString = consentString;
  }

  // Only variable fields are cached; fixed ones are read directly.
  public final Integer lookup(TcfField field, EnumMap<TcfField, Integer> cache, Function<ConsentString, Integer> reader) {
    boolean variable = field.isVariable();
    ConsentString input = consentString;
    if (!variable) {
      return reader.apply(input);
    }
    Integer cachedValue = cache.get(field);
    // A null from the reader is stored but still reads as a miss, so that field is recomputed on
    // every lookup.
    if (cachedValue == null) {
      cachedValue = reader.apply(input);
      cache.put(field, cachedValue);
    }
    return cachedValue;
  }
}
