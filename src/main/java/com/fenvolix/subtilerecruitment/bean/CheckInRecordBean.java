/*
 * Holds one punch record as nine strings with getters and setters. Most values come in pairs: a
 * plain one and a "close" one, for time, nocard and address. The class does not compute, compare
 * or validate any of them, so callers must keep the pairs consistent.
 */
package com.fenvolix.subtilerecruitment.bean;

import com.fenvolix.subtilerecruitment.base.BaseBean;

public class CheckInRecordBean extends BaseBean {

    private String punchid;
    private String punch_time;
    /**
     * Independent of punch_time. Nothing here checks that the close time is later than punch_time,
     * or that it is set at all.
     */
    private String punch_closeTime;
    /**
     * The plain and _close forms of punch_nocard are separate strings, and setting one leaves the
     * other untouched.
     */
    private String punch_nocard;
    private String punch_nocard_close;
    private String punch_address;
    private String punch_address_close;
    /**
     * Stored as given, not derived from punch_time and punch_closeTime. Anyone who sets the times
     * must update this field separately if it has to agree with them.
     */
    private String punch_workTime;

    public String getPunch_workTime() {
        return punch_workTime;
    }

    public void setPunch_workTime(String punch_workTime) {
        this.punch_workTime = punch_workTime;
    }

    public String getPunch_address() {
        return punch_address;
    }

    public void setPunch_address(String punch_address) {
        this.punch_address = punch_address;
    }

    public String getPunch_address_close() {
        return punch_address_close;
    }

    public void setPunch_address_close(String punch_address_close) {
        this.punch_address_close = punch_address_close;
    }

    public String getPunchid() {
        return punchid;
    }

    public void setPunchid(String punchid) {
        this.punchid = punchid;
    }

    public String getPunch_time() {
        return punch_time;
    }

    public void setPunch_time(String punch_time) {
        this.punch_time = punch_time;
    }

    public String getPunch_closeTime() {
        return punch_closeTime;
    }

    public void setPunch_closeTime(String punch_closeTime) {
        this.punch_closeTime = punch_closeTime;
    }

    public String getPunch_nocard_close() {
        return punch_nocard_close;
    }

    public void setPunch_nocard_close(String punch_nocard_close) {
        this.punch_nocard_close = punch_nocard_close;
    }

    public String getPunch_nocard() {
        return punch_nocard;
    }

    public void setPunch_nocard(String punch_nocard) {
        this.punch_nocard = punch_nocard;
    }
}
