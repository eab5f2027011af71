/*
 * String keys shared between whoever launches `EmergencyActivity` and the activity itself.
 * `REASON` names the intent extra, and the `EVENT_` values are the strings it may carry.
 */
package com.landario.ipiot.emergency;

public class EmergencyConstant {
    public static final String REASON = "emergencyReason";
    public static final String EVENT_AREA1 = "area1Event";
    public static final String EVENT_AREA2 = "area2Event";
    public static final String EVENT_AREA3 = "area3Event";
    public static final String EVENT_AREA4 = "area4Event";
    public static final String EVENT_AREA5 = "area5Event";
    public static final String EVENT_LADDER = "ladderEvent";
    public static final String EVENT_LEAK = "leakEvent";
    public static final String EVENT_GAS = "gasEvent";
    public static final String EVENT_FIRE = "fireEvent";
    /**
     * `showEmergency` has no case for this value, so it is shown with the generic alarm title.
     */
    public static final String EVENT_LOW_BATTERY = "lowBattery";
    public static final String EVENT_EMER = "emerEvent";
}
