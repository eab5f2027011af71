/*
 * A ViewPager whose finger swiping stays off until setSwipe(true) is called. While it is off, both
 * touch hooks return false, so the pager neither takes over nor handles drag gestures.
 */
package com.landario.custom.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CmxViewPager extends ViewPager {

    private boolean isSwipeEnabled = false;

    public CmxViewPager(Context context) {
        super(context);
    }

    public CmxViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The short-circuit keeps super from ever seeing the event while swiping is off.
        return isSwipeEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return isSwipeEnabled && super.onTouchEvent(event);
    }

    public void setSwipe(boolean swipe) {
        isSwipeEnabled = swipe;
    }
}
