/*
 * Binds one sensor reading to a compact home-tab card that has a title line and a value line, and
 * forwards card taps to a ReporterListener. bind chooses the texts from the root device's
 * landarioDevice type and, for some types, from the sub-device's sort. It hands the wording, the
 * units and the air-quality grading to a SensorTextFormatter owned by this holder. For CO2,
 * particulate and VOC readings the card shows only a colored grade, not the number. The listener
 * is optional and can be attached after construction; taps before that are ignored.
 */
package com.landario.iphomeiot.main.tabhome.reporter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.landario.iphomeiot.R;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.data.SubDeviceData;
import com.landario.iphomeiot.databinding.RecyclerReporterCardItemBinding;

import java.util.ArrayList;

public class ReporterCardHolder extends RecyclerView.ViewHolder {

    private Context context;
    private RecyclerReporterCardItemBinding binding;
    /**
     * Created once per holder, so the color spans and grade words are read from resources once and
     * not on every bind.
     */
    private SensorTextFormatter formatter;
    /**
     * Null until setListener is called; onItemClick checks for that before calling it.
     */
    private ReporterListener listener;

    ReporterCardHolder(Context context, RecyclerReporterCardItemBinding binding) {
        super(binding.getRoot());

        this.context = context;
        this.binding = binding;

        formatter = new SensorTextFormatter(this.context);

        // The click handler is attached once here and not in bind, because it sends the same
        // empty-string argument for every card and needs no per-row data.
        this.binding.llReporterItem.setOnClickListener(this::onItemClick);
    }

    private void onItemClick(View v) {
        if (listener != null) {
            listener.onReporterItemClick("");
        }
    }

    public void setListener(ReporterListener listener) {
        this.listener = listener;
    }

    /**
     * Expects rootDevice.landarioDevice and subDevice.sort to be non-null, since equals is called
     * on them. A landarioDevice that matches no branch leaves both lines empty, so a recycled card
     * never keeps an earlier row's text.
     */
    public void bind(RootDeviceData rootDevice , SubDeviceData subDevice) {
        String topText = "";
        String bottomText = "";
        // Stays null except for the graded air-quality sorts; when it is set, it replaces
        // bottomText on the value line.
        SpannableStringBuilder levelText = null;

        /*
            air quality
         */
        if (rootDevice.landarioDevice.equals("airQualitySensor")) {
            // Resolved once and shared by every air-quality branch below.
            String deviceName = formatter.deviceNameText(rootDevice);

            if (subDevice.sort.equals("humidity")) {
                topText = context.getString(R.string.device_air_quality_humidity) + deviceName;
                // Humidity and temperature show the raw value through a unit pattern, for example
                // a value of 45 filling percent_str; no grade is computed for them.
                bottomText = String.format(context.getString(R.string.percent_str), subDevice.value);
            } else
            if (subDevice.sort.equals("airTemperature")) {
                topText = context.getString(R.string.device_air_quality_temp) + deviceName;
                bottomText = String.format(context.getString(R.string.celsius_str), subDevice.value);
            } else
            if (subDevice.sort.equals("co2")) {
                topText = context.getString(R.string.device_air_quality_co2) + deviceName;
                // Only the grade is shown on the card: value "800" is above 500 and at most 1000,
                // so it gives NORMAL, rendered as the normal word in the normal color. bottomText
                // stays empty here.
                SensorTextFormatter.AirQualityLevel level = formatter.co2Level(subDevice.value);
                levelText = formatter.levelText(level);
            } else
            if (subDevice.sort.equals("airQuality1.0")) {
                topText = context.getString(R.string.device_air_quality_pm10) + deviceName;
                SensorTextFormatter.AirQualityLevel level = formatter.pm10Level(subDevice.value);
                levelText = formatter.levelText(level);
            } else
            if (subDevice.sort.equals("airQuality2.5")) {
                topText = context.getString(R.string.device_air_quality_pm25) + deviceName;
                SensorTextFormatter.AirQualityLevel level = formatter.pm25Level(subDevice.value);
                levelText = formatter.levelText(level);
            } else
            if (subDevice.sort.equals("airQuality10")) {
                topText = context.getString(R.string.device_air_quality_pm100) + deviceName;
                SensorTextFormatter.AirQualityLevel level = formatter.pm100Level(subDevice.value);
                levelText = formatter.levelText(level);
            } else
            if (subDevice.sort.equals("airQualityVOCs")) {
                topText = context.getString(R.string.device_air_quality_vocs) + deviceName;
                SensorTextFormatter.AirQualityLevel level = formatter.vocLevel(subDevice.value);
                levelText = formatter.levelText(level);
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
            // Door sensors use the same detected flag as other sensors, but it is worded as open
            // or closed instead of detected or not.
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
            // Returns an empty string unless the sub-device sort is electricMeter, so other plug
            // sub-devices show only the title.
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

        binding.tvMain.setText(topText);

        // A grade, when present, takes priority because it carries its own color span; setText
        // accepts either the plain String or the spannable builder.
        if (levelText == null) {
            binding.tvSub.setText(bottomText);
        } else {
            binding.tvSub.setText(levelText);
        }
    }
}
