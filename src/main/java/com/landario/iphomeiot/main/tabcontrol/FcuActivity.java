/*
 * Shows and controls a fan coil unit: power, run mode, away mode, fan speed, and a heating or
 * cooling set point set with a round slider and up/down buttons. refreshState loads the root and
 * sub-device rows for the uuid in EXTRA_ROOT_UUID, caches each recognised row and redraws the
 * controls. The handlers change a cached row and send it with deviceControl. A content observer,
 * registered in onCreate and removed in onDestroy, reruns refreshState whenever sub-device data
 * changes, which is how sent changes reach the screen. Slider progress is an offset from the
 * active mode's minimum set point.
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
import com.landario.custom.view.CmxRoundSlider;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.data.SubDeviceData;
import com.landario.iphomeiot.databinding.ActivityFcuBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.PatternSyntaxException;

public class FcuActivity extends BaseControlActivity implements View.OnClickListener {
	private AppCompatActivity activity;
	private ActivityFcuBinding binding;
	private String rootUuid;
	private RootDeviceData rootDevice;
	private SubDeviceData[] subDevices;
	private SubDeviceData currentTempData;
	private SubDeviceData thermostatModeData;
	private SubDeviceData runModeData;
	private SubDeviceData coolingPointData;
	private SubDeviceData heatingPointData;
	private SubDeviceData awayData;
	private SubDeviceData fanSpeedData;

	/**
	 * Set-point limits read from option1 and option2 of the set-point rows. The slider spans max -
	 * min and the temperature is min + progress. Each pair is filled only while its mode is active
	 * and otherwise keeps its old value.
	 */
	private int coolMin, coolMax, heatMin, heatMax;

	private FcuDataObserver observer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.v();
		activity = this;
		binding = DataBindingUtil.setContentView(this, R.layout.activity_fcu);
		binding.checkPower.setOnClickListener(this);
		binding.btnRunMode.setOnClickListener(this);
		binding.btnAwayMode.setOnClickListener(this);
		binding.btnFanSpeed.setOnClickListener(this);
		binding.btnUp.setOnClickListener(this);
		binding.btnDown.setOnClickListener(this);

		observer = new FcuDataObserver(new Handler());
		getContentResolver().registerContentObserver(SubDeviceData.Columns.CONTENT_URI, true, observer);	// Observer 등록.

		rootUuid = getIntent().getStringExtra("EXTRA_ROOT_UUID");
		refreshState();
		// Dragging only previews min + progress in the temperature text, using the active mode's
		// limits. Nothing is sent until the touch ends, so one drag produces one request. Modes
		// other than cool and heat leave the text unchanged.
		binding.slider.setOnSeekArcChangeListener(new CmxRoundSlider.OnSeekArcChangeListener() {
			@Override
			public void onProgressChanged(CmxRoundSlider seekArc, int progress, boolean fromUser) {
				if (runModeData == null)
					return;

				if (runModeData.value.equalsIgnoreCase("cool")) {
					binding.tvValue.setText(String.valueOf(coolMin + progress));
				} else if (runModeData.value.equalsIgnoreCase("heat")) {
					binding.tvValue.setText(String.valueOf(heatMin + progress));
				}
			}

			@Override
			public void onStartTrackingTouch(CmxRoundSlider seekArc) {
			}

			@Override
			public void onStopTrackingTouch(CmxRoundSlider seekArc) {
				applyProgress(seekArc.getProgress());
			}
		});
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
			case R.id.btn_away_mode:
				cycleAwayMode();
				break;
			// Each button moves the slider by one step, which is one unit of set point, and sends
			// at once.
			case R.id.btn_up:
				binding.slider.setProgress(binding.slider.getProgress() + 1);
				applyProgress(binding.slider.getProgress());
				break;
			case R.id.btn_down:
				binding.slider.setProgress(binding.slider.getProgress() - 1);
				applyProgress(binding.slider.getProgress());
				break;
		}
	}

	/**
	 * Cached fields are not reset here, so a sort missing from this pass keeps its row from an
	 * earlier pass, and other sorts are ignored. Later branches read fields set earlier: run mode
	 * checks thermostatModeData, and the set-point branches check runModeData. Their result
	 * therefore depends on row order and on what a previous pass left.
	 */
	private void refreshState() {
		rootDevice = RootDeviceData.getRootDevice(this, rootUuid);
		subDevices = SubDeviceData.getSubDevices(this, rootUuid);
		if (rootDevice.nickName.length() > 0)
			setToolbar(rootDevice.nickName);
		else
			setToolbar(getString(R.string.device_fcu));
		// Optional rows start hidden and llValue starts visible, which undoes the INVISIBLE set by
		// the ventilation branch on a previous pass.
		binding.rlRunMode.setVisibility(View.GONE);
		binding.line1.setVisibility(View.GONE);
		binding.rlAwayMode.setVisibility(View.GONE);
		binding.line2.setVisibility(View.GONE);
		binding.llValue.setVisibility(View.VISIBLE);
		binding.line3.setVisibility(View.GONE);
		binding.rlFanSpeed.setVisibility(View.GONE);
		if (subDevices == null) {
			Log.e("subDeviceData is null.");
			return;
		}
		for (SubDeviceData data: subDevices) {
			if (data.sort.equals("airTemperature")) {
				currentTempData = data;
				binding.tvCurrent.setText(String.format(getString(R.string.device_value_current), data.value));
			} else if (data.sort.equals("thermostatMode")) {
				thermostatModeData = data;
				// Any value other than "on" is treated as power off.
				if (data.value.equals("on"))
					applyPowerState(true);
				else
					applyPowerState(false);
			} else if (data.sort.equals("thermostatRunMode")) {
				if (!TextUtils.isEmpty(data.subOption) && !isInvalidSubOption(data.subOption)) {
					binding.rlRunMode.setVisibility(View.VISIBLE);
					binding.line1.setVisibility(View.VISIBLE);
				}
				runModeData = data;
				if (data.value.equals("heat")) {
					binding.btnRunMode.setText(getString(R.string.sub_device_value_heat));
					binding.ivRunMode.setImageResource(R.drawable.ic_dc_warm_l);
					// In heat or cool mode the slider stays disabled while the cached thermostat
					// row reads "off". If no thermostat row is cached, the slider is enabled.
					if (thermostatModeData != null && thermostatModeData.value.equals("off"))
						setSliderEnabled(false);
					else
						setSliderEnabled(true);
				}
				else if (data.value.equals("cool")) {
					binding.btnRunMode.setText(getString(R.string.sub_device_value_cool));
					binding.ivRunMode.setImageResource(R.drawable.ic_dc_cool_l);
					if (thermostatModeData != null && thermostatModeData.value.equals("off"))
						setSliderEnabled(false);
					else
						setSliderEnabled(true);
				} else if (data.value.equals("ventilation")) {
					binding.btnRunMode.setText(getString(R.string.sub_device_value_fan));
					binding.ivRunMode.setImageResource(R.drawable.ic_dc_fan_l);
					// Ventilation has no set point. Alpha 0 hides the slider, and the temperature
					// block is made invisible rather than gone, so the layout keeps its space.
					setSliderEnabled(false);
					binding.slider.setAlpha(0);
					binding.llValue.setVisibility(View.INVISIBLE);
				} else {
					binding.btnRunMode.setText(data.value);
					binding.ivRunMode.setImageResource(0);
					setSliderEnabled(false);
				}
			} else if (data.sort.equals("thermostatAwayMode")) {
				binding.rlAwayMode.setVisibility(View.VISIBLE);
				binding.line2.setVisibility(View.VISIBLE);
				awayData = data;
				if (data.value.equalsIgnoreCase("awayOn")) {
					binding.btnAwayMode.setText(getString(R.string.sub_device_value_away_on));
				} else {
					binding.btnAwayMode.setText(getString(R.string.sub_device_value_away_off));
				}
			} else if (data.sort.equals("fanSpeed")) {
				binding.line3.setVisibility(View.VISIBLE);
				binding.rlFanSpeed.setVisibility(View.VISIBLE);
				fanSpeedData = data;
				if (data.value.equalsIgnoreCase("low")) {
					binding.btnFanSpeed.setText(getString(R.string.sub_device_value_fan_speed_low));
				} else if (data.value.equalsIgnoreCase("medium")) {
					binding.btnFanSpeed.setText(getString(R.string.sub_device_value_fan_speed_medium));
				} else if (data.value.equalsIgnoreCase("high")) {
					binding.btnFanSpeed.setText(getString(R.string.sub_device_value_fan_speed_high));
				} else if (data.value.equalsIgnoreCase("auto")) {
					binding.btnFanSpeed.setText(getString(R.string.sub_device_value_auto));
				} else {
					binding.btnFanSpeed.setText(data.value);
				}
			} else if (data.sort.equals("thermostatSetCoolingpoint")) {
				coolingPointData = data;
				// The cooling set point drives the slider only in cool mode. Example: option1 16,
				// option2 30 and value 24 give max 14 and progress 8. If the value cannot be
				// parsed, the row is dropped, so applyProgress reports an invalid device instead
				// of sending.
				if (runModeData != null && runModeData.value.equalsIgnoreCase("cool")) {
					binding.tvValue.setText(data.value);
					coolMin = Integer.parseInt(data.option1);
					coolMax = Integer.parseInt(data.option2);
					binding.slider.setMax(coolMax - coolMin);

					try {
						binding.slider.setProgress(Integer.parseInt(data.value) - coolMin);
					} catch (NumberFormatException | NullPointerException e) {
						Log.firebaseLog(data.value);
						coolingPointData = null;
					}

					binding.slider.setArcStartColor(0xff4ec3e5);
					binding.slider.setArcEndColor(0xff433fa3);
				}
			} else if (data.sort.equals("thermostatSetHeatingpoint")) {
				heatingPointData = data;
				// Same as the cooling branch, for heat mode, with its own limits and arc colours.
				if (runModeData != null && runModeData.value.equalsIgnoreCase("heat")) {
					binding.tvValue.setText(data.value);
					heatMin = Integer.parseInt(data.option1);
					heatMax = Integer.parseInt(data.option2);
					binding.slider.setMax(heatMax - heatMin);

					try {
						binding.slider.setProgress(Integer.parseInt(data.value) - heatMin);
					} catch (NumberFormatException | NullPointerException e) {
						Log.firebaseLog(data.value);
						heatingPointData = null;
					}

					binding.slider.setArcStartColor(0xfff8b54c);
					binding.slider.setArcEndColor(0xffe02f38);
				}
			}
		}
	}

	private void applyPowerState(boolean on) {
		binding.checkPower.setChecked(on);
		binding.btnUp.setEnabled(on);
		binding.btnDown.setEnabled(on);
		binding.btnRunMode.setEnabled(on);
		binding.btnAwayMode.setEnabled(on);
		binding.btnFanSpeed.setEnabled(on);
		binding.tvValue.setEnabled(on);
		binding.tvValueUnit.setEnabled(on);
		binding.slider.setEnabled(on);
		// Disabled controls are dimmed by lowering the slider alpha from 255 to 70 instead of
		// hiding the slider.
		if (on)
			binding.slider.setAlpha(255);
		else
			binding.slider.setAlpha(70);
	}

	/**
	 * Unlike applyPowerState, this touches only the set-point controls and leaves the power switch
	 * and mode buttons as they are.
	 */
	private void setSliderEnabled(boolean b) {
		binding.btnUp.setEnabled(b);
		binding.btnDown.setEnabled(b);
		binding.slider.setEnabled(b);
		if (b)
			binding.slider.setAlpha(255);
		else
			binding.slider.setAlpha(70);
	}

	/**
	 * The click has already flipped the checkbox, so isChecked() gives the requested state. That
	 * state is sent, then the box is set back, and the controls follow the previous state until
	 * the observer's refresh reports the stored one.
	 */
	private void togglePower() {
		if (thermostatModeData == null) {
			binding.checkPower.setChecked(!binding.checkPower.isChecked());
			showInvalidDevice(false);
			return;
		}
		ArrayList<SubDeviceData> subDevices = new ArrayList<>();
		thermostatModeData.value = binding.checkPower.isChecked() ? "on" : "off";
		subDevices.add(thermostatModeData);
		binding.checkPower.setChecked(!binding.checkPower.isChecked());
		deviceControl(activity, rootDevice, subDevices);
		applyPowerState(binding.checkPower.isChecked());
	}

	/**
	 * Needs the run mode and both set-point rows, even though only one is sent. If any is missing,
	 * the slider is reset to 0 and nothing is sent. The value sent is min + progress for the
	 * active mode: with coolMin 16 and progress 8, the cooling set point becomes "24". In other
	 * modes no row is added.
	 */
	private void applyProgress(int progress) {
		if (runModeData == null || coolingPointData == null || heatingPointData == null) {
			showInvalidDevice(false);
			binding.slider.setProgress(0);
			return;
		}
		ArrayList<SubDeviceData> subDevices = new ArrayList<>();
		if (runModeData.value.equalsIgnoreCase("cool")) {
			coolingPointData.value = String.valueOf(coolMin + progress);
			subDevices.add(coolingPointData);
		}
		else if (runModeData.value.equalsIgnoreCase("heat")) {
			heatingPointData.value = String.valueOf(heatMin + progress);
			subDevices.add(heatingPointData);
		}
		deviceControl(activity, rootDevice, subDevices);
	}

	/**
	 * Moves to the next comma-separated sub-option and wraps after the last. A current value
	 * missing from the list (index -1) selects the first entry. A null list is caught and reported
	 * as an invalid device.
	 */
	private void cycleRunMode() {
		if (runModeData == null) {
			showInvalidDevice(false);
			return;
		}
		String[] options = null;
		try {
			options = runModeData.subOption.split(",");
		} catch (PatternSyntaxException | NullPointerException e) {
			Log.e(e);
		}
		if (options != null && options.length > 1) {
			ArrayList<String> optionList = new ArrayList<>(Arrays.asList(options));
			int index = optionList.indexOf(runModeData.value);;
			if (index < optionList.size() - 1)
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
	 * A missing away row or sub-option list throws inside the try, leaves options null and ends
	 * with an invalid-device message. Otherwise it steps like cycleRunMode: "awayOn,awayOff" with
	 * value "awayOff" wraps to "awayOn".
	 */
	private void cycleAwayMode() {
		String[] options = null;
		try {
			options = awayData.subOption.split(",");
		} catch (PatternSyntaxException | NullPointerException e) {
			Log.e(e);
		}
		if (options != null && options.length > 1) {
			ArrayList<String> optionList = new ArrayList<>(Arrays.asList(options));
			int index = optionList.indexOf(awayData.value);;
			if (index < optionList.size() - 1)
				awayData.value = optionList.get(index + 1);
			else
				awayData.value = optionList.get(0);
		} else {
			showInvalidDevice(false);
			return;
		}
		ArrayList<SubDeviceData> subDevices = new ArrayList<>();
		subDevices.add(awayData);
		deviceControl(activity, rootDevice, subDevices);
	}

	/**
	 * Same stepping and null handling as cycleAwayMode. With "low,medium,high,auto" and value
	 * "auto", the next value is "low".
	 */
	private void cycleFanSpeed() {
		String[] options = null;
		try {
			options = fanSpeedData.subOption.split(",");
		} catch (PatternSyntaxException | NullPointerException e) {
			Log.e(e);
		}
		if (options != null && options.length > 1) {
			ArrayList<String> optionList = new ArrayList<>(Arrays.asList(options));
			int index = optionList.indexOf(fanSpeedData.value);;
			if (index < optionList.size() - 1)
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

	private class FcuDataObserver extends ContentObserver {
		private FcuDataObserver(Handler handler) {
			super(handler);
		}

		@Override
		public void onChange(boolean selfChange) {
			super.onChange(selfChange);
			refreshState();
		}
	}
}
