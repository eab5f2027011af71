/*
 * Parses a cgp JSON message and sends it on by command. Account-reset commands and the CCTV action
 * are decided first and answered only through CgpResult. Device reports go to device(), which
 * checks ids and the shape of subDevice before it writes RootDeviceData and then updates the
 * default-scene data. Scene commands go to scene(). Of all the stored commands, only an accepted
 * addReport sets a result type; the others write data and leave type 0.
 */
package com.landario.protocol.cgp;

import android.content.Context;
import android.text.TextUtils;

import com.landario.common.Log;
import com.landario.custom.CmxProgressCgp;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.data.SceneData;
import com.landario.iphomeiot.data.SceneDefaultData;
import com.landario.iphomeiot.data.SceneDetailData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routes one incoming cgp message, {"apiCode":"cgp", ..., "cgp":{"command":..., "object":{...}}},
 * to the data class that stores it.
 * <ul>
 * <li>addReport, report, removeReport: a root device (rootUuid, rootDevice, landarioDevice,
 * nickname, subDevice [...]) is added, updated or deleted.</li>
 * <li>add, mod, del, run: a scene ({"sceneId":..., "scene":{name, enabled, type, iconPath,
 * actions}}).</li>
 * <li>an object with "action":"cctv": the CCTV list, answer to MqttMessageService.requestCctvList.</li>
 * <li>factoryReport, delToken: the wallpad was reset, the account must log in again.</li>
 * </ul>
 * A message that is not well formed changes nothing and gives type 0.
 */
public class CgpParser {

    private static final String ACTION = "action";
    private static final String ACTION_CCTV = "cctv";

    public static CgpResult cgp(Context context, String message) {
        CgpResult result = new CgpResult();
        try {
            JSONObject json = new JSONObject(message);
            JSONObject cgp = json.optJSONObject(Cgp.CGP);
            // Cgp.CGP serves as both the value apiCode must have and the key of the inner object.
            if (!Cgp.CGP.equals(json.optString(Cgp.API_CODE)) || cgp == null) {
                Log.w("not a cgp message");
                return result;
            }

            String command = cgp.optString(Cgp.COMMAND);
            JSONObject object = cgp.optJSONObject(Cgp.OBJECT);

            // This test comes before the object check, so these two commands are recognised even
            // when the message has no object.
            if (command.equals(Cgp.FACTORY_REPORT) || command.equals(Cgp.DEL_TOKEN)) {
                result.type = Cgp.TYPE_ACCOUNT_INIT;
                return result;
            }

            if (object == null) {
                Log.w("no cgp object");
                return result;
            }

            // This test comes before the command switch, so any object with action "cctv" is taken
            // as a CCTV list, whatever command it came with.
            if (ACTION_CCTV.equals(object.optString(ACTION))) {
                result.type = Cgp.TYPE_CCTV_LIST;
                result.cctv = object.toString();
                return result;
            }

            switch (command) {
                case Cgp.ADD_REPORT:
                    // The type is set only when device() accepts the message; a rejected add gives
                    // type 0.
                    if (device(context, object, Cgp.CMD_ADD)) {
                        result.type = Cgp.TYPE_DEVICE_ADD;
                    }
                    break;
                case Cgp.REPORT:
                    // The boolean from device() is ignored here, so report and removeReport always
                    // leave type 0.
                    device(context, object, Cgp.CMD_REPORT);
                    break;
                case Cgp.REMOVE_REPORT:
                    device(context, object, Cgp.CMD_REMOVE);
                    break;
                case Cgp.ADD:
                case Cgp.MOD:
                case Cgp.DEL:
                case Cgp.RUN:
                    scene(context, command, object);
                    break;
                default:
                    Log.w("unknown cgp command=" + command);
                    break;
            }
        } catch (JSONException | RuntimeException e) {
            Log.e(e);
        }
        return result;
    }

