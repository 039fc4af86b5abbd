/*
 * Shows today's recommendations as a paged list. The base list fragment supplies page, limit,
 * observer and adapter, so this class only picks the request and the row layout.
 */
package com.fenvolix.subtilerecruitment.ui.first;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.adapter.MsgOneAdapter;
import com.fenvolix.subtilerecruitment.base.BaseListFragment;
import com.fenvolix.subtilerecruitment.bean.MsgOneBean;
import com.fenvolix.subtilerecruitment.util.RxUtil;

public class MsgOneFragment extends BaseListFragment<MsgOneBean, MsgOneAdapter> {

    @Override
    protected void getList(int page) {
        api.todayRecommend(page, limit)
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(observer);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_msg_one_layout;
    }
}
