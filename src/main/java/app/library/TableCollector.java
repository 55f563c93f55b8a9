package app.library;

/** Told by BillingCoordinator each time the store reports a purchase update. */
public interface TableCollector {
    void onPurchaseUpdate();
}
