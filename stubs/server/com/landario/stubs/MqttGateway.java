/*
 * Answers only a "get" request whose action is "cctv", always with the fixed list of two cameras
 * and one door built in the constructor, and drops every other request after printing it. Each
 * change CloudServer reports through onChange goes out on /app/<userNo> with a new random
 * 24-character commandId. The mosquitto broker runs as a child process on the server's mqttPort.
 * start() must come before publish(), and stop() unhooks onChange and ends the broker.
 */
package com.landario.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the home gateway's MQTT side (not the real wallpad): it starts the real broker,
 * Debian's mosquitto, as a child process on the stand-in CloudServer's mqttPort; it reports each
 * change CloudServer applies as the cgp message the app reads on /app/<userNo>, and answers the
 * app's "get cctv" request on /gw/<resourceNo> with the CCTV list in {@link #cctv}.
 * Tests: new MqttGateway(server).start(), publish(message), stop().
 */
public class MqttGateway {
    /** The CCTV list the gateway answers with: cameras ("deviceName") and door cameras ("modelName"). */
    public final JsonObject cctv = new JsonObject();

    /** CloudServer's change names and the cgp command that reports each. */
    private static final Map<String, String> COMMANDS = Map.of("add", "addReport", "mod", "report", "del", "removeReport",
            "sceneAdd", "add", "sceneMod", "mod", "sceneRun", "run");

    private final CloudServer server;
    private Process broker;
    private MqttAsyncClient client;

    public MqttGateway(CloudServer server) {
        this.server = server;
        JsonArray cameras = new JsonArray();
        cameras.add(named("deviceName", "Parking lot"));
        cameras.add(named("deviceName", "Playground"));
        JsonArray doors = new JsonArray();
        doors.add(named("modelName", "Lobby door"));
        cctv.add("cctv", cameras);
        cctv.add("door", doors);
    }

    /** Starts the broker, connects and hooks into the server's changes. */
    public MqttGateway start() throws IOException, MqttException, InterruptedException {
        File log = new File("target/mosquitto.log");
        log.getParentFile().mkdirs();
        broker = new ProcessBuilder("mosquitto", "-p", String.valueOf(server.mqttPort))
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.appendTo(log)).start();
        client = new MqttAsyncClient("tcp://127.0.0.1:" + server.mqttPort, "gateway-" + server.gateway.get("gatewayNo").getAsString(), new MemoryPersistence());
        for (int i = 0; ; i++) {
            try {
                client.connect().waitForCompletion(5000);
                break;
            } catch (MqttException e) {
                if (i == 50 || !broker.isAlive()) {
                    stop();
                    throw e;
                }
                Thread.sleep(100);
            }
        }
        client.subscribe("/gw/#", 1, null, null, (topic, message) -> request(message)).waitForCompletion(5000);
        server.onChange = this::changed;
        return this;
    }

    public void stop() {
        server.onChange = null;
        try {
            if (client != null && client.isConnected()) {
                client.disconnectForcibly(1000);
            }
        } catch (MqttException e) {
            System.out.println("[gateway] " + e);
        }
        if (broker != null) {
            broker.destroy();
            try {
                broker.waitFor();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Sends a message, as it is, to the app's topic /app/<userNo>. */
    public void publish(String message) throws MqttException {
        client.publish("/app/" + server.userNo, new MqttMessage(message.getBytes(StandardCharsets.UTF_8))).waitForCompletion(5000);
    }

    /** {"apiCode":"cgp","commandId":...,"gatewayNo":...,"cgp":{"command":command,"object":object}} */
    public String cgp(String command, JsonObject object) {
        JsonObject cgp = new JsonObject();
        cgp.addProperty("command", command);
        cgp.add("object", object);
        JsonObject message = new JsonObject();
        message.addProperty("apiCode", "cgp");
        message.addProperty("commandId", UUID.randomUUID().toString().replace("-", "").substring(0, 24));
        message.addProperty("gatewayNo", server.gateway.get("gatewayNo").getAsString());
        message.add("cgp", cgp);
        return message.toString();
    }

    /** A device change reports the device; a scene change sends {"sceneId":id,"scene":scene}. */
    private void changed(String what, JsonObject object) {
        JsonObject body = object.deepCopy();
        if (what.startsWith("scene")) {
            body = new JsonObject();
            body.add("sceneId", object.get("id"));
            body.add("scene", object.deepCopy());
        }
        send(cgp(COMMANDS.get(what), body));
    }

    /** The app's requests: "get" with action "cctv" is answered with the CCTV list. */
    private void request(MqttMessage message) {
        try {
            JsonObject cgp = JsonParser.parseString(new String(message.getPayload(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("cgp");
            JsonObject object = cgp.getAsJsonObject("object");
            if (cgp.get("command").getAsString().equals("get") && object.get("action").getAsString().equals("cctv")) {
                JsonObject list = cctv.deepCopy();
                list.addProperty("action", "cctv");
                send(cgp("get", list));
            }
        } catch (RuntimeException e) {
            System.out.println("[gateway] not understood: " + message);
        }
    }

    private void send(String message) {
        try {
            client.publish("/app/" + server.userNo, new MqttMessage(message.getBytes(StandardCharsets.UTF_8)));
        } catch (MqttException e) {
            System.out.println("[gateway] not sent: " + e);
        }
    }

    private static JsonObject named(String key, String name) {
        JsonObject o = new JsonObject();
        o.addProperty(key, name);
        return o;
    }
}
