/*
 * Lists square posts for one type and company in a pull-to-refresh list that loads more as the
 * user scrolls. Every request, including the first one made in init, sends the values given to
 * setType and setCompanyId. Refresh clears data and resets the offset in page to zero, while
 * load-more advances it by limit. Every response goes through one shared observer that ends the
 * spinner and shows an end marker when a page comes back empty. The fragment also listens on the
 * bus for likes made on the detail screen and for refresh requests.
 */
package com.fenvolix.subtilerecruitment.ui.second;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.adapter.SquareAdapter;
import com.fenvolix.subtilerecruitment.base.BaseFragment;
import com.fenvolix.subtilerecruitment.base.BaseObserver;
import com.fenvolix.subtilerecruitment.bean.SquareBean;
import com.fenvolix.subtilerecruitment.event.RefreshCirCleEvent;
import com.fenvolix.subtilerecruitment.event.ZanEvent;
import com.fenvolix.subtilerecruitment.util.RxBusUtil;
import com.fenvolix.subtilerecruitment.util.RxUtil;
import com.fenvolix.subtilerecruitment.widget.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SquareFragment extends BaseFragment {

    @BindView(R.id.rv)
    SwipeRecyclerView recyclerView;
    private SquareAdapter adapter;
    /**
     * Rows shared with the adapter; cleared on every refresh, and indexed by the row positions
     * that ZanEvent carries.
     */
    private List<SquareBean> data;
    /* 页码 */
    private int page;
    /* 每页数量 */
    private int limit = 10;

    /**
     * A single observer handles both refresh and load-more responses, so it ends either spinner
     * the same way with complete.
     */
    private BaseObserver<List<SquareBean>> observer;
    private String type;
    private String companyId;

    @Override
    protected int getViewId() {
        return R.layout.item_refresh_recycleview;
    }

    @Override
    protected void init(View view) {
        // Registering here and unregistering in onDestroy keeps both bus handlers active for the
        // fragment's whole life.
        RxBusUtil.register(this);
        data = new ArrayList<>();
        adapter = new SquareAdapter(context, data, R.layout.item_square_layout);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setAdapter(adapter);
        recyclerView.getRecyclerView().setLayoutManager(manager);
        recyclerView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                data.clear();
                page = 0;
                getData(page);
            }

            @Override
            public void onLoadMore() {
                // Offsets grow by limit each time: 0, then 10, then 20.
                page += limit;
                getData(page);
            }
        });
        recyclerView.getSwipeRefreshLayout().setColorSchemeResources(R.color.color_font_orange);

        observer = new BaseObserver<List<SquareBean>>() {
            @Override
            public void receiveResult(List<SquareBean> result) {
                recyclerView.complete();
                // An empty page means there are no more posts, so the footer shows the end text
                // instead of loading again.
                if (result.size() == 0) {
                    recyclerView.onNoMore("--- 到底了---");
                } else {
                    recyclerView.stopLoadingMore();
                }
                adapter.notifyDataSetChanged(result);
            }
        };

        getData(page);
    }

    private void getData(int page) {
        api.postList(type, companyId, page, limit)
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(observer);
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Subscribe
    public void updateUI(ZanEvent event) {
        // The position must index the current data. A -1 position, or one from before a refresh,
        // throws.
        // Every tab's fragment gets the event; the position is a row of the tab on screen.
        if (getUserVisibleHint()) data.get(event.getPosition()).setIsGiveLike("1");
    }

    @Subscribe
    public void update(RefreshCirCleEvent event) {
        onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBusUtil.unRegister(this);
    }

    /**
     * Also run by RefreshCirCleEvent; the list is emptied before the first page comes back.
     */
    public void onRefresh() {
        data.clear();
        page = 0;
        getData(page);
    }
}
