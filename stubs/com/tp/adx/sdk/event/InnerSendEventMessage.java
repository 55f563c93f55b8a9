package com.tp.adx.sdk.event;

/** Stand-in for an internal of the TradPlus SDK that a copied branch calls: the event reporter; nothing is sent. */
public class InnerSendEventMessage {
    public void sendShowEndAd(int code) {
    }

    public void sendCloseAd(float x, float y) {
    }
}
