package billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import app.library.BillingCoordinator;

/**
 * The billing client BillingCoordinator connects through: a setup result goes to the coordinator,
 * and a lost connection to the store's service asks the coordinator to connect again.
 */
public final class RetryPolicy {
    public final BillingClient client;

    public RetryPolicy(BillingClient client) {
        this.client = client;
    }

    public final void connect(final BillingCoordinator coordinator) {
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                coordinator.onSetupFinished(result);
            }

            @Override
            public void onBillingServiceDisconnected() {
                coordinator.reconnect();
            }
        });
    }
}
