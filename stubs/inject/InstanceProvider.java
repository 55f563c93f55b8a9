package inject;

/**
 * Stand-in for an internal of Firebase Sessions that a copied branch names: the generated
 * dependency-injection provider (dagger Provider) that hands out one dependency.
 */
public interface InstanceProvider {
    Object get();
}
