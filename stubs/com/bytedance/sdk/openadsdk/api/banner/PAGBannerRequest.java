/*
 * Stand-in for the Pangle (PAG) SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.bytedance.sdk.openadsdk.api.banner;


public class PAGBannerRequest extends com.bytedance.sdk.openadsdk.api.PAGRequest {
    public final PAGBannerSize size;
    public PAGBannerRequest(PAGBannerSize size) { this.size = size; }
}
