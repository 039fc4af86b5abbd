/*
 * Shows a web page whose title and URL come in as intent extras: startMe packs them under the keys
 * "title" and "url", and init reads the same keys back, so the two must change together. The
 * MyWebView is destroyed when the activity is destroyed.
 */
package com.fenvolix.subtilerecruitment.ui.main;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BackActivity;
import com.fenvolix.subtilerecruitment.widget.MyWebView;

public class WebViewActivity extends BackActivity {

    @BindView(R.id.tv_action_bar_title)
    TextView tvTitle;
    @BindView(R.id.wv)
    MyWebView myWebView;

    public static void startMe(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void init() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        // If the extra was not supplied, getStringExtra returns null, and that null is what gets
        // passed on.
        myWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destroy runs only after super.onDestroy, and only when the field is still non-null at
        // that point.
        if (myWebView != null)
            myWebView.destroy();
    }
}
