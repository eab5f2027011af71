/*
 * Keeps the TabControlListener it is given and adds no behavior.
 */
package com.landario.ipiot.main.tabcontrol;

public class ControlTabPresenterImpl implements ControlTabPresenter {

    private TabControlListener      view;

    public ControlTabPresenterImpl(TabControlListener v) {
        view = v;
    }
}
