/*
 * Holds a person's profile fields headImg, name, sex, education, phone, areas and job_search_area,
 * all as strings.
 */
package com.fenvolix.subtilerecruitment.bean;

import com.fenvolix.subtilerecruitment.base.BaseBean;

public class PersonInfoBean extends BaseBean {

    /**
     * Each field stays null until set, so display code must handle missing values.
     */
    private String headImg;
    private String name;
    private String sex;
    private String education;
    private String phone;
    private String areas;
    private String job_search_area;

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAreas() {
        return areas;
    }

    public void setAreas(String areas) {
        this.areas = areas;
    }

    public String getJob_search_area() {
        return job_search_area;
    }

    public void setJob_search_area(String job_search_area) {
        this.job_search_area = job_search_area;
    }
}
