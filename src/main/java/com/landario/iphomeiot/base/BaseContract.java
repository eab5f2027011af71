/*
 * Contracts between views and presenters: a view shows progress, toasts and dialogs; a presenter
 * declares nothing.
 */
package com.landario.iphomeiot.base;

public interface BaseContract {
    interface View {
        void showProgress();
        void hideProgress();
        void showToast(String message);
        void showDialog(String message);
    }
    interface Presenter {}
}
