/*
 * Collects the fixed strings and numbers of the CGP message format: field keys, report names,
 * on/off and mode values, device and sub-device names, IR search result codes and signal labels.
 * Device names map to numeric codes through LANDARIO_DEVICE_ARRAY and DEVICE_ARRAY, which are read
 * at a shared index. The CATEGORY_ arrays group device names. selection() builds a SQL IN clause
 * on the column named by LANDARIO_DEVICE, and a CATEGORY_ array with its length fits its args and
 * count. The only mutable shared state is the static mControlDevice map.
 */
package com.landario.protocol.cgp;

import java.util.HashMap;

/**
 * CGP protocol constants.
 **/
public class Cgp {
	public final static String CGP = "cgp";

	/**
	 * These field keys are compared as exact, case-sensitive strings, so nickname and regNickname
	 * are different keys. LANDARIO_DEVICE also serves as the column name in selection().
	 */
	public static final String API_CODE = "apiCode";
	public static final String NICK_NAME = "nickname";
	public static final String REG_NICK_NAME = "regNickname";
	public static final String COMMAND = "command";
	/**
	 * The report kinds are five separate strings (report, listReport, addReport, removeReport,
	 * factoryReport), while the CMD_ codes further down are ints.
	 */
	public static final String REPORT = "report";
	public static final String LIST_REPORT = "listReport";
	public static final String ADD_REPORT = "addReport";
	public static final String REMOVE_REPORT = "removeReport";
	public static final String FACTORY_REPORT = "factoryReport";
	public static final String EVENT_VALUE = "eventValue";
	public static final String OBJECT = "object";
	public static final String GROUP = "group";
	public static final String GATEWAY_NO = "gatewayNo";
	public static final String LANDARIO_DEVICE = "landarioDevice";
	public static final String ROOT_UUID = "rootUuid";
	public static final String SUB_UUID = "subUuid";
	public static final String ROOT_DEVICE = "rootDevice";
	public static final String SUB_DEVICE = "subDevice";

	public static final String ON = "on";
	public static final String OFF = "off";
	public static final String ADD = "add";
	public static final String MOD = "mod";
	public static final String DEL = "del";
	public static final String DEL_TOKEN = "delToken";

	// Root Device.
	public static final String ROOT_DEVICE_SWITCH = "switch";
	/**
	 * Same string as LANDARIO_DEVICE_DIMMER; likewise HEAT and SUB_DEVICE_HEAT share "heat", and
	 * "gasLock" and "inductionLock" appear both as device and sub-device names. The value alone
	 * does not tell which group it belongs to; the key it sits under (rootDevice, landarioDevice or
	 * subDevice) does.
	 */
	public static final String ROOT_DEVICE_DIMMER = "dimmer";
	public static final String ROOT_DEVICE_THERMOSTAT = "thermostat";
	public static final String MODE = "mode";
	public static final String STOP = "stop";
	public static final String MANUAL = "manual";
	public static final String AUTO = "auto";
	public static final String COOL = "cool";
	public static final String HEAT = "heat";
	public static final String DRY = "dry";
	public static final String FAN = "fan";
	public static final String BATH = "bath";
	public static final String HEAT_WATER = "heatWater";
	public static final String CLEANING = "cleaning";
	public static final String VENTILATION = "ventilation";
	public static final String VALUE = "value";
	public static final String HIGH = "high";
	public static final String MEDIUM = "medium";
	public static final String LOW = "low";
	public static final String FULL_POWER = "fullPower";
	public static final String QUIET = "quiet";
	public static final String MOIST = "moist";
	public static final String LEFT_RIGHT = "leftRight";
	public static final String UP_DOWN = "upDown";
	public static final String CIRCULATION = "circulation";
	public static final String RUN = "run";
	public static final String ENERGY_HEAT = "energyHeat";
	public static final String ENERGY_COOL = "energyCool";
	public static final String PREVENT_MODE = "preventMode";

