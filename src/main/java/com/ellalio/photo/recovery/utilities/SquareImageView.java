/*
 * Forces every instance to measure as a square of side cellWidth, whatever size the parent allows.
 * cellWidth is a static value taken from ImageDirectoryActivity.SCR_WIDTH when the class loads, so
 * all instances share one side length.
 */
package com.ellalio.photo.recovery.utilities;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.ellalio.photo.recovery.userinterface.ImageDirectoryActivity;

public class SquareImageView extends RelativeLayout {

    public static int measuredCellWidth = 0;

    /**
     * Computed once when the class is initialized, so SCR_WIDTH must already be set by then; for
     * SCR_WIDTH 1080 this gives 540 - 50 = 490.
     */
    public static int cellWidth=(ImageDirectoryActivity.SCR_WIDTH/2) - (40+10);


    public SquareImageView(Context context, int val)
    {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Parent specs are ignored: RelativeLayout measures its children inside an exact cellWidth
        // square and keeps that size.
        int squareSpec = View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY);
        super.onMeasure(squareSpec, squareSpec);
        }


}
