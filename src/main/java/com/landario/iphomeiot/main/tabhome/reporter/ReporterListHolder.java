/*
 * Binds one sensor reading to a row in the reporter list, with a title, a value or graded value,
 * an optional second value line, and a checkbox showing the sub-device's useReporter flag. The
 * text is chosen from landarioDevice and sort much as on the home card, through a
 * SensorTextFormatter owned by this holder. Unlike the card, graded air-quality rows also keep the
 * numeric reading with its unit. bind must run for a position before taps are handled, because it
 * re-attaches the checkbox and row handlers to that position's data. Checkbox changes go to an
 * OnItemCheckedListener, and row taps go to a ReporterListener along with the device type.
 */
package com.landario.iphomeiot.main.tabhome.reporter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.landario.iphomeiot.R;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.data.SubDeviceData;
import com.landario.iphomeiot.databinding.RecyclerReporterListItemBinding;

import java.util.ArrayList;

public class ReporterListHolder extends RecyclerView.ViewHolder {

    private Context context;
    private RecyclerReporterListItemBinding binding;
    private SensorTextFormatter formatter;
    /**
     * Receives checkbox changes once setCheckedListener is called; it may stay null, and
     * notifyChecked then does nothing.
     */
    private OnItemCheckedListener checkedListener;
    /**
     * Receives row taps with the root device's landarioDevice; it may be null.
     */
    private ReporterListener listener;

    ReporterListHolder(Context context, RecyclerReporterListItemBinding binding) {
        super(binding.getRoot());

        this.binding = binding;
        this.context = context;
        this.formatter = new SensorTextFormatter(this.context);
    }

    public void setListener(ReporterListener listener) {
        this.listener = listener;
    }

