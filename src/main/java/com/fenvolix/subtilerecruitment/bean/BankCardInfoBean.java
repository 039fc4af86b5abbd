/*
 * Carries the data for one bank card as seven String fields with one getter and one setter per
 * field. It has no logic, checks or derived values. A field stays null until its setter runs or a
 * mapper fills it.
 */
package com.fenvolix.subtilerecruitment.bean;

import com.fenvolix.subtilerecruitment.base.BaseBean;

public class BankCardInfoBean extends BaseBean {

    private String bankcardid;
    /**
     * This field and bank_card_photo_reverse are separate, unrelated strings, and nothing here
     * requires that both are present.
     */
    private String bank_card_photo_positive;
    private String bank_card_photo_reverse;
    /**
     * Kept as a String, so leading zeros and the full length of the number survive. A numeric type
     * could lose them.
     */
    private String bank_card_number;
    private String cardholder;
    /**
     * This is text, not a boolean, so any test on it is a string comparison. The values it may
     * take are not defined here.
     */
    private String if_bang;

    /**
     * Field names match the keys that a reflective mapper such as Gson reads, so renaming
     * back_name or any other field changes which key fills it.
     */
    private String back_name;

    public String getBank_card_photo_reverse() {
        return bank_card_photo_reverse;
    }

    public void setBank_card_photo_reverse(String bank_card_photo_reverse) {
        this.bank_card_photo_reverse = bank_card_photo_reverse;
    }

    public String getBack_name() {
        return back_name;
    }

    public void setBack_name(String back_name) {
        this.back_name = back_name;
    }

    public String getBankcardid() {
        return bankcardid;
    }

    public void setBankcardid(String bankcardid) {
        this.bankcardid = bankcardid;
    }

    public String getBank_card_photo_positive() {
        return bank_card_photo_positive;
    }

    public void setBank_card_photo_positive(String bank_card_photo_positive) {
        this.bank_card_photo_positive = bank_card_photo_positive;
    }

    public String getBank_card_number() {
        return bank_card_number;
    }

    public void setBank_card_number(String bank_card_number) {
        this.bank_card_number = bank_card_number;
    }

    public String getCardholder() {
        return cardholder;
    }

    public void setCardholder(String cardholder) {
        this.cardholder = cardholder;
    }

    public String getIf_bang() {
        return if_bang;
    }

    public void setIf_bang(String if_bang) {
        this.if_bang = if_bang;
    }
}
