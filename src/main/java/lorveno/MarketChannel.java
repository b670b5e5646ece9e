/*
 * Maps the device brand to an app-store package name, and maps a store package name back to an
 * upper-case brand label. getChannel reads Build.BRAND, falls back to Build.MANUFACTURER, and
 * matches the result by substring. toChannel matches the given package exactly, ignoring case.
 * When that input is empty, it falls back to the device brand.
 */
package lorveno;

import android.os.Build;
import android.text.TextUtils;

public class MarketChannel {
    public static final String BRAND_VIVO = "VIVO";
    public static final String BRAND_BAIDU = "BAIDU";
    public static final String BRAND_XIAOMI = "XIAOMI";
    public static final String BRAND_OPPO = "OPPO";
    public static final String BRAND_HUAWEI = "HUAWEI";
    public static final String BRAND_360SAFE = "360SAFE";
    public static final String BRAND_MEIZU = "MEIZU";
    public static final String BRAND_TENCENT = "TENCENT";
    public static final String BRAND_HONOR = "HONOR";
    public static final String UNKNOWN_BRAND = "UNKOWN";

    public static final String VIVO_STORE_PACKAGE = "com.bbk.appstore";
    public static final String BAIDU_STORE_PACKAGE = "com.baidu.appsearch";
    public static final String XIAOMI_STORE_PACKAGE = "com.xiaomi.market";
    public static final String OPPO_STORE_PACKAGE = "com.oppo.market";
    public static final String HUAWEI_STORE_PACKAGE = "com.huawei.appmarket";
    public static final String QIHOO_STORE_PACKAGE = "com.qihoo.appstore";
    public static final String MEIZU_STORE_PACKAGE = "com.meizu.mstore";
    public static final String TENCENT_STORE_PACKAGE = "com.tencent.android.qqdownloader";
    public static final String HONOR_STORE_PACKAGE = "com.hihonor.appmarket";

    public static String getChannel() {
        String brand = Build.BRAND;
        if (TextUtils.isEmpty(brand)) {
            brand = Build.MANUFACTURER;
        }
        // If both brand fields are empty, the result is "Organic". That is the same value returned
        // for any brand outside the five that are matched.
        if (TextUtils.isEmpty(brand)) {
            return "Organic";
        }
        // Matching uses an upper-cased substring, so "vivo" or "Honor" both match. If a brand
        // string contains more than one of the names, the first test in this order wins.
        if (brand.toUpperCase().contains(BRAND_VIVO)) {
            return VIVO_STORE_PACKAGE;
        } else if (brand.toUpperCase().contains(BRAND_HONOR)) {
            return HONOR_STORE_PACKAGE;
        } else if (brand.toUpperCase().contains(BRAND_OPPO)) {
            return OPPO_STORE_PACKAGE;
        } else if (brand.toUpperCase().contains(BRAND_HUAWEI)) {
            return HUAWEI_STORE_PACKAGE;
        } else if (brand.toUpperCase().contains(BRAND_XIAOMI)) {
            return XIAOMI_STORE_PACKAGE;
        } else {
            return "Organic";
        }
    }


    //将安装包的包名转换为渠道名
    public static String toChannel(String source) {
        // Starts as the unknown label. It survives when a non-empty source matches none of the
        // nine store packages.
        String strResult = UNKNOWN_BRAND;
        // A null or empty source means no store package is known, so the raw device brand is
        // returned instead. For example, brand "acme" becomes "ACME".
        if (TextUtils.isEmpty(source)) {
            String brand = Build.BRAND;
            if (TextUtils.isEmpty(brand)) {
                brand = Build.MANUFACTURER;
            }
            if (!TextUtils.isEmpty(brand)) {
                strResult = brand;
            }
        } else {
            if (source.equalsIgnoreCase(VIVO_STORE_PACKAGE)) {
                strResult = BRAND_VIVO;
            } else if (source.equalsIgnoreCase(BAIDU_STORE_PACKAGE)) {
                strResult = BRAND_BAIDU;
            } else if (source.equalsIgnoreCase(XIAOMI_STORE_PACKAGE)) {
                strResult = BRAND_XIAOMI;
            } else if (source.equalsIgnoreCase(OPPO_STORE_PACKAGE)) {
                strResult = BRAND_OPPO;
            } else if (source.equalsIgnoreCase(HUAWEI_STORE_PACKAGE)) {
                strResult = BRAND_HUAWEI;
            } else if (source.equalsIgnoreCase(QIHOO_STORE_PACKAGE)) {
                strResult = BRAND_360SAFE;
            } else if (source.equalsIgnoreCase(MEIZU_STORE_PACKAGE)) {
                strResult = BRAND_MEIZU;
            } else if (source.equalsIgnoreCase(TENCENT_STORE_PACKAGE)) {
                strResult = BRAND_TENCENT;
            } else if (source.equalsIgnoreCase(HONOR_STORE_PACKAGE)) {
                strResult = BRAND_HONOR;
            }
        }
        // Upper-casing normalizes the raw brand from the empty-source branch. The mapped labels
        // are already upper case.
        return strResult.toUpperCase();
    }
}
