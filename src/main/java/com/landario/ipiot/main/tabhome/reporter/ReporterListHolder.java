/*
 * Fills one reporter-list row from a root device and one of its sub-device readings. It builds a
 * title line and a value line from string resources, and adds a graded air-quality line for CO2
 * and dust readings. A ReporterData made once per holder grades CO2 and particulate values into
 * styled text. The row's checkbox reports its new state through an OnItemCheckedListener, and a
 * tap on the row passes the device's landarioDevice to a ReporterListener. Each listener is set
 * through its own setter and may be null, in which case the event is dropped.
 */
package com.landario.ipiot.main.tabhome.reporter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.landario.ipiot.R;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.data.SubDeviceData;
import com.landario.ipiot.databinding.RecyclerReporterListItemBinding;

public class ReporterListHolder extends RecyclerView.ViewHolder {
    private RecyclerReporterListItemBinding binding;
    private Context context;
    private ReporterListener listener;
    private ReporterData reporterData;
    private OnItemCheckedListener checkedListener;

    public ReporterListHolder(Context context, RecyclerReporterListItemBinding binding) {
        super(binding.getRoot());

        this.binding = binding;
        this.context = context;

        // Built once with the holder's context and reused on every bind, so recycling the holder
        // does not rebuild it.
        this.reporterData = new ReporterData(context);
    }

    public void setListener(ReporterListener listener) {
        this.listener = listener;
    }

