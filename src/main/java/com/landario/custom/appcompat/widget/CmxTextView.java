/*
 * A text view that picks its typeface from the CmxFont fontName attribute when it is inflated with
 * attributes; the constructor without an AttributeSet skips this and keeps the inherited typeface.
 * applyFont reads the attribute, maps it to a font, applies it and then recycles the TypedArray.
 */
package com.landario.custom.appcompat.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.landario.commonlibrary.R;

public class CmxTextView extends AppCompatTextView {

    public CmxTextView(Context context) {
        super(context);
    }

    public CmxTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context,attrs);
    }

    public CmxTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context,attrs);
    }

    private void applyFont(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CmxFont);
        Typeface typeface = null;
        // fontName defaults to 0, the bundled regular Noto Sans CJK KR, and 1 to 4 select other
        // bundled weights. Any value outside 0 to 7 leaves typeface null, which is passed to
        // setTypeface as is.
        switch (typedArray.getInteger(R.styleable.CmxFont_fontName, 0)) {
            case 0: {
                typeface = ResourcesCompat.getFont(context, R.font.noto_sans_cjk_kr_regular);
            }
            break;
            case 1: {
                typeface = ResourcesCompat.getFont(context, R.font.noto_sans_cjk_kr_medium);
            }
            break;
            case 2: {
                typeface = ResourcesCompat.getFont(context, R.font.noto_sans_cjk_kr_light);
            }
            break;
            case 3: {
                typeface = ResourcesCompat.getFont(context, R.font.noto_sans_cjk_kr_thin);
            }
            break;
            case 4: {
                typeface = ResourcesCompat.getFont(context, R.font.noto_sans_cjk_kr_demi_light);
            }
            break;
            case 5: {
                // Values 5 to 7 load a Roboto file from the system fonts directory at runtime; if
                // createFromFile throws, the bundled regular Noto weight is used instead.
                try {
                    typeface = Typeface.createFromFile("/system/fonts/Roboto-Regular.ttf");
                } catch (Exception e) {
                    typeface = ResourcesCompat.getFont(context, R.font.noto_sans_cjk_kr_regular);
                }
            }
            break;
            case 6: {
                try {
                    typeface = Typeface.createFromFile("/system/fonts/Roboto-Medium.ttf");
                } catch (Exception e) {
                    typeface = ResourcesCompat.getFont(context, R.font.noto_sans_cjk_kr_regular);
                }
            }
            break;
            case 7: {
                try {
                    typeface = Typeface.createFromFile("/system/fonts/Roboto-Light.ttf");
                } catch (Exception e) {
                    typeface = ResourcesCompat.getFont(context, R.font.noto_sans_cjk_kr_regular);
                }
            }
            break;
        }
        setTypeface(typeface);

        // Recycling comes after the attribute has been read and applied; the TypedArray must not
        // be used after this call.
        typedArray.recycle();
    }
}
