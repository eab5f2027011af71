/*
 * Shows and controls a ventilation fan's power, run mode, fan speed and reservation timer for the
 * root device whose uuid comes in the EXTRA_ROOT_UUID intent extra. refreshState reads the stored
 * root and sub-device rows, caches the row for each known sort and redraws the controls. The click
 * handlers change a cached row's value and pass it to deviceControl. They do not redraw the screen
 * themselves: a content observer, registered in onCreate and removed in onDestroy, runs
 * refreshState whenever sub-device data changes, so the UI follows the stored state.
 */
package com.landario.iphomeiot.main.tabcontrol;

import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.landario.common.Log;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.data.SubDeviceData;
import com.landario.iphomeiot.databinding.ActivityFanBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.PatternSyntaxException;

public class FanActivity extends BaseControlActivity implements View.OnClickListener {
	private AppCompatActivity activity;
	private ActivityFanBinding binding;
	private String rootUuid;
	private RootDeviceData rootDevice;
	private SubDeviceData powerData;
	private SubDeviceData runModeData;
	private SubDeviceData fanSpeedData;
	private SubDeviceData reservationData;

	/**
	 * Reservation length picked on this screen, as an option string. It starts at "30" and is
	 * reset to "0" whenever the device reports a reservation of "0". The device's own value is
	 * shown separately as the remaining time.
	 */
	private String reservationMinutes = "30";
	private String[] reservationOptions;

	private FanDataObserver observer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.v();
		activity = this;
		binding = DataBindingUtil.setContentView(this, R.layout.activity_fan);
		binding.checkPower.setOnClickListener(this);
		binding.btnRunMode.setOnClickListener(this);
		binding.btnFanSpeed.setOnClickListener(this);
		binding.btnReservation.setOnClickListener(this);

		// The Handler is created on the main thread in onCreate, so onChange and the view updates
		// it makes run there.
		observer = new FanDataObserver(new Handler());
		getContentResolver().registerContentObserver(SubDeviceData.Columns.CONTENT_URI, true, observer);	// Observer 등록.

