package com.landario.hiddenmenu;

import android.os.Environment;

import com.landario.common.Log;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class HiddenMenuPresenter
	implements HiddenMenuContract.Presenter {
	
	private final HiddenMenuContract.View view;
	
	HiddenMenuPresenter(HiddenMenuContract.View view) {
		this.view = Objects.requireNonNull(view);
	}
	
	@Override
	public String saveLog() {
		SimpleDateFormat sdfNow;
		// The 14-digit timestamp has one-second resolution, so two saves in the same second reuse
		// the same file name.
		sdfNow = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
		String time = sdfNow.format(new Date(System.currentTimeMillis()));
		
		String result;
		result = Environment.getExternalStorageDirectory() + "/"
			+ Log.TAG + "_" + time + ".txt";
		
		Log.d("fileName=" + result);
		
		try {
			String[] cmds = new String[]{"logcat", // 기본명령, 이거 없으면 logcat 안됨.
				"-d", // 현재 버퍼만 저장하고 종료.
				"-f", result, // log 저장형식(같은 줄에 -f result 붙여서 써도 됨)
				"-v", "time", // log 출력시 format 설정.(time, year, long, brief, thread 등 다양)
				Log.TAG + ":* LandarioUC:* IRIS:*", "*:*"};
			// exec returns once the process starts. With -d, logcat writes the current buffer to the
			// file and then exits.
			Runtime.getRuntime().exec(cmds);
		} catch (IOException e) {
			Log.e(e);
		}
		
		return result;
	}
}
