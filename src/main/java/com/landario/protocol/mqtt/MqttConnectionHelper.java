/*
 * Builds a Paho Android MQTT client and drives its asynchronous connect, reconnect, subscribe,
 * publish and disconnect calls. createClient must run first, because it stores the client and
 * context that reconnect reuses. Both connect paths build the same options, add a TLS socket
 * factory when the server URI contains "ssl", and install a token callback that sets the offline
 * buffer and reports the outcome to the registered MqttConnectionListener. subscribe, publish and
 * disconnect take the client as a parameter and only log their asynchronous results.
 */
package com.landario.protocol.mqtt;

import android.content.Context;

import com.landario.common.Log;
import com.landario.ipiot.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

class MqttConnectionHelper {

    /**
     * Set by createClient and reused by reconnect; it is null until createClient has run.
     */
    private MqttAndroidClient client;
    /**
     * May stay null, since each callback checks it before reporting. It is read when the callback
     * fires, so setting it just after createClient still receives the first connect result.
     */
    private MqttConnectionListener listener;
    /**
     * Token of the latest connect attempt, replaced on every connect.
     */
    private IMqttToken connectToken;
    /**
     * Kept from createClient so that reconnect can load the certificate resource again.
     */
    private Context context;

    void setConnectionListener(MqttConnectionListener listener) {
        this.listener = listener;
    }

    /**
     * Create mqtt client and start connecting.
     * @return mqtt client
     */
    MqttAndroidClient createClient(Context context, String serverURI, String clientId) {
        // MemoryPersistence keeps in-flight QoS state in memory only, so that state is lost when
        // the process ends.
        client = new MqttAndroidClient(context, serverURI, clientId, new MemoryPersistence());
        this.context = context;

        try {
            MqttConnectOptions mqttConnectOptions = createConnectOptions();

            // Any URI containing the text ssl, such as one with the ssl scheme, gets the custom
            // trust setup; other URIs connect with the default socket factory.
            if (serverURI.contains("ssl")) {
                applySslSocketFactory(context, mqttConnectOptions);
            }

            // connect returns at once, and the outcome arrives later through the action callback
            // set below.
            connectToken = client.connect(mqttConnectOptions);
            connectToken.setActionCallback(new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken token) {
                    // The offline buffer is configured only after a connect succeeds, never
                    // before.
                    client.setBufferOpts(createBufferOptions());
                    Log.i("Success");
                    if (listener != null) {
                        listener.onConnectionSuccess();
                    }
                }

                @Override
                public void onFailure(IMqttToken token, Throwable exception) {
                    Log.e("Failure " + exception.toString());
                    if (listener != null) {
                        listener.onConnectionFail(exception.toString());
                    }
                }
            });

        } catch (MqttException | IllegalArgumentException e) {
            Log.e(e);
        }
        return client;
    }

    /**
     * Re-connect mqtt client.
     */
    void reconnect() {
        // Requires that createClient has already run, since both client and context come from it;
        // the options and callback are rebuilt the same way as there.
        try {
            MqttConnectOptions mqttConnectOptions = createConnectOptions();
            if (client.getServerURI().contains("ssl")) {
                applySslSocketFactory(context, mqttConnectOptions);
            }
            connectToken = client.connect(mqttConnectOptions);

            connectToken.setActionCallback(null);
            connectToken.setActionCallback(new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    client.setBufferOpts(createBufferOptions());
                    Log.i("Success");
                    if (listener != null) {
                        listener.onConnectionSuccess();
                    }
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Log.e("Failure " + exception.toString());
                    if (listener != null) {
                        listener.onConnectionFail(exception.toString());
                    }
                }
            });
        } catch (MqttException e) {
            Log.e(e);
        }
    }

    /**
     * Disconnect mqtt client.
     * @param client mqtt client
     * @throws MqttException
     */
    void disconnect(MqttAndroidClient client) throws MqttException {
        // disconnect is asynchronous; its result is only logged and the caller is never told.
        IMqttToken disconToken = client.disconnect();
        disconToken.setActionCallback(new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                Log.i("MQTT Successfully disconnected");
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                Log.e("MQTT Failed to disconnected " + exception.toString());
            }
        });
    }

    private DisconnectedBufferOptions createBufferOptions() {
        DisconnectedBufferOptions opt = new DisconnectedBufferOptions();
        // While offline, up to 100 publishes are queued in memory and are not persisted. Because
        // oldest messages are not deleted, further publishes fail once 100 are waiting instead of
        // displacing earlier ones.
        opt.setBufferEnabled(true);
        opt.setBufferSize(100);
        opt.setPersistBuffer(false);
        opt.setDeleteOldestMessages(false);
        return opt;
    }

    private MqttConnectOptions createConnectOptions() {
        MqttConnectOptions mqttConnectOptions = new MqttConnectOptions();
        // A non-clean session lets the broker keep subscriptions and queued QoS 1 and 2 messages
        // across reconnects.
        mqttConnectOptions.setCleanSession(false);
        // Automatic reconnect makes Paho retry after a lost connection; each success then triggers
        // connectComplete with reconnect set to true.
        mqttConnectOptions.setAutomaticReconnect(true);
        return mqttConnectOptions;
    }

    /**
     * Subscribe
     * @param topic 구독
     * @throws MqttException
     */
    void subscribe(final MqttAndroidClient client, final String topic, int qos) throws MqttException {
        // Errors thrown at once propagate to the caller, while an asynchronous subscribe failure
        // is only logged.
        IMqttToken token = client.subscribe(topic, qos);
        token.setActionCallback(new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken iMqttToken) {
                Log.i("MQTT Subscribe Successfully " + topic);
            }
            @Override
            public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                Log.e("MQTT Subscribe Failed " + topic);
            }
        });
    }

    /**
     * Publish
     * @param client mqtt client
     * @param msg 발행 msg
     * @param topic 발행
     * @throws MqttException
     * @throws UnsupportedEncodingException
     */
    void publish(MqttAndroidClient client, String msg, int qos, String topic) throws MqttException, UnsupportedEncodingException {
        // The message text is sent as UTF-8 bytes.
        byte[] encodedMessage = msg.getBytes("UTF-8");
        MqttMessage message = new MqttMessage(encodedMessage);
        // Every message gets the same id, 320.
        message.setId(320);
        // Retained, so the broker keeps this last message on the topic and hands it to later
        // subscribers.
        message.setRetained(true);
        message.setQos(qos);

        client.publish(topic, message);
    }

    /**
     * Trusts only the single CA certificate stored in a raw resource. It places that certificate
     * in an empty in-memory keystore, builds trust managers from it, and installs a TLSv1.2 socket
     * factory on the options.
     */
    private void applySslSocketFactory(Context context, MqttConnectOptions mqttConnectOptions) {
        InputStream is = null;
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            is = context.getResources().openRawResource(R.raw.cert_20200716);

            Certificate ca = cf.generateCertificate(is);
            Log.d("ca=" + ((X509Certificate) ca).getSubjectDN());

            is.close();

            KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null input creates an empty keystore, which then holds just the "ca"
            // entry.
            ks.load(null, null);
            ks.setCertificateEntry("ca", ca);

            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            Log.w("tmfAlgorithm="+tmfAlgorithm);
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(ks);

            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            // Null key managers mean no client certificate is presented; the null random source
            // selects the default one.
            sslContext.init(null, tmf.getTrustManagers(), null);
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            mqttConnectOptions.setSocketFactory(sslSocketFactory);

        } catch (NullPointerException | NoSuchAlgorithmException | KeyManagementException | KeyStoreException | CertificateException | IOException e) {
            Log.e(e);
        }
    }
}
