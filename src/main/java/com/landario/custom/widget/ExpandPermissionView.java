package com.landario.custom.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Expandable row of the permission screen: a title line with an arrow, and a description shown
 * or hidden by tapping the title line. The texts come from android:title and android:summary.
 */
public class ExpandPermissionView extends LinearLayout {
    // Must stay in ascending id order for obtainStyledAttributes.
    private static final int[] ATTRS = {android.R.attr.title, android.R.attr.summary};

    private TextView tvTitle;
    private TextView tvArrow;
    private TextView tvDescription;

    public ExpandPermissionView(Context context) {
        super(context);
        inflateLayout(null);
    }

    public ExpandPermissionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(attrs);
    }

    public ExpandPermissionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(attrs);
    }

    private void inflateLayout(AttributeSet attrs) {
        Context context = getContext();
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        setOrientation(VERTICAL);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(padding, padding, padding, padding);

        tvTitle = new TextView(context);
        tvTitle.setTextSize(16);
        tvTitle.setTextColor(Color.parseColor("#0c1a3d"));
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        header.addView(tvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        tvArrow = new TextView(context);
        tvArrow.setTextSize(14);
        tvArrow.setTextColor(Color.parseColor("#999ca5"));
        header.addView(tvArrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tvDescription = new TextView(context);
        tvDescription.setTextSize(13);
        tvDescription.setTextColor(Color.parseColor("#5c6270"));
        tvDescription.setPadding(padding, 0, padding, padding);

        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(tvDescription, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
            tvTitle.setText(a.getText(0));
            tvDescription.setText(a.getText(1));
            a.recycle();
        }

        // Starts folded; each tap on the title line flips it.
        setExpanded(false);
        header.setOnClickListener(v -> setExpanded(tvDescription.getVisibility() != View.VISIBLE));
    }

    private void setExpanded(boolean expanded) {
        tvDescription.setVisibility(expanded ? View.VISIBLE : View.GONE);
        tvArrow.setText(expanded ? "\u25B2" : "\u25BC");
    }
}
