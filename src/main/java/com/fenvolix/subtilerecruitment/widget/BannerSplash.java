/*
 * Full-screen pager that shows one SplashBean per page as the drawable from getResId, cropped to
 * fill the page. setData installs a new adapter over the given list. getViewPager exposes the
 * pager so callers can follow page changes or turn pages themselves.
 */
package com.fenvolix.subtilerecruitment.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenvolix.subtilerecruitment.bean.SplashBean;

import java.util.List;

/**
 * Guide pager: one full-screen image per SplashBean.
 */
public class BannerSplash extends FrameLayout {
    private ViewPager viewPager;

    public BannerSplash(Context context) {
        this(context, null);
    }

    public BannerSplash(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The adapter reads this list itself, not a copy, so call setData again after changing the
     * list.
     */
    public void setData(final List<SplashBean> data) {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key is the ImageView itself, as returned by instantiateItem.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView iv = new ImageView(getContext());
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Set directly from resources, so no loader is needed.
                iv.setImageResource(data.get(position).getResId());
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public ViewPager getViewPager() {
        return viewPager;
    }
}
