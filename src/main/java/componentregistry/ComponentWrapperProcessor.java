/*
 * Rewraps the components of a ComponentRegistrar so that creating a named component happens inside
 * a FirebaseTrace section labelled with its name. Components keep their order. Unnamed ones are
 * added as they are, and named ones are replaced by copies whose factory delegates to the
 * original.
 */
package componentregistry;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.tracing.FirebaseTrace;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ComponentWrapperProcessor {
    /**
     * Returns a new list with one entry per registrar component; the registrar itself is not
     * modified.
     */
    public final List<Component<?>> wrapComponents(ComponentRegistrar originalComponents) {
        Collection originalComponents2 = originalComponents.getComponents();
        Iterator iterator = originalComponents2.iterator();
        ArrayList<Component<?>> wrappedComponents = new ArrayList<>();
        while (iterator.hasNext()) {
            // Raw cast: an element that is not a Component throws ClassCastException
            // here.
            Component originalComponent = (Component) iterator.next();
            String originalName = originalComponent.getName();
            if (originalName != null) {
                // Named components get a factory wrapper bound to their name
                ComponentFactory originalFactory = originalComponent.getFactory();
                // The lambda captures originalName and originalFactory, so each wrapped component
                // traces under its own name no matter when the container invokes it.
                Component wrappedComponent = originalComponent.withFactory(container -> {
                    FirebaseTrace.pushTrace(originalName);
                    try {
                        return originalFactory.create(container);
                    } finally {
                        // Popping in finally keeps push and pop paired even when the wrapped
                        // factory throws, so a failed creation does not leave its label on the
                        // trace stack.
                        FirebaseTrace.popTrace();
                    }
                });
                wrappedComponents.add(wrappedComponent);
            } else {
                // A null name leaves nothing to label the trace with, so the original component is
                // kept unchanged.
                wrappedComponents.add(originalComponent);
            }
        }
        return wrappedComponents;
    }
}
