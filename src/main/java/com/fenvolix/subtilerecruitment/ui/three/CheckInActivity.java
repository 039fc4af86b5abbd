/*
 * Shows a check-in web page once a location fix is available. The location base class hands an
 * AMapLocation to setLocation, which builds the page URL from the stored user id and the fix's
 * address, loads it into the web view, and registers this activity as the page's JS callback
 * listener. The action-bar text opens the check-record list, and the left icon closes the screen.
 */
package com.fenvolix.subtilerecruitment.ui.three;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.LocationActivity;
import com.fenvolix.subtilerecruitment.bean.WebJs;
import com.fenvolix.subtilerecruitment.util.SpUtil;
import com.fenvolix.subtilerecruitment.widget.MyWebView;

public class CheckInActivity extends LocationActivity implements WebJs.CallBackListener {

    @BindView(R.id.wv)
    MyWebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_in;
    }

    @Override
    protected void init() {
    }

    @Override
    protected void setLocation(AMapLocation aMapLocation) {
        // Uri.encode escapes the address so that spaces, '&' or '=' in it cannot break the query
        // string. The user id is inserted as it is.
        String url = String.format("http://w.app.example/weipin/signAppApi/mysignin?userid=%s&dingwei=%s", SpUtil.getUserId(), Uri.encode(aMapLocation.getAddress()));
        webView.loadUrl(url);
        // The listener is attached after the load is started, so it is in place when the page
        // calls back.
        webView.getWebJs().setListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen reloads whatever page the web view last loaded, so check-in
        // state is refreshed without waiting for a new location fix.
        webView.reload();
    }

    /**
     * Starts this screen from any context; no extras are passed.
     */
    public static void startMe(Context context) {
        Intent intent = new Intent(context, CheckInActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.tv_action_bar_right_text)
    public void checkRecord(){
        CheckRecordActivity.startMe(context);
    }

    @OnClick(R.id.iv_left)
    public void finishActivity(){
        finish();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onSignedUp() {

    }
}
