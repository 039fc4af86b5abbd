/*
 * Shows the paged list of induction records. The list base fragment asks getList for page p, which
 * calls ruzhiJilu with the base page size and feeds the shared observer. Each row is inflated from
 * the item layout below.
 */
package com.fenvolix.subtilerecruitment.ui.three;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.adapter.InductionAdapter;
import com.fenvolix.subtilerecruitment.base.BaseListFragment;
import com.fenvolix.subtilerecruitment.bean.InductionBean;
import com.fenvolix.subtilerecruitment.util.RxUtil;

public class InductionRecordFragment extends BaseListFragment<InductionBean, InductionAdapter> {
    @Override
    protected void getList(int p) {
        api.ruzhiJilu(p, limit)
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(observer);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_induction_record_layout;
    }
}
