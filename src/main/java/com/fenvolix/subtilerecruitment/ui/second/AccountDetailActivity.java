/*
 * Lists account records page by page in a RecyclerView, and the "type" extra picks which endpoint
 * feeds it. init builds the adapter over an empty list, attaches a LoadMoreListener that advances
 * page and fetches again, and sends the first request. Each response clears the listener's loading
 * flag and hands the batch to the adapter.
 */
package com.fenvolix.subtilerecruitment.ui.second;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.adapter.AccountDetailAdapter;
import com.fenvolix.subtilerecruitment.base.BackActivity;
import com.fenvolix.subtilerecruitment.base.BaseObserver;
import com.fenvolix.subtilerecruitment.base.LoadMoreListener;
import com.fenvolix.subtilerecruitment.bean.AccountDetailBean;
import com.fenvolix.subtilerecruitment.util.RxUtil;

import java.util.ArrayList;
import java.util.List;

public class AccountDetailActivity extends BackActivity {


    @BindView(R.id.rv)
    RecyclerView recyclerView;
    private AccountDetailAdapter adapter;
    private List<AccountDetailBean> data;
    private String type;
    /**
     * Batch size sent to the server, and also the step by which page grows, so page acts as an
     * offset: requests go out with 0, 10, 20 and so on.
     */
    private int limit = 10;
    private int page;
    private LoadMoreListener loadMoreListener;

    public static void startMe(Context context, String type) {
        Intent intent = new Intent(context, AccountDetailActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_detail;
    }

    @Override
    protected void init() {
        type = getIntent().getStringExtra("type");
        data = new ArrayList<>();
        adapter = new AccountDetailAdapter(context, data, R.layout.item_account_detail);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // The listener shares page with getData, and each load-more adds limit to it before
        // calling getData.
        loadMoreListener = new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                page += limit;
                getData(page);
            }
        };
        recyclerView.addOnScrollListener(loadMoreListener);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        getData(page);
    }

    private void getData(int page) {
        // "1" selects the chongzhiRecord endpoint. Any other value, including null from a missing
        // extra, uses hourRecord, which is what the "2" from HourWorkActivity relies on.
        if ("1".equals(type)) {
            api.chongzhiRecord(page, limit).compose(RxUtil.io_main(lifeSubject)).subscribe(new BaseObserver<List<AccountDetailBean>>() {
                @Override
                public void receiveResult(List<AccountDetailBean> result) {
                    // Clears the listener's loading flag whenever a batch arrives, even an empty
                    // one, before the adapter is updated.
                    loadMoreListener.setLoading(false);
                    adapter.notifyDataSetChanged(result);
                }
            });
        } else {
            api.hourRecord(page, limit).compose(RxUtil.io_main(lifeSubject)).subscribe(new BaseObserver<List<AccountDetailBean>>() {
                @Override
                public void receiveResult(List<AccountDetailBean> result) {
                    // Same handling as the chongzhiRecord branch.
                    loadMoreListener.setLoading(false);
                    adapter.notifyDataSetChanged(result);
                }
            });
        }

    }
}
