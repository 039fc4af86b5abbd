package com.fenvolix.subtilerecruitment.bean;

import com.fenvolix.subtilerecruitment.base.BaseBean;

import java.util.List;

/**
 * One square post with author, company, content, media and reply data, plus two nested reply
 * lists; every scalar is a string, including counts and flags.
 */
public class SquareBean extends BaseBean {

    private String postid;
    private String type;
    private String name;
    private String head_portrait;
    private String company_name;
    private String content;
    private String create_time;
    /**
     * A single string; nothing in this class splits or checks it.
     */
    private String imgs;
    private String videoUrl;
    /**
     * A count kept as text, so parse it before doing arithmetic and expect null when the field is
     * missing.
     */
    private String postReplySum;
    private String zanname;
    /**
     * A string flag rather than a boolean, so compare its value as text.
     */
    private String isGiveLike;
    /**
     * Both lists stay null when absent, so callers must check before iterating; adminList holds
     * AdminListBean replies and userList holds UserListBean replies with the replier's name.
     */
    private List<AdminListBean> adminList;
    private List<UserListBean> userList;

    public String getPostid() {
        return postid;
    }

    public void setPostid(String postid) {
        this.postid = postid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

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

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getPostReplySum() {
        return postReplySum;
    }

    public void setPostReplySum(String postReplySum) {
        this.postReplySum = postReplySum;
    }

    public String getZanname() {
        return zanname;
    }

    public void setZanname(String zanname) {
        this.zanname = zanname;
    }

    public String getIsGiveLike() {
        return isGiveLike;
    }

    public void setIsGiveLike(String isGiveLike) {
        this.isGiveLike = isGiveLike;
    }

    public List<AdminListBean> getAdminList() {
        return adminList;
    }

    public void setAdminList(List<AdminListBean> adminList) {
        this.adminList = adminList;
    }

    public List<UserListBean> getUserList() {
        return userList;
    }

    public void setUserList(List<UserListBean> userList) {
        this.userList = userList;
    }
}
