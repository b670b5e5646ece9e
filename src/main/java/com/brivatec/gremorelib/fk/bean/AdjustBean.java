/*
 * Serializable holder for attribution values: an activation type, an ad-open flag, a UTM source
 * and an item string, all public and set directly, with a toString that prints each one.
 */
package com.brivatec.gremorelib.fk.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class AdjustBean implements Serializable {
    /**
     * Starts as "organic" and keeps that value unless a caller overwrites it.
     */
    public String activation_type = "organic";
    public int adOpenFlag = 0;
    public String utmSource = "";
    public String mItem = "";

    public String getmItem() {
        return mItem;
    }

    @Override
    public String toString() {
        return "AdjustBean{" +
                "activation_type='" + activation_type + '\'' +
                ", adOpenFlag=" + adOpenFlag +
                ", utmSource='" + utmSource + '\'' +
                ", mItem='" + mItem + '\'' +
                '}';
    }
}
