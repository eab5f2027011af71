package com.landario.custom;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;

import com.landario.commonlibrary.R;
import com.landario.custom.app.dialog.CmxDialog;

/**
 *          콤팩스 다이얼로그를 화면에 표시하기 위한 Activity
 *          다이얼로그에서 '확인' 과 '취소'에 대한 결과를 제공한다.
 *
 * <pre>
 *     사용방법
 *          Intent intent = new Intent(MainActivity.this, CmxDialogActivity.class);
 *          intent.putExtra(CmxDialogActivity.EXTRA_MESSAGE, "로그아웃 하면 CCTV 장비 제어가 불가능합니다.\n로그아웃 하시겠습니까?");
 *          intent.putExtra(CmxDialogActivity.EXTRA_MESSAGE_COLOR, Color.RED);
 *          boolean canceled = false;
 *          intent.putExtra(CmxDialogActivity.EXTRA_CANCELABLE, canceled);
 *          intent.putExtra(CmxDialogActivity.EXTRA_CANCELED_ON_TOUCH_OUTSIDE, false);
 *          startActivityForResult(intent, 10);
 *
 *          onActivityResult(int requestCode, int resultCode, Intent intent)
 *
 *     옵션
 *          1. EXTRA_MESSAGE            다이얼로그에 보여줄 메시지
 *          2. EXTRA_MESSAGE_COLOR      메시지의 글자 색상
 *          3. EXTRA_CANCELABLE         버튼을 누르지 않아도 언젠가 끝날 수 있는가 여부
 *          4. EXTRA_CANCELED_ON_TOUCH_OUTSIDE 다이얼로그 밖을 터치하여 다이얼로그가 끝날 수 있는지 여부
 *     결과
 *          1. RESULT_OK                "확인" 버튼
 *          2. RESULT_CANCELED          기타 경우
 *
 * </pre>
 *
 */
public class CmxDialogActivity extends CmxBaseActivity {
    // 다이얼로그에 보여줄 메시지
    public static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";
    // 메시지의 글자 색상
    public static final String EXTRA_MESSAGE_COLOR = "EXTRA_MESSAGE_COLOR";
    // 뒤로가기 터치 이벤트에 의해 다이얼로그가 끝날 수 있는가 여부
    public static final String EXTRA_CANCELABLE = "EXTRA_CANCELABLE";
    // 다이얼로그 밖을 터치하여 다이얼로그가 끝날 수 있는지 여부
    public static final String EXTRA_CANCELED_ON_TOUCH_OUTSIDE = "EXTRA_CANCELED_ON_TOUCH_OUTSIDE";

    /**
     * The dialog is the only visible content. The activity itself shows an empty layout.
     */
    private CmxDialog dialog;

    /**
     *         "확인" 버튼에 대한 이벤트 처리
     */
    private void onOkClicked(DialogInterface v) {
        // The dialog is dismissed before finishing so its window does not outlive the activity.
        v.dismiss();
        // The Ok button is the only path that sets RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    /**
     *         다이얼로그 취소에 대한 이벤트 처리
     */
    private void onCancelClicked(DialogInterface dialog) {
        dialog.dismiss();
        finish();
        setResult(RESULT_CANCELED);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The empty layout serves only as a host for the dialog.
        setContentView(R.layout.activity_empty);
        String msg = getIntent().getStringExtra(EXTRA_MESSAGE);

        CmxDialogActivity context = this;

        dialog = new CmxDialog(context);
        // With no message extra, neither the message nor its colour is set on the dialog.
        if(msg != null) {
            dialog.setMessage(msg);
            // White doubles as "no colour given". Passing Color.WHITE explicitly leaves the
            // dialog's own colour unchanged.
            int textColor = getIntent().getIntExtra(EXTRA_MESSAGE_COLOR, Color.WHITE);
            if(textColor != Color.WHITE) {
                dialog.setMessageColor(textColor);
            }
        }


        dialog.setOkButton(dialog -> onOkClicked(dialog));
        // Any cancel of the dialog finishes the activity through onCancelClicked.
        dialog.setOnCancelListener(dialog -> onCancelClicked(dialog));

        // Both flags default to false. With no extras, only the Ok button closes the dialog.
        boolean cancelable = getIntent().getBooleanExtra(EXTRA_CANCELABLE, false);
        dialog.setCancelable(cancelable);

        boolean canceledOnTouchOutside = getIntent().getBooleanExtra(EXTRA_CANCELED_ON_TOUCH_OUTSIDE, false);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);

        dialog.show();
    }

    public void setMessage(String message) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }





}
