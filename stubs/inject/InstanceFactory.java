package inject;

/**
 * Stand-in for an internal of Firebase Sessions that a copied branch names: the generated
 * dependency-injection factory (dagger Factory) whose get() builds a new instance.
 */
public interface InstanceFactory {
    Object get();
}
