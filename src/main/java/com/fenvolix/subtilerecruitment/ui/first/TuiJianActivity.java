/*
 * Paged list of TuiJianBean rows. BaseListActivity calls getList for each page, which fetches
 * api.tuijian with the shared limit and delivers to the base observer, while init adds the action
 * bar title to the base setup.
 */
package com.fenvolix.subtilerecruitment.ui.first;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.adapter.TuiJianAdapter;
import com.fenvolix.subtilerecruitment.base.BaseListActivity;
import com.fenvolix.subtilerecruitment.bean.TuiJianBean;
import com.fenvolix.subtilerecruitment.util.RxUtil;

public class TuiJianActivity extends BaseListActivity<TuiJianBean, TuiJianAdapter> {

    public static void startMe(Context context) {
        Intent intent = new Intent(context, TuiJianActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_action_bar_title)
    TextView tvTitle;

    @Override
    protected void getList(int page) {

        api.tuijian(page, limit)
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(observer);
    }

    @Override
    protected void init() {
        super.init();
        // The title is fixed here rather than taken from the layout, and tvTitle must already be
        // bound when init runs.
        tvTitle.setText("推荐榜单");
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_tuijian_leavel_layout;
    }

}
