/*
 * Shows the user's recommendations in three tabs. The titles array is handed to a pager adapter
 * and the tab strip is linked to the pager, so the number of tabs and their labels follow the
 * array.
 */
package com.fenvolix.subtilerecruitment.ui.first;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.adapter.RecommendViewPagerAdapter;
import com.fenvolix.subtilerecruitment.base.BackActivity;

public class RecommendActivity extends BackActivity {

    public static void startMe(Context context) {
        Intent intent = new Intent(context, RecommendActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.vp)
    ViewPager viewPager;

    @BindView(R.id.tl)
    TabLayout tabLayout;

    private RecommendViewPagerAdapter adapter;

    /**
     * The titles read all, not yet hired and hired, in that order, and they are the only thing the
     * adapter is given.
     */
    private String[] titles = new String[]{"全部", "未入职", "已入职"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend;
    }

    @Override
    protected void init() {
        adapter = new RecommendViewPagerAdapter(getSupportFragmentManager(), titles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }
}
