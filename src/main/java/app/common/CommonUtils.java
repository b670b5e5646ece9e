/*
 * Static helpers that share no state: app version lookup, cutting and formatting strings, dates
 * and durations, random picks, a greeting chosen by the local hour, hiding the keyboard, keyword
 * highlighting, detaching views, rounding and sp-to-pixel conversion. Each method works on its own
 * arguments or on the current clock. The date formatters take the device's default time zone and
 * locale because they are built without either.
 */
package app.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.zennorex.huichecarinsurance.base.BaseApplication;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoField;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class CommonUtils {

    /**
     * Returns null when the package manager cannot find this app's own package, so callers must
     * allow for a null name.
     */
    public static String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;

        String versionName = null;

        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Cuts at the first ASCII space only, e.g. "abc def" gives "abc"; text with no space comes
     * back whole, a leading space gives "", and null gives "".
     */
    public static String getFirstWord(String mArticleDes) {

        if (mArticleDes == null) {
            return "";
        }

        int spaceIndex = mArticleDes.indexOf(' ');
        if (spaceIndex != -1) {
            return mArticleDes.substring(0, spaceIndex);
        } else {
            return mArticleDes;
        }
    }

    public static String getCurrentDate() {
        // 获取当前日期时间（使用Date类）
        Date currentDate = new Date(System.currentTimeMillis());

        // 定义日期时间格式化器
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");

        // 格式化当前日期时间
        String formattedDate = sdf.format(currentDate);
        return formattedDate;
    }

    public static String formatDateMinute(long timestamp) {
        // 获取时间戳的日期时间（使用Date类）
        Date currentDate = new Date(timestamp);
        // 定义日期时间格式化器
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // 格式化该日期时间
        String formattedDate = sdf.format(currentDate);
        return formattedDate;
    }

    public static String formatDateSecond(long timestamp) {
        // 获取时间戳的日期时间（使用Date类）
        Date currentDate = new Date(timestamp);
        // 定义日期时间格式化器
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // 格式化该日期时间
        String formattedDate = sdf.format(currentDate);
        return formattedDate;
    }

    // 通用方法
    public static <T> List<T> randomSubList(List<T> list, int count) {
        // The input is copied before shuffling, so the caller's list keeps its order.
        if (list == null || list.isEmpty()) {
            return new ArrayList<>();
        }
        List<T> mutableList = new ArrayList<>(list);
        Collections.shuffle(mutableList);
        // A count above the size returns every element in shuffled order; count must not be
        // negative, since subList rejects an end index below zero.
        return mutableList.subList(0, Math.min(count, mutableList.size()));
    }


    public static long randomLong() {
        Random random = new Random();
        // nextDouble is in [0, 1), so the result lies between 1000000000 and 9999999999 and always
        // has ten digits.
        return (long) (random.nextDouble() * 9000000000L) + 1000000000L;
    }

    /**
     * 根据时间返回问候语
     *
     * @return 问候语
     */
    public static String getGreeting() {
        // 获取当前本地时间
        LocalTime currentTime = LocalTime.now();

        // 获取当前小时
        int hour = currentTime.getHour();

        // 根据小时判断时间段并返回问候语
        if (hour >= 6 && hour < 12) {
            return "早上好";
        } else if (hour >= 12 && hour < 14) {
            return "中午好";
        } else if (hour >= 14 && hour < 18) {
            return "下午好";
        } else {
            // Hours 18 through 5 all land here, so early morning also gets the evening greeting.
            return "晚上好";
        }
    }

    /**
     * 格式化毫秒，转换为"时:分:秒"格式
     *
     * @param milliseconds 毫秒数
     * @return 格式化后的时间字符串
     */
    public static String formatHms(long milliseconds) {
        // Integer division drops leftover milliseconds, and hours are not wrapped at 24:
        // 90,061,000 ms gives 90061 s, which is 25 h, 1 min and 1 s, printed as "25:01:01".
        long seconds = milliseconds / 1000;
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        seconds = seconds % 60;

        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * 获取当前时间的秒数
     *
     * @return 当前时间的秒数
     */
    public static long currentEpochSeconds() {
        Instant currentInstant = Instant.now();
        OffsetDateTime utcOffsetDateTime = currentInstant.atOffset(ZoneOffset.UTC);
        // The UTC offset does not move the instant, so this equals the current epoch seconds from
        // Instant.now().
        long epochSeconds = Instant.from(utcOffsetDateTime).getLong(ChronoField.INSTANT_SECONDS);
        return epochSeconds;
    }

    /**
     * 格式化毫秒，转换为"分：秒"格式
     *
     * @param milliseconds 毫秒数
     * @return 格式化后的时间字符串
     */
    public static String formatMs(long milliseconds) {
        long seconds = milliseconds / 1000;
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        seconds = seconds % 60;

        // Only minutes within the hour and seconds are printed: 3,725,000 ms is 3725 s, which
        // leaves 125 s after whole hours, so the result is "02:05".
        return String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * Uses the application context's input method service, and does nothing when the view is null.
     */
    public static void hideKeyboard(View view) {
        if (view != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) BaseApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static SpannableString highlightKeyword(String text, String keyword, int color) {
        SpannableString spannableString = new SpannableString(text);
        // An empty keyword must return here, because indexOf("") matches at the start index and
        // the loop would never advance.
        if (keyword == null || keyword.isEmpty()) {
            return spannableString;
        }
        int startIndex = 0;
        while (startIndex < text.length()) {
            int index = text.indexOf(keyword, startIndex);
            if (index == -1) {
                break;
            }
            int endIndex = index + keyword.length();
            spannableString.setSpan(new ForegroundColorSpan(color), index, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes at the end of each match, so overlapping matches are not
            // coloured: in "aaa" with keyword "aa", only positions 0 to 2 get a span.
            startIndex = endIndex;
        }
        return spannableString;
    }


    public static void removeFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        // Only a FrameLayout parent is handled; a view under any other parent stays attached.
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(view);
        }
    }

    public static float roundOneDecimal(float num) {
        // Math.round on the scaled value rounds to one decimal: 3.14f becomes 31.4, which rounds
        // to 31 and then gives 3.1.
        return Math.round(num * 10.0f) / 10.0f;
    }

    public static int spToPx(float spValue, Context context) {
        return spToPxByMetrics(spValue, context.getResources().getDisplayMetrics());
    }

    public static int spToPxByMetrics(float spValue, DisplayMetrics metrics) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 14 sp at
        // scaledDensity 2.75 is 38.5, which becomes 39.
        return (int) (spValue * metrics.scaledDensity + 0.5f);
    }
}
