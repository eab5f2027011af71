/*
 * Intent extra key carrying the root device UUID to each control screen.
 */
package com.landario.ipiot.main.tabcontrol;

public class ControlConstant {

    public static final String EXTRA_ROOT_UUID = "EXTRA_ROOT_UUID";
}
