/*
 * Shows one job's detail page in a web view and lets the user share it. init takes the FirstBean
 * passed by startMe, builds the detail URL from its company id and the stored user id, and
 * registers itself as the page's WebJs listener. The page's callbacks then either reload it after
 * a success or open a SignDialog once signed up. The action bar's right icon shares the job's name
 * and company.
 */
package com.fenvolix.subtilerecruitment.ui.first;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BackActivity;
import com.fenvolix.subtilerecruitment.bean.FirstBean;
import com.fenvolix.subtilerecruitment.bean.WebJs;
import com.fenvolix.subtilerecruitment.util.SpUtil;
import com.fenvolix.subtilerecruitment.widget.MyWebView;
import com.fenvolix.subtilerecruitment.widget.SignDialog;

public class WorkDetailActivity extends BackActivity implements WebJs.CallBackListener {

    @BindView(R.id.wv)
    MyWebView myWebView;


    public static void startMe(Context context, FirstBean bean) {
        Intent intent = new Intent(context, WorkDetailActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    private FirstBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_detail;
    }

    @Override
    protected void init() {
        // Requires the extra put by startMe; if the activity is launched without it, bean is null
        // and the next line fails.
        bean = (FirstBean) getIntent().getSerializableExtra("bean");

        String url = String.format("http://w.jobs.example/weipin/homeAppApi/workDetail?companyid=%s&userid=%s",
                bean.getCompanyid(),SpUtil.getUserId());

        myWebView.loadUrl(url);

        // Registered after loadUrl; this activity then receives the page's onSuccess and
        // onSignedUp calls.
        myWebView.getWebJs().setListener(this);
    }

    @OnClick(R.id.iv_action_bar_right)
    public void share() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle(bean.getWork_name());
        oks.setTitleUrl("http://w.jobs.example/weipin/");
        oks.setText(bean.getCompany_name());
        oks.setImageUrl("http://w.jobs.example/weipin/upload/logo.png");
        oks.setUrl("http://w.jobs.example/weipin/");

        oks.show(this);

    }


    @Override
    public void onSuccess() {
        myWebView.reload();
    }

    @Override
    public void onSignedUp() {
       SignDialog signDialog = new SignDialog(context,"1");
       signDialog.show();
    }
}
