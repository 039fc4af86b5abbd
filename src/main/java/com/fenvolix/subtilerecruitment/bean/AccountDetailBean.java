/*
 * Holds one account record as five text values with plain getters and setters and no validation or
 * conversion. Any getter returns null for a field that was never set. The money value stays a
 * String, so callers must parse it before they do arithmetic.
 */
package com.fenvolix.subtilerecruitment.bean;

import com.google.gson.annotations.SerializedName;
import com.fenvolix.subtilerecruitment.base.BaseBean;

public class AccountDetailBean extends BaseBean {

    /**
     * Stored as text. A value such as "12.50" must be converted by the caller before amounts are
     * compared or summed.
     */
    private String money;
    private String adesc;
    private String yve;
    // "class" is a Java keyword, so the JSON key is mapped explicitly
    @SerializedName("class")
    private String classX;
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

    public String getYve() {
        return yve;
    }

    public void setYve(String yve) {
        this.yve = yve;
    }

    /**
     * Returns the value that Gson reads from the JSON key "class", not from a key named classX.
     */
    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
