/*
 * Hosts a web page loaded with the stored user id inside a MyWebView and keeps it current. The
 * page's JavaScript bridge calls back into onSuccess, and showing the tab again fires
 * onHiddenChanged; both reload the page. The header's right text opens the account-detail screen.
 */
package com.fenvolix.subtilerecruitment.ui.main;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BaseFragment;
import com.fenvolix.subtilerecruitment.bean.WebJs;
import com.fenvolix.subtilerecruitment.ui.second.AccountDetailActivity;
import com.fenvolix.subtilerecruitment.util.SpUtil;
import com.fenvolix.subtilerecruitment.widget.MyWebView;

public class SecondFragment extends BaseFragment implements WebJs.CallBackListener {
    @BindView(R.id.wv)
    MyWebView myWebView;

    @Override
    protected int getViewId() {
        return R.layout.fragment_second_layout;
    }

    @Override
    protected void init(View view) {
        myWebView.setShowDialog(true);
        myWebView.loadUrl(String.format("http://app.example/weipin/userAppApi/moneyMore?userid=%s", SpUtil.getUserId()));
        myWebView.getWebJs().setListener(this);
    }

    @OnClick(R.id.tv_action_bar_right_text)
    public void detail() {
        AccountDetailActivity.startMe(context, "1");
    }

    @Override
    public void onSuccess() {
        myWebView.reload();
    }

    @Override
    public void onSignedUp() {

    }

    /**
     * Reloads only when the tab becomes visible, not when it is hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            myWebView.reload();
        }
    }

    /**
     * Releases the web view; the null check skips this when no view is bound.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (myWebView != null) {
            myWebView.destroy();
        }
    }
}
