/*
 * Tabbed screen whose six fixed titles drive a SquareViewPagerAdapter built on the support
 * fragment manager; the TabLayout is then tied to the pager.
 */
package com.fenvolix.subtilerecruitment.ui.second;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.adapter.SquareViewPagerAdapter;
import com.fenvolix.subtilerecruitment.base.BackActivity;

public class SquareActivity extends BackActivity {

    @BindView(R.id.tl)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager viewPager;
    /**
     * The order here is the tab order, and the same array goes to the adapter, so adding a tab
     * means changing it here.
     */
    private String[] titles = {"全部", "问情况", "问吃住", "晒妹子", "晒工资", "短视频"};
    private SquareViewPagerAdapter adapter;

    public static void startMe(Context context) {
        Intent intent = new Intent(context, SquareActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_square;
    }

    @Override
    protected void init() {
        adapter = new SquareViewPagerAdapter(getSupportFragmentManager(), titles);
        viewPager.setAdapter(adapter);
        // Called after setAdapter so the tabs are built from the adapter already in place and
        // follow page swipes.
        tabLayout.setupWithViewPager(viewPager);
    }
}
