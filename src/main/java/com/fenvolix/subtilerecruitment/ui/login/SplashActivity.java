/*
 * Shows a one-time swipe guide of five images before the main screen. init reads the stored
 * "is_first" value: when it is "1" it goes straight to toMian, otherwise it fills the banner with
 * one SplashBean per image and listens for page changes. Reaching the last page reveals the button
 * whose click, through toMian, stores the value so later launches skip the guide.
 */
package com.fenvolix.subtilerecruitment.ui.login;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BaseActivity;
import com.fenvolix.subtilerecruitment.bean.SplashBean;
import com.fenvolix.subtilerecruitment.ui.MainActivity;
import com.fenvolix.subtilerecruitment.util.SpUtil;
import com.fenvolix.subtilerecruitment.widget.BannerSplash;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.b_splash)
    BannerSplash banner;
    @BindView(R.id.tv_main)
    TextView tvMain;

    /**
     * Array order sets the guide page order; the last index decides when the button appears.
     */
    private int[] ress = new int[]{R.drawable.s1, R.drawable.s2, R.drawable.s3, R.drawable.s4, R.drawable.s5, };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void init() {
        // Any value other than "1", including a missing one, shows the guide.
        String isFirst = SpUtil.getValue("is_first");
        if ("1".equals(isFirst)) {
            toMian();
        } else {
            List<SplashBean> data = new ArrayList<>();
            for (int i = 0; i < ress.length; i++) {
                data.add(new SplashBean(ress[i]));
            }
            banner.setData(data);
            banner.getViewPager().addOnPageChangeListener(this);

        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Once shown, the button stays visible even if the user swipes back to an earlier page.
        if (position == ress.length - 1) {
            tvMain.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves both the button click and the direct skip from init. It starts the main screen, stores
     * "1", so later launches skip the guide, and closes this screen.
     */
    @OnClick(R.id.tv_main)
    public void toMian() {
        MainActivity.startMe(context);
        SpUtil.putValue("is_first", "1");
        finish();
    }
}
