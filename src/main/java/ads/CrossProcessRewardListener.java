/*
 * Serves two separate roles through one pair of untyped fields. The static acquireLock opens a
 * lock file in the app's files directory and blocks until it holds an exclusive file lock. It
 * returns an instance holding the channel and lock for releaseLock to free later, or cleans up and
 * returns null on failure. As an AnyThink rewarded-video listener, the instance instead holds a
 * RewardVideoAdapter in resource and a string in extra, and each callback turns an SDK event into
 * report calls on that adapter. The load callback works out an eCPM, checks a placement against
 * the loadedPlacements set shared through initializer 26, and then launches a reporting coroutine.
 */
package ads;

import kotlin.Result;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.common.h.bt;
import com.anythink.network.admob.AdmobATRewardedVideoAdapter;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

import app.ads5.AdAdapter;
import app.ads5.AdEventCallback;
import app.ads5.AdType;
import app.ads5.AdUtils;
import app.ads5.AdapterFactory3;
import app.ads5.AnyThinkSdkInitializer;
import app.ads5.ReportCoroutine;
import app.ads5.RewardVideoAdapter;
import app.ads5.InitTask;


import kotlin.Result;

public final class CrossProcessRewardListener implements ATRewardVideoListener {
    /**
     * In the lock role this holds the FileLock; in the listener role it holds a String looked up
     * in loadedPlacements. Each method casts it to the type its role expects, so a mismatched type
     * fails with ClassCastException at first use.
     */
    public final Object extra;
    /**
     * In the lock role this holds the FileChannel; in the listener role it holds the
     * RewardVideoAdapter that receives every report.
     */
    public final Object resource;

