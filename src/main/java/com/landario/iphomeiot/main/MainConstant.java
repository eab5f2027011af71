package com.landario.iphomeiot.main;

/**
 * EXTRA_MOVE_TAB serves as both the intent extra key and the ControlTabFragment argument key, and
 * -1 means no move.
 */
public class MainConstant {
    /** 최대 페이지 당 아이템 개수 */
    public static final int MAX_CELL = 12;
    /** 홈화면 그룹 최대 개수 */
    public static final int MAX_HOME_PAGER = 6;

    /** 잠금 요청 코드 */
    public static final int REQUEST_LOCK = 100;

    // Intent Action
    /** 제어 탭 이동 요청 */
    public static final String ACTION_MOVE_TAB = "com.landario.ipiot.ACTION_MOVE_TAB";

    // Bundle value name
    /** 탭 이동 값 */
    public static final String EXTRA_MOVE_TAB = "EXTRA_MOVE_TAB";
}
