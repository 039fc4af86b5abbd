/*
 * Shows one filtered list of the user's recommendations inside a swipe-refresh layout. The type
 * set through setType is sent with each page request that the base list fragment makes.
 */
package com.fenvolix.subtilerecruitment.ui.first;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.adapter.RecommendAdapter;
import com.fenvolix.subtilerecruitment.base.BaseListFragment;
import com.fenvolix.subtilerecruitment.bean.RecommendBean;
import com.fenvolix.subtilerecruitment.util.RxUtil;

public class RecommendFragment extends BaseListFragment<RecommendBean, RecommendAdapter> {

    private String type;

    /**
     * Returns this, so the caller can create and configure the fragment in one expression; it must
     * run before the first request, which sends type as it stands.
     */
    public RecommendFragment setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    protected int getViewId() {
        return R.layout.base_swipe_recycle_view_layout;
    }

    @Override
    protected void getList(int page) {
        api.myTuijian(type, page, limit)
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(observer);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_recommend_layout;
    }


}
