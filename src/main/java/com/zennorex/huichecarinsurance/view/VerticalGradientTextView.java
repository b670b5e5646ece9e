/*
 * A text view whose glyphs are painted with a two-color linear gradient read from XML attributes,
 * running either top to bottom or left to right.
 */
package com.zennorex.huichecarinsurance.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zennorex.huichecarinsurance.R;

public class VerticalGradientTextView extends AppCompatTextView {

    public int startColor, endColor;

    // 0: vertical gradient, otherwise horizontal
    public int gradientOrientation;

    public VerticalGradientTextView(Context context) {
        this(context, null);
    }

    public VerticalGradientTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalGradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerticalGradientTextView);
        // When the attribute is absent from XML, the fixed fallback colors given here are used.
        startColor = typedArray.getColor(R.styleable.VerticalGradientTextView_startColor, 0xFFFF4081);
        endColor = typedArray.getColor(R.styleable.VerticalGradientTextView_endColor, 0xFF3F51B5);
        gradientOrientation = typedArray.getInt(R.styleable.VerticalGradientTextView_gradientOrientation, 0);
        typedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The shader is rebuilt on every draw from the current width and height so it spans the
        // whole view, and it is put on the text paint before super.onDraw so the glyphs are drawn
        // with it; CLAMP repeats the end colors past the gradient's ends.
        Paint paint = getPaint();
        Shader shader;
        if (gradientOrientation == 0) {
            shader = new LinearGradient(0, 0, 0, getHeight(), startColor, endColor, Shader.TileMode.CLAMP);
        } else {
            shader = new LinearGradient(0, 0, getWidth(), 0, startColor, endColor, Shader.TileMode.CLAMP);
        }
        paint.setShader(shader);
        super.onDraw(canvas);
    }
}
