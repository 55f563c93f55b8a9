/*
 * Stand-in for the AnyThink (TopOn) SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.anythink.core.api;


public class AdError {
    protected String code, desc, platformCode, platformMSG;
    public AdError(String code, String desc, String platformCode, String platformMSG) {
        this.code = code; this.desc = desc; this.platformCode = platformCode; this.platformMSG = platformMSG;
    }
    public String getCode() { return code; }
    public String getDesc() { return desc; }
    public String getPlatformCode() { return platformCode; }
    public String getPlatformMSG() { return platformMSG; }
    public String getFullErrorInfo() { return "code:" + code + ",desc:" + desc + ",platformCode:" + platformCode + ",platformMSG:" + platformMSG; }
    @Override public String toString() { return getFullErrorInfo(); }
}
