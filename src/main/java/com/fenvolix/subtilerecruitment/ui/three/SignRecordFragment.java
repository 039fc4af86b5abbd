/*
 * Paged list of SignRecordBean items built on BaseListFragment, which supplies the api client,
 * page size, lifecycle subject, shared observer and adapter. Each page is requested with its
 * number and limit, and the result goes to the base observer. The fragment is also the adapter's
 * cancel listener: it sends a cancel request for the chosen id and refreshes the list once that
 * succeeds.
 */
package com.fenvolix.subtilerecruitment.ui.three;

import android.view.View;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.adapter.SignRecordAdapter;
import com.fenvolix.subtilerecruitment.base.BaseListFragment;
import com.fenvolix.subtilerecruitment.base.BaseObserver;
import com.fenvolix.subtilerecruitment.bean.EmptyBean;
import com.fenvolix.subtilerecruitment.bean.SignRecordBean;
import com.fenvolix.subtilerecruitment.util.RxUtil;
import com.fenvolix.subtilerecruitment.util.ToastUtil;

import java.util.List;

public class SignRecordFragment extends BaseListFragment<SignRecordBean,SignRecordAdapter> implements SignRecordAdapter.CancelSignListener {

    @Override
    protected void init(View view) {
        super.init(view);
        // Without this registration the adapter's cancel action would have no listener and
        // cancel(bid) would never run.
        adapter.setListener(this);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_sign_record_layout;
    }

    @Override
    protected void getList(int pageNum) {
        api.baomingRecord(pageNum,limit).compose(RxUtil.<List<SignRecordBean>>io_main(lifeSubject))
                .subscribe(observer);
    }

    @Override
    public void cancel(String bid) {
        api.updateBaoming(bid).compose(RxUtil.<EmptyBean>io_main(lifeSubject))
                .subscribe(new BaseObserver<EmptyBean>() {
                    @Override
                    public void receiveResult(EmptyBean emptyBean) {
                        ToastUtil.showShortToast("取消报名成功");
                        // Refreshing reloads the list so the cancelled record shows its new state.
                        SignRecordFragment.this.onRefresh();
                    }
                });
    }
}
