/*
 * Tracks the billing connection and fans purchase updates out to listeners, using static state
 * shared by every instance. reconnect builds the client lazily and passes this coordinator to its
 * connect. onSetupFinished records the connection in a flag and a LiveData. onPurchasesUpdated
 * parses the first qualifying purchase from its raw JSON, and every path that does not throw ends
 * by calling onPurchaseUpdate on each listener.
 */
package app.library;

import kotlin.collections.CollectionsKt;
import androidx.lifecycle.MutableLiveData;
import billing.RetryPolicy;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Lazy;
import kotlin.LazyKt;
import providers.InstanceFactory;

public final class BillingCoordinator {

    /**
     * Holds TableCollector objects; onPurchasesUpdated casts each element, so any other type
     * raises ClassCastException.
     */
    @NotNull
    public static final ArrayList listeners = new ArrayList();

    @NotNull
    public static final MutableLiveData<Boolean> connectedLiveData = new MutableLiveData<>();

    public static boolean connected = false;

    public static int retryCount = 0;

    @NotNull
    public static final Lazy clientLazy;

    public static final BillingCoordinator instance;

    static {
        BillingCoordinator billingCoordinator = new BillingCoordinator();
        instance = billingCoordinator;
        // Lazy runs the factory once, on the first getValue in reconnect, and reuses that client
        // afterwards.
        clientLazy = LazyKt.lazy(new InstanceFactory(3));
    }


    public final void reconnect() {
        // While disconnected this retries without limit; once connected it retries only while
        // retryCount is below 5, so connected with retryCount 5 skips the call. Nothing in this
        // class resets the count.
        if (!connected || retryCount < 5) {
            retryCount++;
            final RetryPolicy bc = (RetryPolicy) clientLazy.getValue();
            if (bc != null) {
                bc.connect(this);
            }
        }
    }


    public final void onSetupFinished(@NotNull com.android.billingclient.api.BillingResult result) {
        connectedLiveData.postValue(true);
        connected = true;
        final int responseCode = result.getResponseCode();
    }


    public final void onPurchasesUpdated(@NotNull com.android.billingclient.api.BillingResult result, List list) throws org.json.JSONException {
        final int responseCode = result.getResponseCode();
        final ArrayList listeners2 = listeners;
        // A non-zero response code (zero is OK in Play Billing) or a null list skips parsing and
        // only notifies listeners.
        if (responseCode != 0 || list == null) {
            for (final TableCollector listener : (ArrayList<TableCollector>) listeners2) {
                listener.onPurchaseUpdate();
            }
            return;
        }

        // first purchase whose purchaseState is not 4
        final Iterator iterator = list.iterator();
        Object o;
        for (; ; ) {
            if (!iterator.hasNext()) {
                o = null;
                break;
            } else {
                o = iterator.next();
                // A purchase whose JSON lacks purchaseState defaults to 1 and is accepted;
                // malformed originalJson throws JSONException to the caller.
                if (new JSONObject(((Purchase) o).getOriginalJson()).optInt("purchaseState", 1) != 4) {
                    break;
                }
            }
        }
        final Purchase purchase = (Purchase) o;
        String productId = null;

        if (purchase != null) {
            final ArrayList ids = new ArrayList();
            final JSONObject json = new JSONObject(purchase.getOriginalJson());
            // A productIds array wins over a single productId; only the first id is kept, and
            // productId stays null when neither key yields one.
            if (json.has("productIds")) {
                final JSONArray loopList = json.optJSONArray("productIds");
                if (loopList != null) {
                    for (int i = 0; i < loopList.length(); i++) {
                        ids.add(loopList.optString(i));
                    }
                }
            } else if (json.has("productId")) {
                ids.add(json.optString("productId"));
            }
            productId = (String) CollectionsKt.firstOrNull(ids);
        }

        String purchaseToken = null;
        if (purchase != null) {
            final JSONObject purchaseData = new JSONObject(purchase.getOriginalJson());
            // Prefers token, else purchaseToken; optString returns an empty string when both are
            // missing, so the check below sees length 0 rather than null.
            purchaseToken = purchaseData.optString("token", purchaseData.optString("purchaseToken"));
        }

        if (purchase == null || productId == null || productId.length() == 0 || purchaseToken == null || purchaseToken.length() == 0) {
            for (final TableCollector listener : (ArrayList<TableCollector>) listeners2) {
                listener.onPurchaseUpdate();
            }
            return;
        }


        for (final TableCollector listener : (ArrayList<TableCollector>) listeners2) {
            listener.onPurchaseUpdate();
        }
    }
}