	public static final String AWAY_MODE = "awayMode";
	public static final String AWAY_ON = "awayOn";
	public static final String AWAY_OFF = "awayOff";
	public static final String RESERVATION = "reservation";
	public static final String RESERVATION_24H = "24hReservation";
	public static final String SCENE_ID = "sceneId";

	// IR search results.
	public static final String IR_SEARCH_START = "100";
	/**
	 * The result codes are strings, so they match only text: "200".equals(code) is true for a code
	 * held as the text 200, while an int 200 must be turned into a string first. 201 is fail and
	 * 202 is timeout, beside the start code "100".
	 */
	public static final String IR_SEARCH_SUCCESS = "200";
	public static final String IR_SEARCH_FAIL = "201";
	public static final String IR_SEARCH_TIMEOUT = "202";

	// Device names.
	public static final String LANDARIO_DEVICE_AIRCON = "aircon";
	/**
	 * A new device needs a name here, a DEVICE_ number, and an entry at the same index in
	 * LANDARIO_DEVICE_ARRAY and in DEVICE_ARRAY.
	 */
	public static final String LANDARIO_DEVICE_AIR_QUALITY_SENSOR = "airQualitySensor";
	public static final String LANDARIO_DEVICE_AWAY_SWITCH = "awaySwitch";
	public static final String LANDARIO_DEVICE_BOILER = "boiler";
	public static final String LANDARIO_DEVICE_CONTACT_SENSOR = "contactSensor";
	public static final String LANDARIO_DEVICE_CURTAIN = "curtain";
	public static final String LANDARIO_DEVICE_DETECT_SENSORS = "detectSensors";
	public static final String LANDARIO_DEVICE_DOOR_SENSOR = "doorSensor";
	public static final String LANDARIO_DEVICE_DIMMER = "dimmer";
	public static final String LANDARIO_DEVICE_FAN_SYSTEM = "fanSystem";
	public static final String LANDARIO_DEVICE_FCU = "fcu";
	public static final String LANDARIO_DEVICE_FIRE_SENSOR = "fireSensor";
	public static final String LANDARIO_DEVICE_GAS_LOCK = "gasLock";
	public static final String LANDARIO_DEVICE_GAS_SENSOR = "gasSensor";
	public static final String LANDARIO_DEVICE_LIGHT = "light";
	public static final String LANDARIO_DEVICE_MAIN_SWITCH = "mainSwitch";
	public static final String LANDARIO_DEVICE_MOTION_SENSOR = "motionSensor";
	public static final String LANDARIO_DEVICE_SMART_IR = "smartIR";
	public static final String LANDARIO_DEVICE_SMART_METERING = "smartMetering";
	public static final String LANDARIO_DEVICE_SMART_PLUG = "smartPlug";
	public static final String LANDARIO_DEVICE_SMART_PLUG_IR = "smartPlugIR";
	public static final String LANDARIO_DEVICE_SMART_OUTLET = "smartOutlet";
	public static final String LANDARIO_DEVICE_SMOKE_SENSOR = "smokeSensor";
	public static final String LANDARIO_DEVICE_STANDBY_POWER_SWITCH = "standbyPowerSwitch";
	public static final String LANDARIO_DEVICE_WATER_SENSOR = "waterSensor";
	public static final String LANDARIO_DEVICE_ZIGBEE_REPEATER = "zigbeeRepeater";
	public static final String LANDARIO_DEVICE_BLIND = "blind";
	public static final String LANDARIO_DEVICE_INDUCTION_LOCK = "inductionLock";
	public static final String LANDARIO_DEVICE_TEMPERATURE_HUMIDITY = "temperatureHumidity";
	public static final String LANDARIO_DEVICE_EMERGENCY_DEVICE = "emergencyDevice";
	/**
	 * preventSwitch has no DEVICE_ number and is in neither LANDARIO_DEVICE_ARRAY nor any category
	 * list, so lookups over those arrays never find it.
	 */
	public static final String LANDARIO_DEVICE_PREVENT_SWITCH = "preventSwitch";

