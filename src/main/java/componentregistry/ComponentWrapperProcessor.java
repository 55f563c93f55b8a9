package componentregistry;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import factories.ComponentFactory;

import components.ComponentDefinition;

/**
 * Rebuilds every named component with its own fields but a ComponentFactory bound to its name.
 * Unnamed components pass through unchanged. Output order matches the registrar's order.
 */
public final class ComponentWrapperProcessor {
    public final List<ComponentDefinition<?>> wrapComponents(ComponentRegistrar originalComponents) {
        Collection originalComponents2 = originalComponents.getComponents();
        Iterator iterator = originalComponents2.iterator();
        ArrayList<ComponentDefinition<?>> wrappedComponents = new ArrayList<>();
        while (iterator.hasNext()) {
            // Raw cast: an element that is not a ComponentDefinition throws ClassCastException
            // here.
            ComponentDefinition originalComponent = (ComponentDefinition) iterator.next();
            String originalName = originalComponent.name;
            if (originalName != null) {
                // Named components get a factory wrapper bound to their name
                ComponentDefinition wrappedComponent = new ComponentDefinition<>(originalName, originalComponent.interfaces, originalComponent.dependencies, originalComponent.type, originalComponent.instantiation, new ComponentFactory(2, originalName, originalComponent), originalComponent.publishes);
                wrappedComponents.add(wrappedComponent);
            } else {
                wrappedComponents.add(originalComponent);
            }
        }
        return wrappedComponents;
    }
}
