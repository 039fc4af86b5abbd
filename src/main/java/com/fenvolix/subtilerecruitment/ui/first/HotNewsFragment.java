/*
 * Lists news items of one type in a vertical list and loads more as the user scrolls. The host
 * sets the type id, then init builds the list and fires the first request. A scroll listener
 * triggers each further request, and every reply is passed to the adapter and clears the
 * listener's loading flag.
 */
package com.fenvolix.subtilerecruitment.ui.first;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.adapter.HotNewsAdapter;
import com.fenvolix.subtilerecruitment.base.BaseFragment;
import com.fenvolix.subtilerecruitment.base.BaseObserver;
import com.fenvolix.subtilerecruitment.base.LoadMoreListener;
import com.fenvolix.subtilerecruitment.bean.HotNewsBean;
import com.fenvolix.subtilerecruitment.util.RxUtil;

import java.util.ArrayList;
import java.util.List;

public class HotNewsFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView recyclerView;

    private List<HotNewsBean> data;

    private HotNewsAdapter adapter;

    private LoadMoreListener loadMoreListener;

    /**
     * page is an offset rather than a page number: it starts at 0 and grows by limit, so requests
     * go 0, 10, 20 with limit 10.
     */
    private int page;
    private int limit = 10 ;
    private String typeId;
    @Override
    protected int getViewId() {
        return R.layout.recycle_view;
    }

    @Override
    protected void init(View view) {
        data = new ArrayList<>();
        adapter = new HotNewsAdapter(context ,data ,R.layout.item_hot_news_layout);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        loadMoreListener = new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Steps the offset forward by one batch before asking for it.
                page =page + limit ;
                getData(page);
            }
        };
        recyclerView.addOnScrollListener(loadMoreListener);
        getData(page);
    }
    /**
     * Must be called before init runs, since the first request in init sends typeId as it stands.
     */
    public void setTypeId(String typeId){
        this.typeId =typeId;
    }
    private void getData(int page){
        api.zixunList(typeId ,page ,limit)
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<List<HotNewsBean>>() {
                    @Override
                    public void receiveResult(List<HotNewsBean> result) {
                        // Clearing the loading flag lets the scroll listener fire onLoadMore
                        // again; only a reply that reaches receiveResult resets it.
                        loadMoreListener.setLoading(false);
                        adapter.notifyDataSetChanged(result);
                    }
                });
    }
}