	// Device List.
	public static final int DEVICE_AIRCON = 0;
	/**
	 * Each DEVICE_ number from 0 to 29 is used exactly once, matching the 30 slots of
	 * DEVICE_ARRAY, so the next free number is 30.
	 */
	public static final int DEVICE_AIR_QUALITY_SENSOR = 1;
	public static final int DEVICE_AWAY_SWITCH = 2;
	public static final int DEVICE_BOILER = 3;
	public static final int DEVICE_CONTACT_SENSOR = 4;
	public static final int DEVICE_CURTAIN = 5;
	public static final int DEVICE_DETECT_SENSORS = 6;
	/**
	 * DEVICE_DIMMER is 8 and DEVICE_DOOR_SENSOR is 7, the reverse of their declaration order, so
	 * use the constants rather than counting positions in this list.
	 */
	public static final int DEVICE_DIMMER = 8;
	public static final int DEVICE_DOOR_SENSOR = 7;
	public static final int DEVICE_FAN_SYSTEM = 9;
	public static final int DEVICE_FCU = 10;
	public static final int DEVICE_FIRE_SENSOR = 11;
	public static final int DEVICE_GAS_LOCK = 12;
	public static final int DEVICE_GAS_SENSOR = 13;
	public static final int DEVICE_LIGHT = 14;
	public static final int DEVICE_MAIN_SWITCH = 15;
	public static final int DEVICE_MOTION_SENSOR = 16;
	public static final int DEVICE_SMART_IR = 17;
	public static final int DEVICE_SMART_METERING = 18;
	public static final int DEVICE_SMART_PLUG = 19;
	public static final int DEVICE_SMART_PLUG_IR = 20;
	public static final int DEVICE_SMART_OUTLET = 21;
	public static final int DEVICE_SMOKE_SENSOR = 22;
	public static final int DEVICE_STANDBY_POWER_SWITCH = 23;
	public static final int DEVICE_WATER_SENSOR = 24;
	public static final int DEVICE_ZIGBEE_REPEATER = 25;
	public static final int DEVICE_BLIND = 26;
	public static final int DEVICE_INDUCTION_LOCK = 27;
	public static final int DEVICE_TEMPERATURE_HUMIDITY = 28;
	public static final int DEVICE_EMERGENCY_DEVICE = 29;

	// Sub devices.
	public static final String SUB_DEVICE_ANGLE_POSITION = "anglePosition";
	/**
	 * Sub-device names are camelCase except for the few noted below. The string is what has to
	 * match, not the constant name.
	 */
	public static final String SUB_DEVICE_DISTANCE = "distance";
	public static final String SUB_DEVICE_VELOCITY = "velocity";
	public static final String SUB_DEVICE_VOLTAGE = "voltage";
	public static final String SUB_DEVICE_WEIGHT = "weight";
	public static final String SUB_DEVICE_ROTATION = "rotation";
	public static final String SUB_DEVICE_LIGHT_DETECT = "lightDetect";
	public static final String SUB_DEVICE_KNOCK_DETECT = "knockDetect";
	public static final String SUB_DEVICE_LOCK_DETECT = "lockDetect";
	public static final String SUB_DEVICE_SWITCH_BINARY_SENSOR = "switchBinarySensor";
	public static final String SUB_DEVICE_POWER_SENSOR = "powerSensor";
	public static final String SUB_DEVICE_SWITCH_DIMMER = "switchDimmer";
	public static final String SUB_DEVICE_HEAT_METER = "heatMeter";
	public static final String SUB_DEVICE_GAS_METER = "gasMeter";
	public static final String SUB_DEVICE_WATER_METER = "waterMeter";
	public static final String SUB_DEVICE_WARM_METER = "warmMeter";

