/*
 * Builds a toolbar row from the cmx_account_toolbar data-binding layout, with a top and a bottom
 * text line, an icon and a settings button. Each constructor inflates the layout first. When XML
 * attributes are given, applyAttributes then reads them and writes size, texts, colors and text
 * sizes into the bound views. The public setters change the same bound views later at run time, so
 * they work only after inflation, which every constructor does.
 */
package com.landario.custom.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;

import com.landario.common.CmxUtils;
import com.landario.commonlibrary.R;
import com.landario.commonlibrary.databinding.CmxAccountToolbarBinding;

public class CmxAccountToolbar extends LinearLayout {
    private TypedArray attributes;
    private CmxAccountToolbarBinding binding;
    private int width, height;
    private float topTextSize, bottomTextSize;
    private int topTextColor, bottomTextColor;
    private String topText, bottomText;
    /**
     * Fill colors picked by index in setIconTextColor; the array holds five entries, so valid
     * indexes are 0 through 4.
     */
    private static final int[] iconColors = new int[] { -8024580, -10242305, -158127, -8198448,
            -10911 };


    public CmxAccountToolbar(Context context) {
        super(context);
        inflateLayout();
    }

    /**
     * Inflates with a null parent and attachToRoot false, then adds the root as this layout's
     * child; binding must be set before any setter or applyAttributes touches the views.
     */
    private void inflateLayout() {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.cmx_account_toolbar, null, false);
        this.addView(binding.getRoot());
    }

    public void setBottomText(String text) {
        binding.tvBottom.setText(text);
    }

    public void setBottomTextColor(int color) {
        binding.tvBottom.setTextColor(color);
    }

    /**
     * The dp value is converted to pixels first and passed with the pixel unit, so TextView does
     * no further scaling.
     */
    public void setBottomTextSize(int dp) {
        binding.tvBottom.setTextSize(TypedValue.COMPLEX_UNIT_PX, CmxUtils.getPxFromDp(getContext(), dp));
    }

    public void setIconBackground(Drawable background) {
        binding.flIcon.setBackground(background);
    }

    public void setIconText(String text) {
        binding.flIcon.setText(text);
    }

    /**
     * The argument is an index into iconColors, not a color; the icon gets a fresh oval whose
     * paint is replaced by that color through SRC mode, and an index outside 0 to 4 throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setIconTextColor(int color) {
        ShapeDrawable biggerCircle = new ShapeDrawable(new OvalShape());

        biggerCircle.setColorFilter(iconColors[color], PorterDuff.Mode.SRC);
        binding.flIcon.setBackground(biggerCircle);
    }

    public void setIconTextSize(int dp) {
        binding.flIcon.setTextSize(dp);
    }

    public void setOnSettingClickListener(OnClickListener listener) {
        binding.ivSetting.setOnClickListener(listener);
    }

    public void setOnToolbarClickListener(OnClickListener listener) {
        binding.cmxToolbar.setOnClickListener(listener);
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

    public void setBottomText(@StringRes int id) {
        binding.tvBottom.setText(id);
    }

    public void setBottomTextColor(ColorStateList color) {
        binding.tvBottom.setTextColor(color);
    }

    public void setIconText(@StringRes int id) {
        binding.flIcon.setText(id);
    }

    public void setTopText(@StringRes int id) {
        binding.tvTop.setText(id);
    }

    public void setTopTextColor(ColorStateList color) {
        binding.tvTop.setTextColor(color);
    }

    /**
     * Inflation must come before applyAttributes, which writes straight into the bound views.
     */
    public CmxAccountToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
        applyAttributes(context, attrs);

    }

    /**
     * Reads every attribute before recycle, then sizes llToolbar and styles both text lines; text
     * is set only when its attribute exists, while colors and sizes always get a value because
     * each read has a default.
     */
    private void applyAttributes(Context context, AttributeSet attrs) {
        attributes = context.obtainStyledAttributes(attrs, R.styleable.CmxAccountToolbar);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;

        // Width falls back to the full display width in pixels, e.g. 1080 on a 1080-pixel-wide
        // screen when no width attribute is set.
        width = attributes.getDimensionPixelSize(R.styleable.CmxAccountToolbar_width, screenWidth);
        height = attributes.getDimensionPixelSize(R.styleable.CmxAccountToolbar_height,
                CmxUtils.getPxFromDp(getContext(), 76));

        topText = attributes.getString(R.styleable.CmxAccountToolbar_tbTopText);
        topTextColor = attributes.getColor(R.styleable.CmxAccountToolbar_tbTopTextColor, Color.parseColor("#0c1a3d"));
        // getDimension returns pixels, and the 19 dp default is converted to pixels too, so both
        // paths match the pixel unit used below.
        topTextSize = attributes.getDimension(R.styleable.CmxAccountToolbar_tbTopTextSize,
                CmxUtils.getPxFromDp(getContext(), 19));

        bottomText = attributes.getString(R.styleable.CmxAccountToolbar_tbBottomText);
        bottomTextColor = attributes.getColor(R.styleable.CmxAccountToolbar_tbBottomTextColor, Color.parseColor("#999ca5"));
        bottomTextSize = attributes.getDimension(R.styleable.CmxAccountToolbar_tbBottomTextSize,
                CmxUtils.getPxFromDp(getContext(), 13));

        attributes.getDrawable(R.styleable.CmxAccountToolbar_tbIconBackground);
        // No lookups may follow recycle, so every read stays above this line.
        attributes.recycle();

        // The cast assumes llToolbar's layout params are LinearLayout.LayoutParams from its parent
        // in the inflated layout; any other type throws ClassCastException.
        LayoutParams params = (LayoutParams) binding.llToolbar.getLayoutParams();
        params.width = width;
        params.height = height;

        binding.llToolbar.setLayoutParams(params); // apply width, height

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


    public CmxAccountToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
        applyAttributes(context, attrs);

    }

}
