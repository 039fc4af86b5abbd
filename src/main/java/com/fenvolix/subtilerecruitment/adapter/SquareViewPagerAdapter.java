/*
 * Pager adapter for the square tabs; being state-based, it lets off-screen SquareFragments be
 * destroyed and keeps only their saved state.
 */
package com.fenvolix.subtilerecruitment.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.fenvolix.subtilerecruitment.ui.second.SquareFragment;

public class SquareViewPagerAdapter extends FragmentStatePagerAdapter {
    private String[] titles;

    public SquareViewPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        SquareFragment fragment = new SquareFragment();
        // The first tab passes an empty type and every other tab passes its index as text, so
        // position 2 gives "2".
        fragment.setType(position == 0 ? "" : String.valueOf(position));
        return fragment;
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
