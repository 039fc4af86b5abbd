/*
 * Holds identity card data: a name, a number, a status string named if_ren, and two photo strings.
 * Each field has a plain getter and setter with no validation, so any field can be null or in any
 * format.
 */
package com.fenvolix.subtilerecruitment.bean;

import com.fenvolix.subtilerecruitment.base.BaseBean;

public class PersonIdBean extends BaseBean {

    private String idcard_name;
    /**
     * Kept as a String, so leading zeros and any non-digit characters survive. A numeric type
     * would lose them.
     */
    private String idcard_number;
    /**
     * This is text, not a boolean, and its allowed values are not defined here, so callers must
     * compare it as a string.
     */
    private String if_ren;
    /**
     * This field and idcard_certification_reverse are independent strings, and nothing here
     * requires that both are present.
     */
    private String idcard_certification_positive;
    private String idcard_certification_reverse;

    public String getIdcard_name() {
        return idcard_name;
    }

    public void setIdcard_name(String idcard_name) {
        this.idcard_name = idcard_name;
    }

    public String getIdcard_certification_reverse() {
        return idcard_certification_reverse;
    }

    public void setIdcard_certification_reverse(String idcard_certification_reverse) {
        this.idcard_certification_reverse = idcard_certification_reverse;
    }

    public String getIdcard_certification_positive() {
        return idcard_certification_positive;
    }

    public void setIdcard_certification_positive(String idcard_certification_positive) {
        this.idcard_certification_positive = idcard_certification_positive;
    }

    public String getIdcard_number() {
        return idcard_number;
    }

    public void setIdcard_number(String idcard_number) {
        this.idcard_number = idcard_number;
    }

    public String getIf_ren() {
        return if_ren;
    }

    public void setIf_ren(String if_ren) {
        this.if_ren = if_ren;
    }
}
