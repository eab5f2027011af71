/*
 * Callbacks reporting whether an MQTT connection succeeded or failed.
 */
package com.landario.protocol.mqtt;

public interface IMqttConnectionListener {
    void onConnectionSuccess();
    void onConnectionFail(String cause);
}
