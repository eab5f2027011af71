package com.landario.ipiot.main.tabhome.drag;

/**
 * Callbacks the drag listener uses to report drag state and request a save.
 */
public interface DragPresenter {
    // 다음 페이지 이동
    void pageMoveNext();
    // 이전 페이지 이동
    void pageMovePrev();
    // 터치 이동
    void touched();
    // 드래그 시작
    void dragStarted();
    // 드래그 종료
    void dragEnded();
    // 드래그 결과 저장
    void dragSave();
}