    /**
     * The device type and sort choose the texts. A pair that matches no branch leaves every text
     * empty, so the row shows a blank main line. landarioDevice and sort must be non-null, because
     * equals is called on them.
     */
    public void bind(ReporterListHolder holder, RootDeviceData rootDeviceData, SubDeviceData subDeviceData) {
        // Defaults for a pair that matches no branch. airText stays null unless a graded reading
        // is chosen, and that null later decides which sub-line layout is used.
        String mainText = "";
        String topText = "";
        String bottomText = "";
        SpannableStringBuilder airText = null;

        // The branch is picked first on landarioDevice and then on sort. The water, door, contact
        // and gas branches ignore sort and only look at value.
        if (rootDeviceData.landarioDevice.equals("airQualitySensor")) {
            if (subDeviceData.sort.equals("humidity")) {
                mainText = context.getString(R.string.device_air_quality_humidity) + buildDeviceName(rootDeviceData);
                // The value string is passed as-is into the percent_str format, so it is shown
                // without any numeric parsing or rounding.
                topText = String.format(context.getString(R.string.percent_str), subDeviceData.value);
            } else if (subDeviceData.sort.equals("airTemperature")) {
                mainText = context.getString(R.string.device_air_quality_temp) + buildDeviceName(rootDeviceData);
                topText = String.format(context.getString(R.string.celsius_str), subDeviceData.value);
            } else if (subDeviceData.sort.equals("co2")) {
                mainText = context.getString(R.string.device_air_quality_co2) + buildDeviceName(rootDeviceData);
                // The CO2 reading appears twice: getCo2 grades it and getAirConditionText turns
                // the grade into styled text for the top line, while the raw value goes to the
                // bottom line as ppm.
                airText = reporterData.getAirConditionText(reporterData.getCo2(subDeviceData.value));
                bottomText = String.format(context.getString(R.string.ppm_str), subDeviceData.value);
            } else if (subDeviceData.sort.equals("airQuality1.0")) {
                // The PM1.0, PM2.5 and PM10 branches follow the CO2 pattern, each with its own
                // grading method and the density format.
                mainText = context.getString(R.string.device_air_quality_pm10) + buildDeviceName(rootDeviceData);
                airText = reporterData.getAirConditionText(reporterData.getPm10(subDeviceData.value));
                bottomText = String.format(context.getString(R.string.density_str), subDeviceData.value);
            } else if (subDeviceData.sort.equals("airQuality2.5")) {
                mainText = context.getString(R.string.device_air_quality_pm25) + buildDeviceName(rootDeviceData);
                airText = reporterData.getAirConditionText(reporterData.getPm25(subDeviceData.value));
                bottomText = String.format(context.getString(R.string.density_str), subDeviceData.value);
            } else if (subDeviceData.sort.equals("airQuality10")) {
                mainText = context.getString(R.string.device_air_quality_pm100) + buildDeviceName(rootDeviceData);
                airText = reporterData.getAirConditionText(reporterData.getPm100(subDeviceData.value));
                bottomText = String.format(context.getString(R.string.density_str), subDeviceData.value);
            }
        } else if (rootDeviceData.landarioDevice.equals("detectSensors")) {
            if (subDeviceData.sort.equals("humidity")) {
                mainText = context.getString(R.string.device_air_quality_humidity) + buildDeviceName(rootDeviceData);
                topText = String.format(context.getString(R.string.percent_str), subDeviceData.value);
            } else if (subDeviceData.sort.equals("airTemperature")) {
                mainText = context.getString(R.string.device_air_quality_temp) + buildDeviceName(rootDeviceData);
                topText = String.format(context.getString(R.string.celsius_str), subDeviceData.value);
            } else if (subDeviceData.sort.equals("motion")) {
                mainText = context.getString(R.string.device_value_motion) + buildDeviceName(rootDeviceData);
                // A null motion value shows as unknown. Any other value than "detected" shows as
                // undetected.
                if (subDeviceData.value == null) topText = context.getString(R.string.sub_device_value_unknown);
                else if (subDeviceData.value.equals("detected")) topText = context.getString(R.string.sub_device_value_detect);
                else topText = context.getString(R.string.sub_device_value_undetect);
            }
        }  else if (rootDeviceData.landarioDevice.equals("waterSensor")) {
            // A null or empty value shows unknown. Any other value is compared with "detected", so
            // an unexpected string falls through to undetected.
            if (subDeviceData.value == null || subDeviceData.value.isEmpty()) {
                mainText = context.getString(R.string.device_water_sensor) + buildDeviceName(rootDeviceData);
                topText = context.getString(R.string.sub_device_value_unknown);
            }
            else {
                mainText = context.getString(R.string.device_water_sensor) + buildDeviceName(rootDeviceData);

                if (subDeviceData.value.equals("detected")) topText = context.getString(R.string.sub_device_value_detect);
                else topText = context.getString(R.string.sub_device_value_undetect);
            }
        } else if (rootDeviceData.landarioDevice.equals("doorSensor")) {
            if (subDeviceData.value == null || subDeviceData.value.isEmpty()) {
                mainText = context.getString(R.string.device_door_sensor) + buildDeviceName(rootDeviceData);
                topText = context.getString(R.string.sub_device_value_unknown);
            }
            else {
                mainText = context.getString(R.string.device_door_sensor) + buildDeviceName(rootDeviceData);

                // For door sensors "detected" is shown as open and every other non-empty value as
                // closed.
                if (subDeviceData.value.equals("detected")) topText = context.getString(R.string.device_value_open);
                else topText = context.getString(R.string.device_value_close);
            }
        } else if (rootDeviceData.landarioDevice.equals("contactSensor")) {
            if (subDeviceData.value == null || subDeviceData.value.isEmpty()) {
                mainText = context.getString(R.string.device_contact_sensor) + buildDeviceName(rootDeviceData);
                topText = context.getString(R.string.sub_device_value_unknown);
            }
            else {
                mainText = context.getString(R.string.device_contact_sensor) + buildDeviceName(rootDeviceData);

                if (subDeviceData.value.equals("detected")) topText = context.getString(R.string.sub_device_value_detect);
                else topText = context.getString(R.string.sub_device_value_undetect);
            }
        } else if (rootDeviceData.landarioDevice.equals("gasSensor")) {
            if (subDeviceData.value == null || subDeviceData.value.isEmpty()) {
                mainText = context.getString(R.string.device_gas_sensor) + buildDeviceName(rootDeviceData);
                topText = context.getString(R.string.sub_device_value_unknown);
            }
            else {
                mainText = context.getString(R.string.device_gas_sensor) + buildDeviceName(rootDeviceData);

                if (subDeviceData.value.equals("detected")) topText = context.getString(R.string.sub_device_value_detect);
                else topText = context.getString(R.string.sub_device_value_undetect);
            }
        } else if (rootDeviceData.landarioDevice.equals("smartPlug")) {
            if (subDeviceData.sort.equals("electricMeter")) {
                // Unlike the sensor branches, smart plug titles get no device-name suffix. Any
                // sort other than electricMeter leaves the row blank.
                mainText = context.getString(R.string.device_smart_plug);
                topText = String.format(context.getString(R.string.electric_meter_kwh_str), subDeviceData.value);
            }
        } else if (rootDeviceData.landarioDevice.equals("smartPlugIR")) {
            if (subDeviceData.sort.equals("electricMeter")) {
                mainText = context.getString(R.string.device_smart_ir);
                topText = String.format(context.getString(R.string.electric_meter_kwh_str), subDeviceData.value);
            }
        }

        binding.tvMain.setText(mainText);
        // Made visible first because holders are recycled and an earlier bind may have hidden it.
        // Example: a humidity row leaves airText null, so topText goes to the top line and the
        // bottom line is hidden. A co2 row shows the graded text on top and the ppm text below.
        binding.tvSubBottom.setVisibility(View.VISIBLE);
        if (airText == null) {
            binding.tvSubTop.setText(topText);
            binding.tvSubBottom.setVisibility(View.GONE);
        }
        else {
            binding.tvSubTop.setText(airText);
            // A graded row with an empty bottomText still hides the bottom line instead of showing
            // a blank one.
            if (bottomText.length() > 0) binding.tvSubBottom.setText(bottomText);
            else binding.tvSubBottom.setVisibility(View.GONE);
        }

        // An OnClickListener rather than a checked-change listener is used, so this setChecked on
        // rebind does not fire notifyChecked. Only user taps are reported.
        binding.checkReporter.setChecked(subDeviceData.useReporter);
        binding.checkReporter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChecked is read inside the click, so it gives the state after the toggle.
                notifyChecked(subDeviceData, binding.checkReporter.isChecked());
            }
        });

        binding.llReporterItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at tap time, so a listener set after bind still
                // receives the event.
                if (listener != null) listener.onReporterItemClick(rootDeviceData.landarioDevice);
            }
        });
    }

    private void notifyChecked(SubDeviceData subDeviceData, boolean checked) {
        if (checkedListener != null) checkedListener.onChecked(subDeviceData, checked);
    }

    /**
     * Uses the nickname when it is non-null and non-empty, and otherwise falls back to
     * landarioDevice. Both go through the same device_name format, so an empty nickname "" yields
     * the device-type string.
     */
    private String buildDeviceName(RootDeviceData deviceData) {
        String result;

        if (deviceData.nickName != null && deviceData.nickName.length() > 0) result = String.format(context.getString(R.string.device_name), deviceData.nickName);
        else result = String.format(context.getString(R.string.device_name), deviceData.landarioDevice);

        return result;
    }

    /**
     * Receives the sub-device and its checkbox state after each user tap.
     */
    protected interface OnItemCheckedListener {
        void onChecked(SubDeviceData subDeviceData, boolean checked);
    }

    void setCheckedListener(OnItemCheckedListener checkedListener) {
        this.checkedListener = checkedListener;
    }
}
