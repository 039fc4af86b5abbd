/*
 * Generic pager adapter that creates each page by reflection from a list of Fragment classes and
 * labels it from a parallel title array.
 */
package com.fenvolix.subtilerecruitment.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private List<Class> fragments;
    /**
     * Must hold at least as many entries as fragments, because getCount follows the class list.
     */
    private String[] titles;

    public ViewPagerAdapter(FragmentManager fm, List<Class> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        try {
            // Each class needs a public no-argument constructor and must be a Fragment;
            // instantiation or cast failures are rethrown as a RuntimeException.
            return (Fragment) fragments.get(position).newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
