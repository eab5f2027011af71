/*
 * Callback pair through which MqttConnectionHelper reports each connect attempt's outcome.
 */
package com.landario.protocol.mqtt;

public interface MqttConnectionListener {
    void onConnectionSuccess();
    void onConnectionFail(String msg);
}
