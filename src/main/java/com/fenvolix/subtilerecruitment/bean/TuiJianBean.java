/*
 * Holds name, head_portrait and zong as strings with plain accessors.
 */
package com.fenvolix.subtilerecruitment.bean;

import com.fenvolix.subtilerecruitment.base.BaseBean;

public class TuiJianBean extends BaseBean {

    private String name;
    private String head_portrait;
    /**
     * Kept as text; nothing here parses or checks it.
     */
    private String zong;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public String getZong() {
        return zong;
    }

    public void setZong(String zong) {
        this.zong = zong;
    }
}
