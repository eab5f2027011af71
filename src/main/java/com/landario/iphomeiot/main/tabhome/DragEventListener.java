/*
 * Callbacks for moving to the next or previous page, touches, long clicks, and drag start and end.
 */
package com.landario.iphomeiot.main.tabhome;

public interface DragEventListener {
    void pageMoveNext();

    void pageMovePrev();

    void touchEvent();

    void longClickEvent();

    void dragEventStarted();

    void dragEventEnded();
}
