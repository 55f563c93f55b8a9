/*
 * Native ad adapter for the PAG SDK. load() records the ad unit id, takes an optional AdConfig
 * from the "ad_info" map entry and starts an SDK load whose PangleNativeLoadListener gets the
 * result. showInContainer() needs nativeAd to be set. It fills the title, description, button,
 * media and icon slots of a NativeAdView2, registers clicks and places that view into the
 * container. destroy() drops the ad reference, after which showInContainer returns false.
 */
package app.ads5;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGImageItem;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;
import com.mitavio.sdk.api.nativead.AdIconView;
import com.mitavio.sdk.api.nativead.MediaView;

import java.util.ArrayList;
import java.util.HashMap;

import interaction.NativeInteractionListener;
import kotlin.jvm.internal.Ref;
import admodel.AdConfig;
import adview.NativeAdView2;

import org.jetbrains.annotations.NotNull;

public final class PangleNativeAd extends AdAdapter {
    /**
     * Stays null until something sets it after a load; showInContainer returns false while it is
     * null.
     */
    public PAGNativeAd nativeAd;
    public String adUnitId;
    /** The serving ad source's id, as its controller sets it. */
    public String adSourceId = "";

    @Override
    public final void load(@NotNull String str, @NotNull HashMap hashMap) {
        this.adUnitId = str;
        // The Ref holder lets the listener read the config, which stays null when the "ad_info"
        // entry is missing.
        Ref.ObjectRef objectRef = new Ref.ObjectRef<>();
        // A value of another type makes the cast throw; the catch swallows that, so the SDK load
        // still starts with a null config.
        try {
            objectRef.element = (AdConfig) hashMap.get("ad_info");
        } catch (Throwable unused) {
        }
        PAGNativeRequest request = new PAGNativeRequest();
        PangleNativeLoadListener pangleNativeLoadListener = new PangleNativeLoadListener(str, this, objectRef);
        PAGNativeAd.loadAd(str, request, pangleNativeLoadListener);
    }

    @Override
    public final boolean showInContainer(@NotNull ViewGroup viewGroup, @NotNull NativeAdView2 nativeAdView2) {
        // A missing view or context leaves nothing to build on, so the method returns false before
        // it touches the ad.
        if (nativeAdView2 == null || nativeAdView2.getContext() == null) {
            return false;
        }
        PAGNativeAd pAGNativeAd = this.nativeAd;
        if (pAGNativeAd == null) {
            return false;
        }
        // The holder wraps the ad, this adapter and the unit id for the interaction listener, and
        // it is marked loaded before any binding is tried.
        final NativeAdHolder nativeAdHolder = new NativeAdHolder(pAGNativeAd, this, this.adUnitId);
        try {
            nativeAdHolder.loaded = true;
            PAGNativeAdData nativeAdData = pAGNativeAd.getNativeAdData();
            View titleView = nativeAdView2.getTitleView();
            // Each text slot is filled only when it exists and is a TextView; views of any other
            // type are left unchanged.
            if (titleView != null && (titleView instanceof TextView)) {
                ((TextView) titleView).setText(nativeAdData.getTitle());
            }
            View descView = nativeAdView2.getDescView();
            if (descView != null && (descView instanceof TextView)) {
                ((TextView) descView).setText(nativeAdData.getDescription());
            }
            View callToActionView = nativeAdView2.getCallToActionView();
            if (callToActionView != null && (callToActionView instanceof TextView)) {
                ((TextView) callToActionView).setText(nativeAdData.getButtonText());
            }
            ViewGroup mediaView = nativeAdView2.getMediaView();
            if (mediaView != null) {
                // The slot is cleared first, so repeated shows do not stack old media views.
                mediaView.removeAllViews();
                View mediaView2 = nativeAdData.getMediaView();
                // If the SDK media view has no layout params yet, this dereference throws and the
                // catch returns false. The WRAP_CONTENT sizes set here are replaced by the params
                // passed to addView below: MATCH_PARENT width, WRAP_CONTENT height, centred by
                // rule 13 (CENTER_IN_PARENT).
                ViewGroup.LayoutParams layoutParams = mediaView2.getLayoutParams();
                layoutParams.width = -2;
                layoutParams.height = -2;
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-1, -2);
                layoutParams2.addRule(13);
                mediaView.addView(mediaView2, layoutParams2);
            }
            PAGImageItem icon = nativeAdData.getIcon();
            // Glide loads the icon URL asynchronously into a new full-size ImageView. With no icon
            // or no icon slot, the slot is left unchanged.
            if (icon != null) {
                ViewGroup adIconView = nativeAdView2.getAdIconView();
                if (adIconView != null) {
                    adIconView.removeAllViews();
                    ImageView imageView = new ImageView(nativeAdView2.getContext());
                    imageView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                    adIconView.addView(imageView);
                    Glide.with(imageView).load(icon.getImageUrl()).into(imageView);
                }
            }
            // Clickable views are every non-null slot among button, icon, media, title and
            // description, collected in that order.
            ArrayList arrayList = new ArrayList();
            View callToActionView2 = nativeAdView2.getCallToActionView();
            if (callToActionView2 != null) {
                arrayList.add(callToActionView2);
            }
            AdIconView adIconView2 = nativeAdView2.getAdIconView();
            if (adIconView2 != null) {
                arrayList.add(adIconView2);
            }
            MediaView mediaView3 = nativeAdView2.getMediaView();
            if (mediaView3 != null) {
                arrayList.add(mediaView3);
            }
            View titleView2 = nativeAdView2.getTitleView();
            if (titleView2 != null) {
                arrayList.add(titleView2);
            }
            View descView2 = nativeAdView2.getDescView();
            if (descView2 != null) {
                arrayList.add(descView2);
            }
            // The second view list holds the whole ad view plus the call-to-action view, so the
            // button appears in both lists.
            ArrayList arrayList2 = new ArrayList();
            arrayList2.add(nativeAdView2);
            View callToActionView3 = nativeAdView2.getCallToActionView();
            if (callToActionView3 != null) {
                arrayList2.add(callToActionView3);
            }
            pAGNativeAd.registerViewForInteraction(nativeAdView2, arrayList, arrayList2, null, new NativeInteractionListener(nativeAdHolder));
            RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(-2, -2);
            layoutParams3.addRule(17);
            // The container is emptied before adding, so afterwards it holds only this ad view,
            // sized WRAP_CONTENT both ways.
            viewGroup.removeAllViews();
            viewGroup.addView(nativeAdView2, layoutParams3);
            return true;
        } catch (Throwable th) {
            th.printStackTrace();
            return false;
        }
    }

    @Override
    public final void destroy() {
        // Only the reference is cleared; no release call is made on the SDK object here.
        this.nativeAd = null;
    }

    @Override
    public final boolean hasNoAd() {
        return false;
    }

    @Override
    public final void pause() {
    }

    public PangleNativeAd(AdEventCallback adEventCallback) {
        super(adEventCallback);
    }
}