		rootUuid = getIntent().getStringExtra("EXTRA_ROOT_UUID");
		refreshState();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.v();
		getContentResolver().unregisterContentObserver(observer);	// Observer 해제.
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_fan_speed:
				cycleFanSpeed();
				break;
			case R.id.btn_run_mode:
				cycleRunMode();
				break;
			case R.id.check_power:
				togglePower();
				break;
			case R.id.btn_reservation:
				cycleReservation();
				break;
		}
	}

	/**
	 * Each recognised sort updates its cached field and its view, and other sorts are ignored.
	 * Cached fields are not cleared first, so a sort missing from this pass keeps the row from an
	 * earlier pass.
	 */
	private void refreshState() {
		rootDevice = RootDeviceData.getRootDevice(this, rootUuid);
		SubDeviceData[] subDeviceData = SubDeviceData.getSubDevices(this, rootUuid);
		if (!TextUtils.isEmpty(rootDevice.nickName))
			setToolbar(rootDevice.nickName);
		else
			setToolbar(getString(R.string.device_value_ventilation));
		// All optional rows start hidden and are shown only when their sort is present, so a
		// device without a feature shows no control for it.
		binding.llLine1.setVisibility(View.GONE);
		binding.llLine2.setVisibility(View.GONE);
		binding.llLine3.setVisibility(View.GONE);
		if (subDeviceData == null) {
			Log.e("subDeviceData is null.");
			return;
		}
		for (SubDeviceData data: subDeviceData) {
			Log.d("sort=" + data.sort);
			if (data.sort.equals("switchBinary")) {
				powerData = data;
				if (data.value.equalsIgnoreCase("on")) {
					applyPowerState(true);
					binding.tvPower.setText(getString(R.string.sub_device_value_on));
				} else {
					applyPowerState(false);
					binding.tvPower.setText(getString(R.string.sub_device_value_off));
				}
			} else if (data.sort.equals("modeBinary")) {
				// The row appears only when the sub-option list is non-empty and passes
				// isInvalidSubOption. The data is cached either way.
				if (!TextUtils.isEmpty(data.subOption) && !isInvalidSubOption(data.subOption))
					binding.llLine1.setVisibility(View.VISIBLE);
				runModeData = data;
				if (data.value.equals("auto")) {
					binding.btnRunMode.setText(getString(R.string.sub_device_value_auto));
				} else if (data.value.equals("manual")) {
					binding.btnRunMode.setText(getString(R.string.sub_device_value_manual));
				} else if (data.value.equals("bypass")) {
					binding.btnRunMode.setText(getString(R.string.sub_device_value_bypass));
				} else if (data.value.equals("cleaning")) {
					binding.btnRunMode.setText(getString(R.string.sub_device_value_cleaning));
				} else {
					binding.btnRunMode.setText(getString(R.string.sub_device_value_unknown));
				}
			} else if (data.sort.equals("fanSpeed")) {
				if (!TextUtils.isEmpty(data.subOption) && !isInvalidSubOption(data.subOption))
					binding.llLine2.setVisibility(View.VISIBLE);
				fanSpeedData = data;
				if (data.value.equalsIgnoreCase("low")) {
					binding.btnFanSpeed.setText(getString(R.string.sub_device_value_fan_speed_low));
				} else if (data.value.equalsIgnoreCase("medium")) {
					binding.btnFanSpeed.setText(getString(R.string.sub_device_value_fan_speed_medium));
				} else if (data.value.equalsIgnoreCase("high")) {
					binding.btnFanSpeed.setText(getString(R.string.sub_device_value_fan_speed_high));
				} else {
					binding.btnFanSpeed.setText(getString(R.string.device_value_power_off));
				}
			} else if (data.sort.equals("reservation")) {
				binding.llLine3.setVisibility(View.VISIBLE);
				reservationData = data;
				if (data.value.equals("0")) {
					binding.btnReservation.setText(getString(R.string.device_value_power_off));
					binding.tvReservationRemain.setText("");
					reservationMinutes = "0";
				} else {
					if (reservationMinutes.equals("0")) {
						binding.btnReservation.setText(getString(R.string.device_value_power_off));
					} else {
						binding.btnReservation.setText(String.format(getString(R.string.scene_time_minute),
								Integer.parseInt(reservationMinutes)));
					}
					try {
						binding.tvReservationRemain.setText(String.format(getString(R.string.scene_time_minute),
								Integer.parseInt(reservationData.value)));
					} catch (NumberFormatException e) {
						binding.tvReservationRemain.setText(reservationData.value);
					}
				}
			}
		}
	}

	private void applyPowerState(boolean on) {
		binding.checkPower.setChecked(on);
		binding.btnRunMode.setEnabled(on);
		binding.btnFanSpeed.setEnabled(on);
		binding.btnReservation.setEnabled(on);
	}

	/**
	 * By the time onClick runs, the checkbox has already flipped, so isChecked() gives the
	 * requested state. That state is sent, then the box is flipped back and the controls are
	 * enabled from the previous state. The observer's refresh shows the new state once it is
	 * stored. Example: box off, tap, isChecked true, "on" sent, box back to off.
	 */
	private void togglePower() {
		if (powerData == null) {
			binding.checkPower.setChecked(!binding.checkPower.isChecked());
			showInvalidDevice(false);
			return;
		}
		ArrayList<SubDeviceData> subDevices = new ArrayList<>();
		powerData.value = binding.checkPower.isChecked() ? "on" : "off";
		subDevices.add(powerData);
		binding.checkPower.setChecked(!binding.checkPower.isChecked());
		deviceControl(activity, rootDevice, subDevices);
		applyPowerState(binding.checkPower.isChecked());
	}

	/**
	 * Steps the run mode to the next entry of the comma-separated sub-option list and wraps to the
	 * first after the last. A value not in the list gives index -1, which also picks the first
	 * entry. An empty list defaults to "auto,manual": with value "manual" (index 1, the last), the
	 * next value sent is "auto".
	 */
	private void cycleRunMode() {
		String[] options = null;
		if (TextUtils.isEmpty(runModeData.value)) {
			showInvalidDevice(false);
			return;
		}
		if (TextUtils.isEmpty(runModeData.subOption))
			runModeData.subOption = "auto,manual";
		try {
			options = runModeData.subOption.split(",");
		} catch (PatternSyntaxException e) {
			Log.e(e);
		}
		if (options != null && options.length > 1) {
			ArrayList<String> optionList = new ArrayList<>(Arrays.asList(options));
			int index = optionList.indexOf(runModeData.value);
			if (index < options.length - 1)
				runModeData.value = optionList.get(index + 1);
			else
				runModeData.value = optionList.get(0);
		} else {
			showInvalidDevice(false);
			return;
		}
		ArrayList<SubDeviceData> subDevices = new ArrayList<>();
		subDevices.add(runModeData);
		deviceControl(activity, rootDevice, subDevices);
	}

	/**
	 * Same stepping as cycleRunMode, but with no default list. With options "low,medium,high" and
	 * value "high", the next value is "low".
	 */
	private void cycleFanSpeed() {
		String[] options = null;
		if (TextUtils.isEmpty(fanSpeedData.value)) {
			showInvalidDevice(false);
			return;
		}
		try {
			options = fanSpeedData.subOption.split(",");
		} catch (PatternSyntaxException e) {
			Log.e(e);
		}
		if (options != null && options.length > 1) {
			ArrayList<String> optionList = new ArrayList<>(Arrays.asList(options));
			int index = optionList.indexOf(fanSpeedData.value);
			if (index < options.length - 1)
				fanSpeedData.value = optionList.get(index + 1);
			else
				fanSpeedData.value = optionList.get(0);
		} else {
			showInvalidDevice(false);
			return;
		}
		ArrayList<SubDeviceData> subDevices = new ArrayList<>();
		subDevices.add(fanSpeedData);
		deviceControl(activity, rootDevice, subDevices);
	}

	/**
	 * Steps through the reservation options keyed on reservationMinutes, not on the device value.
	 * Past the last option it sends "0" rather than the first entry: with "0,30,60,90", "30"
	 * becomes "60" and "90" becomes "0".
	 */
	private void cycleReservation() {
		reservationOptions = splitOptions(reservationData.subOption);
		if (reservationOptions == null || reservationOptions.length <= 1) {
			showInvalidDevice(false);
			return;
		}
		ArrayList<String> optionList = new ArrayList<>(Arrays.asList(reservationOptions));
		int index = optionList.indexOf(reservationMinutes);
		if (index < optionList.size() - 1) {
			reservationMinutes = optionList.get(index + 1);
		} else {
			reservationMinutes = "0";
		}
		reservationData.value = reservationMinutes;
		ArrayList<SubDeviceData> subDevices = new ArrayList<>();
		subDevices.add(reservationData);
		deviceControl(activity, rootDevice, subDevices);
	}

	/**
	 * Returns null for a null or empty string, which cycleReservation treats as an invalid device.
	 * If splitting throws, the fixed list 0, 30, 60, 90 is used instead.
	 */
	private String[] splitOptions(String value) {
		if (TextUtils.isEmpty(value))
			return null;

		String[] options;
		try {
			options = value.split(",");
		} catch (PatternSyntaxException | NullPointerException e) {
			// 분할 실패 시 기본 예약 시간 목록 사용
			options = new String[] { "0", "30", "60", "90" };
		}
		return options;
	}

	private class FanDataObserver extends ContentObserver {
		private FanDataObserver(Handler handler) {
			super(handler);
		}

		@Override
		public void onChange(boolean selfChange) {
			super.onChange(selfChange);
			refreshState();
		}
	}
}