	public static final String SUB_DEVICE_AIR_TEMPERATURE = "airTemperature";
	public static final String SUB_DEVICE_AIR_FLOW = "airFlow";
	/**
	 * The digits in these constant names do not follow their strings: SUB_DEVICE_AIR_QUALITY10
	 * holds "airQuality1.0", and SUB_DEVICE_AIR_QUALITY100 holds "airQuality10".
	 */
	public static final String SUB_DEVICE_AIR_QUALITY10 = "airQuality1.0";
	public static final String SUB_DEVICE_AIR_QUALITY25 = "airQuality2.5";
	public static final String SUB_DEVICE_AIR_QUALITY100 = "airQuality10";
	public static final String SUB_DEVICE_AIR_QUALITYVOCS = "airQualityVOCs";
	public static final String SUB_DEVICE_DEW_POINT = "dewPoint";
	public static final String SUB_DEVICE_SOIL_TEMPERATURE = "soilTemperature";
	public static final String SUB_DEVICE_ATMOSPHERIC_PRESSURE = "atmosphericPressure";
	public static final String SUB_DEVICE_BAROMETRIC_PRESSURE = "barometricPressure";
	public static final String SUB_DEVICE_GENERAL_PURPOSE = "generalPurpose";
	public static final String SUB_DEVICE_INDUCTION_LOCK = "inductionLock";
	public static final String SUB_DEVICE_DIRECTION = "direction";
	public static final String SUB_DEVICE_TIDE_LEVEL = "tideLevel";
	public static final String SUB_DEVICE_WATER_TEMPERATURE = "waterTemperature";
	public static final String SUB_DEVICE_RAIN_RATE = "rainRate";
	public static final String SUB_DEVICE_SOLAR_RADIATION = "solarRadiation";
	public static final String SUB_DEVICE_TANK_CAPACITY = "tankCapacity";

	/**
	 * "metersetting" is all lower case, unlike its camelCase neighbours, and exact matching keeps
	 * it that way.
	 */
	public static final String SUB_DEVICE_METER_SETING = "metersetting";
	public static final String SUB_DEVICE_ELECTRIC_METER = "electricMeter";
	/**
	 * The _01 and _02 names are separate whole strings, so an equals check on "electricMeter" does
	 * not match them. The same holds for switchBinary_01 and switchBinary_02.
	 */
	public static final String SUB_DEVICE_ELECTRIC_METER_01 = "electricMeter_01";
	public static final String SUB_DEVICE_ELECTRIC_METER_02 = "electricMeter_02";

	public static final String SUB_DEVICE_SWITCH_BINARY_IR_AIRCON = "switchBinaryIRAircon";
	public static final String SUB_DEVICE_SWITCH_BINARY_STOP = "switchBinaryStop";
	public static final String SUB_DEVICE_SWITCH_BINARY_OPEN = "switchBinaryOpen";
	public static final String SUB_DEVICE_SWITCH_BINARY_CLOSE = "switchBinaryClose";
	public static final String SUB_DEVICE_THERMOSTAT_MODE = "thermostatMode";
	public static final String SUB_DEVICE_THERMOSTAT_SET_POINT = "thermostatSetpoint";
	public static final String SUB_DEVICE_SIGNAL_STRENGTH = "signalStrength";
	public static final String SUB_DEVICE_IR_SEARCH_COMMAND = "irSearchCommand";
	public static final String SUB_DEVICE_SWITCH_BINARY = "switchBinary";
	public static final String SUB_DEVICE_MODE_BINARY = "modeBinary";
	public static final String SUB_DEVICE_THERMOSTAT_RUN_MODE = "thermostatRunMode";
	public static final String SUB_DEVICE_THERMOSTAT_AWAY_MODE = "thermostatAwayMode";
	public static final String SUB_DEVICE_SWITCH_BINARY_01 = "switchBinary_01";
	public static final String SUB_DEVICE_SWITCH_BINARY_02 = "switchBinary_02";
	public static final String SUB_DEVICE_THERMOSTAT_SET_HEATING_POINT = "thermostatSetHeatingpoint";
	public static final String SUB_DEVICE_THERMOSTAT_SET_COOLING_POINT = "thermostatSetCoolingpoint";
	public static final String SUB_DEVICE_SWITCH_BINARY_LEARN = "switchBinaryLearn";
	public static final String SUB_DEVICE_HOT_WATER_SET_POINT = "hotWaterSetpoint";

