/*
 * One recommended friend: a name, a phone number and a state string.
 */
package com.fenvolix.subtilerecruitment.bean;

import com.fenvolix.subtilerecruitment.base.BaseBean;

public class RecommendBean extends BaseBean {

    private String friend_name;
    private String friend_phone;
    /**
     * Compared as text, not parsed; RecommendViewPagerAdapter's tabs filter on the values "0" and
     * "1".
     */
    private String state;

    public String getFriend_name() {
        return friend_name;
    }

    public void setFriend_name(String friend_name) {
        this.friend_name = friend_name;
    }

    public String getFriend_phone() {
        return friend_phone;
    }

    public void setFriend_phone(String friend_phone) {
        this.friend_phone = friend_phone;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
