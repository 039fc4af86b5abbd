/*
 * Confirms deleting one work experience, identified by jingliid, through the API. On success it
 * posts UpdateWorkExperienceEvent on the bus so subscribed screens can reload, and only then
 * closes.
 */
package com.fenvolix.subtilerecruitment.widget;

import android.content.Context;

import com.fenvolix.subtilerecruitment.api.ApiService;
import com.fenvolix.subtilerecruitment.base.BaseObserver;
import com.fenvolix.subtilerecruitment.bean.EmptyBean;
import com.fenvolix.subtilerecruitment.event.UpdateWorkExperienceEvent;
import com.fenvolix.subtilerecruitment.util.RxBusUtil;
import com.fenvolix.subtilerecruitment.util.RxUtil;

public class DeleteDialog extends MessageDialog {
    private String jingliid;

    public DeleteDialog(Context context, String jingliid) {
        super(context, "确定删除这条工作经历吗？", "删除", "取消");
        this.jingliid = jingliid;
    }

    @Override
    protected void onOk() {
        // Uses the transformer without a lifecycle, so the request keeps running even if the
        // screen behind the dialog closes.
        ApiService.getInstance().getApi().deleteJingliId(jingliid)
                .compose(RxUtil.<EmptyBean>io_mainWithoutLife())
                .subscribe(new BaseObserver<EmptyBean>() {
                    @Override
                    public void receiveResult(EmptyBean result) {
                        // Reached only for a success code, so on an error the dialog is not
                        // dismissed here.
                        RxBusUtil.postEvent(new UpdateWorkExperienceEvent());
                        dismiss();
                    }
                });
    }
}
