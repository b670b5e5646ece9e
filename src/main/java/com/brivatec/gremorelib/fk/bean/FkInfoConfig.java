/*
 * Serializable configuration with mode switches, two FkBean risk profiles named organic and
 * promotion, ad info, a single-splash flag, a version name and a market; the object fields start
 * null.
 */
package com.brivatec.gremorelib.fk.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class FkInfoConfig implements Serializable {
    public int reviewMode = 0;//1 Ok
    public int adMode = 0;//1 Ok
    public int adLog = 1;
    public int preRiskFlag = 0;
    public int backShowMode = 0;
    public FkBean organic, promotion;
    public boolean autoAgree = false;
    public AdInfo adInfo;
    public int isSingleSplash = 0;
    public String versionName;
    public String market;
}
