/*
 * Shows the user's salary details in a web view whose URL carries the user id. The right
 * action-bar text opens AddSalaryActivity. A SalaryEvent on the bus reloads the page. Bus
 * registration happens in getLayoutId, and onDestroy unregisters.
 */
package com.fenvolix.subtilerecruitment.ui.three;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BackActivity;
import com.fenvolix.subtilerecruitment.event.SalaryEvent;
import com.fenvolix.subtilerecruitment.util.LogUtil;
import com.fenvolix.subtilerecruitment.util.RxBusUtil;
import com.fenvolix.subtilerecruitment.util.SpUtil;
import com.fenvolix.subtilerecruitment.widget.MyWebView;

public class SalaryActivity extends BackActivity {

    @BindView(R.id.wv)
    MyWebView webView;

    public static void startMe(Context context) {
        Intent intent = new Intent(context, SalaryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // Registers each time the layout id is requested, so the activity is on the bus before
        // init runs. It stays there until onDestroy.
        RxBusUtil.register(this);
        return R.layout.activity_salary;
    }

    @Override
    protected void init() {
        // Logs the URL template with its placeholder still unfilled, under the inherited TAG.
        LogUtil.d(TAG, "http://w.recruit.example/weipin/userAppApi/mydetails?userid=%s");
        webView.loadUrl(String.format("http://w.recruit.example/weipin/userAppApi/mydetails?userid=%s", SpUtil.getUserId()));
    }


    @OnClick(R.id.tv_action_bar_right_text)
    public void addSalary() {
        AddSalaryActivity.startMe(context);
    }

    /**
     * Bus subscriber: any SalaryEvent reloads the current page so new entries appear.
     */
    @Subscribe
    public void updateUI(SalaryEvent salaryEvent) {
        webView.reload();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBusUtil.unRegister(this);
    }
}
