/*
 * Shared constants for the main screens: loader ids, home limits, a request code, and the extra
 * and action names used to pass a sub-tab to the control tab.
 */
package com.landario.ipiot.main;

public class MainConstant {
	/**
	 * Loader ids run from 10001 to 10019, one per loader, so no two loaders share an id.
	 */
	public static final int LOADER_CONTROL_LIGHT = 10001;
	public static final int LOADER_CONTROL_INNER = 10002;
	public static final int LOADER_CONTROL_ENERGY = 10003;
	public static final int LOADER_CONTROL_SAFETY = 10004;
	public static final int LOADER_CONTROL_ETC = 10005;
	public static final int LOADER_CONTROL_FAVORITE = 10006;
	public static final int LOADER_CONTROL_EDIT = 10007;
	public static final int LOADER_CONTROL_DELETE = 10008;
	public static final int LOADER_HOME_DEVICE = 10009;
	public static final int LOADER_HOME_REPORTER = 10010;
	public static final int LOADER_REPORTER = 10011;
	public static final int LOADER_ADD_SPACE = 10012;
	public static final int LOADER_SCENE_LIST = 10013;
	public static final int LOADER_SCENE_ADD_LIGHT = 10014;
	public static final int LOADER_SCENE_ADD_INNER = 10015;
	public static final int LOADER_SCENE_ADD_ENERGY = 10016;
	public static final int LOADER_SCENE_ADD_SAFETY = 10017;
	public static final int LOADER_SCENE_ADD_ETC = 10018;
	public static final int LOADER_SCENE_ADD_ALL = 10019;

	public static final int MAX_HOME_PAGER = 6;
	public static final int MAX_CELL = 12;

	public static final int REQUEST_LOCK = 100;

	/**
	 * MainActivity uses this key both as an intent extra and as the control fragment's argument
	 * key; ACTION_MOVE_TAB is broadcast from onNewIntent.
	 */
	public static final String EXTRA_MOVE_TAB = "EXTRA_MOVE_TAB";
	public static final String ACTION_MOVE_TAB = "com.landario.ipiot.ACTION_MOVE_TAB";
}
