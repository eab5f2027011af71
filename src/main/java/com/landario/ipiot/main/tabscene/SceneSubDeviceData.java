/*
 * Pairs a sub-device with a checked flag; both fields are public, and AddSceneSectionRow sets or
 * replaces them.
 */
package com.landario.ipiot.main.tabscene;

import com.landario.ipiot.data.SubDeviceData;

public class SceneSubDeviceData {
    public SubDeviceData subDeviceData;
    public boolean checked;

    SceneSubDeviceData(SubDeviceData subDeviceData, boolean checked) {
        this.subDeviceData = subDeviceData;
        this.checked = checked;
    }
}
