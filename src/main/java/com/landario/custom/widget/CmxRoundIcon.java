/*
 * A round icon with a text label, inflated from cmx_round_icon into this FrameLayout. Attribute
 * constructors read the CmxRoundIcon styleable for icon size, background drawable, text, text
 * color and text size, and apply them to ivIcon and tvText. Setters change the same views later,
 * and setBackground is redirected to the inner icon instead of this frame.
 */
package com.landario.custom.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;

import com.landario.common.CmxUtils;
import com.landario.commonlibrary.R;
import com.landario.commonlibrary.databinding.CmxRoundIconBinding;

public class CmxRoundIcon extends FrameLayout {
    private TypedArray attributes;
    private CmxRoundIconBinding binding;
    private int width, height;
    private Drawable background;
    private String text;
    private float textSize;
    private int textColor;

    public CmxRoundIcon(Context context) {
        super(context);
        inflateLayout();
    }

    private void inflateLayout() {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.cmx_round_icon, null, false);
        this.addView(binding.getRoot());
    }

    /**
     * The View constructor can call setBackground for an android:background attribute before
     * inflateLayout has set binding, so the null check avoids a NullPointerException then. A null
     * drawable is ignored, so this cannot clear the background.
     */
    @Override
    public void setBackground(Drawable background) {
        if(background != null && binding != null)
            binding.ivIcon.setBackground(background);
    }

    public void setText(String text) {
        binding.tvText.setText(text);
    }

    public void setTextColor(int color) {
        binding.tvText.setTextColor(color);
    }

    /**
     * dp goes to pixels first and is passed with the pixel unit, so it is not scaled twice.
     */
    public void setTextSize(int dp) {
        binding.tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, CmxUtils.getPxFromDp(getContext(), dp));
    }


    public void setText(@StringRes int id) {
        binding.tvText.setText(id);
    }

    public void setTextColor(ColorStateList color) {
        binding.tvText.setTextColor(color);
    }


    public CmxRoundIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
        applyAttributes(context, attrs);

    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        attributes = context.obtainStyledAttributes(attrs, R.styleable.CmxRoundIcon);
        width = attributes.getDimensionPixelSize(R.styleable.CmxRoundIcon_width,
                CmxUtils.getPxFromDp(getContext(), 42));
        height = attributes.getDimensionPixelSize(R.styleable.CmxRoundIcon_height,
                CmxUtils.getPxFromDp(getContext(), 42));

        background = attributes.getDrawable(R.styleable.CmxRoundIcon_bg);
        text = attributes.getString(R.styleable.CmxRoundIcon_text);
        textColor = attributes.getColor(R.styleable.CmxRoundIcon_textColor, Color.WHITE);
        // getDimensionPixelSize rounds to whole pixels, and the int is then held in the float
        // field.
        textSize = attributes.getDimensionPixelSize(R.styleable.CmxRoundIcon_textSize,
                CmxUtils.getPxFromDp(getContext(), 15));
        attributes.recycle();

        // LayoutParams here is FrameLayout.LayoutParams; it replaces whatever params ivIcon had,
        // giving 42 by 42 dp when no size is set.
        binding.ivIcon.setLayoutParams(new LayoutParams(width, height));


        // Background and text keep the layout's own values when their attributes are missing.
        if(background != null){
            binding.ivIcon.setBackground(background);
        }
        if(text != null){
            binding.tvText.setText(text);
        }
        binding.tvText.setTextColor(textColor);
        binding.tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

    }

    public CmxRoundIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
        applyAttributes(context, attrs);

    }
}
