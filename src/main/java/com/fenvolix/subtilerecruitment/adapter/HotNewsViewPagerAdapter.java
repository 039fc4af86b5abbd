/*
 * Pager adapter that builds one HotNewsFragment per news type and titles each tab with that type's
 * name.
 */
package com.fenvolix.subtilerecruitment.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fenvolix.subtilerecruitment.bean.HotNewsTypeBean;
import com.fenvolix.subtilerecruitment.ui.first.HotNewsFragment;

import java.util.List;

public class HotNewsViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Held by reference; page count and titles follow this list, so it must not change size behind
     * the pager's back.
     */
    private List<HotNewsTypeBean> types;

    public HotNewsViewPagerAdapter(FragmentManager fm, List<HotNewsTypeBean> types) {
        super(fm);
        this.types = types;
    }

    @Override
    public Fragment getItem(int position) {
        HotNewsFragment fragment = new HotNewsFragment();
        // Each page gets the typeid at its own position, so page order matches list order.
        fragment.setTypeId(types.get(position).getTypeid());
        return fragment;
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return types.get(position).getType_name();
    }
}