    /**
     * Returns false, storing nothing, when the ids the action needs are missing or subDevice is
     * not an array of objects.
     */
    private static boolean device(Context context, JSONObject object, int cgpActionId) throws JSONException {
        // optString gives "" for a missing key, so isEmpty covers both an absent id and an empty
        // one.
        String rootUuid = object.optString(Cgp.ROOT_UUID);
        String landarioDevice = object.optString(Cgp.LANDARIO_DEVICE);
        // Report and remove need only rootUuid; add also needs rootDevice and landarioDevice. For
        // example, an addReport without landarioDevice stores nothing and returns false.
        if (TextUtils.isEmpty(rootUuid)
                || (cgpActionId == Cgp.CMD_ADD && (TextUtils.isEmpty(object.optString(Cgp.ROOT_DEVICE)) || TextUtils.isEmpty(landarioDevice)))) {
            Log.w("device without ids");
            return false;
        }

        JSONArray subDevices = null;
        // An absent subDevice is allowed and leaves subDevices null. One that is present but not
        // an array, or that holds a non-object element, rejects the whole message before anything
        // is written.
        if (object.has(Cgp.SUB_DEVICE)) {
            subDevices = object.optJSONArray(Cgp.SUB_DEVICE);
            if (subDevices == null) {
                Log.w("subDevice is not an array");
                return false;
            }
            for (int i = 0; i < subDevices.length(); i++) {
                if (subDevices.optJSONObject(i) == null) {
                    Log.w("subDevice element is not an object");
                    return false;
                }
            }
        }

        // This is the first write. Everything above only checks, so a rejected message leaves
        // storage as it was.
        new RootDeviceData().parseCgp(context, object, cgpActionId);
        // A removal stops after the row is deleted; mode and switch handling run only for add and
        // report.
        if (cgpActionId == Cgp.CMD_REMOVE) {
            return true;
        }

        // A report may leave out landarioDevice; the stored row tells it then.
        if (TextUtils.isEmpty(landarioDevice)) {
            RootDeviceData stored = RootDeviceData.getRootDevice(context, rootUuid);
            // Falls back to "" instead of null, so the equals calls below cannot throw when
            // neither the message nor a stored row names the device.
            landarioDevice = stored == null || stored.landarioDevice == null ? "" : stored.landarioDevice;
        }

        JSONObject mode = object.optJSONObject(Cgp.AWAY_MODE);
        if (mode != null) {
            // awayMode and preventMode are each handled when present, and both are passed the same
            // landarioDevice.
            new SceneDefaultData().parser(context, landarioDevice, mode);
        }
        mode = object.optJSONObject(Cgp.PREVENT_MODE);
        if (mode != null) {
            new SceneDefaultData().parser(context, landarioDevice, mode);
        }

        if (landarioDevice.equals(Cgp.LANDARIO_DEVICE_AWAY_SWITCH) || landarioDevice.equals(Cgp.LANDARIO_DEVICE_PREVENT_SWITCH)) {
            // The switch state ("on" or "off") runs or stops the default scene.
            if (subDevices != null && subDevices.length() > 0 && subDevices.getJSONObject(0).has(Cgp.VALUE)) {
                // Only the first sub device's value is read.
                new SceneData().setRunningScene(context, landarioDevice, subDevices.getJSONObject(0).getString(Cgp.VALUE));
            }

            // An eventValue tells that the default scene could not be set.
            String event = object.optString(Cgp.EVENT_VALUE);
            if (!TextUtils.isEmpty(event)) {
                // The progress is cancelled before the event is stored, for both the away and the
                // prevent switch.
                CmxProgressCgp.getInstance().forceCancel();
                if (landarioDevice.equals(Cgp.LANDARIO_DEVICE_AWAY_SWITCH)) {
                    new SceneDefaultData().awayEventValue(context, event);
                } else {
                    new SceneDefaultData().preventEventValue(context, event);
                }
            }
        }
        return true;
    }

    /**
     * Every scene command needs sceneId; add and mod need the scene object, run needs its name.
     */
    private static void scene(Context context, String command, JSONObject object) {
        String sceneId = object.optString(Cgp.SCENE_ID);
        JSONObject scene = object.optJSONObject(Cgp.SCENE);
        // A run always reaches the has("name") test with a non-null scene, because the clause
        // before it already rejected a null scene for every command but del. Del needs only
        // sceneId.
        if (TextUtils.isEmpty(sceneId)
                || (!command.equals(Cgp.DEL) && scene == null)
                || (command.equals(Cgp.RUN) && !scene.has("name"))) {
            Log.w("scene without sceneId or scene");
            return;
        }

        switch (command) {
            case Cgp.ADD:
                // The scene row and its detail rows are both built from the same message object.
                new SceneData().parserCgpAdd(context, object);
                new SceneDetailData().parser(context, object);
                break;
            case Cgp.MOD:
                new SceneData().parserCgpMod(context, object);
                // The devices of the scene are replaced only when the message lists them.
                JSONObject actions = scene.optJSONObject("actions");
                // A mod without an actions.action array keeps the stored device rows. When the
                // array is there, all old rows are deleted before the new ones are parsed, so none
                // are left over.
                if (actions != null && actions.optJSONArray("action") != null) {
                    new SceneDetailData().delete(context, sceneId);
                    new SceneDetailData().parser(context, object);
                }
                break;
            case Cgp.DEL:
                // Deleting removes the scene row and its detail rows.
                new SceneData().delete(context, sceneId);
                new SceneDetailData().delete(context, sceneId);
                break;
            case Cgp.RUN:
                // The progress for this sceneId is cancelled before the run state is stored.
                CmxProgressCgp.getInstance().cancelScene(sceneId);
                new SceneData().parserCgpRun(context, object);
                break;
        }
    }
}
