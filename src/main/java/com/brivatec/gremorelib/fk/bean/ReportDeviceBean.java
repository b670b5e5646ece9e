/*
 * Serializable report record combining device identifiers, OS details, free-form info strings and
 * an FkBean of risk values, tagged with an event ID and an optional site name. Each constructor
 * sets eventID; the no-argument one sets the same default the field already has. info3 starts as a
 * fresh FkBean, so toString can call it without a null check.
 */
package com.brivatec.gremorelib.fk.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ReportDeviceBean implements Serializable {
    public int status = 0;
    public long createTime = 0;
    public String eventID = "client_device_info_event";
    public String bd_did = "";
    /**
     * Unlike most strings here, android_id and trSiteName have no default, so they stay null
     * unless assigned and print as "null" in toString.
     */
    public String android_id;
    public String oaid = "";
    public String ssid = "";
    public String imei = "";
    public String devType = "";
    public String osVer = "";
    public String info2 = "";
    public String info1 = "";
    public FkBean info3 = new FkBean();//风控信息
    public String trSiteName;

    public ReportDeviceBean(String eventID, String trSiteName) {
        this.eventID = eventID;
        this.trSiteName = trSiteName;
    }

    public ReportDeviceBean(String eventID) {
        this.eventID = eventID;
    }

    public ReportDeviceBean() {
        this.eventID = "client_device_info_event";
    }

    @Override
    public String toString() {
        return "ReportDeviceBean{" +
                "status=" + status +
                ", createTime=" + createTime +
                ", eventID='" + eventID + '\'' +
                ", bd_did='" + bd_did + '\'' +
                ", android_id='" + android_id + '\'' +
                ", oaid='" + oaid + '\'' +
                ", ssid='" + ssid + '\'' +
                ", imei='" + imei + '\'' +
                ", devType='" + devType + '\'' +
                ", osVer='" + osVer + '\'' +
                ", info2='" + info2 + '\'' +
                ", info1='" + info1 + '\'' +
                ", info3=" + info3.toString() +
                ", trSiteName='" + trSiteName + '\'' +
                '}';
    }
}
