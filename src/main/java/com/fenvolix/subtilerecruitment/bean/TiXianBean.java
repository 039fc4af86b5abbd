/*
 * Holds money, adesc and createDate as Strings. These are three of the same field names as
 * AccountDetailBean, without yve or classX. It has plain accessors and no validation.
 */
package com.fenvolix.subtilerecruitment.bean;

import com.fenvolix.subtilerecruitment.base.BaseBean;

public class TiXianBean extends BaseBean {

    /**
     * Stored as text, so a caller must parse the value before summing or comparing amounts.
     */
    private String money;
    private String adesc;
    private String createDate;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getAdesc() {
        return adesc;
    }

    public void setAdesc(String adesc) {
        this.adesc = adesc;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
