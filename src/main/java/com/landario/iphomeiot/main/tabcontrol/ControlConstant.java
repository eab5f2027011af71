/*
 * Holds the intent extra key that carries a root device UUID.
 */
package com.landario.iphomeiot.main.tabcontrol;

public class ControlConstant {
    public static final String EXTRA_ROOT_UUID = "EXTRA_ROOT_UUID";
}
