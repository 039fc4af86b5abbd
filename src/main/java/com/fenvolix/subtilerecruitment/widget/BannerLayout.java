/*
 * Shows a list of image URLs in a ViewPager it creates itself, loads each page through the
 * caller's ImageLoader, and reports taps by position. The runnable next turns one page and reposts
 * itself every INTERVAL ms. restart clears any pending post and reposts only while the view is
 * attached, and detaching removes the post, so pages turn only while the view is in a window.
 * setViewUrls copies the list, installs a new adapter and restarts the timer, so the first turn
 * after a new list comes a full interval later.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Image banner that moves to the next page every few seconds while it is on screen.
 */
public class BannerLayout extends FrameLayout {
    private static final long INTERVAL = 3000;

    private ViewPager viewPager;
    private List<String> urls = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerItemClickListener listener;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // With one URL or none, no page changes, but the runnable still reposts itself below.
            if (urls.size() > 1) {
                // Wraps from the last page back to 0: with 3 URLs, page 2 goes to (2+1) % 3 = 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % urls.size());
            }
            postDelayed(this, INTERVAL);
        }
    };

    public interface ImageLoader {
        void displayImage(Context context, String path, ImageView imageView);
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        this.listener = listener;
    }

    public void setViewUrls(List<String> urls) {
        // Copied, so later changes to the caller's list only show after another call.
        this.urls = new ArrayList<>(urls);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return BannerLayout.this.urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView iv = new ImageView(getContext());
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Without a loader the page stays blank; a loader set later only affects pages
                // created after that.
                if (imageLoader != null) {
                    imageLoader.displayImage(getContext(), BannerLayout.this.urls.get(position), iv);
                }
                // position is captured per page, so each page reports its own index.
                iv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(position);
                        }
                    }
                });
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        restart();
    }

    private void restart() {
        removeCallbacks(next);
        // Posts only while attached; onAttachedToWindow calls restart again to start the timer
        // then.
        if (isAttachedToWindow()) {
            postDelayed(next, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer so pages don't turn while the view is off screen.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
