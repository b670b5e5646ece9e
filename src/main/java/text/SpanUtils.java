package text;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

public class SpanUtils {

    /**
     * Returns the text with the span set over [start, end).
     */
    public static SpannableStringBuilder setSpan(CharSequence text, Object span, int start, int end) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
