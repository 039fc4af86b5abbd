/*
 * Lists the user's saved items: the BaseListActivity base supplies paging, the adapter and the
 * observer, and this subclass only sets the title, fetches each page and names the row layout. The
 * base calls getList with a page number, and results reach the shared observer.
 */
package com.fenvolix.subtilerecruitment.ui.three;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.adapter.FirstAdapter;
import com.fenvolix.subtilerecruitment.base.BaseListActivity;
import com.fenvolix.subtilerecruitment.bean.FirstBean;
import com.fenvolix.subtilerecruitment.util.RxUtil;

public class MyCollectActivity extends BaseListActivity<FirstBean, FirstAdapter> {

    @BindView(R.id.tv_action_bar_title)
    TextView tvTitle;

    /**
     * Launches this screen with an explicit Intent from any Context.
     */
    public static void startMe(Context context) {
        Intent intent = new Intent(context, MyCollectActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        super.init();
        // super.init runs first, after which the bound tvTitle is set to this screen's title.
        tvTitle.setText("我的收藏");
    }

    @Override
    protected void getList(int page) {
        // Requests one page of size limit from api.myCollection, applies RxUtil.io_main with
        // lifeSubject, and hands the result to the base class's observer.
        api.myCollection(page, limit)
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(observer);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_first_layout;
    }
}
