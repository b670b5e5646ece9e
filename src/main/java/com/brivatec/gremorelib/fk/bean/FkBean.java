/*
 * Holds eight risk indicators, a blacklist string and several extra flags, and turns the
 * indicators into a bitmask or a count. The two risk checks first scan this bean's comma-separated
 * blacklist for an installed package. If none is installed, they fall back on another bean's
 * counts. The high-risk count leaves out the charging indicator.
 */
package com.brivatec.gremorelib.fk.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.brivatec.gremorelib.oututils.DeviceUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

@Keep
public class FkBean implements Serializable {
    public int ts;    //拖死
    public int xj;    //陷阱
    public int vp;    //VPN
    public int ns;    //内审
    public int cd;    //充电
    public int cl;    //串流
    public int rt;    //热点
    public int py;   //破译过的

    public String bm = "";   //黑名单
    public String wbm = "";   //白名单

    public int ys = 0;         //运算
    public int yst = 0;         //网络运算
    public int ip = 0;          //ip
    public int sb = 0;   //设备是否变化
    /**
     * Defaults to 1, unlike the other integer flags, which start at 0.
     */
    public int adOpenFlag = 1;   //是否被操作过了

    /**
     * Packs each indicator into its own bit, ts at bit 0 up to py at bit 7; for example vp=1 and
     * cd=1 give 4|16 = 20. A value other than 0 or 1 spills into neighbouring bits.
     */
    public int getMaskValue() {
        int riskValue = 0;
        riskValue |= ts << 0;   // 拖死的
        riskValue |= xj << 1;   // 陷阱
        riskValue |= vp << 2;   // vp
        riskValue |= ns << 3;   // ns
        riskValue |= cd << 4;   // cd
        riskValue |= cl << 5;   // cl
        riskValue |= rt << 6;   // rt
        riskValue |= py << 7;   // py
        return riskValue;
    }

    public int getRiskCount() {
        return ts + xj + vp + ns + cd + cl + rt + py;
    }

    /**
     * Same sum as getRiskCount but without cd, so a bean whose only set indicator is cd counts as
     * zero here.
     */
    public int getHighRiskCount() {
        return ts + xj + vp + ns + cl + rt + py;
    }

    /**
     * Reads this bean's blacklist but the passed bean's counts, so serverBean must be non-null
     * whenever no blacklisted package is found.
     */
    public boolean isHighRisk(FkBean serverBean) {
        if (!TextUtils.isEmpty(bm)) {//黑名单
            // For example "a.b,c.d" is checked as "a.b" and then "c.d"; the first installed one
            // returns true at once.
            List<String> blacklistList = Arrays.asList(bm.trim().split(","));
            if (blacklistList != null && !blacklistList.isEmpty()) {
                for (String packageName : blacklistList) {
                    if (DeviceUtils.isAppInstalled(packageName)) {
                        return true;
                    }
                }
            } else {
                if (DeviceUtils.isAppInstalled(bm)) {
                    return true;
                }
            }
        }
        if (serverBean.getHighRiskCount() > 0) return true;
        return false;
    }

    /**
     * Same blacklist scan as isHighRisk, but the fallback uses getRiskCount, so a serverBean with
     * only cd set counts as risk here but not there.
     */
    public boolean isHasRisk(FkBean serverBean) {
        if (!TextUtils.isEmpty(bm)) {//黑名单
            List<String> blacklistList = Arrays.asList(bm.trim().split(","));
            if (blacklistList != null && !blacklistList.isEmpty()) {
                for (String packageName : blacklistList) {
                    if (DeviceUtils.isAppInstalled(packageName)) {
                        return true;
                    }
                }
            } else {
                if (DeviceUtils.isAppInstalled(bm)) {
                    return true;
                }
            }
        }
        if (serverBean.getRiskCount() > 0) return true;
        return false;
    }

    @Override
    public String toString() {
        return "RiskBean{" +
                "ts=" + ts +
                ", xj=" + xj +
                ", vp=" + vp +
                ", ns=" + ns +
                ", cd=" + cd +
                ", cl=" + cl +
                ", rt=" + rt +
                ", py=" + py +
                ", bm='" + bm + '\'' +
                ", wbm='" + wbm + '\'' +
                ", ys=" + ys +
                ", yst=" + yst +
                ", ip=" + ip +
                ", sb=" + sb +
                ", adOpenFlag=" + adOpenFlag +
                '}';
    }
}
