/*
 * Serializable bean holding one areas string with a plain getter and setter.
 */
package com.fenvolix.subtilerecruitment.base;

public class UpdateAreaBean extends BaseBean {

    private  String areas;

    public String getAreas() {
        return areas;
    }

    public void setAreas(String areas) {
        this.areas = areas;
    }
}
