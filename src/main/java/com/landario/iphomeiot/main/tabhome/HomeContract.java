package com.landario.iphomeiot.main.tabhome;

/**
 * Shared flags and key names for the home tab. The flags are compile-time constants.
 */
public interface HomeContract {
    /**
     * 드래그 & 드랍이 가능한 TouchHelper를 사용할 지 결정
     */
    boolean USE_TOUCH_HELPER = true;
    /**
     * LongClick -> Drag 사용 구현
     */
    boolean USE_DRAG         = false;

    String KEY_SELECT_SPACE   = "SELECT_SPACE";
    String KEY_SELECT_PAGE    = "SELECT_PAGE";
    String KEY_MAX_PAGE       = "MAX_PAGE";
    String KEY_MODE           = "MODE";
}
