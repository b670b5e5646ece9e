/*
 * Extends the platform horizontal scroll view only to pass scroll position changes to an outside
 * listener, along with the view itself and the new and previous offsets.
 */
package com.zennorex.huichecarinsurance.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class CustomHorizontalScrollView extends HorizontalScrollView {

    public CustomHorizontalScrollView(Context context) {
        this(context, null);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnCustomScrollChangeListener {
        void onScrollChanged(CustomHorizontalScrollView v, int x, int y, int oldX, int oldY);
    }
    public OnCustomScrollChangeListener scrollListener;
    @Override
    public void onScrollChanged(int x, int y, int oldX,
                                   int oldY) {
        super.onScrollChanged(x,y,oldX,oldY);
        // Reading the field into a local once means the null check and the call use the same
        // listener, even if it is replaced between them.
        OnCustomScrollChangeListener listener = scrollListener;
        if (listener != null) {
            listener.onScrollChanged(this,x,y,oldX,oldY);
        }
    }
    /**
     * Passing null removes the listener, so later scrolls notify no one.
     */
    public void setOnCustomScrollChangeListener(OnCustomScrollChangeListener scrollViewListener) {
        this.scrollListener = scrollViewListener;
    }

}
