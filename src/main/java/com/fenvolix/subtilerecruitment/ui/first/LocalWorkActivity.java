/*
 * Lists jobs for one city on a shared list screen. startMe passes the city in the intent and init
 * reads it back. The base class then calls getList with its paging values and sends each reply to
 * its shared observer.
 */
package com.fenvolix.subtilerecruitment.ui.first;

import android.content.Context;
import android.content.Intent;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.adapter.FirstAdapter;
import com.fenvolix.subtilerecruitment.base.BaseListActivity;
import com.fenvolix.subtilerecruitment.bean.FirstBean;
import com.fenvolix.subtilerecruitment.util.RxUtil;

public class LocalWorkActivity extends BaseListActivity <FirstBean,FirstAdapter>{

    private String city;
    public static void startMe(Context context,String city){
        Intent intent = new Intent(context,LocalWorkActivity.class);
        intent.putExtra("city",city);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_local_work;
    }

    @Override
    protected void init() {
        // city is read before super.init(), because the base init may already request the first
        // page and getList sends city with every request.
        city=getIntent().getStringExtra("city");
        super.init();
    }

    @Override
    protected void getList(int page) {
        api.localWorkList(city,page,limit)
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(observer);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_first_layout;
    }
}
