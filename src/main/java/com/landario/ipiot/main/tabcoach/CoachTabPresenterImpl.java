/*
 * Coach tab presenter that only keeps the view passed to its constructor.
 */
package com.landario.ipiot.main.tabcoach;

public class CoachTabPresenterImpl implements CoachTabPresenter {

    private CoachTabView view;

    public CoachTabPresenterImpl(CoachTabView view) {
        this.view = view;
    }
}
