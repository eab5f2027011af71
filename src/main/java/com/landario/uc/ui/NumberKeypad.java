/*
 * Lays out a two-row numeric keypad of twelve KeypadButtons and forwards each press, as the
 * pressed button's key code, to one registered listener. The constructor builds every row at once;
 * the listener can be set afterwards, and presses made while none is set are dropped.
 */
package com.landario.uc.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class NumberKeypad extends LinearLayout implements View.OnClickListener {

    /**
     * Receives a digit 0 to 9 or KEY_CLEAR or KEY_CLOSE, read from the pressed button's getType.
     */
    public interface KeypadListener {
        void keyEvent(int keyCode);
    }

    /**
     * Holds at most one listener; calling setOnKeypadListener again replaces it, and passing null
     * silences the keypad.
     */
    private KeypadListener keypadListener = null;

    public NumberKeypad(Context context) {
        this(context, null);
    }

    public NumberKeypad(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupLayout();
    }

    public void setOnKeypadListener(KeypadListener listener) {
        keypadListener = listener;
    }

    private void setupLayout() {
        setOrientation(LinearLayout.VERTICAL);
        addRows();
    }

    /**
     * Each row holds five digits followed by one action key, giving six cells per row: 1 to 5 and
     * clear on top, 6 to 9, 0 and close below.
     */
    private void addRows() {
        LinearLayout row1 = createRow();
        row1.addView(createButton(KeypadButton.KEY_1));
        row1.addView(createButton(KeypadButton.KEY_2));
        row1.addView(createButton(KeypadButton.KEY_3));
        row1.addView(createButton(KeypadButton.KEY_4));
        row1.addView(createButton(KeypadButton.KEY_5));
        row1.addView(createButton(KeypadButton.KEY_CLEAR));
        addView(row1);

        LinearLayout row2 = createRow();
        row2.addView(createButton(KeypadButton.KEY_6));
        row2.addView(createButton(KeypadButton.KEY_7));
        row2.addView(createButton(KeypadButton.KEY_8));
        row2.addView(createButton(KeypadButton.KEY_9));
        row2.addView(createButton(KeypadButton.KEY_0));
        row2.addView(createButton(KeypadButton.KEY_CLOSE));
        addView(row2);
    }

    private LinearLayout createRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }

    private KeypadButton createButton(int key) {
        // Six buttons share a row, so each is a square a sixth of the screen width, e.g. 1080 px
        // gives 180 px; integer division can leave a few pixels at the row's end.
        int widthSize = getResources().getDisplayMetrics().widthPixels / 6;
        KeypadButton button = new KeypadButton(getContext(), key, widthSize);
        LayoutParams param = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        param.width = widthSize;
        param.height = widthSize;
        button.setLayoutParams(param);
        // Every button uses this view as its click listener, so onClick tells presses apart by the
        // button's type, not by which view it is.
        button.setOnClickListener(this);
        return button;
    }

    @Override
    public void onClick(View v) {
        // The type check guards the cast if this listener is ever attached to some other view.
        if(v instanceof KeypadButton) {
            KeypadButton keypadButton = (KeypadButton) v;
            if(keypadListener != null) {
                keypadListener.keyEvent(keypadButton.getType());
            }
        }
    }

}
