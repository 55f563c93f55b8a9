package serializers;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.List;
import kotlin.reflect.KClass;

/**
 * Stand-in for kotlinx.serialization's polymorphic serializer as a copied branch reads it (its
 * private annotation list included): the base class and the annotations of the serialized class.
 */
public class PolymorphicTypeSerializer {
    private final KClass<?> baseClass;
    private final List<Annotation> annotations;

    public PolymorphicTypeSerializer(KClass<?> baseClass, List<Annotation> annotations) {
        this.baseClass = baseClass;
        this.annotations = annotations == null ? Collections.emptyList() : annotations;
    }

    public KClass<?> getBaseClass() {
        return baseClass;
    }

    public List<Annotation> getAnnotations() {
        return annotations;
    }
}
