/*
 * Describes one entry record. It holds the same job fields as FirstBean, except city,
 * isrecommended and the label list, and adds an entry id plus entry, exit and creation times. All
 * values are Strings with plain getters and setters. Nothing checks that the times are in order or
 * that any field is present, so callers must handle null and unparsed text themselves.
 */
package com.fenvolix.subtilerecruitment.bean;

import com.fenvolix.subtilerecruitment.base.BaseBean;

public class InductionBean extends BaseBean {

    /**
     * A separate identifier from companyid. Mixing them up would still compile, because both are
     * Strings.
     */
    private String entryid;
    private String companyid;
    private String work_classify;
    private String work_name;
    /**
     * Independent of entry_time. Nothing requires that exit comes after entry, and this field may
     * be null when the setter was never called.
     */
    private String exit_time;
    private String entry_time;
    /**
     * Charge, subsidies, comprehensive_salary and wages are each stored as text, and the class
     * derives no total from them.
     */
    private String charge;
    private String create_time;
    private String company_logo;
    private String company_name;
    private String subsidies;
    private String comprehensive_salary;
    private String wages;

    public String getEntry_time() {
        return entry_time;
    }

    public void setEntry_time(String entry_time) {
        this.entry_time = entry_time;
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

    public String getComprehensive_salary() {
        return comprehensive_salary;
    }

    public void setComprehensive_salary(String comprehensive_salary) {
        this.comprehensive_salary = comprehensive_salary;
    }

    public String getEntryid() {
        return entryid;
    }

    public void setEntryid(String entryid) {
        this.entryid = entryid;
    }

    public String getExit_time() {
        return exit_time;
    }

    public void setExit_time(String exit_time) {
        this.exit_time = exit_time;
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

    public String getCompany_logo() {
        return company_logo;
    }

    public void setCompany_logo(String company_logo) {
        this.company_logo = company_logo;
    }

    public String getSubsidies() {
        return subsidies;
    }

    public void setSubsidies(String subsidies) {
        this.subsidies = subsidies;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }
}
