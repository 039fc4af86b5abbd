/*
 * Holds four String fields for a work card: work_card_name, work_factory, work_card_number and
 * work_license, each with a plain getter and setter on top of BaseBean. Nothing checks or converts
 * the values, so each getter returns exactly what was last set, or null if nothing was set.
 */
package com.fenvolix.subtilerecruitment.bean;

import com.fenvolix.subtilerecruitment.base.BaseBean;

public class WorkCardInfoBean extends BaseBean {
    private String work_card_name;
    private String work_factory;
    private String work_card_number;
    private String work_license;

    public String getWork_card_name() {
        return work_card_name;
    }

    public void setWork_card_name(String work_card_name) {
        this.work_card_name = work_card_name;
    }

    public String getWork_factory() {
        return work_factory;
    }

    public void setWork_factory(String work_factory) {
        this.work_factory = work_factory;
    }

    public String getWork_card_number() {
        return work_card_number;
    }

    public void setWork_card_number(String work_card_number) {
        this.work_card_number = work_card_number;
    }

    public String getWork_license() {
        return work_license;
    }

    public void setWork_license(String work_license) {
        this.work_license = work_license;
    }
}
