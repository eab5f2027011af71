/*
 * Preference subclass whose three constructors and two overrides only call the androidx Preference
 * versions, so it behaves as a plain Preference.
 */
package com.landario.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

public class CmxPreferenceText extends Preference {
    public CmxPreferenceText(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
    }

    @Override
    public void setLayoutResource(int layoutResId) {
        super.setLayoutResource(layoutResId);
    }

    /**
     * This is the two-argument form used when the preference is declared in an XML preference
     * hierarchy.
     */
    public CmxPreferenceText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CmxPreferenceText(Context context) {
        super(context);
    }

}
