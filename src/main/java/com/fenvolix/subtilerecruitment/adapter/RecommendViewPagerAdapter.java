/*
 * Pager adapter for the recommendation tabs; each page is a RecommendFragment filtered by the type
 * at the same tab position.
 */
package com.fenvolix.subtilerecruitment.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fenvolix.subtilerecruitment.ui.first.RecommendFragment;

public class RecommendViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * myTuijian types by tab: 全部 "", 未入职 "0", 已入职 "1" (the friend's state, as RecommendAdapter reads it).
     */
    private static final String[] TYPES = {"", "0", "1"};
    /**
     * Sets the tab count, so it must have no more than three entries; a fourth would index past
     * TYPES in getItem.
     */
    private String[] titles;

    public RecommendViewPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Example: position 2 gives a fragment filtered by type "1".
        return new RecommendFragment().setType(TYPES[position]);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
