/*
 * Describes one news item: an id, a photo, a title, a browse count and a creation time, all stored
 * as Strings. Plain getters and setters give access to them, and nothing is parsed or validated.
 */
package com.fenvolix.subtilerecruitment.bean;

import com.fenvolix.subtilerecruitment.base.BaseBean;

public class HotNewsBean extends BaseBean {

    private String zixunid;
    private String information_photo;
    private String information_title;
    /**
     * Kept as a String, so sorting on it as text puts "100" before "9". Parse it to a number for
     * numeric ordering.
     */
    private String browse_amount;
    /**
     * Stored exactly as received. Its format is not checked, and nothing here turns it into a
     * date.
     */
    private String create_time;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getInformation_title() {
        return information_title;
    }

    public void setInformation_title(String information_title) {
        this.information_title = information_title;
    }

    public String getZixunid() {
        return zixunid;
    }

    public void setZixunid(String zixunid) {
        this.zixunid = zixunid;
    }

    public String getInformation_photo() {
        return information_photo;
    }

    public void setInformation_photo(String information_photo) {
        this.information_photo = information_photo;
    }

    public String getBrowse_amount() {
        return browse_amount;
    }

    public void setBrowse_amount(String browse_amount) {
        this.browse_amount = browse_amount;
    }
}
