/*
 * Stand-in for the Meta Audience Network SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public abstract class NativeAdBase extends AdBase {
    NativeAdBase(Context context, String placementId) { super(context, placementId); }
    public String getAdvertiserName() { return ""; }
    public String getAdBodyText() { return ""; }
    public String getAdCallToAction() { return ""; }
    public String getAdHeadline() { return ""; }
    public String getAdSocialContext() { return ""; }
    public String getSponsoredTranslation() { return ""; }
    public boolean hasCallToAction() { return false; }
    public void unregisterView() {}
    public enum NativeComponentTag {
        AD_ICON, AD_TITLE, AD_COVER_IMAGE, AD_SUBTITLE, AD_BODY, AD_CALL_TO_ACTION, AD_SOCIAL_CONTEXT, AD_CHOICES_ICON, AD_OPTIONS_VIEW, AD_MEDIA;
        public static void tagView(View view, NativeComponentTag tag) { if (view != null) view.setTag(tag); }
    }
}
