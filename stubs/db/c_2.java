package db;

/** Stand-in for an internal of Play Core (in-app updates) that a copied branch calls: a lazy component provider. */
public interface c_2 {
    Object zza();
}
