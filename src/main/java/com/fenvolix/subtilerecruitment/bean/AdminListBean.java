/*
 * Holds one reply_content string; SquareBean keeps a list of these as adminList.
 */
package com.fenvolix.subtilerecruitment.bean;

import com.fenvolix.subtilerecruitment.base.BaseBean;

public class AdminListBean extends BaseBean {

    private String reply_content;

    public String getReply_content() {
        return reply_content;
    }

    public void setReply_content(String reply_content) {
        this.reply_content = reply_content;
    }
}
