/*
 * Shows the user service agreement page in a MyWebView. LoginActivity's agreement link opens it,
 * and the web view is destroyed along with the activity.
 */
package com.fenvolix.subtilerecruitment.ui.login;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BackActivity;
import com.fenvolix.subtilerecruitment.widget.MyWebView;

public class ProtocolActivity extends BackActivity {

    @BindView(R.id.wv)
    MyWebView myWebView;


    public static void startMe(Context context) {
        Intent intent = new Intent(context, ProtocolActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_protocol;
    }

    @Override
    protected void init() {
        myWebView.loadUrl("http://w.jobs.example/weipin/userAppApi/userAgreement");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null-checked because super.onDestroy runs first and the bound field may already be
        // cleared.
        if (myWebView != null)
            myWebView.destroy();
    }
}
