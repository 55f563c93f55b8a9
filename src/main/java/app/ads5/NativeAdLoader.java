/*
 * Coroutine body that builds and starts a Google native ad load for a renderer. It sets muted
 * video and an ad-choices placement, registers a native ad callback and a lifecycle listener bound
 * to the renderer, and sends a request built from the renderer's price string. Any exception while
 * building or starting the load is reported as placement error -10007 instead of reaching the
 * coroutine.
 */
package app.ads5;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import nativeads.NativeAdCallback;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

public final class NativeAdLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String adUnitId;

    public final NativeAdRenderer adapter;

    public final Context context;

    public NativeAdLoader(String adUnitId, NativeAdRenderer nativeAdRenderer, Context context, Continuation continuation2) {
        super(2, continuation2);
        this.adUnitId = adUnitId;
        this.adapter = nativeAdRenderer;
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // Each launch gets a fresh instance carrying the same unit id, renderer and context.
        return (Continuation) new NativeAdLoader(adUnitId, adapter, context, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body runs at once and never suspends, so the result is always Unit.
        return ((NativeAdLoader) (Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String adUnitId = this.adUnitId;
        NativeAdRenderer adapter = this.adapter;

        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed incoming result before any work starts.
        ResultKt.throwOnFailure(obj);
        try {
            VideoOptions options = new VideoOptions.Builder().setStartMuted(true).build();
            NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
            nativeAdOptionsBuilder.setVideoOptions(options);
            int adChoicesPlacement = 1;
            nativeAdOptionsBuilder.setAdChoicesPlacement(adChoicesPlacement);
            NativeAdOptions options1 = nativeAdOptionsBuilder.build();
            AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
            NativeAdCallback adCallback = new NativeAdCallback(adapter, adUnitId);
            // forNativeAd, withAdListener and withNativeAdOptions configure the same builder, so
            // the build below picks up the callback, listener and options.
            AdLoader.Builder forNativeAd = builder.forNativeAd(adCallback);
            NativeAdListener2 listener = new NativeAdListener2(adapter, adUnitId);
            AdLoader.Builder adListener = forNativeAd.withAdListener(listener);
            adListener.withNativeAdOptions(options1);
            AdLoader adLoader = builder.build();
            String priceString = adapter.getPriceString();
            AdRequest adRequest = AdUtils.buildRequest(priceString);
            // Load results arrive later through the callback and listener, not through this
            // method's return value.
            adLoader.loadAd(adRequest);
        } catch (Throwable e) {
            adapter.reportPlacementError(-10007, "ERROR_LOAD_EXCEPTION");
        }
        return Unit.INSTANCE;
    }
}
