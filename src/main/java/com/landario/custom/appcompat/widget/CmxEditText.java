/*
 * An edit text that shows a clear icon at its right edge while it has focus and holds text, and
 * empties the field when that icon is tapped. It registers itself as its own focus, touch and text
 * listener. The overridden listener setters only store the caller's listeners, and the focus and
 * touch handlers forward events to them.
 */
package com.landario.custom.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.landario.commonlibrary.R;

public class CmxEditText extends AppCompatEditText implements TextWatcher, View.OnFocusChangeListener, View.OnTouchListener {
    private Drawable clearIcon;
    private View.OnFocusChangeListener focusListener;
    private View.OnTouchListener touchListener;

    /**
     * Constructor for CmxEditText
     *
     * @param context Context
     */
    public CmxEditText(Context context) {
        super(context);

        // Only this constructor applies the bundled regular font; the attribute constructors keep
        // the typeface from XML or style.
        initFont(context);
        initView();
    }

    public CmxEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CmxEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The tint follows the hint text colors, and the bounds are 10 px smaller each way, so a
        // 48 by 48 drawable is drawn at 38 by 38.
        clearIcon = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), R.drawable.btn_inputbox_cancel_n));
        DrawableCompat.setTintList(clearIcon, getHintTextColors());
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth() - 10, clearIcon.getIntrinsicHeight() - 10);

        setClearIconVisible(false);

        // super is needed here because the overridden setters only store a listener and would
        // never attach this view.
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus)
            setClearIconVisible(getText().length() > 0);
        else
            setClearIconVisible(false);

        if (focusListener != null)
            focusListener.onFocusChange(view, hasFocus);
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // The icon changes only while focused, so text set from code on an unfocused field leaves
        // it hidden.
        if (isFocused()) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        final int x = (int) motionEvent.getX();
        // The hit zone uses the intrinsic width, not the smaller bounds: with width 600, right
        // padding 20 and intrinsic width 48, any x above 532 counts. Every event in that zone is
        // consumed, so the caller's touch listener never sees it, and only ACTION_UP clears the
        // error and the text.
        if (clearIcon.isVisible() && x > getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth()) {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                setError(null);
                setText(null);
            }
            return true;
        }
        if (touchListener != null)
            return touchListener.onTouch(view, motionEvent);
        else
            return false;
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener listener) {
        focusListener = listener;
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener listener) {
        touchListener = listener;
    }

    private void setClearIconVisible(boolean visible) {
        clearIcon.setVisible(visible, false);
        // Passing null for left, top and bottom removes any other compound drawables, leaving only
        // the clear icon or nothing.
        setCompoundDrawables(null, null, visible ? clearIcon : null, null);
    }

    private void initFont(Context context){
        setTypeface(ResourcesCompat.getFont(context, R.font.noto_sans_cjk_kr_regular));
    }
}
