/*
 * Callbacks through which drag handling reports drag events and save requests.
 */
package com.landario.iphomeiot.main.tabhome.drag;

public interface DragPresenter {
    void touched();
    void dragStarted();
    void dragEnded();
    void pageMovePrev();
    void pageMoveNext();
    void dragSave();
}
