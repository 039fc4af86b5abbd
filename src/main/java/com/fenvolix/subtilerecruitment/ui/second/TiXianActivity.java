/*
 * Shows a company's hour records in a paged list whose paging, adapter and observer come from
 * BaseListActivity; this class supplies only the layouts, the row layout and the request.
 */
package com.fenvolix.subtilerecruitment.ui.second;

import android.content.Context;
import android.content.Intent;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.adapter.TiXianAdapter;
import com.fenvolix.subtilerecruitment.base.BaseListActivity;
import com.fenvolix.subtilerecruitment.bean.TiXianBean;
import com.fenvolix.subtilerecruitment.util.RxUtil;

public class TiXianActivity extends BaseListActivity<TiXianBean, TiXianAdapter> {

    private String id;

    /**
     * 启动界面
     */
    public static void startMe(Context context,String companyId) {
        Intent intent = new Intent(context, TiXianActivity.class);
        intent.putExtra("id",companyId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // The company id from the "id" extra that startMe sets is stored here, in the layout
        // callback, and every getList request sends it.
        id = getIntent().getStringExtra("id");
        return R.layout.activity_ti_xian;
    }

    @Override
    protected void getList(int page) {
        // Each page request passes the base class's page and limit plus the company id, and feeds
        // the base class's shared observer.
        api.companyHourRecord(page, limit,id)
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(observer);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_tixian_detail;
    }

}
