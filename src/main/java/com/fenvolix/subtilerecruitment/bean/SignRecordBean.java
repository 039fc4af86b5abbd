/*
 * Describes one sign-up record: a record id, a company id, work classification and name, a
 * creation time, four pay-related values and a list of CompanyLableBean labels. It shares most
 * fields with FirstBean but has no city, logo, company name or recommendation flag. Every scalar
 * value is a String with plain accessors and no checks.
 */
package com.fenvolix.subtilerecruitment.bean;

import com.fenvolix.subtilerecruitment.base.BaseBean;

import java.util.List;

public class SignRecordBean extends BaseBean {

    /**
     * A separate identifier from companyid, although both are Strings and a mix-up would still
     * compile.
     */
    private String recordid;
    private String companyid;
    private String work_classify;
    private String work_name;
    private String charge;
    /**
     * Stored as text, with no date parsing or format check.
     */
    private String create_time;
    private String subsidies;
    /**
     * Stored independently rather than computed from wages and subsidies.
     */
    private String comprehensive_salary;
    private String wages;

    public String getRecordid() {
        return recordid;
    }

    public void setRecordid(String recordid) {
        this.recordid = recordid;
    }

    public String getWages() {
        return wages;
    }

    public void setWages(String wages) {
        this.wages = wages;
    }

    public String getWork_classify() {
        return work_classify;
    }

    public void setWork_classify(String work_classify) {
        this.work_classify = work_classify;
    }

    public String getCompanyid() {
        return companyid;
    }

    public void setCompanyid(String companyid) {
        this.companyid = companyid;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getWork_name() {
        return work_name;
    }

    public void setWork_name(String work_name) {
        this.work_name = work_name;
    }

    public String getSubsidies() {
        return subsidies;
    }

    public void setSubsidies(String subsidies) {
        this.subsidies = subsidies;
    }

    public String getComprehensive_salary() {
        return comprehensive_salary;
    }

    public void setComprehensive_salary(String comprehensive_salary) {
        this.comprehensive_salary = comprehensive_salary;
    }

    /**
     * Null until set. The getter returns the held list itself, so changes a caller makes to that
     * list show up in this bean.
     */
    private List<CompanyLableBean> company_lable;

    public List<CompanyLableBean> getCompany_lable() {
        return company_lable;
    }

    public void setCompany_lable(List<CompanyLableBean> company_lable) {
        this.company_lable = company_lable;
    }
}
