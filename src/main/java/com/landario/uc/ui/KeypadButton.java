/*
 * Builds one square keypad key: codes 0 to 9 get a white text label, the clear and close codes get
 * an icon, and any other code is stored as KEY_NON with no content. The size passed in sets the
 * label's text size and the icon's padding, and getType hands the stored code back to whoever
 * handles the click.
 */
package com.landario.uc.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.landario.sample.R;
import com.landario.uc.Log;

public class KeypadButton extends FrameLayout {

    /**
     * Marker for codes outside the digit and action set; setupKey stores it in place of the
     * requested code.
     */
    public final static int KEY_NON = -999;
    public final static int KEY_1 = 1;
    public final static int KEY_2 = 2;
    public final static int KEY_3 = 3;
    public final static int KEY_4 = 4;
    public final static int KEY_5 = 5;
    public final static int KEY_6 = 6;
    public final static int KEY_7 = 7;
    public final static int KEY_8 = 8;
    public final static int KEY_9 = 9;
    public final static int KEY_0 = 0;
    /**
     * Action keys use negative codes so they cannot collide with the digits 0 to 9, whose codes
     * equal their own label text.
     */
    public final static int KEY_CLEAR = -1;
    public final static int KEY_CLOSE = -2;

    private int type;

    public KeypadButton(Context context, int keyCode, int size) {
        super(context);
        setupKey(keyCode, size);
    }

    private void setupKey(int key, int size) {
        type = key;
        setBackgroundResource(R.drawable.uc_btn_keypad_bg_selector);
        switch (key) {
            case KEY_0:
            case KEY_1:
            case KEY_2:
            case KEY_3:
            case KEY_4:
            case KEY_5:
            case KEY_6:
            case KEY_7:
            case KEY_8:
            case KEY_9:
                addLabel(String.valueOf(key), size);
                break;
            case KEY_CLEAR:
                addIcon(R.drawable.uc_call_keypad_clear, size);
                break;
            case KEY_CLOSE:
                addIcon(R.drawable.uc_call_keypad_close, size);
                break;
            // An unknown code leaves the button with only its background and makes getType report
            // KEY_NON.
            default:
                type = KEY_NON;
        }
    }

    public int getType() {
        return type;
    }

    private void addLabel(String text, int size) {
        TextView label = new TextView(getContext());
        label.setText(text);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        // Text size is a fifth of the button edge, e.g. a 180 px button gets setTextSize(36),
        // which TextView reads as scaled pixels.
        label.setTextSize(size * 0.2f);

        // Loading a font from a fixed system path throws if the file cannot be read; the label
        // then keeps its default typeface and only the exception text is passed to Log.e.
        try
        {
            label.setTypeface(Typeface.createFromFile("/system/fonts/Roboto-Light.ttf"));
        }
        catch(Exception exc)
        {
            Log.e(exc.toString());
        }

        addView(label);
    }

    private void addIcon(int iconId, int size) {
        // Icons are inset by a fifth of the edge on every side, e.g. 36 px for a 180 px button.
        int padding = (int) (size * 0.2f);
        setPadding(padding, padding, padding, padding);

        ImageView imageView = new ImageView(getContext());
        imageView.setBackgroundResource(iconId);
        // setForegroundGravity is only called from API level 23 on.
        if (Build.VERSION.SDK_INT >= 23) {
            imageView.setForegroundGravity(Gravity.CENTER);
        }
        addView(imageView);
    }
}
