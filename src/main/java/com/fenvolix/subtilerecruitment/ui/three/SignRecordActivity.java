/*
 * Hosts two tabbed pages, SignRecordFragment and InductionRecordFragment, by passing their classes
 * and the titles array to ViewPagerAdapter and then linking the TabLayout to the ViewPager.
 */
package com.fenvolix.subtilerecruitment.ui.three;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.adapter.ViewPagerAdapter;
import com.fenvolix.subtilerecruitment.base.BackActivity;

import java.util.ArrayList;
import java.util.List;

public class SignRecordActivity extends BackActivity {
    @BindView(R.id.tl)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager viewPager;
    private String[] titles = {"报名记录","入职记录"};
    private List<Class> fragments;
    private ViewPagerAdapter adapter;
    public static void startMe(Context context){
        Intent intent = new Intent(context,SignRecordActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_record;
    }

    @Override
    protected void init() {
        // Classes are added in the same order as titles, so index 0 holds SignRecordFragment
        // beside the first title and index 1 InductionRecordFragment beside the second; keep both
        // in step when adding a tab.
        fragments = new ArrayList<>();
        fragments.add(SignRecordFragment.class);
        fragments.add(InductionRecordFragment.class);
        adapter = new ViewPagerAdapter(getSupportFragmentManager(),fragments,titles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }
}
