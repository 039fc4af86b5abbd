/*
 * Carries a single headImg string on top of BaseBean's members.
 */
package com.fenvolix.subtilerecruitment.base;

public class UpdateHeaderImgBean extends BaseBean {

    private String headImg;

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