	public static final String SUB_DEVICE_GAS_LOCK = "gasLock";
	public static final String SUB_DEVICE_DOOR_LOCK = "doorLock";
	public static final String SUB_DEVICE_AUX = "aux";
	public static final String SUB_DEVICE_CRYING = "crying";

	public static final String SUB_DEVICE_TILT = "tilt";
	public static final String SUB_DEVICE_WATER = "water";
	public static final String SUB_DEVICE_GAS = "gas";
	public static final String SUB_DEVICE_SMOKE = "smoke";
	public static final String SUB_DEVICE_MOTION = "motion";
	public static final String SUB_DEVICE_INDOOR_ZONE = "indoorZone";
	public static final String SUB_DEVICE_DOOR_WINDOW = "doorWindow";
	public static final String SUB_DEVICE_TAMPER = "tamper";
	public static final String SUB_DEVICE_FINE_DUST = "fineDust";
	public static final String SUB_DEVICE_EMERGENCY = "emergency";
	public static final String SUB_DEVICE_LUMINANCE = "luminance";
	public static final String SUB_DEVICE_SEISMIC_MAGNITUDE = "seismicMagnitude";
	public static final String SUB_DEVICE_LUMINANCE_LEVEL = "luminanceLevel";
	public static final String SUB_DEVICE_HEAT = "heat";
	public static final String SUB_DEVICE_FREEZE = "freeze";
	public static final String SUB_DEVICE_FAN_SPEED = "fanSpeed";
	public static final String SUB_DEVICE_HUMIDITY = "humidity";
	public static final String SUB_DEVICE_CO = "co";
	public static final String SUB_DEVICE_CO2 = "co2";
	/**
	 * "co2-Level" contains a hyphen and a capital L, so it differs from "co2" and from any
	 * camelCase form such as "co2Level".
	 */
	public static final String SUB_DEVICE_CO2_LEVEL = "co2-Level";
	public static final String SUB_DEVICE_PUNCH_DETECT = "punchDetect";
	public static final String SUB_DEVICE_GLASS_BREAK = "glassBreak";
	public static final String SUB_DEVICE_CURRENT = "current";

	public static final String DETECTED = "detected";
	public static final String UNDETECTED = "undetected";

	public static final String UNLOCK = "unlock";
	public static final String LOCK = "lock";

	// Zigbee signal strength.
	public static final String UNKNOWN = "unknown";
	/**
	 * The signal labels mix case: "unknown" is lower case, while "RSSI_BAD" and "RSSI_NORMAL" are
	 * upper case. Exact matching keeps that difference, and "Zigbee" below is capitalised.
	 */
	public static final String RSSI_BAD = "RSSI_BAD";
	public static final String RSSI_NORMAL = "RSSI_NORMAL";

	public static final String ZIGBEE = "Zigbee";
	public static final String DS485 = "DS485";

	public static final String BYPASS = "bypass";
	public static final String SCENE = "scene";

	/**
	 * The TYPE_ codes start at 1, so 0 matches none of them.
	 */
	public static final int TYPE_DEVICE_ADD = 1;
	public static final int TYPE_CCTV_LIST = 2;
	public static final int TYPE_ACCOUNT_INIT = 3;
	
	
	// Category Selection.
	public static final String[] CATEGORY_LIGHT =
			{LANDARIO_DEVICE_MAIN_SWITCH, LANDARIO_DEVICE_LIGHT, LANDARIO_DEVICE_DIMMER};

