/*
 * Holds the intent extra key for an emergency reason and the string values that reason can take.
 * EmergencyActivity switches on these values to choose the title, icon and notification id.
 */
package com.landario.iphomeiot.emergency;

public class EmergencyConstant {
    /**
     * Extra key under which senders put one of the EVENT_ values.
     */
    public static final String REASON = "emergencyReason";
    public static final String EVENT_EMER = "emerEvent";
    public static final String EVENT_LADDER = "ladderEvent";
    public static final String EVENT_GAS = "gasEvent";
    public static final String EVENT_FIRE = "fireEvent";
    /**
     * Unlike most values here, this one has no case in EmergencyActivity's switches and gets the
     * generic alarm there, as do EVENT_EARTH_QUAKE, EVENT_LOW_BATTERY and EVENT_RESIDENT_VOTE.
     */
    public static final String EVENT_NOTICE = "noticeEvent";
    public static final String EVENT_AREA1 = "area1Event";
    public static final String EVENT_AREA2 = "area2Event";
    public static final String EVENT_AREA3 = "area3Event";
    public static final String EVENT_AREA4 = "area4Event";
    public static final String EVENT_AREA5 = "area5Event";
    public static final String EVENT_LEAK = "leakEvent";
    public static final String EVENT_EARTH_QUAKE = "earthquakeEvent";
    public static final String EVENT_LOW_BATTERY = "lowBattery";
    public static final String EVENT_RESIDENT_VOTE = "residentVoteEvent";
}
