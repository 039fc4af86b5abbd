/*
 * Drives the home tab: a header carousel, a paged job list, a message dot, the city label and
 * shortcut buttons. getBanner fetches carousel images, the unread-message count and a first batch
 * of hot jobs in one call, and getWorkList appends further pages through the list's load listener.
 * The lists data and dataBanner are shared by the network callbacks, the adapter and the banner
 * click handler, so both are cleared before a refetch. RxBus events update the city and the
 * message dot, which is why the fragment registers in init and unregisters in onDestroy.
 */
package com.fenvolix.subtilerecruitment.ui.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.adapter.FirstAdapter;
import com.fenvolix.subtilerecruitment.api.ExceptionHandle;
import com.fenvolix.subtilerecruitment.base.BaseFragment;
import com.fenvolix.subtilerecruitment.base.BaseObserver;
import com.fenvolix.subtilerecruitment.bean.AgentPhone;
import com.fenvolix.subtilerecruitment.bean.BannerBean;
import com.fenvolix.subtilerecruitment.bean.EmptyBean;
import com.fenvolix.subtilerecruitment.bean.FirstBean;
import com.fenvolix.subtilerecruitment.bean.HttpResult;
import com.fenvolix.subtilerecruitment.event.CityEvent;
import com.fenvolix.subtilerecruitment.event.MsgReadEvent;
import com.fenvolix.subtilerecruitment.ui.first.FriendRecommendActivity;
import com.fenvolix.subtilerecruitment.ui.first.LocalWorkActivity;
import com.fenvolix.subtilerecruitment.ui.first.MessageActivity;
import com.fenvolix.subtilerecruitment.ui.first.OffLineStoreActivity;
import com.fenvolix.subtilerecruitment.ui.first.SearchActivity;
import com.fenvolix.subtilerecruitment.ui.first.StudentWorkActivity;
import com.fenvolix.subtilerecruitment.ui.first.WeekMoneyActivity;
import com.fenvolix.subtilerecruitment.ui.login.LoginActivity;
import com.fenvolix.subtilerecruitment.util.GlideUtil;
import com.fenvolix.subtilerecruitment.util.LogUtil;
import com.fenvolix.subtilerecruitment.util.RxBusUtil;
import com.fenvolix.subtilerecruitment.util.RxUtil;
import com.fenvolix.subtilerecruitment.util.SpUtil;
import com.fenvolix.subtilerecruitment.util.ToastUtil;
import com.fenvolix.subtilerecruitment.widget.BannerLayout;
import com.fenvolix.subtilerecruitment.widget.CallPhoneDialog;
import com.fenvolix.subtilerecruitment.widget.SignDialog;
import com.fenvolix.subtilerecruitment.widget.SignFailDialog;
import com.fenvolix.subtilerecruitment.widget.SwipeRecyclerView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class FirstFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BannerLayout.OnBannerItemClickListener, BannerLayout.ImageLoader {
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.v_msg)
    View vMsg;
    @BindView(R.id.banner)
    BannerLayout banner;
    @BindView(R.id.rv)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.abl)
    AppBarLayout appBarLayout;
    @BindView(R.id.mab)
    LinearLayout myActionBar;


    private FirstAdapter adapter;
    /**
     * Backing list handed to the adapter; callbacks append to it and then notify the adapter.
     */
    private List<FirstBean> data;
    /**
     * Carousel entries in the same order as the image URLs given to the banner, so a click
     * position indexes straight into it.
     */
    private List<BannerBean.LunboBean> dataBanner;
    /**
     * Batch size sent with each job-list request and the step by which page advances.
     */
    private int limit=10;
    /**
     * Value sent as the second workList argument; getBanner sets it to the number of hot jobs
     * received, and each load-more then adds limit.
     */
    private int page;

    @Override
    protected int getViewId() {
        return R.layout.fragment_first_demo_layout;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void init(View view) {
        RxBusUtil.register(this);
        dataBanner = new ArrayList<>();
        banner.setImageLoader(this);
        banner.setOnBannerItemClickListener(this);
        //recyclerview处理
        data = new ArrayList<>();
        adapter = new FirstAdapter(context, data, R.layout.item_first_layout);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setAdapter(adapter);
        recyclerView.getRecyclerView().setLayoutManager(manager);

        // Pull-to-refresh resets page and both lists, then relies on getBanner alone to refill the
        // hot jobs and reset page.
        recyclerView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 0;
                data.clear();
                dataBanner.clear();
                getBanner();
            }

            @Override
            public void onLoadMore() {
                // page advances as soon as the request is sent, not when it returns. Example: 5
                // hot jobs set page to 5; the first load-more requests 5 and page becomes 15, the
                // next requests 15.
                getWorkList(page);

                page = page + limit;
                LogUtil.d("page",""+page);
            }
        });
        recyclerView.getSwipeRefreshLayout().setColorSchemeResources(R.color.color_font_orange);
        //title渐变处理
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fades the bar in as the header scrolls away: the scrolled distance is capped at
                // the banner height and scaled to an alpha from 0 to 255. Example: banner height
                // 400 and offset -100 give ratio 0.25 and alpha 63 over the fixed orange-red
                // colour.
                int height = banner.getHeight();
                float ratio = (float) Math.min(Math.max(Math.abs(verticalOffset), 0), height) / height;
                int newAlpha = (int) (255 * ratio);
                myActionBar.setBackgroundColor(Color.argb(newAlpha, 235, 96, 59));
            }
        });
        // First load; the list holds only what this call returns until the user scrolls for more.
        getBanner();
    }

    /**
     * One response feeds three views: carousel, message dot and the start of the job list. It
     * appends rather than replaces, so callers clear data and dataBanner first to avoid
     * duplicates.
     */
    private void getBanner() {
        api.carouselImg().compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<BannerBean>() {
                    @Override
                    public void receiveResult(BannerBean result) {
                        // Ends the refresh indicator started by a pull.
                        recyclerView.complete();
                        dataBanner.addAll(result.getLunbo());
                        List<String> imageUrls = new ArrayList<>();
                        for (BannerBean.LunboBean bean : result.getLunbo()) {
                            imageUrls.add(bean.getImage());
                        }
                        banner.setViewUrls(imageUrls);

                        // A count of zero or less hides the dot with INVISIBLE, keeping its layout
                        // space.
                        if (result.getMessagesum() > 0) {
                            vMsg.setVisibility(View.VISIBLE);
                        } else {
                            vMsg.setVisibility(View.INVISIBLE);
                        }
                        data.addAll(result.getRemen());
                        adapter.notifyDataSetChanged();
                        // Resets the paging start to the number of hot jobs just added, whatever
                        // page held before.
                        page=result.getRemen().size();
                    }
                });
    }

    private void getWorkList(int page) {
        api.workList("0", page, limit).compose(RxUtil.io_main(lifeSubject)).subscribe(new BaseObserver<List<FirstBean>>() {

            @Override
            public void receiveResult(List<FirstBean> result) {
                // An empty result tells the list there is nothing more; any other result is
                // appended and also stops the load-more indicator.
                if (result.size() == 0) {
                    recyclerView.onNoMore("");
                } else {
                    recyclerView.stopLoadingMore();
                    data.addAll(result);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Single handler for every shortcut. Messages, hot news and sign-in check for a stored user id
     * first; when it is empty they open login and show a toast asking the user to log in instead
     * of continuing.
     */
    @OnClick({R.id.iv_msg, R.id.hot_news, R.id.tv_week_money, R.id.tv_student, R.id.ll_consult, R.id.tv_sign, R.id.tv_search, R.id.tv_offline_store, R.id.tv_local_work, R.id.tv_location, R.id.iv_location, R.id.iv_location_1})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_msg:
                if (TextUtils.isEmpty(SpUtil.getUserId())) {
                    LoginActivity.startme(context);
                    ToastUtil.showShortToast("请先登录");
                } else {
                    MessageActivity.startMe(context);
                }
                break;
            case R.id.hot_news:
                if (TextUtils.isEmpty(SpUtil.getUserId())) {
                    LoginActivity.startme(context);
                    ToastUtil.showShortToast("请先登录");
                } else {
                    FriendRecommendActivity.startMe(context, "http://app.example/weipin/userAppApi/tuijianFriends");
                }
                break;
            case R.id.tv_week_money:
                WeekMoneyActivity.startMe(context);
                break;
            case R.id.tv_student:
                StudentWorkActivity.startMe(context);
                break;
            case R.id.ll_consult:
                getPhone();
                break;
            case R.id.tv_sign:
                if (TextUtils.isEmpty(SpUtil.getUserId())) {
                    LoginActivity.startme(context);
                    ToastUtil.showShortToast("请先登录");
                } else {
                    oneSign();
                }
                break;
            case R.id.tv_search:
                SearchActivity.startMe(context);
                break;
            case R.id.tv_offline_store:
                OffLineStoreActivity.startMe(context);
                break;
            case R.id.tv_local_work:

                // The trimmed label text is passed on as the city, so it reflects the last
                // setLocation call or CityEvent.
                String city = tvLocation.getText().toString().trim();
                LocalWorkActivity.startMe(context, city);
                break;
            // All three location views open the city-list web page, with the current label text
            // put into its city query value.
            case R.id.tv_location:
            case R.id.iv_location:
            case R.id.iv_location_1:
                String city_location = tvLocation.getText().toString().trim();
                WebViewActivity.startMe(context, "城市列表", String.format("http://app.example/weipin/homeAppApi/goCityHtml?city=%s", city_location));
                break;
            default:
                break;
        }
    }

    /**
     * Without a user id it opens login with an extra "1" argument and no toast. Otherwise it asks
     * for the phone-call permission first and fetches the agent number only when granted; a denial
     * becomes an error with a message, so the dialog is not opened.
     */
    private void getPhone() {
        if (TextUtils.isEmpty(SpUtil.getUserId())) {
            LoginActivity.startme(context, "1");
        } else {
            RxPermissions permissions = new RxPermissions(getActivity());
            permissions.request(Manifest.permission.CALL_PHONE)
                    .flatMap(new Function<Boolean, ObservableSource<HttpResult<AgentPhone>>>() {
                        @Override
                        public ObservableSource<HttpResult<AgentPhone>> apply(Boolean aBoolean) throws Exception {
                            return aBoolean ? api.userAgentPhone() : Observable.error(new Throwable("未获得拨打电话权限"));
                        }
                    })
                    .compose(RxUtil.io_main(lifeSubject))
                    .subscribe(new BaseObserver<AgentPhone>() {
                        @SuppressLint("MissingPermission")
                        @Override
                        public void receiveResult(AgentPhone result) {
                            // Shows a dialog holding the fetched number.
                            CallPhoneDialog callPhoneDialog = new CallPhoneDialog(context, result.getPhone());
                            callPhoneDialog.show();
                        }
                    });
        }
    }

    /**
     * Success shows the sign dialog with an empty second argument; an error reported to onError
     * shows the failure dialog instead.
     */
    private void oneSign() {
        api.mixtureStore()
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<EmptyBean>() {
                    @Override
                    public void receiveResult(EmptyBean result) {
                        SignDialog dialog = new SignDialog(context, "");
                        dialog.show();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        SignFailDialog dialog = new SignFailDialog(context);
                        dialog.show();
                    }
                });
    }

    /**
     * Lets the host screen set the city label directly.
     */
    public void setLocation(String location) {
        tvLocation.setText(location);
    }

    /**
     * Called through RxBus while registered; replaces the label with the event's city.
     */
    @Subscribe
    public void updateCity(CityEvent event) {
        tvLocation.setText(event.getCity());
    }

    /**
     * Refetches the whole carousel response but uses only the message count, so the list and
     * carousel are left as they are.
     */
    @Subscribe
    public void updateMsg(MsgReadEvent event) {
        api.carouselImg().compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<BannerBean>() {
                    @Override
                    public void receiveResult(BannerBean result) {
                        if (result.getMessagesum() > 0) {
                            vMsg.setVisibility(View.VISIBLE);
                        } else {
                            vMsg.setVisibility(View.INVISIBLE);
                        }
                    }
                });
    }


    /**
     * Unregisters from RxBus to pair with the register call in init.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBusUtil.unRegister(this);
    }


    /**
     * Unlike the load-listener refresh, this also requests the job page at 0 before getBanner;
     * both callbacks append to data, so the order of replies decides the list order, and getBanner
     * then sets page to the hot-job count.
     */
    @Override
    public void onRefresh() {
        page = 0;
        data.clear();
        getWorkList(page);
        dataBanner.clear();
        getBanner();
    }

    /**
     * position matches dataBanner because both come from the same carousel list. Type "2" opens
     * its url as is; any other type joins the site base address with the url after dropping its
     * first slash, so "/news/1" becomes base plus "news/1". A null entry does nothing.
     */
    @Override
    public void onItemClick(int position) {
        BannerBean.LunboBean bean = dataBanner.get(position);
        if (bean != null) {
            String type = bean.getType();
            if ("2".equals(type)) {
                WebViewActivity.startMe(context, "详情", bean.getUrl());
            } else {
                WebViewActivity.startMe(context, "详情", "http://app.example/weipin/" + bean.getUrl().replaceFirst("/", ""));
            }
        }
    }

    /**
     * Banner image loading is delegated to GlideUtil with the given path and view.
     */
    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        GlideUtil.showWithUrl(path, imageView);
    }
}
