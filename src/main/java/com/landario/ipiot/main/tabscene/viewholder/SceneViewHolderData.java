/*
 * Carries one bound row: its sub-device, its AddSceneData position, and the checkbox and value
 * text view it drives.
 */
package com.landario.ipiot.main.tabscene.viewholder;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import com.landario.ipiot.main.tabscene.SceneSubDeviceData;

public class SceneViewHolderData {
    // data
    protected SceneSubDeviceData addSubData;
    protected int pos;

    // view
    protected AppCompatCheckBox checkBox;
    protected AppCompatTextView tvValue;
}
