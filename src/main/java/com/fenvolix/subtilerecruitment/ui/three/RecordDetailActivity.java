/*
 * Shows a job detail page in a web view for a SignRecordBean passed in as a serializable extra.
 * The page URL is built from the record's company id and the user id. The activity listens to the
 * web view's WebJs bridge and reloads the page when onSuccess fires. The bottom button shares the
 * job through OnekeyShare, using the work name as both title and text.
 */
package com.fenvolix.subtilerecruitment.ui.three;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.api.Api;
import com.fenvolix.subtilerecruitment.base.BackActivity;
import com.fenvolix.subtilerecruitment.bean.SignRecordBean;
import com.fenvolix.subtilerecruitment.bean.WebJs;
import com.fenvolix.subtilerecruitment.util.SpUtil;
import com.fenvolix.subtilerecruitment.widget.MyWebView;

public class RecordDetailActivity extends BackActivity implements WebJs.CallBackListener{
    @BindView(R.id.wv)
    MyWebView myWebView;
    private SignRecordBean bean;

    public static void startMe(Context context, SignRecordBean signRecordBean) {
        Intent intent = new Intent(context, RecordDetailActivity.class);
        intent.putExtra("bean", signRecordBean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_detail;
    }

    @Override
    protected void init() {
        // startMe stores the record under the same "bean" key. share reads this field again later,
        // so it is needed for the life of the screen.
        bean = (SignRecordBean) getIntent().getSerializableExtra("bean");
        String url = String.format("http://w.recruit.example/weipin/homeAppApi/workDetail?companyid=%s&userid=%s", bean.getCompanyid(), SpUtil.getUserId());
        myWebView.loadUrl(url);
        // The listener is set after loadUrl, before any bridge callback from the page can fire
        // onSuccess.
        myWebView.getWebJs().setListener(this);
    }


    @OnClick(R.id.button_bottom_one)
    public void share() {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();

        oks.setTitle(bean.getWork_name());
        oks.setTitleUrl("http://w.recruit.example/weipin/");
        oks.setText(bean.getWork_name());
        oks.setImageUrl(Api.LOGO);
        oks.setUrl("http://w.recruit.example");
        // 启动分享GUI
        oks.show(this);
    }

    @Override
    public void onSuccess() {
        // Reloads so the page shows the state after the bridge reports success.
        myWebView.reload();
    }

    /**
     * Sign-up notifications from the bridge cause no action on this screen.
     */
    @Override
    public void onSignedUp() {

    }
}
