/*
 * Shows the user's hour-work details in a web view loaded with the stored user id, and reloads it
 * each time the screen resumes. The action-bar text opens AccountDetailActivity with type "2".
 */
package com.fenvolix.subtilerecruitment.ui.second;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BackActivity;
import com.fenvolix.subtilerecruitment.util.SpUtil;
import com.fenvolix.subtilerecruitment.widget.MyWebView;

public class HourWorkActivity extends BackActivity {


    @BindView(R.id.wv)
    MyWebView myWebView;
    public static void startMe(Context context) {
        Intent intent = new Intent(context, HourWorkActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hour_work;
    }

    @Override
    protected void init() {
        myWebView.loadUrl(String.format("http://w.recruit.example/weipin/userAppApi/hourdetails?userid=%s",
                SpUtil.getUserId()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first launch this also runs right after init, so the page loads and then reloads
        // once. On return from the detail screen it shows the changed data.
        myWebView.reload();
    }

    @OnClick(R.id.tv_action_bar_right_text)
    public void detail() {
        AccountDetailActivity.startMe(context, "2");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myWebView != null) {
            // Frees the web view, and is skipped when the field is null.
            myWebView.destroy();
        }
    }
}
