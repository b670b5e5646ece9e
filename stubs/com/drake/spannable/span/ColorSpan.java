// Stand-in for the colour span of Drake's Spannable library (not served by Maven Central), as
// PrivacyPolicyDialog uses it: built from a "#RRGGBB" string, it colours the text it spans.
package com.drake.spannable.span;

import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

public class ColorSpan extends ForegroundColorSpan {

    public ColorSpan(String color) {
        super(Color.parseColor(color));
    }
}
