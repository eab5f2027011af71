package com.landario.iphomeiot.imageupload;

/**
 * Request codes for startActivityForResult. Each must be distinct so onActivityResult can tell the
 * launched screens apart.
 */
public class TransferConstants {
    // 사진 선택
    public static final int REQ_CODE_PICK_PICTURE           = 0;    // startActivityForResult launch 요청 코드
    // 사진 촬영
    public static final int REQ_CODE_TAKE_PICTURE           = 1;    // startActivityForResult launch 요청 코드
    // qr 코드 인식 화면
    public static final int REQ_CODE_QR_CODE                = 2;    // startActivityForResult launch 요청 코드
    // wifi 설정 화면
    public static final int REQ_CODE_WIFI_SETTINGS          = 3;    // startActivityForResult launch 요청 코드

    // qr 문자열 인텐트 키값
    public static final String INTENT_KEY_QR_STR            = "qr_str";
}
