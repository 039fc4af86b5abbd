/*
 * Wraps a single label name string. FirstBean and SignRecordBean each hold a list of these in
 * their company_lable field.
 */
package com.fenvolix.subtilerecruitment.bean;

import com.fenvolix.subtilerecruitment.base.BaseBean;

public class CompanyLableBean extends BaseBean {
    private String lablename;

    public String getLablename() {
        return lablename;
    }

    public void setLablename(String lablename) {
        this.lablename = lablename;
    }
}
