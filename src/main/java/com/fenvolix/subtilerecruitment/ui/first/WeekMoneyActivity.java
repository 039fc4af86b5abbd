/*
 * Paged job list that differs from StudentWorkActivity only in using its own screen layout and in
 * passing "2" as the first workList argument. BaseListActivity drives getList page by page and
 * fills FirstAdapter rows from item_first_layout.
 */
package com.fenvolix.subtilerecruitment.ui.first;

import android.content.Context;
import android.content.Intent;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.adapter.FirstAdapter;
import com.fenvolix.subtilerecruitment.base.BaseListActivity;
import com.fenvolix.subtilerecruitment.bean.FirstBean;
import com.fenvolix.subtilerecruitment.util.RxUtil;

public class WeekMoneyActivity extends BaseListActivity<FirstBean, FirstAdapter> {
    public static void startMe(Context context) {
        Intent intent = new Intent(context, WeekMoneyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // Overrides the base list layout, so this layout must still hold the views
        // BaseListActivity binds.
        return R.layout.activity_week_money;
    }

    @Override
    protected void getList(int page) {
        api.workList("2", page, limit)
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(observer);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_first_layout;
    }

}
