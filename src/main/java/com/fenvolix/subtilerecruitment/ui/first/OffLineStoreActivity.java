/*
 * Lists offline stores near the device's location, with pull-to-refresh and load-more. Nothing is
 * requested until the location base class delivers a fix through setLocation. That call stores
 * latitude and longitude as text and fetches the current offset. Refresh and load-more both go
 * through getData, and every reply goes to one shared observer, which ends the refresh or
 * load-more state and passes the rows to the adapter.
 */
package com.fenvolix.subtilerecruitment.ui.first;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.adapter.OfflineStoreAdapter;
import com.fenvolix.subtilerecruitment.base.BaseObserver;
import com.fenvolix.subtilerecruitment.base.LocationActivity;
import com.fenvolix.subtilerecruitment.bean.OfflineStoreBean;
import com.fenvolix.subtilerecruitment.util.RxUtil;
import com.fenvolix.subtilerecruitment.util.ToastUtil;
import com.fenvolix.subtilerecruitment.widget.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OffLineStoreActivity extends LocationActivity {


    public static void startMe(Context context) {
        Intent intent = new Intent(context, OffLineStoreActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.rv)
    SwipeRecyclerView recyclerView;

    private OfflineStoreAdapter adapter;

    private List<OfflineStoreBean> data;

    /**
     * page is an offset stepped by limit, giving 0, 10, 20 for a limit of 10; refresh puts it back
     * to 0.
     */
    private int page;
    private int limit = 10;

    /**
     * Both stay null until the first fix arrives, and getData refuses to request while either is
     * empty.
     */
    private String lat;
    private String lon;
    private BaseObserver<List<OfflineStoreBean>> observer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_offine_store;
    }

    @Override
    protected void init() {
        data = new ArrayList<>();
        adapter = new OfflineStoreAdapter(context, data, R.layout.item_officeline_stroe_layout);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.getRecyclerView().setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // data is the list the adapter was built on, so clearing it before the request
                // drops the old rows on refresh.
                data.clear();
                page = 0;
                getData(page);
            }

            @Override
            public void onLoadMore() {
                // Moves the offset one batch forward before asking for it.
                page = page + limit;
                getData(page);
            }
        });
        recyclerView.getSwipeRefreshLayout().setColorSchemeResources(R.color.color_font_orange);
        // getData subscribes this single observer, so it has to be set before the first request,
        // and every fetch shares it.
        observer = new BaseObserver<List<OfflineStoreBean>>() {
            @Override
            public void receiveResult(List<OfflineStoreBean> result) {
                recyclerView.complete();
                // An empty reply marks the end of the list with a bottom-reached message; a
                // non-empty one just ends the load-more state so more can be requested.
                if (result.size() == 0) {
                    recyclerView.onNoMore("--- 到底了---");
                } else {
                    recyclerView.stopLoadingMore();
                }
                adapter.notifyDataSetChanged(result);

            }
        };

    }

    @OnClick(R.id.iv_left)
    public void finishThis() {
        finish();
    }


    private void getData(int page) {
        // With no location, no request is sent and the user sees a location-failed toast instead.
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon)) {
            ToastUtil.showShortToast("获取位置失败");
            return;
        }
        api.lineStore(lat, lon, page, limit)
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(observer);
    }

    @Override
    protected void setLocation(AMapLocation loc) {
        // Each new fix replaces the stored coordinates, kept as text, and requests the current
        // offset again.
        lat = loc.getLatitude() + "";
        lon = loc.getLongitude() + "";
        getData(page);
    }
}
