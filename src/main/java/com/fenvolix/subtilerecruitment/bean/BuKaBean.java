/*
 * Holds remarks and punch_img as plain strings with getters and setters.
 */
package com.fenvolix.subtilerecruitment.bean;

import com.fenvolix.subtilerecruitment.base.BaseBean;

public class BuKaBean extends BaseBean {

    private String remarks;
    /**
     * Stored as given; nothing here checks its form.
     */
    private String punch_img;

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getPunch_img() {
        return punch_img;
    }

    public void setPunch_img(String punch_img) {
        this.punch_img = punch_img;
    }
}
