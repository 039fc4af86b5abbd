/*
 * Shows recommended activities as a paged list by giving the base list fragment its request and
 * row layout. It uses the same row layout as the today's-recommendation list, so both lists draw
 * their items alike.
 */
package com.fenvolix.subtilerecruitment.ui.first;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.adapter.MsgThreeAdapter;
import com.fenvolix.subtilerecruitment.base.BaseListFragment;
import com.fenvolix.subtilerecruitment.bean.MsgThreeBean;
import com.fenvolix.subtilerecruitment.util.RxUtil;

public class MsgThreeFragment extends BaseListFragment<MsgThreeBean, MsgThreeAdapter> {

    @Override
    protected void getList(int page) {
        api.recommendActivity(page, limit)
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(observer);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_msg_one_layout;
    }
}