	/**
	 * CATEGORY_LIGHT, CATEGORY_INNER, CATEGORY_ENERGY, CATEGORY_SAFETY and CATEGORY_ETC share no
	 * name, so each device name is in at most one of them, and together they hold 27 names. This
	 * list also holds four sensors: waterSensor, detectSensors, airQualitySensor and
	 * temperatureHumidity.
	 */
	public static final String[] CATEGORY_INNER =
			{LANDARIO_DEVICE_FCU, LANDARIO_DEVICE_CURTAIN, LANDARIO_DEVICE_FAN_SYSTEM, LANDARIO_DEVICE_WATER_SENSOR, LANDARIO_DEVICE_DETECT_SENSORS, LANDARIO_DEVICE_BOILER, LANDARIO_DEVICE_AIRCON, LANDARIO_DEVICE_AIR_QUALITY_SENSOR, LANDARIO_DEVICE_BLIND, LANDARIO_DEVICE_TEMPERATURE_HUMIDITY};

	/**
	 * This list differs from CATEGORY_SCENE_ENERGY only by smartMetering, its last entry.
	 */
	public static final String[] CATEGORY_ENERGY =
			{LANDARIO_DEVICE_STANDBY_POWER_SWITCH, LANDARIO_DEVICE_SMART_PLUG, LANDARIO_DEVICE_SMART_PLUG_IR, LANDARIO_DEVICE_SMART_OUTLET, LANDARIO_DEVICE_SMART_METERING};

	/**
	 * awaySwitch, contactSensor and smokeSensor are in LANDARIO_DEVICE_ARRAY but in none of the
	 * category lists.
	 */
	public static final String[] CATEGORY_SAFETY =
			{LANDARIO_DEVICE_DOOR_SENSOR, LANDARIO_DEVICE_GAS_LOCK, LANDARIO_DEVICE_GAS_SENSOR, LANDARIO_DEVICE_INDUCTION_LOCK, LANDARIO_DEVICE_FIRE_SENSOR, LANDARIO_DEVICE_MOTION_SENSOR, LANDARIO_DEVICE_EMERGENCY_DEVICE};

	/**
	 * zigbeeRepeater appears only here: it is in no scene list and in neither home list.
	 */
	public static final String[] CATEGORY_ETC =
			{LANDARIO_DEVICE_ZIGBEE_REPEATER, LANDARIO_DEVICE_SMART_IR};

	/**
	 * This list has the same three names in the same order as CATEGORY_LIGHT, but it is a separate
	 * array, so changing one list's contents leaves the other as it was.
	 */
	public static final String[] CATEGORY_SCENE_LIGHT =
			{LANDARIO_DEVICE_MAIN_SWITCH, LANDARIO_DEVICE_LIGHT, LANDARIO_DEVICE_DIMMER};

	/**
	 * This list keeps the six entries of CATEGORY_INNER that are not sensors, in the same relative
	 * order, and leaves out waterSensor, detectSensors, airQualitySensor and temperatureHumidity.
	 */
	public static final String[] CATEGORY_SCENE_INNER =
			{LANDARIO_DEVICE_FCU, LANDARIO_DEVICE_CURTAIN, LANDARIO_DEVICE_FAN_SYSTEM, LANDARIO_DEVICE_BOILER, LANDARIO_DEVICE_AIRCON, LANDARIO_DEVICE_BLIND};

	public static final String[] CATEGORY_SCENE_ENERGY =
			{LANDARIO_DEVICE_STANDBY_POWER_SWITCH, LANDARIO_DEVICE_SMART_PLUG, LANDARIO_DEVICE_SMART_PLUG_IR, LANDARIO_DEVICE_SMART_OUTLET};

	/**
	 * This list keeps only gasLock and inductionLock of the seven safety names. The sensors and
	 * emergencyDevice are left out.
	 */
	public static final String[] CATEGORY_SCENE_SAFETY =
			{LANDARIO_DEVICE_GAS_LOCK, LANDARIO_DEVICE_INDUCTION_LOCK};

	public static final String[] CATEGORY_SCENE_ETC =
			{LANDARIO_DEVICE_SMART_IR};

