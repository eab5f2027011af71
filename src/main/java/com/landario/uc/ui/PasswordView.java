/*
 * Shows a four-dot PIN indicator that collects characters one at a time, lighting one dot per
 * character and passing the string to a listener once it reaches four. Callers drive it through
 * add and delete, and call failAction to shake the row; the end of that shake clears the entry
 * through clear. The password string and the dots' selected states stay in step by index, so dot i
 * reflects character i.
 */
package com.landario.uc.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.landario.sample.R;

public class PasswordView extends LinearLayout {

    public interface PasswordListener {
        void actionTextFull(String password);
    }

    /**
     * Matches the four dots built in setupViews; the listener fires only when the length equals
     * this exactly.
     */
    private final int passwordLength = 4;
    private Animation glowAnimation;
    private Animation failAnimation;
    private String password = "";
    private PasswordListener listener = null;

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews();
    }

    private void setupViews() {
        setOrientation(LinearLayout.HORIZONTAL);
        // Each dot is an eighth of the screen width, with a tenth of that as left and right
        // margin, e.g. 1080 px gives 135 px dots and 13 px margins.
        int widthSize = getResources().getDisplayMetrics().widthPixels / 8;
        int margin = (int) (widthSize * 0.1f);
        addView(createDot(widthSize, margin));
        addView(createDot(widthSize, margin));
        addView(createDot(widthSize, margin));
        addView(createDot(widthSize, margin));
        glowAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.uc_call_calling_icon_glow_2);
        // One glow Animation instance is shared by every dot and shortened to 300 ms.
        glowAnimation.setDuration(300);
        failAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.uc_call_calling_zig);
        failAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing waits for the shake to end, so the lit dots stay visible while the row
                // moves.
                PasswordView.this.clear();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private View createDot(int widthSize, int margin) {
        View dot = new View(getContext());
        dot.setBackgroundResource(R.drawable.uc_btn_password_bg_selector);
        LayoutParams param = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        param.width = widthSize;
        param.height = widthSize;
        param.leftMargin = margin;
        param.rightMargin = margin;
        dot.setLayoutParams(param);
        dot.setSelected(false);
        return dot;
    }

    public void add(char value) {
        // The dot at the current length belongs to the incoming character, e.g. with "12" entered
        // dot 2 lights; once all dots are lit, further characters are still appended but light
        // nothing.
        if(getChildCount() > password.length()) {
            getChildAt(password.length()).setSelected(true);
            getChildAt(password.length()).startAnimation(glowAnimation);
        }
        password += value;
        // A fifth or later character takes the length past four, so the listener is not called
        // again until clear resets the string.
        if(password.length() == passwordLength) {
            if(listener != null) {
                listener.actionTextFull(password);
            }
        }
    }

    public void delete() {
        if (password.length() > 0) {
            // After trimming, the new length indexes the removed character's dot, e.g. "123"
            // becomes "12" and dot 2 is unlit; with more characters than dots getChildAt returns
            // null and the exception is caught and printed.
            password = password.substring(0, password.length() - 1);
            try {
                getChildAt(password.length()).setSelected(false);
                getChildAt(password.length()).clearAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void failAction() {
        startAnimation(failAnimation);
    }

    public void clear() {
        // Resets only the entry and the dots; the listener stays registered.
        password = "";
        for(int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
            getChildAt(i).clearAnimation();
        }
    }

    public void setOnPasswordListener(PasswordListener listener) {
        this.listener = listener;
    }
}
