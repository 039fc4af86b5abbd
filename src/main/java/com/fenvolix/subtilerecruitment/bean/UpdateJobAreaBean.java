/*
 * Wraps a single jobarea string with a getter and setter. It is null until set.
 */
package com.fenvolix.subtilerecruitment.bean;

import com.fenvolix.subtilerecruitment.base.BaseBean;

public class UpdateJobAreaBean extends BaseBean {

    private String jobarea;

    public String getJobarea() {
        return jobarea;
    }

    public void setJobarea(String jobarea) {
        this.jobarea = jobarea;
    }
}
