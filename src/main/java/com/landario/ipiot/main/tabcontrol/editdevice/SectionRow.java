/*
 * Describes one entry of the sectioned device list: either a category header with a title and
 * Type, or a device row carrying its RootDeviceData. Each factory sets only its own fields, so a
 * header returns null from getRootDeviceData and a device row returns null from getSection and
 * getType. Check isRow first, as applyNicknameChanges does.
 */
package com.landario.ipiot.main.tabcontrol.editdevice;

import com.landario.ipiot.data.RootDeviceData;

public class SectionRow {

    protected enum Type {
        LIGHT, INNER, SAFETY, ENERGY, ETC
    }

    /**
     * True for device rows, false for headers.
     */
    private boolean rowFlag;

    private String section;
    private RootDeviceData rootDeviceData;
    private Type type;

    public static SectionRow createSection(String section, Type type) {
        SectionRow sectionRow = new SectionRow();
        sectionRow.section = section;
        sectionRow.rowFlag = false;
        sectionRow.type = type;
        return sectionRow;
    }

    public static SectionRow createRow(RootDeviceData rootDeviceData) {
        SectionRow sectionRow = new SectionRow();
        sectionRow.rowFlag = true;
        sectionRow.rootDeviceData = rootDeviceData;
        return sectionRow;
    }

    public String getSection() {
        return section;
    }

    public boolean isRow() {
        return rowFlag;
    }

    public Type getType() {
        return type;
    }

    public RootDeviceData getRootDeviceData() {
        return rootDeviceData;
    }
}
