/*
 * Shows news in tabs. init fetches the list of news types, puts an extra "all" type in front of
 * it, and hands the list to a pager adapter whose pages are then linked to a tab strip. The pager
 * and tabs stay empty until that single reply arrives on the main thread.
 */
package com.fenvolix.subtilerecruitment.ui.first;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.adapter.HotNewsViewPagerAdapter;
import com.fenvolix.subtilerecruitment.base.BackActivity;
import com.fenvolix.subtilerecruitment.base.BaseObserver;
import com.fenvolix.subtilerecruitment.bean.HotNewsTypeBean;
import com.fenvolix.subtilerecruitment.util.RxUtil;

import java.util.List;

public class HotNewsActivity extends BackActivity {

    /**
     * Needs no extras, so any context can open the screen directly.
     */
    public static void startMe(Context context){
        Intent intent = new Intent(context ,HotNewsActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.vp)
    ViewPager viewPager;

    @BindView(R.id.tl)
    TabLayout tabLayout;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_news;
    }

    @Override
    protected void init() {
        getClassNews();
    }
    private void getClassNews(){
        api.informationType().compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<List<HotNewsTypeBean>>() {
                    @Override
                    public void receiveResult(List<HotNewsTypeBean> result) {
                        // A new type bean with only its name set is inserted at index 0, so the
                        // first tab reads "全部" (all) and every server type moves one place right;
                        // two server types give three tabs.
                        HotNewsTypeBean typeBean = new HotNewsTypeBean();
                        typeBean.setType_name("全部");
                        result.add(0,typeBean);
                        HotNewsViewPagerAdapter adapter = new HotNewsViewPagerAdapter(getSupportFragmentManager(),result);
                        viewPager.setAdapter(adapter);
                        // The tab strip is linked after the adapter is set, so it can take its tab
                        // titles from that adapter.
                        tabLayout.setupWithViewPager(viewPager);

                    }
                });
    }
}
