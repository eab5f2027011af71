/*
 * Turns raw sensor readings into the display strings used by both reporter view holders: device
 * titles, detected/undetected and open/closed wording, unit-formatted values, and colored
 * air-quality grades. A graded reading goes through two steps: a level method parses the integer
 * and maps it to an AirQualityLevel, then levelText wraps the matching localized word in that
 * grade's color span. Colors and grade words are read from resources once in the constructor and
 * reused on every call. Devices with several sub-sensor sorts get their title and value as a
 * two-element list from the build methods.
 */
package com.landario.iphomeiot.main.tabhome.reporter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.landario.common.Log;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.data.SubDeviceData;

import java.util.ArrayList;

class SensorTextFormatter {

    /**
     * Four grades, best to worst; levelText maps each one to its own color span and word.
     */
    enum AirQualityLevel {
        GOOD,
        NORMAL,
        BAD,
        VERYBAD
    }

    private Context context;
    /**
     * One span instance per grade, attached to every builder that levelText returns for that
     * grade.
     */
    private ForegroundColorSpan goodSpan, normalSpan, badSpan, veryBadSpan;
    private ForegroundColorSpan valueSpan;
    private String goodText, normalText, badText, veryBadText;

    SensorTextFormatter(Context context) {
        this.context = context;
        goodSpan = new ForegroundColorSpan(this.context.getResources().getColor(R.color.good));
        normalSpan = new ForegroundColorSpan(this.context.getResources().getColor(R.color.normal));
        badSpan = new ForegroundColorSpan(this.context.getResources().getColor(R.color.bad));
        veryBadSpan = new ForegroundColorSpan(this.context.getResources().getColor(R.color.very_bad));
        valueSpan = new ForegroundColorSpan(this.context.getResources().getColor(R.color.sensor_value));

        goodText = this.context.getString(R.string.good);
        normalText = this.context.getString(R.string.normal);
        badText = this.context.getString(R.string.bad);
        veryBadText = this.context.getString(R.string.very_bad);
    }

    /**
     * Parses the value as an int, so a null or non-integer string throws NumberFormatException out
     * to the caller. Bands: at most 500 is GOOD, 501 to 1000 NORMAL, 1001 to 2000 BAD, and above
     * 2000 VERYBAD.
     */
    AirQualityLevel co2Level(String value) {
        int co2 = Integer.parseInt(value);

        if (co2 <= 500) {
            return AirQualityLevel.GOOD;
        } else if (co2 <= 1000) {
            return AirQualityLevel.NORMAL;
        } else if (co2 <= 2000) {
            return AirQualityLevel.BAD;
        } else if (co2 > 2000) {
            return AirQualityLevel.VERYBAD;
        }

        return AirQualityLevel.NORMAL;
    }

    /**
     * Parses the value as an int, like co2Level; for example 30 gives NORMAL, 80 gives BAD and 120
     * gives VERYBAD.
     */
    AirQualityLevel pm10Level(String value) {
        int pm10 = Integer.parseInt(value);

        if (pm10 <= 15) {
            return AirQualityLevel.GOOD;
        } else if (pm10 > 16 && pm10 <= 50) {
            return AirQualityLevel.NORMAL;
        } else if (pm10 > 50 && pm10 <= 100) {
            return AirQualityLevel.BAD;
        } else if (pm10 > 100) {
            return AirQualityLevel.VERYBAD;
        }

        return AirQualityLevel.NORMAL;
    }

    /**
     * Bands: at most 15 is GOOD, up to 35 NORMAL, up to 75 BAD, and above 75 VERYBAD; for example
     * 40 gives BAD.
     */
    AirQualityLevel pm25Level(String value) {
        int pm25 = Integer.parseInt(value);

        if (pm25 <= 15) {
            return AirQualityLevel.GOOD;
        } else if (pm25 <= 35) {
            return AirQualityLevel.NORMAL;
        } else if (pm25 <= 75) {
            return AirQualityLevel.BAD;
        } else if (pm25 > 75) {
            return AirQualityLevel.VERYBAD;
        }

        return AirQualityLevel.NORMAL;
    }

    /**
     * The limits 30, 80 and 150 separate GOOD, NORMAL, BAD and VERYBAD; for example 151 gives
     * VERYBAD.
     */
    AirQualityLevel pm100Level(String value) {
        int pm100 = Integer.parseInt(value);

        if (pm100 <= 30) {
            return AirQualityLevel.GOOD;
        } else if (pm100 <= 80) {
            return AirQualityLevel.NORMAL;
        } else if (pm100 <= 150) {
            return AirQualityLevel.BAD;
        } else if (pm100 > 150) {
            return AirQualityLevel.VERYBAD;
        }

        return AirQualityLevel.NORMAL;
    }

