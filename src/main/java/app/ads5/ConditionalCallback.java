/*
 * A Function1 whose fields are cast differently in each mode. Mode 0 receives an AdConfig and
 * passes it to a PriceCallback, but only when the ServiceHolder target's value is true and the
 * config's bid price is strictly above the StrategyLoader's lastPrice. Every other mode receives
 * ActionIntents. When availability is 2 and an intent exists for a type-0 update, it registers a
 * progress listener on the UpdateManager target and starts an update flow with deletion allowed
 * and bit 2 added to the flags. Both branches return Unit.
 */
package app.ads5;

import callbacks.PriceCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import activity.result.ActivityLauncher;
import admodel.AdConfig;
import app.library.ProgressListener;
import refs.ServiceHolder;
import tracking.TriggerInvalidationTracker;
import app.core.ActionIntents;
import app.core.UpdateInfo2;
import update.UpdateInfoBuilder;
import app.core.UpdateManager;

public final class ConditionalCallback implements Function1 {
    public final int mode;
    public final Function1 callback;
    public final Object config;
    public final Object target;

    /**
     * Target comes first and mode last, and each field must have the type that its mode casts it
     * to, or invoke fails with ClassCastException.
     */
    public ConditionalCallback(Object target, Object config, Function1 callback, int mode) {
        this.mode = mode;
        this.target = target;
        this.config = config;
        this.callback = callback;
    }

    public Object invoke(Object obj) {
        switch (mode) {
            default: {
                ActionIntents intents = (ActionIntents) obj;
                if (intents.availability == 2 && intents.intentFor(UpdateInfo2.of(0).build()) != null) {
                    UpdateManager manager = (UpdateManager) this.target;
                    manager.onStateUpdated(new ProgressListener((TriggerInvalidationTracker) this.callback, manager));
                    UpdateInfoBuilder info = UpdateInfo2.of(0);
                    info.allowDeletion = true;
                    // OR keeps any flags the builder already holds while adding bit 2.
                    info.flags = 2 | info.flags;
                    manager.startUpdateFlow(intents, (ActivityLauncher) this.config, info.build());
                }

                return Unit.INSTANCE;
            }

            case 0: {
                AdConfig adConfig = (AdConfig) obj;

                if (Boolean.valueOf(((ServiceHolder) this.target).value).equals(true)) {
                    BidInfo impType = adConfig.bid;
                    if (impType != null) {
                        double threshold = ((StrategyLoader) this.config).lastPrice;
                        // Equal prices do not trigger: with lastPrice 1.5, a bid of 1.5 skips the
                        // callback and 1.6 fires it.
                        if (impType.price > threshold) {
                            ((PriceCallback) this.callback).invoke(adConfig);
                        }
                    }
                }

                return Unit.INSTANCE;
            }
        }
    }
}
