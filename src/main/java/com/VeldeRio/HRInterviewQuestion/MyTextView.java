/*
 * Text view that sets a single asset font in every constructor, so views created in code and views
 * inflated from layout XML look the same.
 */
package com.VeldeRio.HRInterviewQuestion;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MyTextView extends AppCompatTextView {
    public MyTextView(Context context) {
        super(context);
        applyFont();
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont();
    }

    /**
     * Builds a new Typeface from assets on each call and requests bold style; createFromAsset
     * throws if the file is missing from assets.
     */
    public void applyFont() {
        setTypeface(Typeface.createFromAsset(getContext().getAssets(),
                "Quicksand-Light.otf"), Typeface.BOLD);
    }
}
