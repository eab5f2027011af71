/*
 * Pairs a SubDeviceData with a mutable checked flag. The package-private constructor sets both
 * public fields.
 */
package com.landario.iphomeiot.main.tabscene;

import com.landario.iphomeiot.data.SubDeviceData;

public class SceneSubDeviceData {

    SceneSubDeviceData(SubDeviceData subDeviceData, boolean checked) {
        this.subDeviceData = subDeviceData;
        this.checked = checked;
    }

    public SubDeviceData subDeviceData;
    public boolean checked;
}