	/**
	 * These ten names come from several categories: sensors from CATEGORY_INNER and
	 * CATEGORY_SAFETY, plus smartMetering from CATEGORY_ENERGY. No entry is also in
	 * CATEGORY_HOME_SET.
	 */
	public static final String[] CATEGORY_HOME_SENSOR =
			{LANDARIO_DEVICE_AIR_QUALITY_SENSOR, LANDARIO_DEVICE_DETECT_SENSORS, LANDARIO_DEVICE_WATER_SENSOR, LANDARIO_DEVICE_DOOR_SENSOR, LANDARIO_DEVICE_GAS_SENSOR, LANDARIO_DEVICE_MOTION_SENSOR, LANDARIO_DEVICE_TEMPERATURE_HUMIDITY, LANDARIO_DEVICE_FIRE_SENSOR, LANDARIO_DEVICE_EMERGENCY_DEVICE, LANDARIO_DEVICE_SMART_METERING};

	/**
	 * With CATEGORY_HOME_SENSOR, this list covers 24 of the 30 names in LANDARIO_DEVICE_ARRAY.
	 * awaySwitch, contactSensor, dimmer, smokeSensor, zigbeeRepeater and smartIR are in neither
	 * list, so dimmer is in CATEGORY_LIGHT but not here.
	 */
	public static final String[] CATEGORY_HOME_SET =
			{LANDARIO_DEVICE_LIGHT, LANDARIO_DEVICE_MAIN_SWITCH, LANDARIO_DEVICE_AIRCON, LANDARIO_DEVICE_BOILER, LANDARIO_DEVICE_CURTAIN, LANDARIO_DEVICE_FAN_SYSTEM, LANDARIO_DEVICE_FCU, LANDARIO_DEVICE_SMART_PLUG, LANDARIO_DEVICE_SMART_PLUG_IR, LANDARIO_DEVICE_SMART_OUTLET, LANDARIO_DEVICE_STANDBY_POWER_SWITCH, LANDARIO_DEVICE_GAS_LOCK, LANDARIO_DEVICE_BLIND, LANDARIO_DEVICE_INDUCTION_LOCK};

	/**
	 * The CMD_ codes are 0, 1 and 2, so unlike the TYPE_ codes they start at 0.
	 */
	public static final int CMD_ADD = 0;
	public static final int CMD_REPORT = 1;
	public static final int CMD_REMOVE = 2;

	//커맨드 분류기준 매칭
	public final static String[] LANDARIO_DEVICE_ARRAY = {
			LANDARIO_DEVICE_AIRCON, // 0
			LANDARIO_DEVICE_AIR_QUALITY_SENSOR, // 1
			LANDARIO_DEVICE_AWAY_SWITCH, // 2
			LANDARIO_DEVICE_BOILER, // 3
			LANDARIO_DEVICE_CONTACT_SENSOR, // 4
			LANDARIO_DEVICE_CURTAIN, // 5
			LANDARIO_DEVICE_DETECT_SENSORS, // 6
			LANDARIO_DEVICE_DIMMER, // 7
			LANDARIO_DEVICE_DOOR_SENSOR, // 8
			LANDARIO_DEVICE_FAN_SYSTEM, // 9
			LANDARIO_DEVICE_FCU, // 10
			LANDARIO_DEVICE_FIRE_SENSOR, // 11
			LANDARIO_DEVICE_GAS_LOCK, // 12
			LANDARIO_DEVICE_GAS_SENSOR, // 13
			LANDARIO_DEVICE_LIGHT, // 14
			LANDARIO_DEVICE_MAIN_SWITCH, // 15
			LANDARIO_DEVICE_MOTION_SENSOR, // 16
			LANDARIO_DEVICE_SMART_METERING, // 17
			LANDARIO_DEVICE_SMART_PLUG, // 18
			LANDARIO_DEVICE_SMART_PLUG_IR, // 19
			LANDARIO_DEVICE_SMART_OUTLET, // 20
			LANDARIO_DEVICE_SMOKE_SENSOR, // 21
			LANDARIO_DEVICE_STANDBY_POWER_SWITCH, // 22
			LANDARIO_DEVICE_WATER_SENSOR, // 23
			LANDARIO_DEVICE_ZIGBEE_REPEATER, // 24
			LANDARIO_DEVICE_SMART_IR, // 25
			LANDARIO_DEVICE_BLIND, // 26
			LANDARIO_DEVICE_INDUCTION_LOCK, // 27
			LANDARIO_DEVICE_TEMPERATURE_HUMIDITY, // 28
			LANDARIO_DEVICE_EMERGENCY_DEVICE // 29
	};

