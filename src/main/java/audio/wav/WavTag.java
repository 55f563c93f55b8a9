package audio.wav;

import org.jaudiotagger.audio.generic.GenericTag;
import org.jaudiotagger.tag.FieldDataInvalidException;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.KeyNotFoundException;
import org.jaudiotagger.tag.TagField;

/**
 * Adds nothing to GenericTag but the compilation field jaudiotagger 3 leaves abstract; it only gives
 * WAV files their own tag type.
 */
public final class WavTag extends GenericTag {
    @Override
    public TagField createCompilationField(boolean value) throws KeyNotFoundException, FieldDataInvalidException {
        return createField(FieldKey.IS_COMPILATION, String.valueOf(value));
    }
}
