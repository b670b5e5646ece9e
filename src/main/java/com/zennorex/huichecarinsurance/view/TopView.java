/*
 * A plain view whose layout height is reset to the status bar height each time it is measured.
 */
package com.zennorex.huichecarinsurance.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.common.StatusBarUtils;

public class TopView extends View {

    public TopView(Context context) {
        this(context, null);
    }

    public TopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Layout params are present only once the view has a parent, and setLayoutParams requests
        // a new layout so the next pass measures with the new height.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(getContext());
        setLayoutParams(layoutParams);
    }
}
