/*
 * Animates a view inside a FrameLayout by interpolating its left and top margins, width and height
 * between two sets of layout params, rewriting the view's own params on each frame.
 */
package com.landario.uc.ui.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

import com.landario.uc.Log;

public class LayoutParamsAnimation extends Animation {

    private FrameLayout.LayoutParams endParams, startParams;
    private View view;

    public LayoutParamsAnimation(View view,
                                 FrameLayout.LayoutParams startParams, FrameLayout.LayoutParams endParams) {
        this.view = view;
        this.startParams = startParams;
        this.endParams = endParams;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        try {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            // Each field is computed as start - (start - end) * t and truncated to int. For
            // example, width 100 to 300 at t = 0.5 gives 100 - (-200) * 0.5 = 200.
            layoutParams.leftMargin =
                    (int) (startParams.leftMargin - (startParams.leftMargin - endParams.leftMargin) * interpolatedTime);
            layoutParams.topMargin =
                    (int) (startParams.topMargin - (startParams.topMargin - endParams.topMargin) * interpolatedTime);
            layoutParams.width =
                    (int) (startParams.width - (startParams.width - endParams.width) * interpolatedTime);
            layoutParams.height =
                    (int) (startParams.height - (startParams.height - endParams.height) * interpolatedTime);

            // Setting the params again requests a new layout, so the change shows on each frame.
            view.setLayoutParams(layoutParams);
        } catch(ClassCastException e) {
            Log.e(e);
        }
    }
}
