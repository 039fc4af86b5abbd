/*
 * Describes one job entry: company id, name and logo, city, work classification and name, and four
 * pay-related values. It also holds a list of CompanyLableBean labels. Every scalar value is a
 * String with a plain getter and setter, and nothing is parsed, checked or computed. The label
 * list is declared after the other accessors. It is null until set, so callers must check it
 * before iterating.
 */
package com.fenvolix.subtilerecruitment.bean;

import com.fenvolix.subtilerecruitment.base.BaseBean;

import java.util.List;

public class FirstBean extends BaseBean {

    private String companyid;
    private String work_classify;
    private String city;
    private String work_name;
    /**
     * Held as text like subsidies, comprehensive_salary and wages. The class never adds these
     * together or relates them to one another.
     */
    private String charge;
    private String company_logo;
    /**
     * This is text, not a boolean, so callers must compare it as a string to decide whether the
     * entry is recommended.
     */
    private String isrecommended;
    private String company_name;
    private String subsidies;
    /**
     * Stored independently. It is not computed from wages and subsidies, so it can disagree with
     * them if a caller sets them separately.
     */
    private String comprehensive_salary;
    private String wages;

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

    public String getCompany_logo() {
        return company_logo;
    }

    public void setCompany_logo(String company_logo) {
        this.company_logo = company_logo;
    }

    public String getIsrecommended() {
        return isrecommended;
    }

    public void setIsrecommended(String isrecommended) {
        this.isrecommended = isrecommended;
    }

    public String getWork_name() {
        return work_name;
    }

    public void setWork_name(String work_name) {
        this.work_name = work_name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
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
     * Null until set. The getter returns the same list reference it holds, so changes a caller
     * makes to that list show up in this bean.
     */
    private List<CompanyLableBean> company_lable;

    public List<CompanyLableBean> getCompany_lable() {
        return company_lable;
    }

    public void setCompany_lable(List<CompanyLableBean> company_lable) {
        this.company_lable = company_lable;
    }
}
