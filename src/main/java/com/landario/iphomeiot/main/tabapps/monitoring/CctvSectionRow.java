/*
 * Holds one entry of the sectioned CCTV and door list: either a header with a title or a
 * selectable row with text and a position. The two static factories fill the fields; createSection
 * marks the entry as a header with position -1, and createRow marks it as a row with the door
 * button hidden. Door button visibility and door count are set afterwards through setters, and
 * doorCount stays 0 until set. Type is protected, so only this package and subclasses can name it.
 */
package com.landario.iphomeiot.main.tabapps.monitoring;

public class CctvSectionRow {
    protected enum Type {
        CCTV,
        DOOR
    }

    private int position;
    private boolean rowItem;
    private String rowText;
    private String sectionTitle;
    private Type type;
    private boolean doorButtonVisible;
    private int doorCount;

    public static CctvSectionRow createSection(String sectionTitle, Type type) {
        CctvSectionRow cctvSection = new CctvSectionRow();
        cctvSection.sectionTitle = sectionTitle;
        cctvSection.rowItem = false;
        cctvSection.type = type;
        cctvSection.position = -1;
        return cctvSection;
    }

    public static CctvSectionRow createRow(String rowText, Type type, int position) {
        CctvSectionRow cctvRow = new CctvSectionRow();
        cctvRow.rowText = rowText;
        cctvRow.rowItem = true;
        cctvRow.type = type;
        cctvRow.position = position;
        cctvRow.doorButtonVisible = false;
        return cctvRow;
    }

    public String getRow() {
        return rowText;
    }

    public String getSection() {
        return sectionTitle;
    }

    public boolean isRow() {
        return rowItem;
    }

    public Type getType() {
        return this.type;
    }

    public int getPosition() {
        return this.position;
    }

    public void setDoorBtn(boolean visible) {
        this.doorButtonVisible = visible;
    }

    public boolean getDoorBtn() {
        return this.doorButtonVisible;
    }

    public void setDoorCount(int doorCount) {
        this.doorCount = doorCount;
    }

    public int getDoorCount() {
        return this.doorCount;
    }
}
