/*
 * Message center with three swipeable tabs, each backed by a fragment class, plus a right-hand
 * shortcut to HotNewsActivity. The view pager is filled from a class list and a title array, and
 * the tab layout is linked to it. Closing the screen posts MsgReadEvent on the bus.
 */
package com.fenvolix.subtilerecruitment.ui.first;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.adapter.ViewPagerAdapter;
import com.fenvolix.subtilerecruitment.base.BackActivity;
import com.fenvolix.subtilerecruitment.event.MsgReadEvent;
import com.fenvolix.subtilerecruitment.util.RxBusUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BackActivity {

    @BindView(R.id.tv_action_bar_title)
    TextView tvTitle;
    @BindView(R.id.tv_action_bar_right_text)
    TextView tvRight;
    @BindView(R.id.tl)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager viewPager;

    /**
     * titles[i] labels the i-th fragment class added in init, so the two must stay in the same
     * order and length.
     */
    private String[] titles = {"今日推荐", "工作通知", "招商活动"};

    public static void startMe(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void init() {
        tvTitle.setText("消息");
        tvRight.setText("热点资讯");
        List<Class> fragments = new ArrayList<>();
        fragments.add(MsgOneFragment.class);
        fragments.add(MsgTwoFragment.class);
        fragments.add(MsgThreeFragment.class);
        // The adapter receives fragment classes, not instances, together with their titles.
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // The tab layout builds its tabs from the pager's pages, so their labels come from the
        // adapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick(R.id.tv_action_bar_right_text)
    public void toHotNews() {
        HotNewsActivity.startMe(context);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted every time the screen is destroyed, after super.onDestroy, whether or not any
        // message was opened.
        RxBusUtil.postEvent(new MsgReadEvent());
    }
}
