/*
 * Gson model of the JSON inside an FCM "mps" value. The nested classes mirror ext, then object,
 * then the detail fields. Any key missing from the JSON leaves its field null.
 */
package com.landario.protocol.push;

import com.google.gson.annotations.SerializedName;

/**
 * example
 * {"ext":{"object":{"reason": "Event", "emergencyReason":"fireEvent"}}}
 */
class PushPayload {
    @SerializedName("ext")
    ExtPayload ext;

    final class ExtPayload {
        @SerializedName("object")
        EmergencyDetail detail;
    }

    final class EmergencyDetail {
        @SerializedName("emergencyReason")
        String emergencyReason; //fireEvent,
        @SerializedName("reason")
        String reason;
        @SerializedName("reasonData")
        String reasonData;
        @SerializedName("nickname")
        String nickname;
    }
}