    /**
     * Returns null instead of throwing when the lock can't be taken, so callers must check for
     * null before calling releaseLock.
     */
    public static CrossProcessRewardListener acquireLock(Context context) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            File file = new File(context.getFilesDir(), "generatefid.lock");
            channel = new RandomAccessFile(file, "rw").getChannel();
            // FileChannel.lock blocks until no other process holds a lock on this file, and throws
            // OverlappingFileLockException if this JVM already holds an overlapping one; the catch
            // below handles that case.
            lock = channel.lock();
            return new CrossProcessRewardListener(channel, lock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            // Frees whatever was obtained before the failure, lock first and then channel; close
            // errors are swallowed because the method already signals failure by returning null.
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException unused) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException unused) {
                }
            }
            return null;
        }
    }

    /**
     * The argument order is resource, then extra, so acquireLock passes the channel first and the
     * lock second.
     */
    public CrossProcessRewardListener(Object obj, Object obj2) {
        this.resource = obj;
        this.extra = obj2;
    }

    /**
     * Release and close share one try, so an IOException from release skips the close; either
     * error is only logged.
     */
    public void releaseLock() {
        try {
            ((FileLock) this.extra).release();
            ((FileChannel) this.resource).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }


    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo aTAdInfo) {
        // Play start counts as the impression: the adapter is told the ad was shown, then given
        // the price point derived from the SDK's ad info.
        RewardVideoAdapter rewardVideoAdapter = (RewardVideoAdapter) this.resource;
        rewardVideoAdapter.reportShown();
        rewardVideoAdapter.reportAdInfo(AdUtils.toPricePoint(aTAdInfo));
    }

    @Override
    public void onRewardedVideoAdPlayEnd(ATAdInfo aTAdInfo) {
    }

    @Override
    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo aTAdInfo) {
        // 100 is the fallback code when the error is null, has no code, or has a code that isn't a
        // decimal integer; e.g. code "4001" gives 4001, and code "abc" leaves 100.
        int i = 100;
        if (adError != null) {
            try {
                String code = adError.getCode();
                if (code != null) {
                    i = Integer.parseInt(code);
                }
            } catch (Exception unused) {
            }
        }
        String desc = adError != null ? adError.getDesc() : null;
        ((RewardVideoAdapter) this.resource).reportLoadError(i, desc);
    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo aTAdInfo) {
        ((RewardVideoAdapter) this.resource).reportClosed();
    }

    @Override
    public void onRewardedVideoAdPlayClicked(ATAdInfo aTAdInfo) {
        ((RewardVideoAdapter) this.resource).reportClicked();
    }

    @Override
    public void onReward(ATAdInfo aTAdInfo) {
        // The reward event reaches the adapter's listener as onAdDismissed; nothing happens when
        // no listener is set.
        AdEventCallback adEventCallback = ((RewardVideoAdapter) this.resource).listener;
        if (adEventCallback != null) {
            adEventCallback.onAdDismissed();
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        RewardVideoAdapter rewardVideoAdapter = (RewardVideoAdapter) this.resource;
        ATRewardVideoAd rewardedAd = rewardVideoAdapter.rewardedAd;
        ATAdStatusInfo checkAdStatus;
        // Top ad info is read only when both the ad object and its status exist; otherwise it
        // stays null and the load ends in the "load failed" branch below.
        ATAdInfo aTTopAdInfo = rewardedAd != null && (checkAdStatus = rewardedAd.checkAdStatus()) != null ? checkAdStatus.getATTopAdInfo() : null;
        // ecpm is the value passed to reportRevenue, and it stays 0 when there is no top ad info.
        double ecpm = 0.0d;
        // Price reported for network firm 2; only set on the reflected AdMob path
        double price = 0.0d;
        if (aTTopAdInfo != null) {
            double topEcpm = aTTopAdInfo.getEcpm();
            // For network code 4 the SDK's eCPM is not used. Instead the price is read by
            // reflection from the ad info's field a and, if that is an AdMob rewarded adapter,
            // from field M of its unit group info.
            if (AdUtils.toNetworkCode(aTTopAdInfo.getNetworkFirmId()) == 4) {
                try {
                    Field declaredField = aTTopAdInfo.getClass().getDeclaredField("a");
                    declaredField.setAccessible(true);
                    Object obj = declaredField.get(aTTopAdInfo);
                    if (obj instanceof AdmobATRewardedVideoAdapter) {
                        bt unitGroupInfo = ((AdmobATRewardedVideoAdapter) obj).getUnitGroupInfo();
                        if (unitGroupInfo != null) {
                            Field priceField = unitGroupInfo.getClass().getDeclaredField("M");
                            priceField.setAccessible(true);
                            ecpm = priceField.getDouble(unitGroupInfo);
                        } else {
                            ecpm = 0.0d;
                        }
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                // The negated test also catches NaN. A price that isn't positive falls back first
                // to the adapter's bidPrice, then to AdUtils.estimatePrice with the placement id
                // and bounds 10.5 and 100.5; e.g. reflected 0 with bidPrice 0 leads to the
                // estimate.
                if (!(ecpm > 0.0d)) {
                    ecpm = rewardVideoAdapter.bidPrice;
                    if (!(ecpm > 0.0d)) {
                        ecpm = AdUtils.estimatePrice(aTTopAdInfo.getPlacementId(), 10.5d, 100.5d);
                    }
                }
                price = ecpm;
            } else {
                ecpm = topEcpm;
            }
        }
        rewardVideoAdapter.reportRevenue(ecpm);
        AdapterFactory3 adapterFactory = AdapterFactory3.INSTANCE;
        // A string in extra that is already in loadedPlacements is reported as error -10009
        // instead of as a load.
        InitTask sdkInitializer = adapterFactory.getAdapter(26);
        if (sdkInitializer instanceof AnyThinkSdkInitializer && ((AnyThinkSdkInitializer) sdkInitializer).loadedPlacements.contains((String) this.extra)) {
            rewardVideoAdapter.reportPlacementError(-10009, "ERROR_LOAD_TWICE_ERROR");
        } else if (aTTopAdInfo != null) {
            // A custom failure marker in the ext info map turns this load into a show error plus
            // placement error 3, and the placement is not added to loadedPlacements.
            if (AdUtils.isCustomFailure(aTTopAdInfo.getExtInfoMap())) {
                rewardVideoAdapter.reportShowError(null);
                rewardVideoAdapter.reportPlacementError(3, "load failed custom");
                return;
            }
            // Recording adUnitId here makes a later load callback, on a listener whose extra
            // equals this id, take the -10009 branch.
            InitTask loadedInitializer = adapterFactory.getAdapter(26);
            if (loadedInitializer instanceof AnyThinkSdkInitializer) {
                ((AnyThinkSdkInitializer) loadedInitializer).loadedPlacements.add(rewardVideoAdapter.adUnitId);
            }
            // Firm id 2 reports the price computed above, which is non-zero only when the
            // network-code-4 branch ran; every other firm id reports the SDK's eCPM directly.
            if (aTTopAdInfo.getNetworkFirmId() == 2) {
                rewardVideoAdapter.reportPrice(price);
            } else {
                rewardVideoAdapter.reportPrice(aTTopAdInfo.getEcpm());
            }
            rewardVideoAdapter.reportCode(AdUtils.toNetworkCode(aTTopAdInfo.getNetworkFirmId()));
            rewardVideoAdapter.reportLoaded();
            ATRewardVideoAd aTRewardVideoAd = rewardVideoAdapter.rewardedAd;
            if (aTRewardVideoAd != null) {
                int networkCode = AdUtils.toNetworkCode(aTTopAdInfo.getNetworkFirmId());
                AdType adType = AdType.TYPE_REWARD;
                String extraInfo = rewardVideoAdapter.extraInfo;
                Object launchResult;
                // The coroutine is launched on GlobalScope, so it outlives this callback. A throw
                // from launch is caught and wrapped in a Result.Failure instead of propagating out
                // of the SDK callback.
                try {
                    Result.Companion companion = Result.Companion;
                    launchResult = kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ReportCoroutine(aTRewardVideoAd, adType, extraInfo, networkCode, null));
                } catch (Throwable error) {
                    Result.Companion companion = Result.Companion;
                    launchResult = new Result.Failure(error);
                }
            }
        } else {
            // A load callback with no top ad info is reported as placement error 2.
            rewardVideoAdapter.reportPlacementError(2, "load failed");
        }
    }

    @Override
    public void onRewardedVideoAdFailed(AdError adError) {
        RewardVideoAdapter rewardVideoAdapter = (RewardVideoAdapter) this.resource;
        // Unlike the play-failure path, a load failure first clears the adapter's pending state
        // and reports a placement error rather than a load error; code parsing is the same, with
        // 100 as fallback.
        AdAdapter.clearPending(rewardVideoAdapter);
        int i = 100;
        if (adError != null) {
            try {
                String code = adError.getCode();
                if (code != null) {
                    i = Integer.parseInt(code);
                }
            } catch (Exception unused) {
            }
        }
        String desc = adError != null ? adError.getDesc() : null;
        rewardVideoAdapter.reportPlacementError(i, desc);
    }
}
