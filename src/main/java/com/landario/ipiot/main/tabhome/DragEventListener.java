/*
 * Declares six void, no-argument callbacks; nothing here fixes their call order.
 */
package com.landario.ipiot.main.tabhome;

public interface DragEventListener {
    void dragEventStarted();
    void dragEventEnded();
    void touchEvent();
    void longClickEvent();
    void pageMovePrev();
    void pageMoveNext();
}
