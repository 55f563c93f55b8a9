/*
 * Stand-in for the AnyThink (TopOn) SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.anythink.core.common.h;


/** Unit-group info of an AnyThink adapter; the app reads its price field "M" by reflection. */
public class bt {
    public double M;
}
