package com.applovin.impl;

/** Stand-in for an internal of the AppLovin SDK that copied branches pass around (app.bridge.SwitchingCallback, ValueDispatcher). */
public class v4_2 {
}
