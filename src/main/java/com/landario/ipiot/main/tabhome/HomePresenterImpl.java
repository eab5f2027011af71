/*
 * Home tab presenter that only keeps the view given at construction.
 */
package com.landario.ipiot.main.tabhome;

public class HomePresenterImpl implements HomePresenter {
    private HomeView view;

    public HomePresenterImpl(HomeView view) {
        this.view = view;
    }
}
