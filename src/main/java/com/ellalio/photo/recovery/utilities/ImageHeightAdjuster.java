/*
 * Lays out its children in a square whose side is the width it is given. It also publishes that
 * width less 10 pixels in the static CellWidth for other code to read.
 */
package com.ellalio.photo.recovery.utilities;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ImageHeightAdjuster extends LinearLayout {

    /**
     * Shared by all instances and holds the value from the most recent measure; it stays 0 until
     * one is measured.
     */
    public static int  CellWidth=0;

    public ImageHeightAdjuster(Context context) {
        super(context);
    }

    public ImageHeightAdjuster(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageHeightAdjuster(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    // Measures as a square using the width for both dimensions
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec for both dimensions gives the children the same limit across and
        // down.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
        CellWidth = getMeasuredWidth()-10;
    }


}
