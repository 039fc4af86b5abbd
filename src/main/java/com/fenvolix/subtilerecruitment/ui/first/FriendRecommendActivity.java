/*
 * Shows a web page whose address comes from the launch intent, under a fixed title. The action
 * bar's right text opens TuiJianActivity. The web view is destroyed when the screen is destroyed.
 */
package com.fenvolix.subtilerecruitment.ui.first;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BackActivity;
import com.fenvolix.subtilerecruitment.widget.MyWebView;

public class FriendRecommendActivity extends BackActivity {

    @BindView(R.id.tv_action_bar_title)
    TextView tvTitle;
    @BindView(R.id.tv_action_bar_right_text)
    TextView tvRight;
    @BindView(R.id.wv)
    MyWebView myWebView;

    public static void startMe(Context context, String url) {
        Intent intent = new Intent(context, FriendRecommendActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void init() {
        tvTitle.setText("推荐好友");
        tvRight.setText("推荐榜单");
        // Loads the "url" extra exactly as startMe passed it.
        myWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.tv_action_bar_right_text)
    public void toTuiJian() {
        TuiJianActivity.startMe(context);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the field being cleared by then. Destroying the view releases its
        // resources when the screen goes away.
        if (myWebView != null)
            myWebView.destroy();
    }
}
