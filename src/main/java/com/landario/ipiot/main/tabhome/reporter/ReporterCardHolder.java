/*
 * Displays one reporter card: a title line and a value line built from a root device and one of
 * its sub-devices. bind picks the wording from the device type and the sub-device sort. Plain
 * readings are formatted into string resources. CO2 and particulate readings are graded through
 * ReporterData into a colored rating word. A tap on the card reports a click to the listener, if
 * one is set.
 */
package com.landario.ipiot.main.tabhome.reporter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.landario.ipiot.R;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.data.SubDeviceData;

public class ReporterCardHolder extends RecyclerView.ViewHolder {

    private Context context;

    private LinearLayout itemLayout;
    private AppCompatTextView mainText, subText;

    private ReporterListener listener;

    /**
     * Each holder builds its own ReporterData, which loads the grade colors and words once at
     * construction.
     */
    private ReporterData reporterData;

    public ReporterCardHolder(Context context, View itemView) {
        super(itemView);

        this.context = context;

        itemLayout = itemView.findViewById(R.id.ll_reporter_item);
        mainText = itemView.findViewById(R.id.tv_main);
        subText = itemView.findViewById(R.id.tv_sub);

        reporterData = new ReporterData(context);

        // The click passes an empty string, so the listener learns only that some card was tapped,
        // not which one.
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onReporterItemClick("");
            }
        });
    }

    public void setListener(ReporterListener listener) {
        this.listener = listener;
    }

    /**
     * Fills the text fields of the given holder. Every call sets both texts, so a recycled holder
     * never keeps a previous row's values. A device type or sort not matched below leaves both
     * strings empty, which clears the card.
     */
    public void bind(@NonNull ReporterCardHolder holder, @NonNull RootDeviceData rootDeviceData, @NonNull SubDeviceData subDeviceData) {
        String mainTextStr = "";
        String mainSubTextStr = "";
        SpannableStringBuilder builder = null;

        if (rootDeviceData.landarioDevice.equals("airQualitySensor")) {
            // Humidity and temperature show the raw value through a format resource. The value is
            // a String, so the resource must format it as text.
            if (subDeviceData.sort.equals("humidity")) {
                mainTextStr = context.getString(R.string.device_air_quality_humidity) + getDeviceTitle(rootDeviceData);
                mainSubTextStr = String.format(context.getString(R.string.percent_str), subDeviceData.value);
            } else if (subDeviceData.sort.equals("airTemperature")) {
                mainTextStr = context.getString(R.string.device_air_quality_temp) + getDeviceTitle(rootDeviceData);
                mainSubTextStr = String.format(context.getString(R.string.celsius_str), subDeviceData.value);
            } else if (subDeviceData.sort.equals("co2")) {
                mainTextStr = context.getString(R.string.device_air_quality_co2) + getDeviceTitle(rootDeviceData);
                // CO2 takes the graded path: the value is parsed, graded, and shown as a colored
                // word instead of a number. A non-integer value makes the parse throw.
                builder = reporterData.getAirConditionText(reporterData.getCo2(subDeviceData.value));
            } else if (subDeviceData.sort.equals("airQuality1.0")) {
                mainTextStr = context.getString(R.string.device_air_quality_pm10) + getDeviceTitle(rootDeviceData);
                builder = reporterData.getAirConditionText(reporterData.getPm10(subDeviceData.value));
            } else if (subDeviceData.sort.equals("airQuality2.5")) {
                mainTextStr = context.getString(R.string.device_air_quality_pm25) + getDeviceTitle(rootDeviceData);
                builder = reporterData.getAirConditionText(reporterData.getPm25(subDeviceData.value));
            } else if (subDeviceData.sort.equals("airQuality10")) {
                mainTextStr = context.getString(R.string.device_air_quality_pm100) + getDeviceTitle(rootDeviceData);
                builder = reporterData.getAirConditionText(reporterData.getPm100(subDeviceData.value));
            }
        } else if (rootDeviceData.landarioDevice.equals("detectSensors")) { // 복합센서
            if (subDeviceData.sort.equals("humidity")) {
                mainTextStr = context.getString(R.string.device_air_quality_humidity) + getDeviceTitle(rootDeviceData);
                mainSubTextStr = String.format(context.getString(R.string.percent_str), subDeviceData.value);
            } else if (subDeviceData.sort.equals("airTemperature")) {
                mainTextStr = context.getString(R.string.device_air_quality_temp) + getDeviceTitle(rootDeviceData);
                mainSubTextStr = String.format(context.getString(R.string.celsius_str), subDeviceData.value);
            } else if (subDeviceData.sort.equals("motion")) {
                mainTextStr = context.getString(R.string.device_value_motion) + getDeviceTitle(rootDeviceData);
                // A null motion value shows as unknown. Any other value than "detected" is shown
                // as undetected.
                if (subDeviceData.value == null) mainSubTextStr = context.getString(R.string.sub_device_value_unknown);
                else mainSubTextStr = subDeviceData.value.equals("detected") ? context.getString(R.string.sub_device_value_detect) : context.getString(R.string.sub_device_value_undetect);
            }
        } else if (rootDeviceData.landarioDevice.equals("waterSensor")) {
            // A null or empty value shows as unknown. The exact string detected shows as detect,
            // and any other value shows as undetect.
            if (subDeviceData.value != null && !subDeviceData.value.isEmpty()) {
                mainTextStr = context.getString(R.string.device_water_sensor) + getDeviceTitle(rootDeviceData);
                mainSubTextStr = subDeviceData.value.equals("detected") ? context.getString(R.string.sub_device_value_detect) : context.getString(R.string.sub_device_value_undetect);
            } else {
                mainTextStr = context.getString(R.string.device_water_sensor) + getDeviceTitle(rootDeviceData);
                mainSubTextStr = context.getString(R.string.sub_device_value_unknown);
            }
        } else if (rootDeviceData.landarioDevice.equals("doorSensor")) {
            if (subDeviceData.value != null && !subDeviceData.value.isEmpty()) {
                mainTextStr = context.getString(R.string.device_door_sensor) + getDeviceTitle(rootDeviceData);
                // For door sensors the detected value means open, and every other non-empty value
                // means closed.
                mainSubTextStr = subDeviceData.value.equals("detected") ? context.getString(R.string.device_value_open) : context.getString(R.string.device_value_close);
            } else {
                mainTextStr = context.getString(R.string.device_door_sensor) + getDeviceTitle(rootDeviceData);
                mainSubTextStr = context.getString(R.string.sub_device_value_unknown);
            }
        } else if (rootDeviceData.landarioDevice.equals("contactSensor")) {
            // Contact sensors follow the water sensor rule.
            if (subDeviceData.value != null && !subDeviceData.value.isEmpty()) {
                mainTextStr = context.getString(R.string.device_contact_sensor) + getDeviceTitle(rootDeviceData);
                mainSubTextStr = subDeviceData.value.equals("detected") ? context.getString(R.string.sub_device_value_detect) : context.getString(R.string.sub_device_value_undetect);
            } else {
                mainTextStr = context.getString(R.string.device_contact_sensor) + getDeviceTitle(rootDeviceData);
                mainSubTextStr = context.getString(R.string.sub_device_value_unknown);
            }
        } else if (rootDeviceData.landarioDevice.equals("gasSensor")) {
            // Gas sensors follow the water sensor rule.
            if (subDeviceData.value != null && !subDeviceData.value.isEmpty()) {
                mainTextStr = context.getString(R.string.device_gas_sensor) + getDeviceTitle(rootDeviceData);
                mainSubTextStr = subDeviceData.value.equals("detected") ? context.getString(R.string.sub_device_value_detect) : context.getString(R.string.sub_device_value_undetect);
            } else {
                mainTextStr = context.getString(R.string.device_gas_sensor) + getDeviceTitle(rootDeviceData);
                mainSubTextStr = context.getString(R.string.sub_device_value_unknown);
            }
        } else if (rootDeviceData.landarioDevice.equals("smartPlug")) {
            // Smart plug titles are the bare device-type string with no nickname suffix, and the
            // value is shown through the kWh format.
            if (subDeviceData.sort.equals("electricMeter")) {
                mainTextStr = context.getString(R.string.device_smart_plug);
                mainSubTextStr = String.format(context.getString(R.string.electric_meter_kwh_str), subDeviceData.value);
            }
        } else if (rootDeviceData.landarioDevice.equals("smartPlugIR")) {
            if (subDeviceData.sort.equals("electricMeter")) {
                mainTextStr = context.getString(R.string.device_smart_ir);
                mainSubTextStr = String.format(context.getString(R.string.electric_meter_kwh_str), subDeviceData.value);
            }
        }
        holder.mainText.setText(mainTextStr);
        // A graded span takes precedence. builder is set only by the co2 and particulate branches,
        // and those branches leave mainSubTextStr empty.
        if (builder == null) {
            holder.subText.setText(mainSubTextStr);
        } else {
            holder.subText.setText(builder);
        }
    }

    /**
     * Builds the label suffix with the device_name format, using the nickname when it is non-empty
     * and otherwise the raw landarioDevice type string.
     */
    private String getDeviceTitle(RootDeviceData rootDeviceData) {
        String deviceTitle;
        // The null check comes before the length test. A nickname of "" falls back to the type
        // string just as null does.
        if (rootDeviceData.nickName != null && rootDeviceData.nickName.length() > 0) {
            deviceTitle = String.format(context.getString(R.string.device_name), rootDeviceData.nickName);
        } else {
            deviceTitle = String.format(context.getString(R.string.device_name), rootDeviceData.landarioDevice);
        }
        return deviceTitle;
    }
}
