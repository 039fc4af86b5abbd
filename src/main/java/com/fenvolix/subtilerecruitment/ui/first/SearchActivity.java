/*
 * Searches jobs by keyword and shows the matches in a vertical list. init sets up an empty list
 * and its adapter. Each tap on search trims the text, rejects it if empty, hides the keyboard and
 * sends one request, whose reply replaces what the list showed before.
 */
package com.fenvolix.subtilerecruitment.ui.first;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.adapter.FirstAdapter;
import com.fenvolix.subtilerecruitment.base.BackActivity;
import com.fenvolix.subtilerecruitment.base.BaseObserver;
import com.fenvolix.subtilerecruitment.bean.FirstBean;
import com.fenvolix.subtilerecruitment.util.InputManagerUtil;
import com.fenvolix.subtilerecruitment.util.RxUtil;
import com.fenvolix.subtilerecruitment.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BackActivity {
    public static void startMe(Context context){
        Intent intent = new Intent(context ,SearchActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }
    @BindView(R.id.rv)
    RecyclerView recyclerView;

    @BindView(R.id.et_search_content)
    EditText etSearch;

    private List<FirstBean> data ;

    private FirstAdapter adapter ;
    @Override
    protected void init() {
        data = new ArrayList<>();
        adapter = new FirstAdapter(context,data,R.layout.item_first_layout);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);

    }
    @OnClick(R.id.search)
    public void search(View view){
        // Trimming means input made only of spaces counts as empty and gets the empty-search
        // toast.
        String content = etSearch.getText().toString().trim();
        if(TextUtils.isEmpty(content)){
            ToastUtil.showShortToast("搜索内容不能空");
            return;
        }
        // The keyboard is hidden only after the input passes the check, so it stays up for the
        // user to correct an empty search.
        InputManagerUtil.getInstances(context).hideSoftInput(etSearch);
        api.searchWorkList(content)
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<List<FirstBean>>() {
                    @Override
                    public void receiveResult(List<FirstBean> result) {
                        // After the no-match toast the list is still cleared below, so rows from
                        // an earlier search do not stay visible.
                        if(result.size() == 0){
                            ToastUtil.showShortToast("搜不到,换一个关键字试试");
                        }
                        // data is the list the adapter was built on, so clearing it first keeps
                        // results from piling up across searches.
                        data.clear();
                        adapter.notifyDataSetChanged(result);
                    }
                });
    }
}
