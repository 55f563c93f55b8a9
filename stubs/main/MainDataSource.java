package main;

/**
 * Stand-in for an internal of Firebase Sessions that a copied branch names: the data source the
 * sessions controller reads. It holds nothing.
 */
public class MainDataSource {
}
