package main;

/**
 * Stand-in for an internal of Firebase Sessions that a copied branch names: the generated factory
 * of MainDataSource, reached through its InstanceHolder singleton.
 */
public final class MainDataSourceFactory {
    public Object get() {
        return new MainDataSource();
    }

    public static final class InstanceHolder {
        public static final MainDataSourceFactory INSTANCE = new MainDataSourceFactory();

        private InstanceHolder() {
        }
    }
}
