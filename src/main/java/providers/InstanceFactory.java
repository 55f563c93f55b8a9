package providers;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;
import com.blankj.utilcode.util.Utils;

import org.json.JSONException;

import app.library.BillingCoordinator;
import billing.RetryPolicy;
import kotlin.jvm.functions.Function0;

/**
 * Makes an instance on the first read of a lazy value. Kind 3 (the only kind the code builds) is
 * BillingCoordinator's billing client: the store's client for this app, whose purchase updates go to
 * the coordinator, wrapped for connecting.
 */
public final class InstanceFactory implements Function0<Object> {
    public final int kind;

    public InstanceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        BillingClient client = BillingClient.newBuilder(Utils.getApp())
                .setListener((result, purchases) -> {
                    try {
                        BillingCoordinator.instance.onPurchasesUpdated(result, purchases);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        return new RetryPolicy(client);
    }
}
