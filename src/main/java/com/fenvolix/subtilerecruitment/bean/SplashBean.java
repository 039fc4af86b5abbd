/*
 * Wraps one int that is fixed at construction. It has no setter, so the value cannot change
 * afterwards.
 */
package com.fenvolix.subtilerecruitment.bean;

import com.fenvolix.subtilerecruitment.base.BaseBean;

public class SplashBean  extends BaseBean {
    private int resId;

    public SplashBean(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
