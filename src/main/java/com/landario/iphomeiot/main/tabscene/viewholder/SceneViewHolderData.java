/*
 * Bundles one sub-device with its list position and the checkbox and two text views of the row
 * that shows it, so that row-filling calls get them as a single argument.
 */
package com.landario.iphomeiot.main.tabscene.viewholder;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import com.landario.iphomeiot.main.tabscene.SceneSubDeviceData;

public class SceneViewHolderData {
    protected SceneSubDeviceData addSubData;
    protected int pos;
    protected AppCompatCheckBox checkBox;
    protected AppCompatTextView tvDevice;
    protected AppCompatTextView tvValue;
}
