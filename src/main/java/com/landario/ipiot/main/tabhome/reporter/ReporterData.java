/*
 * Grades CO2 and particulate readings into four air-condition levels, and turns a level into its
 * localized word colored with that level's color. The colors and words are read from resources
 * once, in the constructor. Callers parse a reading with one of the getters and pass the result to
 * getAirConditionText.
 */
package com.landario.ipiot.main.tabhome.reporter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.landario.ipiot.R;

public class ReporterData {

    /**
     * One span instance per grade is created here and attached to every builder made for that
     * grade.
     */
    private ForegroundColorSpan goodColor, normalColor, badColor, veryBadColor, sensorValueColor;

    private String goodText, normalText, badText, veryBadText;

    public ReporterData(Context context) {
        goodColor = new ForegroundColorSpan(context.getResources().getColor(R.color.good));
        normalColor = new ForegroundColorSpan(context.getResources().getColor(R.color.normal));
        badColor = new ForegroundColorSpan(context.getResources().getColor(R.color.bad));
        veryBadColor = new ForegroundColorSpan(context.getResources().getColor(R.color.very_bad));
        sensorValueColor = new ForegroundColorSpan(context.getResources().getColor(R.color.sensor_value));

        goodText = context.getString(R.string.good);
        normalText = context.getString(R.string.normal);
        badText = context.getString(R.string.bad);
        veryBadText = context.getString(R.string.very_bad);
    }

    /**
     * Each grade's upper bound is inclusive. Example: 700 is GOOD, 701 and 1000 are NORMAL, 1500
     * is BAD, and 2001 is VERYBAD.
     */
    public AirCondition getCo2(String value) {
        AirCondition status;

        // The value must be a plain decimal integer. A null value, a blank value, or something
        // like "12.5" makes parseInt throw NumberFormatException.
        int co2 = Integer.parseInt(value);
        if (co2 <= 700) {
            status = AirCondition.GOOD;
        } else if (co2 > 700 && co2 <= 1000) {
            status = AirCondition.NORMAL;
        } else if (co2 > 1000 && co2 <= 2000) {
            status = AirCondition.BAD;
        } else if (co2 > 2000) {
            status = AirCondition.VERYBAD;
        } else {
            status = AirCondition.GOOD;
        }

        return status;
    }

    /**
     * Bounds are 15, 50 and 100. Example: "50" is NORMAL and "51" is BAD.
     */
    public AirCondition getPm10(String value) {
        AirCondition status;
        int pm10 = Integer.parseInt(value);
        if (pm10 <= 15) {
            status = AirCondition.GOOD;
        } else if (pm10 > 15 && pm10 <= 50) {
            status = AirCondition.NORMAL;
        } else if (pm10 > 50 && pm10 <= 100) {
            status = AirCondition.BAD;
        } else if (pm10 > 100) {
            status = AirCondition.VERYBAD;
        } else {
            status = AirCondition.GOOD;
        }

        return status;
    }

    /**
     * Bounds are 15, 35 and 75. Example: "35" is NORMAL, "36" is BAD, and "76" is VERYBAD.
     */
    public AirCondition getPm25(String value) {
        AirCondition status;
        int pm25 = Integer.parseInt(value);

        if (pm25 <= 15) {
            status = AirCondition.GOOD;
        } else if (pm25 > 15 && pm25 <= 35) {
            status = AirCondition.NORMAL;
        } else if (pm25 > 35 && pm25 <= 75) {
            status = AirCondition.BAD;
        } else if (pm25 > 75) {
            status = AirCondition.VERYBAD;
        } else {
            status = AirCondition.GOOD;
        }

        return status;
    }

    /**
     * Bounds are 30, 80 and 150. Example: "80" is NORMAL and "151" is VERYBAD.
     */
    public AirCondition getPm100(String value) {
        AirCondition status;

        int pm100 = Integer.parseInt(value);
        if (pm100 <= 30) {
            status = AirCondition.GOOD;
        } else if (pm100 > 30 && pm100 <= 80) {
            status = AirCondition.NORMAL;
        } else if (pm100 > 80 && pm100 <= 150) {
            status = AirCondition.BAD;
        } else if (pm100 > 150) {
            status = AirCondition.VERYBAD;
        } else {
            status = AirCondition.GOOD;
        }

        return status;
    }

    /**
     * Returns a fresh builder that holds only the grade word, with its color span covering the
     * whole word.
     */
    public SpannableStringBuilder getAirConditionText(ReporterData.AirCondition airCondition) {
        SpannableStringBuilder builder;
        switch (airCondition) {
            case GOOD:
                builder = new SpannableStringBuilder(goodText);
                // With EXCLUSIVE_EXCLUSIVE, text added later at either end of the builder does not
                // take on the color.
                builder.setSpan(goodColor, 0, goodText.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                return builder;
            case NORMAL:
                builder = new SpannableStringBuilder(normalText);
                builder.setSpan(normalColor, 0, normalText.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                return builder;
            case BAD:
                builder = new SpannableStringBuilder(badText);
                builder.setSpan(badColor, 0, badText.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                return builder;
            case VERYBAD:
                builder = new SpannableStringBuilder(veryBadText);
                builder.setSpan(veryBadColor, 0, veryBadText.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                return builder;
            // Any constant not listed above is rendered as GOOD.
            default:
                builder = new SpannableStringBuilder(goodText);
                builder.setSpan(goodColor, 0, goodText.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                return builder;
        }
    }

    public enum AirCondition {GOOD, NORMAL, BAD, VERYBAD}
}
