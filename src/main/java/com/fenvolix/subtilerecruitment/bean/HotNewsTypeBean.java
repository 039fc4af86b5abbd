/*
 * One news type: HotNewsViewPagerAdapter gives typeid to each page's fragment and uses type_name
 * as the tab title.
 */
package com.fenvolix.subtilerecruitment.bean;

import com.fenvolix.subtilerecruitment.base.BaseBean;

public class HotNewsTypeBean extends BaseBean {

    private String typeid;
    private String type_name;

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
