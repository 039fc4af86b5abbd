/*
 * Carries one work-experience record as seven String fields: induction_time, departure_time,
 * work_area, money_salary, company_name, jingliid and work_card_photo. Each field has a plain
 * getter and setter with no checks or conversion, so the times and the salary stay as whatever
 * text was stored. An unset field reads as null. The class extends BaseBean, and nothing here
 * parses or compares the values, so the order of induction_time and departure_time is not
 * enforced.
 */
package com.fenvolix.subtilerecruitment.bean;

import com.fenvolix.subtilerecruitment.base.BaseBean;

public class WorkExperienceBean extends BaseBean {
    private String induction_time;
    private String departure_time;
    private String work_area;
    private String money_salary;
    private String company_name;
    private String jingliid;
    private String work_card_photo;

    public String getWork_card_photo() {
        return work_card_photo;
    }

    public void setWork_card_photo(String work_card_photo) {
        this.work_card_photo = work_card_photo;
    }

    public String getInduction_time() {
        return induction_time;
    }

    public void setInduction_time(String induction_time) {
        this.induction_time = induction_time;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getMoney_salary() {
        return money_salary;
    }

    public void setMoney_salary(String money_salary) {
        this.money_salary = money_salary;
    }

    public String getWork_area() {
        return work_area;
    }

    public void setWork_area(String work_area) {
        this.work_area = work_area;
    }

    public String getDeparture_time() {
        return departure_time;
    }

    public void setDeparture_time(String departure_time) {
        this.departure_time = departure_time;
    }

    public String getJingliid() {
        return jingliid;
    }

    public void setJingliid(String jingliid) {
        this.jingliid = jingliid;
    }
}
