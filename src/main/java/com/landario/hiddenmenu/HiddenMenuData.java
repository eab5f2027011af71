/*
 * Holds the mail recipient list and the process-wide log switch.
 */
package com.landario.hiddenmenu;

public class HiddenMenuData {
	static final String[] RECIPIENTS = new String[]{"support@northwind.example"};
	public static boolean USE_LOG_ENABLED;
}
