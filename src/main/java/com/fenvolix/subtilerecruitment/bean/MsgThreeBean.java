/*
 * Describes one item with an id, a title, a photo and a creation time, all kept as Strings. It has
 * plain getters and setters and no validation, so any field may be null when it is read.
 */
package com.fenvolix.subtilerecruitment.bean;

import com.fenvolix.subtilerecruitment.base.BaseBean;

public class MsgThreeBean extends BaseBean {

    private String activitiesid;
    private String recommended_title;
    /**
     * Only the string value is stored. Nothing here loads or checks what it points to.
     */
    private String recommended_photo;
    /**
     * Its format is not parsed or checked here.
     */
    private String create_time;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getActivitiesid() {
        return activitiesid;
    }

    public void setActivitiesid(String activitiesid) {
        this.activitiesid = activitiesid;
    }

    public String getRecommended_title() {
        return recommended_title;
    }

    public void setRecommended_title(String recommended_title) {
        this.recommended_title = recommended_title;
    }

    public String getRecommended_photo() {
        return recommended_photo;
    }

    public void setRecommended_photo(String recommended_photo) {
        this.recommended_photo = recommended_photo;
    }
}
