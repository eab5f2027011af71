package com.landario.iphomeiot.main.tabscene;

import android.content.Context;
import android.text.TextUtils;

import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.data.SubDeviceData;

import java.util.ArrayList;

/**
 * One entry of the scene device picker list: either a section header that holds only sectionName,
 * or a device row with its root device, a checked flag and its sub-devices. Headers have no
 * rootDeviceData, so device accessors apply only when isRow is true.
 */
public class AddSceneSectionRow {

    private String sectionName;
    private boolean isRowItem;
    private RootDeviceData rootDeviceData;
    private boolean rootDeviceChecked;
    private ArrayList<SceneSubDeviceData> subDeviceDataList = new ArrayList<>();

    public static AddSceneSectionRow createSection(String section) {
        AddSceneSectionRow row = new AddSceneSectionRow();
        row.sectionName = section;
        row.isRowItem = false;
        return row;
    }

    public static AddSceneSectionRow createRow(RootDeviceData rootDeviceData) {
        AddSceneSectionRow row = new AddSceneSectionRow();
        row.isRowItem = true;
        row.rootDeviceData = rootDeviceData;
        row.rootDeviceChecked = false;
        return row;
    }

    /**
     * Falls back to the device type name when the device has no nickname.
     */
    public String getRow() {
        if (TextUtils.isEmpty(rootDeviceData.nickName)) {
            return rootDeviceData.landarioDevice;
        }
        return rootDeviceData.nickName;
    }

    public String getSection() {
        return sectionName;
    }

    public boolean isRow() {
        return isRowItem;
    }

    public boolean getRootDeviceChecked() {
        return rootDeviceChecked;
    }

    public void setRootDeviceChecked(boolean rootDeviceChecked) {
        this.rootDeviceChecked = rootDeviceChecked;
    }

    public RootDeviceData getRootDeviceData() {
        return rootDeviceData;
    }

    public void setRootDeviceData(RootDeviceData rootDeviceData) {
        this.rootDeviceData = rootDeviceData;
    }

    /**
     * Appends to the existing list, so calling it twice duplicates the sub-devices. A null result
     * from getSubDevices adds nothing.
     */
    public void setSubDeviceData(Context context, RootDeviceData rootDeviceData) {
        SubDeviceData[] arraySubDeviceData = SubDeviceData.getSubDevices(context, rootDeviceData.rootUuid);
        if (arraySubDeviceData != null) {
            for (SubDeviceData subDeviceData : arraySubDeviceData) {
                subDeviceDataList.add(new SceneSubDeviceData(subDeviceData, false));
            }
        }
    }

    /**
     * Replaces only the first entry with a matching subUuid, using a new wrapper. Nothing changes
     * if no entry matches.
     */
    public void updateSubDeviceData(SubDeviceData subDeviceData, boolean checked) {
        for(int index = 0; index < subDeviceDataList.size(); index ++){
            if(subDeviceDataList.get(index).subDeviceData.subUuid.equals(subDeviceData.subUuid)){
                SceneSubDeviceData sceneSubDeviceData = new SceneSubDeviceData(subDeviceData, checked);
                subDeviceDataList.set(index, sceneSubDeviceData);
                break;
            }
        }
    }

    public ArrayList<SceneSubDeviceData> getSubDeviceData() {
        return subDeviceDataList;
    }

    /**
     * Clears only the sub-device flags; rootDeviceChecked is set separately.
     */
    public void initSubDeviceDataCheck() {
        for (SceneSubDeviceData sceneSubDeviceData : subDeviceDataList) {
            sceneSubDeviceData.checked = false;
        }
    }

    /**
     * True if at least one sub-device is checked; false for an empty list.
     */
    public boolean isSubDeviceDataCheck() {
        for (SceneSubDeviceData sceneSubDeviceData : subDeviceDataList) {
            if (sceneSubDeviceData.checked) {
                return true;
            }
        }
        return false;
    }
}