	/**
	 * Parallel to LANDARIO_DEVICE_ARRAY: entry i here is the DEVICE_ constant for the name at entry
	 * i there, so both must keep the same order and length (30). An entry is not always equal to
	 * its index: index 7 holds DEVICE_DIMMER = 8, indexes 17 to 24 each hold the value one higher,
	 * and index 25 holds DEVICE_SMART_IR = 17. The numbers in the comments on LANDARIO_DEVICE_ARRAY
	 * are positions, not DEVICE_ values.
	 */
	public static final int[] DEVICE_ARRAY = {
			DEVICE_AIRCON,
			DEVICE_AIR_QUALITY_SENSOR,
			DEVICE_AWAY_SWITCH,
			DEVICE_BOILER,
			DEVICE_CONTACT_SENSOR,
			DEVICE_CURTAIN,
			DEVICE_DETECT_SENSORS,
			DEVICE_DIMMER,
			DEVICE_DOOR_SENSOR,
			DEVICE_FAN_SYSTEM,
			DEVICE_FCU,
			DEVICE_FIRE_SENSOR,
			DEVICE_GAS_LOCK,
			DEVICE_GAS_SENSOR,
			DEVICE_LIGHT,
			DEVICE_MAIN_SWITCH,
			DEVICE_MOTION_SENSOR,
			DEVICE_SMART_METERING,
			DEVICE_SMART_PLUG,
			DEVICE_SMART_PLUG_IR,
			DEVICE_SMART_OUTLET,
			DEVICE_SMOKE_SENSOR,
			DEVICE_STANDBY_POWER_SWITCH,
			DEVICE_WATER_SENSOR,
			DEVICE_ZIGBEE_REPEATER,
			DEVICE_SMART_IR,
			DEVICE_BLIND,
			DEVICE_INDUCTION_LOCK,
			DEVICE_TEMPERATURE_HUMIDITY,
			DEVICE_EMERGENCY_DEVICE
	};

	/**
	 * The map is static and mutable, so every user of Cgp reads and changes the same map. This
	 * class never puts entries in it, so it stays empty until code elsewhere fills it.
	 */
	public static HashMap<String, Integer> mControlDevice = new HashMap<String, Integer>();


	/**
	 * Default home.
	 */
	public final static String DEFAULT_AWAY = "DefaultAway";
	/**
	 * Both default names start with a capital letter, unlike the camelCase key and value strings
	 * above.
	 */
	public final static String DEFAULT_SECURITY = "DefaultSecurity";


	/**
	 * Builds the SQL selection "landarioDevice IN(?,...)" with the given number of placeholders.
	 * @param count number of placeholders
	 * @return selection
	 */
	public static String selection(int count) {
		// For example, count 3 gives "landarioDevice IN(?,?,?)". The selection args passed with it
		// must have exactly count entries. A count of 0 or less skips the loop and gives
		// "landarioDevice IN()".
		String selection = LANDARIO_DEVICE + " IN(";

		for(int i=0; i<count; i++) {
			selection += "?";

			// A comma follows every placeholder except the last, where i equals count-1. So count
			// 1 gives "landarioDevice IN(?)" with no trailing comma, and count 2 gives "IN(?,?)".
			if(i < count-1) {
				selection += ",";
			}
		}

		selection += ")";

		// The returned text holds only the column name and placeholders. The device names
		// themselves go in the selection args, so they never appear in the SQL text.
		return selection;
	}

}
