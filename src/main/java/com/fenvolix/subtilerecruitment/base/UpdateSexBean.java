/*
 * Carries a single sex string on top of BaseBean's members.
 */
package com.fenvolix.subtilerecruitment.base;

public class UpdateSexBean extends BaseBean {

    private String sex;

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
