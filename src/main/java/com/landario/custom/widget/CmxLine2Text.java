/*
 * Two stacked text lines in a LinearLayout, built from the cmx_line2_text data-binding layout.
 * Constructors inflate first and, when XML attributes are present, applyAttributes reads the
 * CmxLine2Text styleable and applies size, texts, colors and text sizes to the bound views. The
 * setters later change the same views, in String and string-resource forms and with int or
 * ColorStateList colors.
 */
package com.landario.custom.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;

import com.landario.common.CmxUtils;
import com.landario.commonlibrary.R;
import com.landario.commonlibrary.databinding.CmxLine2TextBinding;

public class CmxLine2Text extends LinearLayout {
    private TypedArray attributes;
    private CmxLine2TextBinding binding;
    private int width, height;
    private float topTextSize, bottomTextSize;
    private int topTextColor, bottomTextColor;
    private String topText, bottomText;

    public CmxLine2Text(Context context) {
        super(context);
        inflateLayout();
    }

    /**
     * binding is assigned here, so every other method relies on this running first, as each
     * constructor does.
     */
    private void inflateLayout() {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.cmx_line2_text, null, false);
        this.addView(binding.getRoot());
    }

    /**
     * Takes a string resource id and sets the bottom line, the resource counterpart of
     * setBottomText(String).
     */
    public void seBottomText(@StringRes int id){
        binding.tvBottom.setText(id);
    }

    public void setBottomText(String text) {
        binding.tvBottom.setText(text);
    }

    public void setBottomTextColor(int color) {
        binding.tvBottom.setTextColor(color);
    }

    /**
     * dp is turned into pixels before the call, and the pixel unit stops TextView scaling it a
     * second time.
     */
    public void setBottomTextSize(int dp) {
        binding.tvBottom.setTextSize(TypedValue.COMPLEX_UNIT_PX, CmxUtils.getPxFromDp(getContext(), dp));
    }

    public void setTopText(String text) {
        binding.tvTop.setText(text);
    }

    public void setTopTextColor(int color) {
        binding.tvTop.setTextColor(color);
    }

    public void setTopTextSize(int dp) {
        binding.tvTop.setTextSize(TypedValue.COMPLEX_UNIT_PX, CmxUtils.getPxFromDp(getContext(), dp));
    }

    public void setBottomTextColor(ColorStateList color){
        binding.tvBottom.setTextColor(color);
    }

    public void setTopText(@StringRes int id) {
        binding.tvTop.setText(id);
    }

    public void setTopTextColor(ColorStateList color) {
        binding.tvTop.setTextColor(color);
    }

    /**
     * Only the attribute constructors style the views; the one-argument constructor leaves the
     * layout's own values.
     */
    public CmxLine2Text(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
        applyAttributes(context, attrs);

    }

    /**
     * All attributes are read before recycle. Missing texts leave the layout's text untouched,
     * while colors and sizes fall back to defaults: a 360 by 76 dp box and 19 and 13 dp text.
     */
    private void applyAttributes(Context context, AttributeSet attrs) {
        attributes = context.obtainStyledAttributes(attrs, R.styleable.CmxLine2Text);
        width = attributes.getDimensionPixelSize(R.styleable.CmxLine2Text_width,
                CmxUtils.getPxFromDp(getContext(), 360));
        height = attributes.getDimensionPixelSize(R.styleable.CmxLine2Text_height,
                CmxUtils.getPxFromDp(getContext(), 76));

        topText = attributes.getString(R.styleable.CmxLine2Text_topText);
        topTextColor = attributes.getColor(R.styleable.CmxLine2Text_topTextColor, Color.parseColor("#0c1a3d"));
        // getDimension yields pixels as a float, matching the pixel unit used when the size is
        // applied below.
        topTextSize = attributes.getDimension(R.styleable.CmxLine2Text_topTextSize, CmxUtils.getPxFromDp(getContext(), 19));

        bottomText = attributes.getString(R.styleable.CmxLine2Text_bottomText);
        bottomTextColor = attributes.getColor(R.styleable.CmxLine2Text_bottomTextColor, Color.parseColor("#999ca5"));
        bottomTextSize = attributes.getDimension(R.styleable.CmxLine2Text_bottomTextSize, CmxUtils.getPxFromDp(getContext(), 13));

        attributes.recycle();

        // The cast needs llMain's params to be LinearLayout.LayoutParams from its parent in the
        // layout; otherwise it throws ClassCastException.
        LayoutParams params = (LayoutParams) binding.llMain.getLayoutParams();
        params.width = width;
        params.height = height;

        binding.llMain.setLayoutParams(params); // apply width, height

        if(topText != null){
            binding.tvTop.setText(topText);
        }
        binding.tvTop.setTextColor(topTextColor);
        binding.tvTop.setTextSize(TypedValue.COMPLEX_UNIT_PX, topTextSize);

        if(bottomText != null){
            binding.tvBottom.setText(bottomText);
        }
        binding.tvBottom.setTextColor(bottomTextColor);
        binding.tvBottom.setTextSize(TypedValue.COMPLEX_UNIT_PX, bottomTextSize);

    }

    public CmxLine2Text(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
        applyAttributes(context, attrs);

    }
}
