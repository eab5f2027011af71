/*
 * Holds one list entry, either a section header or a selectable row, built through the two factory
 * methods. Headers carry a title, a type and position -1. Rows carry text, a type, a caller-given
 * position and a door-button flag that starts false and is changed through setDoorBtn.
 */
package com.landario.ipiot.main.tabapps.monitoring;

public class CctvSectionRow {
    private String rowText;
    private String sectionText;
    private boolean rowItem;
    private Type type;
    private int position;
    private boolean doorButtonVisible;

    /**
     * A protected nested enum, so it can be reached from this package, where the adapter and view
     * live.
     */
    protected enum Type { CCTV, DOOR }

    public static CctvSectionRow createSection(String title, Type type) {
        CctvSectionRow s = new CctvSectionRow();
        s.sectionText = title;
        s.rowItem = false;
        s.type = type;
        s.position = -1;
        return s;
    }

    public static CctvSectionRow createRow(String title, Type type, int position) {
        CctvSectionRow r = new CctvSectionRow();
        r.rowText = title;
        r.rowItem = true;
        r.type = type;
        r.position = position;
        r.doorButtonVisible = false;
        return r;
    }

    public String getRow() { return rowText; }
    public String getSection() { return sectionText; }
    public boolean isRow() { return rowItem; }
    public Type getType() { return type; }
    public int getPosition() { return position; }
    public void setDoorBtn(boolean isVisible) {
        doorButtonVisible = isVisible;
    }
    public boolean getDoorBtn() { return doorButtonVisible; }
}
