/*
 * Holds a user's name, phone, if_ren and work_card_number as strings.
 */
package com.fenvolix.subtilerecruitment.bean;

import com.fenvolix.subtilerecruitment.base.BaseBean;

public class UserInfoBean extends BaseBean {

    private String name;
    private String phone;
    /**
     * A string, not a boolean; nothing here interprets its value.
     */
    private String if_ren;
    private String work_card_number;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIf_ren() {
        return if_ren;
    }

    public void setIf_ren(String if_ren) {
        this.if_ren = if_ren;
    }

    public String getWork_card_number() {
        return work_card_number;
    }

    public void setWork_card_number(String work_card_number) {
        this.work_card_number = work_card_number;
    }
}
