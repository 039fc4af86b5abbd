/*
 * Shows a work-notice web page in an embedded web view. init builds the address by inserting the
 * stored user id into the query string, so the page is for whichever id SpUtil holds when init
 * runs.
 */
package com.fenvolix.subtilerecruitment.ui.first;

import android.view.View;

import butterknife.BindView;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BaseFragment;
import com.fenvolix.subtilerecruitment.util.SpUtil;
import com.fenvolix.subtilerecruitment.widget.MyWebView;

public class MsgTwoFragment extends BaseFragment {

    @BindView(R.id.wv)
    MyWebView myWebView;
    @Override
    protected int getViewId() {
        return R.layout.fragment_msg_two_layout;
    }

    @Override
    protected void init(View view) {
        myWebView.loadUrl(String.format("http://w.jobs.example/weipin/homeAppApi/workNotice?userid=%s",
                SpUtil.getUserId()));
    }
}
