/*
 * Models one entry of the add-scene device list, which is either a section header carrying only a
 * name or a row wrapping a root device, told apart by rowFlag. Rows also track whether the root
 * device is checked and keep a list of its sub-devices, each paired with its own checked flag.
 * That list starts empty and is filled by setSubDeviceData.
 */
package com.landario.ipiot.main.tabscene;

import android.content.Context;

import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.data.SubDeviceData;

import java.util.ArrayList;

public class AddSceneSectionRow {
    private RootDeviceData rootDeviceData;
    private String sectionName;
    /**
     * True for entries built by createRow and false for headers built by createSection; isRow
     * exposes it.
     */
    private boolean rowFlag;
    /**
     * Filled by setSubDeviceData and edited by updateSubDeviceData and initSubDeviceDataCheck;
     * getSubDeviceData returns this same list object, so callers see and change the same entries.
     */
    private ArrayList<SceneSubDeviceData> subDeviceDataList = new ArrayList<>();
    private boolean rootDeviceChecked;

    public static AddSceneSectionRow createSection(String sectionName) {
        AddSceneSectionRow addSceneSectionRow = new AddSceneSectionRow();
        addSceneSectionRow.sectionName = sectionName;
        addSceneSectionRow.rowFlag = false;
        return addSceneSectionRow;
    }

    public static AddSceneSectionRow createRow(RootDeviceData rowDeviceData) {
        AddSceneSectionRow addSceneSectionRow = new AddSceneSectionRow();
        addSceneSectionRow.rowFlag = true;
        addSceneSectionRow.rootDeviceData = rowDeviceData;
        addSceneSectionRow.rootDeviceChecked = false;
        return addSceneSectionRow;
    }

    /**
     * Call only on rows, because sections leave rootDeviceData null. Falls back to landarioDevice
     * when the nickname is null or empty.
     */
    public String getRow() {
        if (rootDeviceData.nickName == null || rootDeviceData.nickName.length() == 0)
            return rootDeviceData.landarioDevice;
        else
            return rootDeviceData.nickName;
    }

    public String getSection() {
        return sectionName;
    }

    public boolean isRow() {
        return rowFlag;
    }

    public boolean getRootDeviceChecked() {
        return rootDeviceChecked;
    }

    public void setRootDeviceChecked(boolean rootDeviceChecked) {
        this.rootDeviceChecked = rootDeviceChecked;
    }

    public RootDeviceData getRootDeviceData() {
        return this.rootDeviceData;
    }

    public void setRootDeviceData(RootDeviceData rootDeviceData) {
        this.rootDeviceData = rootDeviceData;
    }

    public void setSubDeviceData(Context context, RootDeviceData rootDeviceData) {

        // Appends one unchecked entry per sub-device found for the root's rootUuid without
        // clearing earlier entries; a null result leaves the list as it was.
        SubDeviceData[] subDeviceData = SubDeviceData.getSubDevices(context, rootDeviceData.rootUuid);
        if (subDeviceData != null) {
            for (SubDeviceData device : subDeviceData) {
                subDeviceDataList.add(new SceneSubDeviceData(device, false));
            }
        }
    }

    public void updateSubDeviceData(SubDeviceData subDeviceData, boolean checked) {
        // Finds the first entry whose subUuid equals the given one and replaces it with a new
        // wrapper holding the given device and flag; when no entry matches, the list is unchanged.
        for (int index = 0; index < subDeviceDataList.size(); index++) {
            if (subDeviceDataList.get(index).subDeviceData.subUuid.equals(subDeviceData.subUuid)) {
                SceneSubDeviceData sceneSubDeviceData = new SceneSubDeviceData(subDeviceData, checked);
                subDeviceDataList.set(index, sceneSubDeviceData);
                break;
            }
        }
    }

    public ArrayList<SceneSubDeviceData> getSubDeviceData() {
        return subDeviceDataList;
    }

    public void initSubDeviceDataCheck() {
        for (SceneSubDeviceData subDeviceData : subDeviceDataList) {
            subDeviceData.checked = false;
        }
    }


    public boolean isSubDeviceDataCheck() {
        // Returns true as soon as any sub-device is checked; an empty list gives false.
        for (SceneSubDeviceData subDeviceData : subDeviceDataList) {
            if (subDeviceData.checked == true)
                return true;
        }
        return false;
    }
}
