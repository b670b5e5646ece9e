package com.brivatec.gremorelib.fk.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * App and code ids from the remote config; an empty id makes the reader fall back to the packaged
 * string resource.
 */
@Keep
public class AdInfo implements Serializable {
    public String adSparkAppId;
    public String greMoreId;
    public String intCodeId1;
    public String intCodeIdR;
    public String rewardCodeId;
    public String rewardCodeIdR;
    public String nativeCodeId;
    public String nativeCodeIdR;
    public String splashCodeIdR;
    public String splashCodeId2;
}