    /**
     * Expects rootDevice.landarioDevice and subDevice.sort to be non-null, since equals is called
     * on them. A type that matches no branch blanks the title and value lines instead of leaving a
     * recycled row's old text.
     */
    public void bind(RootDeviceData rootDevice , SubDeviceData subDevice) {
        String topText = "";
        String bottomText = "";
        // Set only for the five graded air-quality sorts; whether it is set decides whether the
        // second value line can appear.
        SpannableStringBuilder levelText = null;

        /*
            air quality
         */
        if (rootDevice.landarioDevice.equals("airQualitySensor")) {
            String deviceName = formatter.deviceNameText(rootDevice);

            if (subDevice.sort.equals("humidity")) {
                topText = context.getString(R.string.device_air_quality_humidity) + deviceName;
                bottomText = String.format(context.getString(R.string.percent_str), subDevice.value);
            } else
            if (subDevice.sort.equals("airTemperature")) {
                topText = context.getString(R.string.device_air_quality_temp) + deviceName;
                bottomText = String.format(context.getString(R.string.celsius_str), subDevice.value);
            } else
            if (subDevice.sort.equals("co2")) {
                topText = context.getString(R.string.device_air_quality_co2) + deviceName;

                // Both the grade and the reading are kept: value "1200" is above 1000 and at most
                // 2000, so it gives BAD for the top sub line, and the ppm_str pattern filled with
                // "1200" goes below it.
                SensorTextFormatter.AirQualityLevel level = formatter.co2Level(subDevice.value);
                levelText = formatter.levelText(level);

                bottomText = String.format(context.getString(R.string.ppm_str), subDevice.value);
            } else if (subDevice.sort.equals("airQuality1.0")) {
                topText = context.getString(R.string.device_air_quality_pm10) + deviceName;
                SensorTextFormatter.AirQualityLevel level = formatter.pm10Level(subDevice.value);
                levelText = formatter.levelText(level);

                bottomText = String.format(context.getString(R.string.density_str), subDevice.value);
            } else if (subDevice.sort.equals("airQuality2.5")) {
                topText = context.getString(R.string.device_air_quality_pm25) + deviceName;
                // Example: "40" is above 35 and at most 75, so it grades as BAD, and the
                // density_str line then shows the same 40.
                SensorTextFormatter.AirQualityLevel level = formatter.pm25Level(subDevice.value);
                levelText = formatter.levelText(level);

                bottomText = String.format(context.getString(R.string.density_str), subDevice.value);
            } else if (subDevice.sort.equals("airQuality10")) {
                topText = context.getString(R.string.device_air_quality_pm100) + deviceName;
                SensorTextFormatter.AirQualityLevel level = formatter.pm100Level(subDevice.value);
                levelText = formatter.levelText(level);

                bottomText = String.format(context.getString(R.string.density_str), subDevice.value);
            } else
            if (subDevice.sort.equals("airQualityVOCs")) {
                topText = context.getString(R.string.device_air_quality_vocs) + deviceName;
                SensorTextFormatter.AirQualityLevel level = formatter.vocLevel(subDevice.value);
                levelText = formatter.levelText(level);

                bottomText = String.format(context.getString(R.string.ppm_str), subDevice.value);
            }
        }
        /*
            서브 센서가 한개가 아닌 상위기기들
         */
        else if (rootDevice.landarioDevice.equals("detectSensors")) {
            // The formatter returns exactly two entries, title then value, and both are empty
            // strings for a sort it doesn't handle.
            ArrayList<String> texts = formatter.buildDetectTexts(rootDevice, subDevice);
            topText = texts.get(0);
            bottomText = texts.get(1);
        }
        /*
            water
         */
        else if (rootDevice.landarioDevice.equals("waterSensor")) {
            topText = context.getString(R.string.device_water_sensor) + formatter.deviceNameText(rootDevice);
            bottomText = formatter.valueText(subDevice);
        }
        /*
            door
         */
        else if (rootDevice.landarioDevice.equals("doorSensor")) {
            topText = context.getString(R.string.device_door_sensor) + formatter.deviceNameText(rootDevice);
            // Door sensors word the detected flag as open or closed instead of detected or not.
            bottomText = formatter.doorValueText(subDevice);
        }
        /*
            contact
         */
        else if (rootDevice.landarioDevice.equals("contactSensor")) {
            topText = context.getString(R.string.device_contact_sensor) + formatter.deviceNameText(rootDevice);
            bottomText = formatter.valueText(subDevice);
        }
        /*
            gas
         */
        else if (rootDevice.landarioDevice.equals("gasSensor")) {
            topText = context.getString(R.string.device_gas_sensor) + formatter.deviceNameText(rootDevice);
            bottomText = formatter.valueText(subDevice);
        }
        /*
            smartPlug
         */
        else if (rootDevice.landarioDevice.equals("smartPlug")) {
            topText = context.getString(R.string.device_smart_plug) + formatter.deviceNameText(rootDevice);
            bottomText = formatter.electricMeterKwh(subDevice);
        }
        /*
            smartIr
         */
        else if (rootDevice.landarioDevice.equals("smartPlugIR")) {
            // Sub-devices of an IR plug other than the electric meter leave both lines empty.
            if (subDevice.sort.equals("electricMeter")) {
                topText = context.getString(R.string.device_smart_ir) + formatter.deviceNameText(rootDevice);
                bottomText = formatter.electricMeterIrKwh(subDevice);
        }
        }
        /*
            temperatureHumidity
         */
        else if (rootDevice.landarioDevice.equals("temperatureHumidity")) {
            ArrayList<String> texts = formatter.buildTemperatureHumidityTexts(rootDevice, subDevice);
            topText = texts.get(0);
            bottomText = texts.get(1);
        }
        /*
            motion
         */
        else if (rootDevice.landarioDevice.equals("motionSensor")) {
            topText = context.getString(R.string.device_value_motion) + formatter.deviceNameText(rootDevice);
            bottomText = formatter.valueText(subDevice);
        }
        /*
            fire
         */
        else if (rootDevice.landarioDevice.equals("fireSensor")) {
            topText = context.getString(R.string.device_value_fire) + formatter.deviceNameText(rootDevice);
            bottomText = formatter.valueText(subDevice);
        }
        /*
            emergency
         */
        else if (rootDevice.landarioDevice.equals("emergencyDevice")) {
            topText = context.getString(R.string.device_value_emergency) + formatter.deviceNameText(rootDevice);
            bottomText = formatter.valueText(subDevice);
        }
        /*
            smartMetering
         */
        else if (rootDevice.landarioDevice.equals("smartMetering")) {
            ArrayList<String> texts = formatter.buildMeteringTexts(rootDevice, subDevice);
            topText = texts.get(0);
            bottomText = texts.get(1);
        }

        // Hidden first on every bind so that a recycled row which showed a second line doesn't
        // keep it when the new data has no grade.
        binding.tvSubBottom.setVisibility(View.GONE);

        binding.tvMain.setText(topText);

        // Without a grade, the single value goes in the top sub line; with a grade, the colored
        // grade goes on top and the numeric reading below.
        if (levelText == null) {
            binding.tvSubTop.setText(bottomText);
        } else {
            binding.tvSubTop.setText(levelText);

            if (!TextUtils.isEmpty(bottomText)){
                binding.tvSubBottom.setVisibility(View.VISIBLE);
                binding.tvSubBottom.setText(bottomText);
            } else {
                // Covers a graded sort whose formatted reading came out empty, so no blank second
                // line is shown.
                binding.tvSubBottom.setVisibility(View.GONE);
            }
        }

        // setChecked only updates the box and doesn't fire the OnClickListener, so restoring the
        // stored state here sends no change notification.
        binding.checkReporter.setChecked(subDevice.useReporter);
        // Handlers are replaced on every bind so the lambdas capture this position's subDevice and
        // rootDevice; handlers set once would report a recycled row's old data.
        binding.checkReporter.setOnClickListener((v) -> this.onCheckClick(subDevice ,v));
        binding.llReporterItem.setOnClickListener((v) -> this.onItemClick(rootDevice ,v));
    }

    /**
     * A CheckBox toggles its state before its OnClickListener runs, so isChecked already holds the
     * user's new choice.
     */
    private void onCheckClick(SubDeviceData data ,View v) {
        this.notifyChecked(data, binding.checkReporter.isChecked());
    }

    /**
     * Unlike the home card, the tap reports the device type of the tapped row.
     */
    private void onItemClick(RootDeviceData rootDeviceData, View v) {
        if (listener != null) {
            listener.onReporterItemClick(rootDeviceData.landarioDevice);
        }
    }

    private void notifyChecked(SubDeviceData subDeviceData, boolean checked) {
        if (checkedListener != null)
            checkedListener.onChecked(subDeviceData, checked);
    }

    void setCheckedListener(OnItemCheckedListener listener) {
        this.checkedListener = listener;
    }

    /**
     * Implemented by the list's owner; data is the SubDeviceData object that was bound to the row,
     * passed on without a copy.
     */
    protected interface OnItemCheckedListener {
        void onChecked(SubDeviceData data, boolean checked);
    }
}
