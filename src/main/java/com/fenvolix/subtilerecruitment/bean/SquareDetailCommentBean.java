/*
 * One comment on a square post's detail: the commenter's name, the reply text and reply_time, all
 * strings.
 */
package com.fenvolix.subtilerecruitment.bean;

import com.fenvolix.subtilerecruitment.base.BaseBean;

public class SquareDetailCommentBean extends BaseBean {

    private String name;
    private String reply_content;
    /**
     * reply_time is stored unparsed; no formatting happens here.
     */
    private String reply_time;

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

    public String getReply_time() {
        return reply_time;
    }

    public void setReply_time(String reply_time) {
        this.reply_time = reply_time;
    }
}
