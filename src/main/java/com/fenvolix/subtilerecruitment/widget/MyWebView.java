/*
 * Sets itself up in the constructor and keeps its one WebJs, which callers reach through getWebJs.
 * The loading dialog is created on the first page start while showDialog is on, then reused. Every
 * page finish dismisses it, whatever showDialog is at that moment.
 */
package com.fenvolix.subtilerecruitment.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenvolix.subtilerecruitment.bean.WebJs;

/**
 * WebView with JavaScript on and the app's WebJs bound as window.android; optionally shows a
 * LoadingDialog while a page loads.
 */
public class MyWebView extends WebView {
    private WebJs webJs;
    private boolean showDialog;
    private LoadingDialog dialog;

    public MyWebView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        webJs = new WebJs(context);
        // Page scripts reach webJs as window.android; on API 17 and later only its
        // @JavascriptInterface methods are exposed.
        addJavascriptInterface(webJs, "android");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (showDialog) {
                    if (dialog == null) {
                        dialog = new LoadingDialog(getContext());
                    }
                    dialog.show();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    public WebJs getWebJs() {
        return webJs;
    }

    /**
     * Affects only loads that start after this call; a dialog already showing still closes at
     * onPageFinished.
     */
    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }
}
