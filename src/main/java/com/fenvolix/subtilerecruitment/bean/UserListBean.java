/*
 * One user reply on a square post, holding the replier's name and the reply text; SquareBean keeps
 * these as userList.
 */
package com.fenvolix.subtilerecruitment.bean;

import com.fenvolix.subtilerecruitment.base.BaseBean;

public class UserListBean extends BaseBean {

    private String name;
    private String reply_content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReply_content() {
        return reply_content;
    }

    public void setReply_content(String reply_content) {
        this.reply_content = reply_content;
    }
}
