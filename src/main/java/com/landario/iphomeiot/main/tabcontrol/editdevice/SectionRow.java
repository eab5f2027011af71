/*
 * One entry in the sectioned device list: either a section header with a title and Type, or a
 * device row wrapping a RootDeviceData, with rowFlag telling which. Each factory sets only its own
 * fields, so getSection and getType return null for device rows, and getRootDeviceData returns
 * null for headers.
 */
package com.landario.iphomeiot.main.tabcontrol.editdevice;

import com.landario.iphomeiot.data.RootDeviceData;

public class SectionRow {

    protected enum Type {
        LIGHT,       // 조명
        INNER,       // 실내환경
        SAFETY,      // 안전 및 보안
        ENERGY,      // 에너지 절약
        ETC          // 기타
    }

    private Type sectionType;
    /**
     * True for device rows and false for headers; the adapter picks view types and bind paths from
     * this flag.
     */
    private boolean rowFlag;
    private String sectionTitle;
    private RootDeviceData rootDevice;

    public static SectionRow createSection(String sectionTitle, Type sectionType) {
        SectionRow sectionRow = new SectionRow();
        sectionRow.sectionTitle = sectionTitle;
        sectionRow.rowFlag = false;
        sectionRow.sectionType = sectionType;
        return sectionRow;
    }

    public static SectionRow createRow(RootDeviceData rootDevice) {
        SectionRow sectionRow = new SectionRow();
        sectionRow.rowFlag = true;
        sectionRow.rootDevice = rootDevice;
        return sectionRow;
    }

    public String getSection(){
        return sectionTitle;
    }

    public boolean isRow() {
        return rowFlag;
    }

    public Type getType(){
        return sectionType;
    }

    public RootDeviceData getRootDeviceData() {
        return rootDevice;
    }
}