    /**
     * The limits 1499, 1841 and 2077 separate the grades; for example 1500 is NORMAL and 2078 is
     * VERYBAD.
     */
    AirQualityLevel vocLevel(String value) {
        int voc = Integer.parseInt(value);

        if (voc <= 1499) {
            return AirQualityLevel.GOOD;
        } else if (voc <= 1841) {
            return AirQualityLevel.NORMAL;
        } else if (voc <= 2077) {
            return AirQualityLevel.BAD;
        } else if (voc > 2077) {
            return AirQualityLevel.VERYBAD;
        }

        return AirQualityLevel.NORMAL;
    }

    /**
     * Returns a new builder on each call, with the grade's color covering the whole word.
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted at either end. A
     * null level throws NullPointerException from the switch.
     */
    SpannableStringBuilder levelText(AirQualityLevel level) {
        switch(level) {
            case GOOD: {
                SpannableStringBuilder builder = new SpannableStringBuilder(goodText);
                builder.setSpan(goodSpan, 0, goodText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                return builder;
            }
            case NORMAL: {
                SpannableStringBuilder builder = new SpannableStringBuilder(normalText);
                builder.setSpan(normalSpan, 0, normalText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                return builder;
            }
            case BAD: {
                SpannableStringBuilder builder = new SpannableStringBuilder(badText);
                builder.setSpan(badSpan, 0, badText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                return builder;
            }
            case VERYBAD: {
                SpannableStringBuilder builder = new SpannableStringBuilder(veryBadText);
                builder.setSpan(veryBadSpan, 0, veryBadText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                return builder;
            }
            default: {
                SpannableStringBuilder builder = new SpannableStringBuilder(goodText);
                builder.setSpan(goodSpan, 0, goodText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                return builder;
            }
        }
    }

    /**
     * Fills the device_name pattern with the nickname, or with the landarioDevice type string when
     * the nickname is null or empty; callers put a sort label in front of this text.
     */
    String deviceNameText(RootDeviceData rootDeviceData) {
        return TextUtils.isEmpty(rootDeviceData.nickName) ?
                String.format(context.getString(R.string.device_name), rootDeviceData.landarioDevice) :
                String.format(context.getString(R.string.device_name), rootDeviceData.nickName);
    }

    /**
     * Scales an integer reading by 10 to the power of precision: precision "2" and value "12345"
     * give 123.45, returned as "123.45". A precision of zero or below returns value unchanged. So
     * does a precision or value that isn't an integer, such as null or "12.5", after the parse
     * failure is logged.
     */
    String applyPrecision(String precision, String value) {
        try {
            int precisionInt = Integer.parseInt(precision);

            if (precisionInt > 0) {
                int valueInt = Integer.parseInt(value);
                int pow = (int) Math.pow(10, precisionInt);
                // Dividing as double keeps the fractional digits, which integer division would
                // drop.
                double calc = valueInt / (double) pow;

                try {
                    return String.format("%s", calc);
                } catch (NumberFormatException |NullPointerException e) {
                    Log.e(e);
                }
            }
        } catch (NumberFormatException |NullPointerException e) {
            Log.e(e);
        }

        return value;
    }

    /**
     * A null or empty value maps to unknown, exactly "detected" maps to detected, and any other
     * string maps to undetected.
     */
    String valueText(SubDeviceData subDeviceData) {
        String strValue;

        if (TextUtils.isEmpty(subDeviceData.value)) {
            strValue = context.getString(R.string.sub_device_value_unknown);
        } else if (subDeviceData.value.equals("detected")) {
            strValue = context.getString(R.string.sub_device_value_detect);
        } else {
            strValue = context.getString(R.string.sub_device_value_undetect);
        }

        return strValue;
    }

    /**
     * Always returns two entries, title then value; a sort other than humidity, airTemperature or
     * motion yields two empty strings.
     */
    ArrayList<String> buildDetectTexts(RootDeviceData rootDeviceData, SubDeviceData subDeviceData) {
        String top = "";
        String bottom = "";

        if (subDeviceData.sort.equals("humidity")) {
            top = context.getString(R.string.device_air_quality_humidity) + deviceNameText(rootDeviceData);
            bottom = String.format(context.getString(R.string.percent_str), subDeviceData.value);
        } else if (subDeviceData.sort.equals("airTemperature")) {
            top = context.getString(R.string.device_air_quality_temp) + deviceNameText(rootDeviceData);
            bottom = String.format(context.getString(R.string.celsius_str), subDeviceData.value);
        } else if (subDeviceData.sort.equals("motion")) {
            top = context.getString(R.string.device_value_motion) + deviceNameText(rootDeviceData);
            bottom = subDeviceData.value.equals("detected") ? context.getString(R.string.sub_device_value_detect) : context.getString(R.string.sub_device_value_undetect);
        }

        ArrayList<String> list = new ArrayList<>(2);
        list.add(top);
        list.add(bottom);

        return list;
    }

    /**
     * Same rules as valueText, but "detected" is worded as open and any other non-empty value as
     * closed.
     */
    String doorValueText(SubDeviceData subDeviceData) {
        String strValue;

        if (TextUtils.isEmpty(subDeviceData.value)) {
            strValue = context.getString(R.string.sub_device_value_unknown);
        } else if (subDeviceData.value.equals("detected")) {
            strValue = context.getString(R.string.device_value_open);
        } else {
            strValue = context.getString(R.string.device_value_close);
        }

        return strValue;
    }

    /**
     * Picks the label and unit by meter sort: electricMeter uses watt_str, heatMeter uses
     * kwatt_str, and the gas, warm and water meters use volume_flow_rate_str. An empty value reads
     * as unknown. Any other value goes through applyPrecision first, so value "1500" with
     * precision "1" shows 150.0 in the unit pattern.
     */
    ArrayList<String> buildMeteringTexts(RootDeviceData rootDeviceData, SubDeviceData subDeviceData) {
        String top = "";
        String bottom = "";

        if (subDeviceData.sort.equals("electricMeter")) {
            top = context.getString(R.string.device_smart_metering_eletric) + deviceNameText(rootDeviceData);
            if (TextUtils.isEmpty(subDeviceData.value)) {
                bottom = context.getString(R.string.sub_device_value_unknown);
            } else {
                String applyValue = applyPrecision(subDeviceData.precision, subDeviceData.value);
                bottom = String.format(context.getString(R.string.watt_str), applyValue);
            }
        } else if (subDeviceData.sort.equals("gasMeter")) {
            top = context.getString(R.string.device_smart_metering_gas) + deviceNameText(rootDeviceData);
            if (TextUtils.isEmpty(subDeviceData.value)) {
                bottom = context.getString(R.string.sub_device_value_unknown);
            } else {
                String applyValue = applyPrecision(subDeviceData.precision, subDeviceData.value);
                bottom = String.format(context.getString(R.string.volume_flow_rate_str), applyValue);
            }
        } else if (subDeviceData.sort.equals("heatMeter")) {
            top = context.getString(R.string.device_smart_metering_heat) + deviceNameText(rootDeviceData);
            if (TextUtils.isEmpty(subDeviceData.value)) {
                bottom = context.getString(R.string.sub_device_value_unknown);
            } else {
                String applyValue = applyPrecision(subDeviceData.precision, subDeviceData.value);
                bottom = String.format(context.getString(R.string.kwatt_str), applyValue);
            }
        } else if (subDeviceData.sort.equals("warmMeter")) {
            top = context.getString(R.string.device_smart_metering_hotwater) + deviceNameText(rootDeviceData);
            if (TextUtils.isEmpty(subDeviceData.value)) {
                bottom = context.getString(R.string.sub_device_value_unknown);
            } else {
                String applyValue = applyPrecision(subDeviceData.precision, subDeviceData.value);
                bottom = String.format(context.getString(R.string.volume_flow_rate_str), applyValue);
            }
        } else if (subDeviceData.sort.equals("waterMeter")) {
            top = context.getString(R.string.device_smart_metering_water) + deviceNameText(rootDeviceData);
            if (TextUtils.isEmpty(subDeviceData.value)) {
                bottom = context.getString(R.string.sub_device_value_unknown);
            } else {
                String applyValue = applyPrecision(subDeviceData.precision, subDeviceData.value);
                bottom = String.format(context.getString(R.string.volume_flow_rate_str), applyValue);
            }
        }

        ArrayList<String> list = new ArrayList<>(2);
        list.add(top);
        list.add(bottom);

        return list;
    }

    /**
     * Returns the formatted kWh string only for the electricMeter sort, and an empty string for
     * every other sort.
     */
    String electricMeterKwh(SubDeviceData subDeviceData){
        String kwh = "";
        if (subDeviceData.sort.equals("electricMeter")){
            kwh = String.format(context.getString(R.string.electric_meter_kwh_str), subDeviceData.value);
        }
        return kwh;
    }

    /**
     * Gives the same output as electricMeterKwh for the same sub-device.
     */
    String electricMeterIrKwh(SubDeviceData subDeviceData){
        String kwh = "";
        if (subDeviceData.sort.equals("electricMeter")){
            kwh = String.format(context.getString(R.string.electric_meter_kwh_str), subDeviceData.value);
        }
        return kwh;
    }

    /**
     * Same two-entry contract as buildDetectTexts, but it covers only humidity and airTemperature.
     */
    ArrayList<String> buildTemperatureHumidityTexts(RootDeviceData rootDeviceData, SubDeviceData subDeviceData){
        String top = "";
        String bottom = "";

        if (subDeviceData.sort.equals("humidity")) {
            top = context.getString(R.string.device_air_quality_humidity) + deviceNameText(rootDeviceData);
            bottom = String.format(context.getString(R.string.percent_str), subDeviceData.value);
        } else if (subDeviceData.sort.equals("airTemperature")) {
            top = context.getString(R.string.device_air_quality_temp) + deviceNameText(rootDeviceData);
            bottom = String.format(context.getString(R.string.celsius_str), subDeviceData.value);
        }

        ArrayList<String> list = new ArrayList<>(2);
        list.add(top);
        list.add(bottom);

        return list;
    }

}
